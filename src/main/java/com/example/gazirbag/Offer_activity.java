/*
 * Offer products: the all-products screen with its own layout and endpoint.
 */
package com.example.gazirbag;

public class Offer_activity extends Allproduct_Activity {

    @Override
    protected int layout() {
        return R.layout.activity_offer;
    }

    @Override
    protected String url() {
        return "https://shop.example/offerproduct.php";
    }
}
