/*
 * Binds a list of SearchingWord objects to rows, showing each word in the row's categoryName text
 * view. The list is kept as the reference passed in, so changes to it appear only after the owner
 * notifies the adapter.
 */
package com.renvetra.racing.universe.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvetra.racing.universe.R;
import com.renvetra.racing.universe.SearchActivity;
import com.renvetra.racing.universe.moduls.SearchingWord;

import java.util.List;

/**
 * Suggested search words. Tapping one opens the search screen with that word under the
 * "searchingWord" extra.
 */
public class SearchingWordAdapter extends RecyclerView.Adapter<SearchingWordAdapter.myViewHolder> {

    private final List<SearchingWord> searchingWordList;
    private final Context context;

    public SearchingWordAdapter(Context context, List<SearchingWord> searchingWordList) {
        this.context = context;
        this.searchingWordList = searchingWordList;
    }

    @NonNull
    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the categoryName view of this row layout is used.
        View view = LayoutInflater.from(context).inflate(R.layout.category_item_for_player, parent, false);

        return new myViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myViewHolder holder, int position) {

        SearchingWord searchingWord = searchingWordList.get(position);

        holder.categoryName.setText(searchingWord.getWord());

        // The listener sits on the text view, not the whole row, so only taps on the text open the
        // search. Each bind replaces it, so a recycled row opens the word at its current position.
        holder.categoryName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting without FLAG_ACTIVITY_NEW_TASK needs the context passed to the
                // constructor to be an Activity.
                Intent intent = new Intent(context, SearchActivity.class);
                intent.putExtra("searchingWord", searchingWord.getWord());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchingWordList.size();
    }

    public static class myViewHolder extends RecyclerView.ViewHolder {

        private final TextView categoryName;

        public myViewHolder(@NonNull View itemView) {
            super(itemView);

            categoryName = itemView.findViewById(R.id.categoryName);

        }
    }
}
