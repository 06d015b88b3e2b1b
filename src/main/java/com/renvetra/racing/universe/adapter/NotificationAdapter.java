/*
 * Shows notifications, each holding a reason and a game key. The reason is set straight away. The
 * game's details come from a single read of the "games" node in the Firebase Realtime Database at
 * InstanceURL.URL. Before the read, the row is blanked, its pending Picasso load is cancelled, its
 * click listener is removed and the notification is stored as the row's tag. The callback writes
 * to the row only while that tag still matches. It then fills title, category, image and a
 * one-decimal average rating, and adds a click listener that opens GameReviewActivity with the
 * game's key and a shared-element transition.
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
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.renvetra.racing.universe.GameReviewActivity;
import com.renvetra.racing.universe.R;
import com.renvetra.racing.universe.moduls.Game;
import com.renvetra.racing.universe.moduls.Notification;
import com.renvetra.racing.universe.tools.InstanceURL;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    private final List<Notification> notificationList;
    /**
     * Must be an Activity, because the click handler casts it to build scene-transition options.
     */
    private final Context context;


    public NotificationAdapter(Context context, List<Notification> notificationList) {
        this.context = context;
        this.notificationList = notificationList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.notification_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        Notification notification = notificationList.get(position);

        holder.reason.setText(notification.getReason());

        // A recycled row drops the game of its last notification until this one's game arrives;
        // the tag tells this read's answer from that of an earlier bind.
        holder.title.setText("");
        holder.categoryName.setText("");
        holder.rateNumber.setText("");
        // Stops an image load from an earlier bind from finishing into this reused row after it
        // shows a different notification.
        Picasso.get().cancelRequest(holder.image);
        holder.image.setImageDrawable(null);
        // Without this, tapping a blank row would open the game of the notification the row showed
        // before.
        holder.itemView.setOnClickListener(null);
        // The check in onDataChange uses ==, so it matches this exact object. Two different
        // Notification objects with the same key are still told apart.
        holder.itemView.setTag(notification);

        // A single-value read fires once and is then removed. Later changes to the game record
        // reach the row only when it is bound again.
        FirebaseDatabase.getInstance(InstanceURL.URL).getReference("games").child(notification.getKeyGame()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                // If no game record exists under the key, this bind sets only the reason and
                // attaches no click listener. An answer for a notification the row no longer shows
                // is dropped.
                if (snapshot.exists() && holder.itemView.getTag() == notification) {

                    // The snapshot is mapped onto Game by field names. The star counts feed the
                    // same weighted average as the other lists.
                    Game game = snapshot.getValue(Game.class);

                    holder.title.setText(game.getTitle());
                    holder.categoryName.setText(game.getCategory());
                    Picasso.get().load(game.getUrlImage()).fit().into(holder.image);

                    float sum = (game.getStarsFive() * 5 + game.getStarsFour() * 4 +
                            game.getStarsThree() * 3 + game.getStarsTwo() * 2 + game.getStarsOne());

                    float allNumber = game.getStarsFive() + game.getStarsFour() +
                            game.getStarsThree() + game.getStarsTwo() + game.getStarsOne();

                    // A game with no votes shows 0.0 instead of the NaN that 0f / 0f would give.
                    float result = allNumber == 0 ? 0 : sum / allNumber;

                    // Fixed symbols so that Float.parseFloat can read the formatted value back
                    DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));

                    // For example, votes of one five, one four and one two give 11 / 3 = 3.667.
                    // That formats to "3.7" and parses back to 3.7f.
                    result = Float.parseFloat(decimalFormat.format(result));

                    holder.rateNumber.setText(String.valueOf(result));

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Intent intent = new Intent(context, GameReviewActivity.class);

                            intent.putExtra("key", game.getGameKey());

                            Pair[] pairsFullList = {new Pair<View, String>(holder.image, "iconGame"),
                                    new Pair<View, String>(holder.title, "title")
                                    , new Pair<View, String>(holder.btnPlay, "playButton")
                            };

                            // A Context that is not an Activity would throw here on tap.
                            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, pairsFullList);
                            context.startActivity(intent, options.toBundle());

                        }
                    });

                }
            }

            // On a failed read, the row keeps only its reason, with empty game fields and no click
            // listener.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        // The animations start at bind, before the database answer arrives. The row can slide in
        // with blank game fields and get its details later.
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
        // The row count follows the list alone. Rows whose game never loads still take a slot.
        return notificationList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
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
