/*
 * New products: the all-products screen with its own layout and endpoint.
 */
package com.example.gazirbag;

public class Newproduct extends Allproduct_Activity {

    @Override
    protected int layout() {
        return R.layout.activity_newproduct;
    }

    @Override
    protected String url() {
        return "https://shop.example/newproduct.php";
    }
}
