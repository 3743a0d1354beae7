/*
 * Opens each product screen from home's buttons and compares its cards with the stub products;
 * cards renders each card as "title, price;". The all-products screen is also checked for
 * filtering as the search field changes.
 */
package com.example.gazirbag;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;

public class ProductListTest extends AppTestBase {

    /** The screen the home button opens, once its products arrive. */
    static Allproduct_Activity open(int button, Class<? extends Allproduct_Activity> screen) throws Exception {
        MainActivity home = home(RAHIM);
        home.findViewById(button).performClick();
        Allproduct_Activity products = next(home, screen);
        // Waits until the list is filled from the server; a screen that gets no products never
        // returns from here.
        waitFor(() -> !products.list.isEmpty());
        return products;
    }

    @Test
    public void searchFiltersAllProductsByTitle() throws Exception {
        Allproduct_Activity all = open(R.id.searchbtn, Allproduct_Activity.class);
        assertEquals("Leather College Bag, ৳ 950;Canvas College Bag, ৳ 650;Ladies Shoulder Bag, ৳ 780;School Backpack Large, ৳ 1200;School Backpack Small, ৳ 850;", cards(all.recyclerView));
        EditText search = all.findViewById(R.id.searchView);
        // An upper-case query still matches, so the filter ignores case.
        search.setText("BACKPACK");
        assertEquals("School Backpack Large, ৳ 1200;School Backpack Small, ৳ 850;", cards(all.recyclerView));
        // Both college titles contain this text, space included, and no other title does.
        search.setText("college ");
        assertEquals("Leather College Bag, ৳ 950;Canvas College Bag, ৳ 650;", cards(all.recyclerView));
        search.setText("");
        // An empty query brings back all five products.
        assertEquals(5, all.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void newProductsShowsTheNewOnes() throws Exception {
        assertEquals("Leather College Bag, ৳ 950;School Backpack Large, ৳ 1200;School Backpack Small, ৳ 850;",
                cards(open(R.id.newhbtn, Newproduct.class).recyclerView));
    }

    @Test
    public void offersShowsTheProductsOnOffer() throws Exception {
        // The small backpack is both new and on offer.
        assertEquals("Canvas College Bag, ৳ 650;Ladies Shoulder Bag, ৳ 780;School Backpack Small, ৳ 850;",
                cards(open(R.id.offerbtn, Offer_activity.class).recyclerView));
    }
}
