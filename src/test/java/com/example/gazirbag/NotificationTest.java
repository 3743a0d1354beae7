/*
 * Checks the notification list screen and the background work that posts a new message as a system
 * notification. Both list tests reach Shownoty from home, by the toolbar or by the drawer, and
 * wait for the server's reply before reading the list. runScheduledWork rebuilds the unique work
 * that opening home enqueues and runs it on the test thread, so a test can run it twice and see
 * whether a second notification appears.
 */
package com.example.gazirbag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.view.View;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import org.junit.Test;

public class NotificationTest extends AppTestBase {

    @Test
    public void notificationsListsTheMessagesNewestFirst() throws Exception {
        MainActivity home = home(RAHIM);
        home.materialToolbar.getMenu().performIdentifierAction(R.id.notitoll, 0);
        Shownoty noty = next(home, Shownoty.class);
        waitFor(() -> noty.gridView.getAdapter() != null);
        // Three messages: the stock message is first and the delivered-order message last, the
        // newest-first order the test name states.
        assertEquals(3, noty.gridView.getAdapter().getCount());
        assertEquals("New school backpacks are in stock.", noty.gridView.getAdapter().getItem(0));
        assertEquals("Your order 5001 has been delivered.", noty.gridView.getAdapter().getItem(2));
        assertEquals(View.GONE, noty.noNotyText.getVisibility());
    }

    @Test
    public void noNotificationsShowsTheText() throws Exception {
        // TestApp restarts the stub on an empty JSON object, so the server has no messages; the
        // next application start calls startStub(null), which differs from this data and restores
        // the default.
        TestApp.startStub("{}");
        MainActivity home = home(RAHIM);
        home.navigationView.getMenu().performIdentifierAction(R.id.notification, 0);
        Shownoty noty = next(home, Shownoty.class);
        waitFor(() -> noty.noNotyText.getVisibility() == View.VISIBLE);
        assertEquals(0, noty.gridView.getAdapter().getCount());
    }

    /** A run of the work MainActivity schedules, made as WorkManager makes it from the work's class tag. */
    static ListenableWorker.Result runScheduledWork() throws Exception {
        // get(0) fails the test if opening home enqueued no work under this unique name.
        WorkInfo work = WorkManager.getInstance(app()).getWorkInfosForUniqueWork("NotificationWorker").get().get(0);
        String workerClass = NotificationWorker.class.getName();
        // The default factory builds the worker from its class name, which the work carries as a
        // tag.
        assertTrue(work.getTags().contains(workerClass));
        // Runnable::run is passed where an executor is expected, so anything handed to it runs
        // inline on the calling thread.
        WorkerParameters params = new WorkerParameters(work.getId(), Data.EMPTY, work.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        Worker worker = (Worker) WorkerFactory.getDefaultWorkerFactory().createWorkerWithDefaultFallback(app(), workerClass, params);
        return worker.doWork();
    }

    @Test
    public void theScheduledWorkerPostsANewMessageOnce() throws Exception {
        // Opening home for a user is what schedules the work that runScheduledWork then finds.
        home(RAHIM);
        NotificationManager manager = app().getSystemService(NotificationManager.class);
        assertEquals(ListenableWorker.Result.success(), runScheduledWork());
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("New school backpacks are in stock.", shown.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.notification, shown.getSmallIcon().getResId());

        // With the shown notification cleared, a second run still succeeds but posts nothing, so a
        // message already posted is not shown again.
        manager.cancelAll();
        assertEquals(ListenableWorker.Result.success(), runScheduledWork());
        assertEquals(0, shadowOf(manager).size());
    }
}
