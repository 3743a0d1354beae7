/*
 * Shows one image per URL in slider_item cells. Each bind queues a Volley ImageRequest through
 * loadImage, which ProductAdapter also uses for thumbnails, and the decoded bitmap is set on the
 * view when the response arrives on the main thread.
 */
package com.example.gazirbag;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.Holder> {

    Context context;
    ArrayList<String> list;
    RequestQueue queue;

    public SliderAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
        // One queue per adapter, created from its context; every image this adapter shows goes
        // through it.
        this.queue = Volley.newRequestQueue(context);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.slider_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        loadImage(queue, list.get(position), holder.image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** Loads the image at url into view. */
    static void loadImage(RequestQueue queue, String url, ImageView view) {
        // Zero maximum width and height ask Volley to decode at full size, so CENTER_CROP has no
        // effect. Failures are only logged under ImageLoad, and the view keeps whatever it showed.
        queue.add(new ImageRequest(url, view::setImageBitmap, 0, 0, ImageView.ScaleType.CENTER_CROP,
                Bitmap.Config.ARGB_8888, error -> Log.e("ImageLoad", url + ": " + error)));
    }

    class Holder extends RecyclerView.ViewHolder {

        ImageView image;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
        }
    }
}
