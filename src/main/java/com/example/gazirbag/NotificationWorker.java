/*
 * Runs as a WorkManager job that reads the notification list through a plain URL stream, then
 * compares the first entry's id with the one saved in NotificationPrefs. A different id posts a
 * system notification and records that id, so the same entry is not shown again on later runs.
 * Network errors ask WorkManager to retry; malformed JSON ends the job as failed.
 */
package com.example.gazirbag;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Checks the server's notifications and shows the newest one that has not been shown yet. */
public class NotificationWorker extends Worker {

    /**
     * Shared by the channel and the builder; on Android 8 and later a notification appears only on
     * a channel that exists.
     */
    private static final String CHANNEL_ID = "notifications";

    public NotificationWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String body;
        try (InputStream in = new URL("https://shopapi.example/get_notifications.php").openStream();
             Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            // An empty body gives "", which new JSONArray rejects, so the job ends as failure
            // rather than success.
            body = scanner.hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            return Result.retry();
        }
        try {
            JSONArray arr = new JSONArray(body);
            if (arr.length() == 0) {
                return Result.success();
            }
            // The newest comes first
            JSONObject newest = arr.getJSONObject(0);
            String id = newest.getString("id");
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("NotificationPrefs", Context.MODE_PRIVATE);
            // Only a change of the first entry's id shows anything, so entries behind the first
            // are never shown.
            if (!id.equals(prefs.getString("last_shown_id", ""))) {
                showNotification(newest.getString("message"));
                prefs.edit().putString("last_shown_id", id).apply();
            }
            return Result.success();
        } catch (JSONException e) {
            return Result.failure();
        }
    }

    private void showNotification(String message) {
        Context context = getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android 8.0; creating one with an existing id again does
            // not make a second channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The fixed id 1 makes each new notification replace the previous one instead of stacking.
        manager.notify(1, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .build());
    }
}
