package com.example.gazirbag;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class CategoryTest extends AppTestBase {

    /** Picks the grid item, then the dialog's sub-category, and waits for the products. */
    static Product_Activity browse(MainActivity home, int item, int subCategory) {
        home.gridView.performItemClick(null, item, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(subCategory);
        Product_Activity products = next(home, Product_Activity.class);
        waitFor(() -> products.recyclerView.getVisibility() == View.VISIBLE);
        return products;
    }

    static String titles(Product_Activity products) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < products.list.size(); i++) {
            titles.append(products.list.get(i).get("title")).append(';');
        }
        return titles.toString();
    }

    @Test
    public void eachCategoryShowsItsOwnProducts() throws Exception {
        SavedList_Activity.dueamount = "";
        MainActivity home = home(RAHIM);
        Product_Activity ladies = browse(home, 0, 0);
        assertEquals("Leather College Bag;Canvas College Bag;Ladies Shoulder Bag;", titles(ladies));
        assertEquals(3, ladies.recyclerView.getAdapter().getItemCount());
        waitFor(() -> SavedList_Activity.dueamount.equals("1500"));
        assertEquals("101", SavedList_Activity.id_2);

        assertEquals("School Backpack Large;School Backpack Small;", titles(browse(home, 1, 0)));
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
        TestApp.stopStub();
        Product_Activity products = Robolectric.buildActivity(Product_Activity.class,
                new Intent().putExtra("items", "x")).setup().get();
        waitFor(() -> "Load Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, products.shimmer.getVisibility());
    }
}
