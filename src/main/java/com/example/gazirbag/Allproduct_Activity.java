/*
 * Loads a product list from the server into a two-column grid and filters it live by title. The
 * layout and the endpoint come from layout() and url(), which subclasses override; the rest of the
 * flow is shared. fetchProducts fills allProducts, and filter() rebuilds list from it and tells
 * the adapter, which was handed that same list object in onCreate, to redraw.
 */
package com.example.gazirbag;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All products, with a search field that filters them by title. Newproduct and Offer_activity
 * list another set of products from their own server call, on a layout without the search field.
 */
public class Allproduct_Activity extends AppCompatActivity {

    RecyclerView recyclerView;
    ProductAdapter adapter;
    // Every product the server sent; list holds those that match the search
    ArrayList<HashMap<String, Object>> allProducts = new ArrayList<>();
    /**
     * Not reassigned in this class, since the adapter holds this reference; filter() changes it in
     * place with clear and add.
     */
    ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    /**
     * Raw search text; filter() trims and lowercases it on use, and the initial empty value
     * matches every title.
     */
    String query = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());

        recyclerView = findViewById(R.id.allpgirdview);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new ProductAdapter(this, list);
        recyclerView.setAdapter(adapter);

        EditText searchView = findViewById(R.id.searchView);
        // A layout without the search field yields null here; query then stays empty and every
        // product is shown.
        if (searchView != null) {
            searchView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    query = s.toString();
                    filter();
                }
            });
        }

        // Runs after the adapter is set, because the response callback calls filter(), which
        // notifies it.
        fetchProducts();
    }

    protected int layout() {
        return R.layout.activity_allproduct;
    }

    protected String url() {
        return "https://shop.example/allproduct.php";
    }

    private void fetchProducts() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url(), null,
                response -> {
                    try {
                        JSONArray arr = response.getJSONArray("products");
                        allProducts.clear();
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject o = arr.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<>();
                            // optString gives an empty string for a missing key, so a product
                            // without a title stays in the data but matches only an empty search.
                            map.put("title", o.optString("title"));
                            map.put("price", o.optString("price"));
                            map.put("thumbnail", o.optString("thumbnail"));
                            allProducts.add(map);
                        }
                        // Applies any text typed while the request was in flight.
                        filter();
                    } catch (JSONException e) {
                        Toast.makeText(this, "Parse Error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> Toast.makeText(this, "Load Failed", Toast.LENGTH_SHORT).show());

        Volley.newRequestQueue(this).add(request);
    }

    private void filter() {
        String q = query.trim().toLowerCase(Locale.ROOT);
        list.clear();
        for (HashMap<String, Object> product : allProducts) {
            // Both sides are lowercased with Locale.ROOT so matching does not depend on the device
            // language; a query of " Bag " becomes "bag" and keeps "Canvas College Bag".
            if (((String) product.get("title")).toLowerCase(Locale.ROOT).contains(q)) {
                list.add(product);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
