/*
 * Drives login, logout and account deletion through the app's activities against the stub server,
 * then checks the toasts and the UserSession preferences they leave. logIn fills the two fields
 * and clicks, and deleteAccountOf confirms the drawer's dialog; the tests chain these with the
 * base class's home, next and waitFor. Each user array is read as id, shop name, owner, mobile
 * number and password, which is how the assertions index it.
 */
package com.example.gazirbag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    /**
     * Returns the login activity itself, not what it starts, so callers can either follow it with
     * next or check that it started nothing.
     */
    static Activity logIn(String number, String password) throws ClassNotFoundException {
        Activity login = launch();
        ((EditText) login.findViewById(R.id.lmobil)).setText(number);
        ((EditText) login.findViewById(R.id.lpass)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        return login;
    }

    @Test
    public void logInSavesTheSessionAndOpensHome() throws Exception {
        for (String[] user : new String[][] {RAHIM, KARIM}) {
            // Cleared for each user because a stored session makes launch go straight home (see
            // aReturningUserGoesStraightHome), so the second user would never reach the login
            // screen.
            app().getSharedPreferences("UserSession", Context.MODE_PRIVATE).edit().clear().commit();
            MainActivity home = next(logIn(user[3], user[4]), MainActivity.class);
            SharedPreferences sp = home.getSharedPreferences("UserSession", Context.MODE_PRIVATE);
            assertEquals(user[0], sp.getString("id", ""));
            assertEquals(user[1], sp.getString("shopname", ""));
            assertEquals(user[2], sp.getString("owner", ""));
            assertEquals(user[3], sp.getString("number", ""));
            // Only presence is checked here, since the user arrays carry no due value.
            assertTrue(sp.contains("due"));
            assertEquals(user[1], home.user.getText().toString());
        }
    }

    @Test
    public void aReturningUserGoesStraightHome() throws Exception {
        session(KARIM);
        assertEquals(KARIM[1], next(launch(), MainActivity.class).user.getText().toString());
    }

    @Test
    public void mistakesShowTheirMessages() throws Exception {
        // The empty-password toast is read at once, with no waitFor, while the wrong-password
        // toast below is awaited because it depends on the server's reply.
        Activity login = logIn(RAHIM[3], "");
        assertEquals("Enter mobile number and password", ShadowToast.getTextOfLatestToast());
        logIn(RAHIM[3], "wrong");
        waitFor(() -> "Wrong mobile number or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", app().getSharedPreferences("UserSession", Context.MODE_PRIVATE).getString("id", ""));
    }

    @Test
    public void logOutClearsTheSession() throws Exception {
        MainActivity home = home(KARIM);
        home.materialToolbar.getMenu().performIdentifierAction(R.id.logout, 0);
        // Logout, like deletion, acts only after the positive button of the latest dialog is
        // pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        next(home, Activity_login.class);
        assertTrue(app().getSharedPreferences("UserSession", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    /** The user's home, where the drawer's delete account is confirmed. */
    static MainActivity deleteAccountOf(String[] user) throws ClassNotFoundException {
        MainActivity home = home(user);
        home.navigationView.getMenu().performIdentifierAction(R.id.deleteacc, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return home;
    }

    @Test
    public void deleteAccountRemovesTheUser() throws Exception {
        next(deleteAccountOf(SELIM), Activity_login.class);
        assertTrue(app().getSharedPreferences("UserSession", Context.MODE_PRIVATE).getAll().isEmpty());
        // A later login with the deleted user's number and password is refused, so the delete
        // reached the server and not only the local session.
        logIn(SELIM[3], SELIM[4]);
        waitFor(() -> "Wrong mobile number or password".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void deletingAnUnknownAccountShowsTheServersMessage() throws Exception {
        // An id the stub data does not know, so the toast shows the server's own message.
        deleteAccountOf(new String[] {"999", "Gone", "Nobody", "01700000000"});
        waitFor(() -> "No account has this id".equals(ShadowToast.getTextOfLatestToast()));
        // A refused delete leaves the session in place, with the user's id still stored.
        assertEquals("999", app().getSharedPreferences("UserSession", Context.MODE_PRIVATE).getString("id", ""));
    }
}
