/*
 * Binds games to compact recent_item rows showing only the image, title and a one-decimal average
 * star rating. Only the image takes taps. Tapping it opens GameReviewActivity with the game's key,
 * using a shared-element transition on the image and title. Each bind also fades the row in and
 * wobbles the image. The Context must be an Activity, because it is cast when the transition
 * options are built.
 */
package com.renvetra.racing.universe.adapter;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.renvetra.racing.universe.GameReviewActivity;
import com.renvetra.racing.universe.R;
import com.renvetra.racing.universe.moduls.Game;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.MyViewHolder> {

    private final List<Game> gameList;
    /**
     * Used to inflate rows and start activities. It is cast to Activity on tap, so an application
     * Context would throw then.
     */
    private final Context context;


    public RecentAdapter(Context context, List<Game> gameList) {
        this.context = context;
        this.gameList = gameList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.recent_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        Game game = gameList.get(position);

        // There is no fit() here, so Picasso does not resize the bitmap to the view's bounds
        // first. The ImageView then scales what it receives.
        Picasso.get().load(game.getUrlImage()).into(holder.image);

        holder.title.setText(game.getTitle());

        float sum = (game.getStarsFive() * 5 + game.getStarsFour() * 4 +
                game.getStarsThree() * 3 + game.getStarsTwo() * 2 + game.getStarsOne());

        float allNumber = game.getStarsFive() + game.getStarsFour() +
                game.getStarsThree() + game.getStarsTwo() + game.getStarsOne();

        // For example, one three-star and one one-star vote give (3 + 1) / 2 = 2.0. With no votes
        // at all, the guard returns 0 instead of NaN.
        float result = allNumber == 0 ? 0 : sum / allNumber;

        // Fixed symbols so that Float.parseFloat can read the formatted value back
        DecimalFormat myFormatter = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));

        // Rounds to one decimal through a Locale.US format and parse, so a result of 2.6667 is
        // shown as "2.7".
        result = Float.parseFloat(myFormatter.format(result));

        holder.rateNumber.setText(String.valueOf(result));

        // Only the image opens the review screen. Taps on the title or rating do nothing.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, GameReviewActivity.class);

                intent.putExtra("key", game.getGameKey());

                // Only two shared elements are paired, since this row has no play button view.
                Pair[] pairsFullList = {new Pair<View, String>(holder.image, "iconGame"),
                        new Pair<View, String>(holder.title, "title")
                };

                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, pairsFullList);
                context.startActivity(intent,options.toBundle());

            }
        });

        YoYo.with(Techniques.FadeIn)
                .duration(500)
                .repeat(0)
                .playOn(holder.itemView);

        // The wobble runs on the image while the whole row fades in. Both animations are 500 ms
        // long and replay on every rebind.
        YoYo.with(Techniques.Wobble)
                .duration(500)
                .repeat(0)
                .playOn(holder.image);

    }

    @Override
    public int getItemCount() {
        return gameList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title, rateNumber;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            rateNumber = itemView.findViewById(R.id.rateNumber);
        }
    }
}
