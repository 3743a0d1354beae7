/*
 * Reuses the memo screen for delivered orders, with its own layout and endpoint and a row of order
 * id, total and the update_status value.
 */
package com.example.gazirbag;

import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryActivity extends Mymemo_Activity {

    @Override
    protected int layout() {
        return R.layout.activity_delivery;
    }

    @Override
    protected String url() {
        return "https://shopapi.example/delivered_orders.php";
    }

    @Override
    protected String row(JSONObject item) throws JSONException {
        return "Order #" + item.getString("Id") + "   ৳ " + item.getString("total")
                + "\nDelivered: " + item.getString("update_status");
    }
}
