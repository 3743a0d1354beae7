/*
 * Tests the home screen that a logged-in user reaches from the launcher. The tests cover the
 * header text, the server notice in the marquee, the image slider with its indicator and
 * auto-advance, and the controls a user awaiting approval cannot use. They also cover the share
 * dialog and the about screen. Each test starts from a saved session, so the login screen forwards
 * straight to home.
 */
package com.example.gazirbag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.time.Duration;

import me.relex.circleindicator.CircleIndicator3;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTestBase {

    @Test
    public void anApprovedUserSeesTheNoticeAndTheSlider() throws Exception {
        MainActivity home = home(RAHIM);
        // The header shows the shop name and id that session() stored.
        assertEquals("Rahim Bag Store", home.user.getText().toString());
        assertEquals("101", home.userid.getText().toString());
        waitFor(() -> home.marquee.getText().toString().equals("New winter school bags have arrived."));
        ViewPager2 pager = home.findViewById(R.id.imageSlider);
        // The slide count comes from a server call, so the test waits until three slides arrive.
        waitFor(() -> pager.getAdapter().getItemCount() == 3);
        // The indicator adds one child view per page, so it must also hold three.
        assertEquals(3, ((CircleIndicator3) home.findViewById(R.id.indicator)).getChildCount());
        // The pager's first child is its internal RecyclerView, whose first child is the first
        // slide's view, an ImageView.
        ImageView firstSlide = (ImageView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        waitFor(() -> firstSlide.getDrawable() != null);
        assertTrue(home.searchbtn.isEnabled() && home.newbtn.isEnabled() && home.gridView.isEnabled());
        // No network here: the push token is asked for and fails, and the screen goes on
        waitFor(() -> !ShadowLog.getLogsForTag("FCM_TOKEN").isEmpty());
        assertEquals("FAILED", ShadowLog.getLogsForTag("FCM_TOKEN").get(0).msg);
        assertEquals(0, pager.getCurrentItem());
        // Advancing the paused main looper by three seconds runs the slider's timed step once,
        // moving it from page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, pager.getCurrentItem());

        // Choosing the home item while on home only toasts, so the toast text is what gets
        // checked.
        home.navigationView.getMenu().performIdentifierAction(R.id.mhome, 0);
        assertEquals("Home clicked", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aUserAwaitingApprovalCannotOrder() throws Exception {
        // This user is unapproved on the stub, so the notice says so and the order controls end up
        // disabled.
        MainActivity home = home(NODI);
        waitFor(() -> home.marquee.getText().toString().equals("Your account is waiting for admin approval."));
        assertFalse(home.searchbtn.isEnabled());
        assertFalse(home.newbtn.isEnabled());
        assertFalse(home.gridView.isEnabled());
    }

    @Test
    public void shareShowsTheQrCode() throws Exception {
        home(RAHIM).materialToolbar.getMenu().performIdentifierAction(R.id.share, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ImageView qr = dialog.findViewById(R.id.qrImage);
        // getCreatedFromResId tells which drawable resource filled the image view.
        assertEquals(R.drawable.frame, shadowOf(qr.getDrawable()).getCreatedFromResId());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the dismiss that the button click posts, before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aboutUsShowsTheAboutText() throws Exception {
        MainActivity home = home(RAHIM);
        home.navigationView.getMenu().performIdentifierAction(R.id.aboutus, 0);
        TextView about = next(home, AboutusActivity.class).findViewById(R.id.aboutText);
        assertTrue(about.getText().toString().startsWith("Gazirbag supplies shops"));
    }
}
