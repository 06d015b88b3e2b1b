/*
 * Binds Game records to rows, using one of two layouts chosen by a flag fixed at construction.
 * Each bind fills title, category and a Picasso image fitted to the view, plus a one-decimal
 * average star rating. It then sets a click listener that opens GameReviewActivity with the game's
 * key, using a shared-element transition on the image, title and play button. It also starts
 * fade-in and slide-down animations on the row. The Context has to be an Activity, because the
 * click handler casts it to build the transition options.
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

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.MyViewHolder> {

    private final List<Game> gameList;
    private final Context context;
    /**
     * Set once for the whole adapter. onCreateViewHolder ignores viewType, so every row uses
     * game_item_trend when true and game_item when false.
     */
    private final boolean isTrendItem;


    public GameAdapter(Context context, List<Game> gameList, boolean isTrendItem) {
        this.context = context;
        this.gameList = gameList;
        this.isTrendItem = isTrendItem;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;

        if (isTrendItem) {
            view = LayoutInflater.from(context).inflate(R.layout.game_item_trend, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.game_item, parent, false);
        }

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        Game game = gameList.get(position);

        holder.title.setText(game.getTitle());
        holder.categoryName.setText(game.getCategory());
        // fit() waits until the ImageView has been measured, then resizes the image to its bounds.
        Picasso.get().load(game.getUrlImage()).fit().into(holder.image);

        // Average rating: each count is weighted by its star value, then divided by the total
        // number of votes. Both are floats, so the division keeps the fraction. For example, 2
        // five-star and 1 four-star votes give 14 / 3 = 4.67, shown as "4.7".
        // A game with no votes yet shows 0.0.
        float sum = (game.getStarsFive() * 5 + game.getStarsFour() * 4 +
                game.getStarsThree() * 3 + game.getStarsTwo() * 2 + game.getStarsOne());

        float allNumber = game.getStarsFive() + game.getStarsFour() +
                game.getStarsThree() + game.getStarsTwo() + game.getStarsOne();

        // The guard stops 0f / 0f, which would give NaN and print as "NaN" for a game with no
        // votes.
        float result = allNumber == 0 ? 0 : sum / allNumber;

        // Fixed symbols so that Float.parseFloat can read the formatted value back
        DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));

        // Format and parse round the value to one decimal, so String.valueOf prints a short
        // number. DecimalFormat rounds half-even by default: 4.25 becomes "4.2" and 4.35 becomes
        // "4.4". Note that 4.35 is not exact as a float, so it sits slightly above 4.35.
        result = Float.parseFloat(decimalFormat.format(result));

        holder.rateNumber.setText(String.valueOf(result));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, GameReviewActivity.class);

                // Each string is the transition name of the view. ActivityOptions matches these
                // names to views in the started activity to animate the shared elements.
                Pair[] pairsFullList = {new Pair<View, String>(holder.image, "iconGame"),
                        new Pair<View, String>(holder.title, "title")
                        , new Pair<View, String>(holder.btnPlay, "playButton")
                };

                intent.putExtra("key", game.getGameKey());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // A plain application Context fails this cast, so the adapter must be built with
                // an Activity.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, pairsFullList);
                context.startActivity(intent,options.toBundle());

            }
        });

        // Both animations run on every bind, including when a recycled row scrolls back into view.
        // The second is started right after the first, on the same view.
        YoYo.with(Techniques.FadeIn)
                .duration(1000)
                .repeat(0)
                .playOn(holder.itemView);

        YoYo.with(Techniques.SlideInDown)
                .duration(500)
                .repeat(0)
                .playOn(holder.itemView);

    }

    @Override
    public int getItemCount() {
        return gameList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        /**
         * btnPlay is used only as a shared-element view in the click transition. The bind never
         * sets its text or a listener.
         */
        TextView title, categoryName, rateNumber, btnPlay, reason;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            categoryName = itemView.findViewById(R.id.categoryName);
            rateNumber = itemView.findViewById(R.id.rateNumber);
            btnPlay = itemView.findViewById(R.id.btnPlay);
            reason = itemView.findViewById(R.id.reason);
        }
    }
}
