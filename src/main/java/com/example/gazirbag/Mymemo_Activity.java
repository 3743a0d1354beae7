/*
 * Shows one of the user's server-side lists as text rows in a grid. onCreate fills the header from
 * the intent extras name, owner and number, then posts useridnumber as user_id to url(). Each
 * object in the response array becomes one string through row(), and the empty-state text shows
 * only when no rows came back. Subclasses change only layout(), url() and row(); fetching, parsing
 * and display stay here.
 */
package com.example.gazirbag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's memos (orders). Payment_history and DeliveryActivity are the same screen over
 * another of the user's lists: they give their own layout, server call and row.
 */
public class Mymemo_Activity extends AppCompatActivity {

    GridView gridView;
    TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());

        Intent intent = getIntent();
        ((TextView) findViewById(R.id.shopname)).setText(intent.getStringExtra("name"));
        ((TextView) findViewById(R.id.owner)).setText(intent.getStringExtra("owner"));
        ((TextView) findViewById(R.id.mobile)).setText(intent.getStringExtra("number"));

        gridView = findViewById(R.id.historygirdview);
        emptyText = findViewById(R.id.no_orders_text);

        // The id comes from the intent rather than the stored session, so the caller must supply
        // useridnumber.
        fetchItems(intent.getStringExtra("useridnumber"));
    }

    protected int layout() {
        return R.layout.activity_mymemo;
    }

    protected String url() {
        return "https://shopapi.example/get_memos.php";
    }

    /**
     * Throws JSONException if a key is missing, which drops the whole list into the parse-error
     * toast, not just this row.
     */
    protected String row(JSONObject item) throws JSONException {
        return "Memo #" + item.getString("Id") + "   ৳ " + item.getString("total")
                + "\n" + item.getString("status") + "\n" + item.getString("created_at");
    }

    private void fetchItems(String userId) {
        StringRequest request = new StringRequest(Request.Method.POST, url(),
                response -> {
                    try {
                        // The response must be a bare JSON array; an object or plain error text
                        // fails here.
                        JSONArray arr = new JSONArray(response);
                        ArrayList<String> rows = new ArrayList<>();
                        for (int i = 0; i < arr.length(); i++) {
                            rows.add(row(arr.getJSONObject(i)));
                        }
                        // A new adapter per response; each row string fills title_text inside a
                        // history_item cell.
                        gridView.setAdapter(new ArrayAdapter<>(this, R.layout.history_item, R.id.title_text, rows));
                        // GONE rather than INVISIBLE, so the hidden text takes no layout space.
                        emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                    } catch (JSONException e) {
                        Toast.makeText(this, "Error parsing response", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> Toast.makeText(this, "Network Error", Toast.LENGTH_SHORT).show()) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                return params;
            }
        };

        Volley.newRequestQueue(this).add(request);
    }
}
