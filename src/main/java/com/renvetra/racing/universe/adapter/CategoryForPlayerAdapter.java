/*
 * Shows each Category as a "# name" row. Tapping a row saves that name under "category_name" in
 * the "PREFS" shared preferences, then puts a new HistoryFragment into frame_container. The
 * fragment is built with no arguments, so the stored preference is the only value this adapter
 * hands on. It is written before the fragment transaction is committed.
 */
package com.renvetra.racing.universe.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renvetra.racing.universe.R;
import com.renvetra.racing.universe.fragments.HistoryFragment;
import com.renvetra.racing.universe.moduls.Category;

import java.util.List;

public class CategoryForPlayerAdapter extends RecyclerView.Adapter<CategoryForPlayerAdapter.myViewHolder> {

    private final List<Category> categoryList;
    /**
     * Must be a FragmentActivity, because the click handler casts it to reach the fragment
     * manager. Any other Context throws ClassCastException on the first tap.
     */
    private final Context context;

    public CategoryForPlayerAdapter(Context context, List<Category> categoryList) {
        this.context = context;
        this.categoryList = categoryList;
    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.category_item_for_player, parent, false);

        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {

        Category category = categoryList.get(position);

        // The "# " prefix is for display only. The preference written on click gets the bare name
        // from the Category, not this label.
        holder.categoryName.setText("# " + category.getName());

        // The listener is set on the name TextView, not the whole row, so only taps on the text
        // switch fragments. Each bind replaces the previous listener, so a recycled holder always
        // acts on its current category.
        holder.categoryName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences prefs = context.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("category_name", category.getName());
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. Code that reads "category_name" from the same preferences after this
                // point sees the new name.
                editor.apply();

                ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, new HistoryFragment())
                        .commit();

            }
        });


    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public static class myViewHolder extends RecyclerView.ViewHolder {

        private final TextView categoryName;

        public myViewHolder(@NonNull View itemView) {
            super(itemView);

            // Looked up once per holder, so each rebind of a recycled row only changes the text
            // and listener.
            categoryName = itemView.findViewById(R.id.categoryName);

        }
    }
}
