/*
 * Binds each TrackingModel to an item_tracking row. onCreateViewHolder inflates the row with the
 * stored context, Holder looks up its icon and three text views, and onBindViewHolder fills them
 * from the model at that position. The adapter keeps the list reference it is given, so the row
 * count follows that list's size.
 */
package com.example.gazirbag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class TrackingAdapter extends RecyclerView.Adapter<TrackingAdapter.Holder> {

    Context context;
    ArrayList<TrackingModel> list;

    public TrackingAdapter(Context context, ArrayList<TrackingModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the row to RecyclerView itself.
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_tracking, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {

        TrackingModel model = list.get(position);

        holder.title.setText(model.getTitle());
        holder.time.setText(model.getTime());

        // Current is checked before completed. The final step, which is both, therefore shows
        // "Now" with the pending icon rather than the green check.
        if (model.isCurrent()) {
            // বর্তমান স্ট্যাটাস: Now ব্যাকগ্রাউন্ডসহ দেখাবে
            holder.current.setText("Now");
            holder.icon.setImageResource(R.drawable.ic_pending);
            holder.current.setBackgroundResource(R.drawable.bg_current_status);
        } else if (model.isCompleted()) {
            // সম্পন্ন হয়ে যাওয়া: গ্রিন চেক মার্ক
            holder.icon.setImageResource(R.drawable.ic_check_green);
            // Rows are recycled, so the text and background left over from an earlier "Now" row
            // must be cleared.
            holder.current.setText(""); // Now লেখাটি মুছে ফেলা হলো
            holder.current.setBackground(null);
        } else {
            // বাকি রয়েছে: পেন্ডিং আইকন
            holder.icon.setImageResource(R.drawable.ic_pending);
            holder.current.setText(""); // Now লেখাটি মুছে ফেলা হলো
            holder.current.setBackground(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the four views found by id once per row, so binding does not search the row again.
     */
    class Holder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView title, time, current;

        Holder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.imgStatus);
            title = itemView.findViewById(R.id.txtTitle);
            time = itemView.findViewById(R.id.txtTime);
            current = itemView.findViewById(R.id.txtCurrent);
        }
    }
}
