/*
 * Shows one order's tracking timeline. onCreate reads the order id, total, status and two
 * timestamps from the launching Intent, fills in defaults for a missing id, total or status, and
 * reformats the timestamps. addTrackingSteps then turns the status into five TrackingModel rows,
 * which TrackingAdapter renders in the RecyclerView. The list field must be created before
 * addTrackingSteps runs, because that method appends to it directly.
 */
package com.example.gazirbag;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TrackingActivity extends AppCompatActivity {

    private TextView txtOrderId, txtAmount, txtDate;
    private RecyclerView recyclerView;
    private ArrayList<TrackingModel> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking);

        txtOrderId = findViewById(R.id.txtOrderID);
        txtAmount = findViewById(R.id.txtAmount);

        recyclerView = findViewById(R.id.recyclerTracking);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Intent থেকে ডেটা রিসিভ
        String orderId = getIntent().getStringExtra("order_id");
        String total = getIntent().getStringExtra("total");
        String status = getIntent().getStringExtra("status");
        String created = getIntent().getStringExtra("created_at");
        String update = getIntent().getStringExtra("update_status");

        // Defaulting status to the first step's text opens the timeline at that step and keeps
        // status non-null for the trim() in addTrackingSteps. created and update get no default,
        // because formatDate turns null into an empty string.
        if (orderId == null) orderId = "N/A";
        if (total == null) total = "0";
        if (status == null) status = "গ্রহণ করা হয়েছে, শীঘ্রই আপনাকে কল দেওয়া হবে।";

        // তারিখ ফরম্যাট করা
        created = formatDate(created);
        update = formatDate(update);

        // টেক্সট সেট করা
        txtOrderId.setText("Order ID : " + orderId);
        txtAmount.setText("৳ " + total);

        // স্ট্যাটাস লিস্ট তৈরি করা
        list = new ArrayList<>();
        addTrackingSteps(status, created, update);

        TrackingAdapter adapter = new TrackingAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Converts a "yyyy-MM-dd HH:mm:ss" timestamp into two-digit day/month/year with a 12-hour
     * clock and AM/PM marker, so hour 14 prints as 02 with PM. Null or empty input gives an empty
     * string, and unparseable text is returned unchanged so the row still shows something.
     */
    private String formatDate(String dateStr) {
        if (dateStr == null || dateStr.isEmpty()) return "";
        try {
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yy hh:mm a", Locale.getDefault());
            Date date = inputFormat.parse(dateStr);
            return outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return dateStr;
        }
    }

    /**
     * The matched case sets one is* flag for the step shown as current, and com* flags for every
     * step up to and including it. Step one is always completed and shows createdDate. Later
     * completed steps all show the same updateDate, and the rest show "Waiting...". Example: the
     * third status text marks steps two and three completed, step three current, and steps four
     * and five waiting.
     */
    private void addTrackingSteps(String currentStatus, String createdDate, String updateDate) {

        // trim() ব্যবহার করা হয়েছে যাতে স্পেসের কারণে কেস মিস না হয়।
        boolean isPending = false, isConfirmed = false, isPickup = false, isDelivery = false, isDelivered = false;
        boolean comConfirmed = false, comPickup = false, comDelivery = false, comDelivered = false;

        // Matching is exact after trimming, so text that differs by anything other than
        // surrounding whitespace falls to the default case.
        String cleanStatus = currentStatus.trim();

        switch (cleanStatus) {
            case "গ্রহণ করা হয়েছে, শীঘ্রই আপনাকে কল দেওয়া হবে।":
                isPending = true;
                break;
            case "Confirmed করা হল। ধন্যবাদ":
                isConfirmed = true; comConfirmed = true;
                break;
            case "মাল মিলানো হয়েছে, ডেলিভারির জন্য অপেক্ষামান":
                isPickup = true; comConfirmed = true; comPickup = true;
                break;
            case "ডেলিভারি ম্যান মাল নিয়ে গেছে":
                isDelivery = true; comConfirmed = true; comPickup = true; comDelivery = true;
                break;
            case "ডেলিভারি সম্পুর্ণ হয়ে গেছে।":
                isDelivered = true; comConfirmed = true; comPickup = true; comDelivery = true; comDelivered = true;
                break;
            default:
                // অজানা স্ট্যাটাস হলে প্রথম ধাপটিকেই বর্তমান ধরা হয়
                isPending = true;
                break;
        }

        // ১. গ্রহণ করা হয়েছে
        list.add(new TrackingModel("গ্রহণ করা হয়েছে, শীঘ্রই আপনাকে কল দেওয়া হবে।", createdDate, true, isPending));

        // ২. Confirmed করা হল
        list.add(new TrackingModel("Confirmed করা হল। ধন্যবাদ", comConfirmed ? updateDate : "Waiting...", comConfirmed, isConfirmed));

        // ৩. মাল মিলানো হয়েছে
        list.add(new TrackingModel("মাল মিলানো হয়েছে, ডেলিভারির জন্য অপেক্ষামান", comPickup ? updateDate : "Waiting...", comPickup, isPickup));

        // ৪. ডেলিভারি ম্যান মাল নিয়ে গেছে
        list.add(new TrackingModel("ডেলিভারি ম্যান মাল নিয়ে গেছে", comDelivery ? updateDate : "Waiting...", comDelivery, isDelivery));

        // ৫. ডেলিভারি সম্পুর্ণ হয়ে গেছে
        list.add(new TrackingModel("ডেলিভারি সম্পুর্ণ হয়ে গেছে।", comDelivered ? updateDate : "Waiting...", comDelivered, isDelivered));
    }
}
