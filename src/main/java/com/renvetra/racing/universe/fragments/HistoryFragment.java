/*
 * Shows a single-column list of games whose source depends on the "category_name" string kept in
 * the "PREFS" shared preferences. An empty name loads the signed-in user's saved history. "New
 * Games" and "Trending Games" load every shown game, newest first or grouped by rating. Any other
 * name filters games by that category. Every loader appends to gameList, the list the adapter
 * holds, and then calls notifyDataSetChanged, so init must run before any loader. Each loader
 * reads the database once per view creation and sets the noGames panel from whether anything
 * matched.
 */
package com.renvetra.racing.universe.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.renvetra.racing.universe.LoginRegisterActivity;
import com.renvetra.racing.universe.R;
import com.renvetra.racing.universe.SearchActivity;
import com.renvetra.racing.universe.adapter.GameAdapter;
import com.renvetra.racing.universe.moduls.Game;
import com.renvetra.racing.universe.tools.InstanceURL;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class HistoryFragment extends Fragment {

    private LinearLayout goSearch, noGames;
    private RecyclerView recyclerView;
    private GameAdapter gameAdapter;
    /**
     * This is the same list instance handed to GameAdapter in init, so loaders change it in place
     * and notify; assigning a new list here would leave the adapter showing the old one.
     */
    private List<Game> gameList;
    /**
     * Read in onCreateView and again inside the category loader's callback, where it is compared
     * with each game's category.
     */
    private String categoryName;
    private TextView title, BtnLogin;

    public HistoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_history, container, false);

        // Must come first: the click listeners, visibility changes and loaders below all use the
        // views, gameList and gameAdapter that init assigns.
        init(view);

        SharedPreferences prefs = getContext().getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        // A missing key yields "", which selects the personal history branch below.
        categoryName = prefs.getString("category_name", "");

        // Opens the login screen with no transition animation (0, 0); the same pattern is used for
        // the search screen below.
        BtnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LoginRegisterActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
            }
        });

        // History is stored under the user's id, so it is fetched only when someone is signed in;
        // otherwise the empty panel and the login button stay visible.
        if (categoryName.equals("")) {

            title.setText("MY GAMES");

            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                addRecentGames();
                BtnLogin.setVisibility(View.GONE);
            } else {
                noGames.setVisibility(View.VISIBLE);
                BtnLogin.setVisibility(View.VISIBLE);
            }
        } else {

            title.setText(categoryName);

            // Category lists load whether or not a user is signed in; when the read returns
            // existing data, the loader sets noGames from its own result, overriding the
            // signed-out panel shown here.
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                BtnLogin.setVisibility(View.GONE);
            } else {
                noGames.setVisibility(View.VISIBLE);
                BtnLogin.setVisibility(View.VISIBLE);
            }

            // Exact, case-sensitive matches; any other text, including a differently cased "new
            // games", falls through to the category filter.
            if (categoryName.equals("New Games")) {
                addNewGames();
            } else if (categoryName.equals("Trending Games")) {
                addTrendingGames();
            } else {
                addGamesWithCategory();
            }
        }

        goSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SearchActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(0, 0);
            }
        });

        return view;
    }

    private void addTrendingGames() {
        FirebaseDatabase.getInstance(InstanceURL.URL).getReference("games").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    List<Game> games0 = new ArrayList<>();
                    List<Game> games1 = new ArrayList<>();
                    List<Game> games2 = new ArrayList<>();
                    List<Game> games3 = new ArrayList<>();
                    List<Game> games4 = new ArrayList<>();
                    List<Game> games5 = new ArrayList<>();
                    boolean status = false;
                    for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                        Game game = dataSnapshot.getValue(Game.class);

                        // Locale.US forces a '.' decimal separator, so the formatted text can be
                        // parsed back by Float.parseFloat in any device locale.
                        DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                        float totalStars = game.getStarsFive() + game.getStarsFour() + game.getStarsThree() + game.getStarsTwo() + game.getStarsOne();
                        // Weighted mean of the star counts, for example 3 five-star and 1
                        // three-star votes give (15 + 3) / 4 = 4.5.
                        float a = (game.getStarsFive() * 5 + game.getStarsFour() * 4 + game.getStarsThree() * 3 + game.getStarsTwo() * 2 + game.getStarsOne()) / totalStars;
                        // Rounds the mean to one decimal before banding, so 4.47 becomes 4.5 and
                        // 4.96 becomes 5.0, which puts that game in the top band.
                        float rating = Float.parseFloat(decimalFormat.format(a));

                        // Group visible games by average rating so the best rated come first
                        if (game.isShow()) {
                            // Bands are exactly 5.0, then [4.5, 5), [3.5, 4.5), [2.5, 3.5), [1.5,
                            // 2.5), and everything below 1.5; within a band games keep the order
                            // the database returned them.
                            if (rating == 5) {
                                games0.add(game);
                            } else if (rating >= 4.5) {
                                games5.add(game);
                            } else if (rating >= 3.5) {
                                games4.add(game);
                            } else if (rating >= 2.5) {
                                games3.add(game);
                            } else if (rating >= 1.5) {
                                games2.add(game);
                            } else {
                                games1.add(game);
                            }
                            status = true;
                        }
                    }

                    // Set as soon as one shown game exists, so hidden-only data still shows the
                    // empty panel.
                    if (status) {
                        noGames.setVisibility(View.GONE);
                    } else {
                        noGames.setVisibility(View.VISIBLE);
                    }

                    // Append order sets the on-screen order, from the perfect 5.0 band down to the
                    // band below 1.5.
                    gameList.addAll(games0);
                    gameList.addAll(games5);
                    gameList.addAll(games4);
                    gameList.addAll(games3);
                    gameList.addAll(games2);
                    gameList.addAll(games1);
                    gameAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
    }

    /**
     * Lists every shown game and then reverses the list, so the last child returned by the
     * database appears first.
     */
    private void addNewGames() {
        FirebaseDatabase.getInstance(InstanceURL.URL).getReference("games").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    boolean status = false;
                    for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                        Game game = dataSnapshot.getValue(Game.class);
                        if (game.isShow()) {
                            gameList.add(game);
                            status = true;
                        }
                    }

                    if (status) {
                        noGames.setVisibility(View.GONE);
                    } else {
                        noGames.setVisibility(View.VISIBLE);
                    }

                    // Reverses the whole gameList, not only the games just added; in this branch
                    // nothing else fills the list, so the effect is a simple reversal.
                    Collections.reverse(gameList);
                    gameAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    /**
     * Keeps only games whose category exactly equals categoryName and that are shown, in the order
     * the database returns them.
     */
    private void addGamesWithCategory() {
        FirebaseDatabase.getInstance(InstanceURL.URL).getReference("games").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    boolean status = false;
                    for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                        Game game = dataSnapshot.getValue(Game.class);
                        if (game.getCategory().equals(categoryName) && game.isShow()) {
                            gameList.add(game);
                            status = true;
                        }
                    }

                    if (status) {
                        noGames.setVisibility(View.GONE);
                    } else {
                        noGames.setVisibility(View.VISIBLE);
                    }

                    gameAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    /**
     * Loads the user's history in two stages: it reads history/<uid>, where each child's key is a
     * game id and its "d" value marks the entry, then starts a separate read of games/<key> for
     * each entry marked "saved".
     */
    private void addRecentGames() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Relies on the caller having checked that getCurrentUser is non-null before calling.
        FirebaseDatabase.getInstance(InstanceURL.URL).getReference("history").child(auth.getCurrentUser().getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    boolean status = false;
                    for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                        String key = dataSnapshot.getKey();
                        String saved = dataSnapshot.child("d").getValue(String.class);

                        if (saved.equals("saved")) {
                            // Each nested read finishes on its own, and each arrival triggers its
                            // own adapter refresh, so the list grows one game at a time.
                            FirebaseDatabase.getInstance(InstanceURL.URL).getReference("games").child(key).addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                    if (snapshot.exists()) {
                                        Game game = snapshot.getValue(Game.class);
                                        // Each arriving game goes first, so the list ends in
                                        // reversed history order.
                                        if (game.isShow()) {
                                            gameList.add(0, game);
                                            // The list view is made visible once at least one
                                            // shown game has arrived.
                                            recyclerView.setVisibility(View.VISIBLE);
                                        }

                                        // Refreshes even when the fetched game is hidden and
                                        // nothing was added.
                                        gameAdapter.notifyDataSetChanged();
                                    }
                                }

                                @Override
                                public void onCancelled(DatabaseError error) {

                                }
                            });
                            // Set when a game read is requested, before it returns, so the empty
                            // panel is hidden even if every saved game later turns out to be
                            // hidden or missing.
                            status = true;
                        }
                    }

                    if (status) {
                        noGames.setVisibility(View.GONE);
                    } else {
                        noGames.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // A failed read shows the empty panel rather than a blank list.
                noGames.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Binds the views and attaches gameList to the adapter once per view creation; a span count of
     * 1 makes the grid a single column.
     */
    private void init(View view) {
        goSearch = view.findViewById(R.id.goSearch);
        recyclerView = view.findViewById(R.id.recyclerView);
        title = view.findViewById(R.id.title);
        noGames = view.findViewById(R.id.noGames);
        BtnLogin = view.findViewById(R.id.BtnLogin);

        // A fresh list for each created view, so recreating the view starts empty instead of
        // appending onto games from an earlier load.
        gameList = new ArrayList<>();

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        gameAdapter = new GameAdapter(getContext(), gameList, false);
        recyclerView.setAdapter(gameAdapter);
    }
}
