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
        waitFor(() -> !products.list.isEmpty());
        return products;
    }

    static String titles(Allproduct_Activity products) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < products.recyclerView.getAdapter().getItemCount(); i++) {
            titles.append(products.list.get(i).get("title")).append(';');
        }
        return titles.toString();
    }

    @Test
    public void searchFiltersAllProductsByTitle() throws Exception {
        Allproduct_Activity all = open(R.id.searchbtn, Allproduct_Activity.class);
        assertEquals("Leather College Bag;Canvas College Bag;Ladies Shoulder Bag;School Backpack Large;School Backpack Small;", titles(all));
        EditText search = all.findViewById(R.id.searchView);
        search.setText("BACKPACK");
        assertEquals("School Backpack Large;School Backpack Small;", titles(all));
        search.setText("college ");
        assertEquals("Leather College Bag;Canvas College Bag;", titles(all));
        search.setText("");
        assertEquals(5, all.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void newProductsShowsTheNewOnes() throws Exception {
        assertEquals("Leather College Bag;School Backpack Large;School Backpack Small;", titles(open(R.id.newhbtn, Newproduct.class)));
    }

    @Test
    public void offersShowsTheProductsOnOffer() throws Exception {
        assertEquals("Canvas College Bag;Ladies Shoulder Bag;School Backpack Small;", titles(open(R.id.offerbtn, Offer_activity.class)));
    }
}
