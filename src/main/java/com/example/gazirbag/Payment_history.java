/*
 * Reuses the memo screen for payments, with its own layout and endpoint; each row shows the amount
 * and its created_at value.
 */
package com.example.gazirbag;

import org.json.JSONException;
import org.json.JSONObject;

public class Payment_history extends Mymemo_Activity {

    @Override
    protected int layout() {
        return R.layout.activity_payment_history;
    }

    @Override
    protected String url() {
        return "https://shopapi.example/payment_history.php";
    }

    @Override
    protected String row(JSONObject item) throws JSONException {
        return "৳ " + item.getString("amount") + "\n" + item.getString("created_at");
    }
}
