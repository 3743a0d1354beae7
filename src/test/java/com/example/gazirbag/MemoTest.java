/*
 * Opens the memo, payment history and delivered screens from the home toolbar for several users
 * and compares what each shows with the stub data. rows turns a screen into text: the three shop
 * header fields, then each adapter item's string, one per line. On the way it asserts that the
 * empty text is shown exactly when the list is empty.
 */
package com.example.gazirbag;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;

public class MemoTest extends AppTestBase {

    /** The rows the toolbar item opens for user, once they arrive, after its shop's details. */
    static String rows(String[] user, int item, Class<? extends Mymemo_Activity> screen) throws Exception {
        MainActivity home = home(user);
        home.materialToolbar.getMenu().performIdentifierAction(item, 0);
        Mymemo_Activity list = next(home, screen);
        // The items come from the server after the screen opens, so the adapter is read only once
        // it has been set.
        waitFor(() -> list.gridView.getAdapter() != null);
        StringBuilder text = new StringBuilder();
        for (int id : new int[] {R.id.shopname, R.id.owner, R.id.mobile}) {
            text.append(((TextView) list.findViewById(id)).getText()).append('\n');
        }
        for (int i = 0; i < list.gridView.getAdapter().getCount(); i++) {
            // Each item is appended by its own string form, so one memo yields three lines: number
            // and amount, status, time.
            text.append(list.gridView.getAdapter().getItem(i)).append('\n');
        }
        // Example: a user with no payments gives an empty adapter, so the empty text must be
        // VISIBLE and the returned text holds only the three header lines.
        assertEquals(list.gridView.getAdapter().isEmpty() ? View.VISIBLE : View.GONE, list.emptyText.getVisibility());
        return text.toString();
    }

    @Test
    public void myMemosListTheUsersOrders() throws Exception {
        assertEquals("Rahim Bag Store\nAbdur Rahim\n01711000001\n"
                + "Memo #5001   ৳ 4200\nডেলিভারি সম্পুর্ণ হয়ে গেছে।\n2026-11-02 10:15:00\n"
                + "Memo #5002   ৳ 2750\nডেলিভারি সম্পুর্ণ হয়ে গেছে।\n2026-11-20 09:05:00\n"
                + "Memo #5003   ৳ 3600\nমাল মিলানো হয়েছে, ডেলিভারির জন্য অপেক্ষামান\n2026-12-10 14:30:00\n",
                rows(RAHIM, R.id.memo, Mymemo_Activity.class));
        // Each user's last memo carries the status that TrackingTest expects as its current step:
        // the third step for the first user, the second for the other.
        assertEquals("Karim Traders\nKarim Uddin\n01711000002\n"
                + "Memo #5004   ৳ 1900\nডেলিভারি সম্পুর্ণ হয়ে গেছে।\n2026-10-28 12:00:00\n"
                + "Memo #5005   ৳ 5100\nডেলিভারি সম্পুর্ণ হয়ে গেছে।\n2026-11-15 15:45:00\n"
                + "Memo #5006   ৳ 2300\nConfirmed করা হল। ধন্যবাদ\n2026-12-12 08:20:00\n",
                rows(KARIM, R.id.memo, Mymemo_Activity.class));
    }

    @Test
    public void paymentHistoryListsTheUsersPayments() throws Exception {
        assertEquals("Rahim Bag Store\nAbdur Rahim\n01711000001\n৳ 3000\n2026-11-06 11:00:00\n৳ 2450\n2026-11-25 13:30:00\n",
                rows(RAHIM, R.id.history, Payment_history.class));
        assertEquals("Karim Traders\nKarim Uddin\n01711000002\n৳ 1900\n2026-10-31 10:00:00\n৳ 4000\n2026-11-19 16:20:00\n",
                rows(KARIM, R.id.history, Payment_history.class));
    }

    @Test
    public void deliveredListsTheUsersDeliveredOrders() throws Exception {
        // Only memos whose status is the final delivered step are listed, each with its delivery
        // time, so memo 5003 is absent.
        assertEquals("Rahim Bag Store\nAbdur Rahim\n01711000001\n"
                + "Order #5001   ৳ 4200\nDelivered: 2026-11-05 16:40:00\nOrder #5002   ৳ 2750\nDelivered: 2026-11-23 12:00:00\n",
                rows(RAHIM, R.id.deliverd, DeliveryActivity.class));
        assertEquals("Karim Traders\nKarim Uddin\n01711000002\n"
                + "Order #5004   ৳ 1900\nDelivered: 2026-10-30 18:10:00\nOrder #5005   ৳ 5100\nDelivered: 2026-11-18 10:30:00\n",
                rows(KARIM, R.id.deliverd, DeliveryActivity.class));
    }

    @Test
    public void aUserWithNothingSeesTheEmptyText() throws Exception {
        assertEquals("Nodi Bag House\nNodi Akter\n01711000003\n", rows(NODI, R.id.history, Payment_history.class));
    }
}
