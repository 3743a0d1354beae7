/*
 * Tests the category flow from the home grid into Product_Activity against the stub server. browse
 * clicks a grid item, picks a sub-category in the dialog and waits until the product grid is
 * visible. The tests then compare card text and check an empty category, a missing category extra
 * and a stopped server.
 */
package com.example.gazirbag;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class CategoryTest extends AppTestBase {

    /** Picks the grid item, then the dialog's sub-category, and waits for the products. */
    static Product_Activity browse(MainActivity home, int item, int subCategory) {
        // Clicks by position with no view, which is enough to fire the grid's item listener.
        home.gridView.performItemClick(null, item, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(subCategory);
        Product_Activity products = next(home, Product_Activity.class);
        waitFor(() -> products.recyclerView.getVisibility() == View.VISIBLE);
        return products;
    }

    @Test
    public void eachCategoryShowsItsOwnProducts() throws Exception {
        // Cleared first so the wait below can only pass on a value set during this test.
        SavedList_Activity.dueamount = "";
        MainActivity home = home(RAHIM);
        RecyclerView ladies = browse(home, 0, 0).recyclerView;
        assertEquals("Leather College Bag, ৳ 950;Canvas College Bag, ৳ 650;Ladies Shoulder Bag, ৳ 780;", cards(ladies));
        ProductAdapter.Holder card = (ProductAdapter.Holder) ladies.getAdapter().createViewHolder(ladies, 0);
        ladies.getAdapter().bindViewHolder(card, 0);
        // Binding a fresh holder starts its thumbnail load, so this waits for the image request to
        // finish.
        waitFor(() -> card.image.getDrawable() != null);
        // The home screen fills these statics from its own server call, so this waits instead of
        // asserting at once.
        waitFor(() -> SavedList_Activity.dueamount.equals("1500"));
        assertEquals("101", SavedList_Activity.id_2);

        assertEquals("School Backpack Large, ৳ 1200;School Backpack Small, ৳ 850;", cards(browse(home, 1, 0).recyclerView));
    }

    @Test
    public void aCategoryWithoutProductsShowsAnEmptyGrid() throws Exception {
        assertEquals(0, browse(home(RAHIM), 11, 2).recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void noCategoryIsRefused() {
        Robolectric.buildActivity(Product_Activity.class, new Intent()).setup();
        assertEquals("Category missing", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnreachableServerShowsLoadFailed() {
        // With the stub stopped, the request fails; the toast and the hidden shimmer show that the
        // error path ran.
        TestApp.stopStub();
        Product_Activity products = Robolectric.buildActivity(Product_Activity.class,
                new Intent().putExtra("items", "x")).setup().get();
        waitFor(() -> "Load Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, products.shimmer.getVisibility());
    }
}
