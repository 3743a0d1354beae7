/*
 * Tests the order tracking screen: its header and five-step timeline for each user's last order,
 * the toast for a user without orders, and how TrackingActivity maps its intent extras to steps.
 * timeline binds each row into a fresh holder and reads its three texts, so rows are checked
 * exactly as the adapter binds them. The last test rebinds one holder across positions to show
 * that binding resets whatever an earlier position set.
 */
package com.example.gazirbag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TrackingTest extends AppTestBase {

    /**
     * The five status texts in timeline order; a status's index here is the step marked as
     * current.
     */
    static final String[] STEPS = {
            "গ্রহণ করা হয়েছে, শীঘ্রই আপনাকে কল দেওয়া হবে।",
            "Confirmed করা হল। ধন্যবাদ",
            "মাল মিলানো হয়েছে, ডেলিভারির জন্য অপেক্ষামান",
            "ডেলিভারি ম্যান মাল নিয়ে গেছে",
            "ডেলিভারি সম্পুর্ণ হয়ে গেছে।"};

    /** Each row of the timeline as "title|time|current", bound as the list shows it. */
    static String timeline(TrackingActivity tracking) {
        RecyclerView rows = tracking.findViewById(R.id.recyclerTracking);
        TrackingAdapter adapter = (TrackingAdapter) rows.getAdapter();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder for each row, view type 0, so nothing from an earlier bind can leak
            // into the text read.
            TrackingAdapter.Holder row = adapter.createViewHolder(rows, 0);
            adapter.bindViewHolder(row, i);
            text.append(row.title.getText()).append('|').append(row.time.getText()).append('|').append(row.current.getText()).append('\n');
        }
        return text.toString();
    }

    @Test
    public void orderStatusShowsTheUsersLastOrder() throws Exception {
        String[][] users = {RAHIM, KARIM};
        // Per user: order id, amount, and the created and updated times as the screen formats
        // them.
        String[][] orders = {{"5003", "3600", "10/12/26 02:30 PM", "11/12/26 11:20 AM"}, {"5006", "2300", "12/12/26 08:20 AM", "12/12/26 05:05 PM"}};
        // Index in STEPS of each user's last memo status, matching the statuses MemoTest lists for
        // memos 5003 and 5006.
        int[] current = {2, 1};
        for (int u = 0; u < 2; u++) {
            MainActivity home = home(users[u]);
            home.navigationView.getMenu().performIdentifierAction(R.id.orderstatus, 0);
            TrackingActivity tracking = next(home, TrackingActivity.class);
            assertEquals("Order ID : " + orders[u][0], ((TextView) tracking.findViewById(R.id.txtOrderID)).getText().toString());
            assertEquals("৳ " + orders[u][1], ((TextView) tracking.findViewById(R.id.txtAmount)).getText().toString());
            StringBuilder expected = new StringBuilder();
            for (int i = 0; i < 5; i++) {
                // Row 0 always shows the creation time, rows up to the current one show the update
                // time, and later rows show "Waiting...". Example with current 2: rows 1 and 2
                // show the update time, rows 3 and 4 wait, and only row 2 says "Now".
                String time = i == 0 ? orders[u][2] : i <= current[u] ? orders[u][3] : "Waiting...";
                expected.append(STEPS[i]).append('|').append(time).append('|').append(i == current[u] ? "Now" : "").append('\n');
            }
            assertEquals(expected.toString(), timeline(tracking));
        }
    }

    @Test
    public void aUserWithoutOrdersIsTold() throws Exception {
        home(NODI).navigationView.getMenu().performIdentifierAction(R.id.orderstatus, 0);
        // The user with no memos gets a toast with exactly this text.
        waitFor(() -> "\u0995\u09cb\u09a8\u09cb \u0985\u09b0\u09cd\u09a1\u09be\u09b0 \u09aa\u09be\u0993\u09df\u09be \u09af\u09be\u09df\u09a8\u09bf".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theStatusMarksItsStepAndTheStepsBefore() {
        // The last status is padded with spaces and still maps to index 4, so it is compared
        // trimmed; an unknown status maps to step 0.
        String[] statuses = {STEPS[0], STEPS[1], STEPS[2], STEPS[3], "  " + STEPS[4] + " ", "unknown"};
        int[] current = {0, 1, 2, 3, 4, 0};
        for (int s = 0; s < statuses.length; s++) {
            Intent intent = new Intent().putExtra("status", statuses[s])
                    .putExtra("created_at", "2026-12-01 09:00:00").putExtra("update_status", "not a date");
            // Built straight from the intent, so no server or session is involved.
            String[] rows = timeline(Robolectric.buildActivity(TrackingActivity.class, intent).setup().get()).split("\n");
            for (int i = 0; i < 5; i++) {
                String time = i == 0 ? "01/12/26 09:00 AM" : i <= current[s] ? "not a date" : "Waiting...";
                assertEquals(STEPS[i] + "|" + time + "|" + (i == current[s] ? "Now" : ""), rows[i]);
            }
        }
    }

    @Test
    public void aRecycledRowShowsOnlyItsOwnStep() {
        Intent intent = new Intent().putExtra("status", STEPS[2]).putExtra("created_at", "2026-12-01 09:00:00").putExtra("update_status", "2026-12-02 10:00:00");
        RecyclerView rows = Robolectric.buildActivity(TrackingActivity.class, intent).setup().get().findViewById(R.id.recyclerTracking);
        TrackingAdapter adapter = (TrackingAdapter) rows.getAdapter();
        TrackingAdapter.Holder recycled = adapter.createViewHolder(rows, 0);
        // The order 1, 2, 3, 2 crosses the current step 2 both ways, so a marker set while binding
        // step 2 would linger at step 3 unless binding resets it.
        for (int position : new int[]{1, 2, 3, 2}) {
            adapter.bindViewHolder(recycled, position);
            TrackingAdapter.Holder fresh = adapter.createViewHolder(rows, 0);
            adapter.bindViewHolder(fresh, position);
            // Only whether a background is set is compared, against a holder bound just once.
            assertEquals("background at " + position, fresh.current.getBackground() == null, recycled.current.getBackground() == null);
            // The same ConstantState means the same drawable resource is shown.
            assertSame("icon at " + position, fresh.icon.getDrawable().getConstantState(), recycled.icon.getDrawable().getConstantState());
        }
    }
}
