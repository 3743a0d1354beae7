/*
 * Shows a two-column grid of products for the category passed in the launching intent under
 * "items". onCreate binds a ProductAdapter to the shared list and then calls fetchData, which
 * sends a Volley GET request. The response handler refills that same list in place and notifies
 * the adapter, so the adapter must keep this list reference. A shimmer placeholder runs until the
 * load ends, and onDestroy stops the queue that fetchData created.
 */
package com.example.gazirbag;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Product_Activity extends AppCompatActivity {

    RecyclerView recyclerView;
    ProductAdapter adapter;
    ShimmerFrameLayout shimmer;
    RequestQueue queue;
    /**
     * The adapter holds this list by reference, so it is cleared and refilled rather than
     * replaced.
     */
    ArrayList<HashMap<String, Object>> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);

        recyclerView = findViewById(R.id.recyclerView);
        shimmer = findViewById(R.id.shimmer);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        adapter = new ProductAdapter(this, list);
        recyclerView.setAdapter(adapter);

        String cat = getIntent().getStringExtra("items");
        // A missing or blank category returns before any request is sent, so the shimmer is
        // stopped here.
        if (cat == null || cat.trim().isEmpty()) {
            Toast.makeText(this, "Category missing", Toast.LENGTH_SHORT).show();
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
            return;
        }

        fetchData(cat);
    }

    private void fetchData(String cat) {

        // Uri.encode escapes the category, so "Men & Kids" becomes "Men%20%26%20Kids" and its
        // space and ampersand stay inside the query value.
        String url = "https://shop.example/showbasedcata.php?category=" + Uri.encode(cat);

        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                response -> {

                    try {
                        // If "products" is absent or not an array, this throws and control jumps
                        // to the catch, which only shows a toast; the list and shimmer are left as
                        // they were.
                        JSONArray arr = response.getJSONArray("products");
                        // Clearing first means a repeated response replaces the rows instead of
                        // appending duplicates.
                        list.clear();

                        for (int i = 0; i < arr.length(); i++) {

                            JSONObject o = arr.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<>();

                            // optString yields an empty string for a missing key, so every map
                            // carries all these keys as strings, including price.
                            map.put("title", o.optString("title"));
                            map.put("price", o.optString("price"));
                            map.put("brand", o.optString("brand"));
                            map.put("stock", o.optString("stock"));
                            map.put("thumbnail", o.optString("thumbnail"));
                            map.put("description",o.optString("description"));
                            // The adapter reads "discount" and "code", not the JSON names
                            // "discountPercentage" and "id".
                            map.put("discount",o.optString("discountPercentage"));
                            map.put("code",o.optString("id"));

                            // Images
                            JSONArray imgArr = o.optJSONArray("images");
                            ArrayList<String> imgList = new ArrayList<>();

                            // With no "images" array the map still gets an empty list rather than
                            // null.
                            if (imgArr != null) {
                                for (int k = 0; k < imgArr.length(); k++) {
                                    imgList.add(imgArr.optString(k));
                                }
                            }

                            map.put("images", imgList);

                            list.add(map);
                        }

                        adapter.notifyDataSetChanged();

                        shimmer.stopShimmer();
                        shimmer.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                    } catch (Exception e) {
                        Toast.makeText(Product_Activity.this, "Parse Error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    Toast.makeText(this, "Load Failed", Toast.LENGTH_SHORT).show();
                    shimmer.stopShimmer();
                    shimmer.setVisibility(View.GONE);
                });

        // A new queue is built on each call, and the field keeps the latest one so that onDestroy
        // can stop it.
        queue = Volley.newRequestQueue(this);
        queue.add(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue's dispatcher threads would otherwise outlive the screen.
        if (queue != null) queue.stop();
    }
}
