/*
 * Binds product maps to list_product grid cards showing the title, the price after a taka sign and
 * a thumbnail. The thumbnail is loaded through SliderAdapter.loadImage on one request queue made
 * per adapter. It reads the caller's list directly, so the caller changes that list and then
 * notifies the adapter.
 */
package com.example.gazirbag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.Holder> {

    Context context;
    /**
     * Holds the caller's list by reference; this class only reads it.
     */
    ArrayList<HashMap<String, Object>> list;
    RequestQueue queue;

    public ProductAdapter(Context context, ArrayList<HashMap<String, Object>> list) {
        this.context = context;
        this.list = list;
        this.queue = Volley.newRequestQueue(context);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_product, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HashMap<String, Object> product = list.get(position);
        holder.title.setText((String) product.get("title"));
        // The map value is appended as is, so a price of 950 shows as "৳ 950".
        holder.price.setText("৳ " + product.get("price"));
        // Cleared first because a recycled holder still shows the previous product's image until
        // the new one loads.
        holder.image.setImageDrawable(null);
        SliderAdapter.loadImage(queue, (String) product.get("thumbnail"), holder.image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title, price;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.product_image);
            title = itemView.findViewById(R.id.protitle);
            price = itemView.findViewById(R.id.priceTv);
        }
    }
}
