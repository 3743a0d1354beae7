package com.example.gazirbag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Users of stubs/data.json: id, shop name, owner, number, password. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static final String[] RAHIM = {"101", "Rahim Bag Store", "Abdur Rahim", "01711000001", "rahim101"};
    static final String[] KARIM = {"102", "Karim Traders", "Karim Uddin", "01711000002", "karim102"};
    static final String[] NODI = {"103", "Nodi Bag House", "Nodi Akter", "01711000003", "nodi103"};
    static final String[] SELIM = {"104", "Selim Corner", "Selim Mia", "01711000004", "selim104"};

    @After
    public void resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The manifest's launcher activity, started as a device starts it. */
    static Activity launch() throws ClassNotFoundException {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The session a log-in saves for user. */
    static void session(String[] user) {
        app().getSharedPreferences("UserSession", Context.MODE_PRIVATE).edit()
                .putString("id", user[0]).putString("shopname", user[1]).putString("owner", user[2])
                .putString("number", user[3]).putString("due", "0").commit();
    }

    /** The home screen of a user who is logged in, opened from the launcher. */
    static MainActivity home(String[] user) throws ClassNotFoundException {
        session(user);
        return next(launch(), MainActivity.class);
    }

    /**
     * The activity that from starts next (waiting for it), created and shown. Starts left over from
     * then on are dropped: Robolectric keeps finished activities, and MainActivity's night mode
     * recreates them, so a finished login screen starts home once more.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return activity;
    }

    /** What each card of a product grid shows, bound as the grid binds it: "title, price;" each. */
    static String cards(RecyclerView grid) {
        ProductAdapter adapter = (ProductAdapter) grid.getAdapter();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ProductAdapter.Holder card = adapter.createViewHolder(grid, 0);
            adapter.bindViewHolder(card, i);
            text.append(card.title.getText()).append(", ").append(card.price.getText()).append(';');
        }
        return text.toString();
    }

    /** Runs the main looper until done holds, as the device's would while the server answers. */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
