/*
 * Builds a game catalog's home screen from a Firebase Realtime Database. init attaches empty lists
 * and adapters to five rows and starts one Timer that auto-scrolls the trending and new-games
 * rows. Each loader then makes a single read, appends to its list and notifies the adapter. Lists
 * are shared between the loaders that write them and the adapters that draw them, so init must run
 * before any loader. Button handlers store a row label in the PREFS preferences and either swap
 * fragments or start search, while a separate read of ad flags decides whether a native ad loads.
 */
package com.renvetra.racing.universe.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.renvetra.racing.universe.AdsManager.AdmobUtil;
import com.renvetra.racing.universe.AdsManager.AdsManager;
import com.renvetra.racing.universe.AdsManager.FanAdManager;
import com.renvetra.racing.universe.R;
import com.renvetra.racing.universe.SearchActivity;
import com.renvetra.racing.universe.SplashActivity;
import com.renvetra.racing.universe.adapter.CategoryForPlayerAdapter;
import com.renvetra.racing.universe.adapter.GameAdapter;
import com.renvetra.racing.universe.adapter.RecentAdapter;
import com.renvetra.racing.universe.moduls.Category;
import com.renvetra.racing.universe.moduls.Game;
import com.renvetra.racing.universe.tools.InstanceURL;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fragment whose list fields are created empty in init and filled later from Firebase callbacks,
 * so each list and adapter stays the same object for the life of the view.
 */
public class HomeFragment extends Fragment {

    /**
     * Recycler rows, all found in init; the playing-now and recent rows are hidden or shown by
     * their loaders depending on what the reads return.
     */
    private RecyclerView recyclerviewOfCategory,
            recyclerviewOfGamesForTrend,
            recyclerviewOfGamesForNew,
            recyclerviewOfPlayingNow,
            recyclerviewOfRecent;
    private TextView announcement, recentText;
    private List<Category> categoryList;
    /**
     * Backing lists, each shared with one adapter; loaders append to them and then call
     * notifyDataSetChanged on the matching adapter, so they must not be replaced after init.
     */
    private List<Game> gameList, gameListTrend, gameListPlayingNow, recentList;
    private GameAdapter gameAdapter, gameAdapterTrend, gameAdapterPlayingNow;
    private CategoryForPlayerAdapter categoryForPlayerAdapter;
    private RecentAdapter recentAdapter;
    /**
     * Clickable header containers; playingNowTitle is hidden together with its row when no game
     * has a nonzero play count.
     */
    private LinearLayout btnSearch, seeAllNewGames, seeAllTrendingGames,
            playingNowTitle;
    // Runs both rows' auto-scroll; made with the view and cancelled with it.
    private Timer timer;


    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // init must come first because every loader below writes into lists and adapters that init
        // creates, and their callbacks can fire any time after this.
        init(view);
        // Each loader only starts a one-time read; results arrive later on the main thread, so
        // rows fill in whatever order the reads finish.
        addRecentGames();
        addCategories();
        addNewGames();
        addTrendGames();
        checkAnnouncement();
        addPlayingNowGames();

        // Resets category_name to an empty string each time this view is built; the see-all
        // buttons below set it again just before leaving.
        SharedPreferences preferences = getContext().getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("category_name", "");
        editor.apply();

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SearchActivity.class));
                // A transition of (0, 0) makes the switch to search show no animation.
                getActivity().overridePendingTransition(0, 0);
            }
        });

        seeAllNewGames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the row label before swapping fragments; apply updates the in-memory
                // preferences at once, so the label is already readable when HistoryFragment
                // starts.
                SharedPreferences preferences = getContext().getSharedPreferences("PREFS", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("category_name", "New Games");
                editor.apply();
                ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, new HistoryFragment()).commit();
            }
        });

        seeAllTrendingGames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the new-games button, but with the trending label.
                SharedPreferences preferences = getContext().getSharedPreferences("PREFS", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("category_name", "Trending Games");
                editor.apply();
                ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.frame_container, new HistoryFragment()).commit();
            }
        });

        // Ads are decided by their own remote read, started last, so the rows above never wait on
        // it.
        nativeAds();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Stops both auto-scroll tasks; without this the timer thread would keep posting scrolls
        // to recycler views of a destroyed layout. A new timer is made on each onCreateView.
        timer.cancel();
        super.onDestroyView();
    }

    private void nativeAds() {
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance(InstanceURL.URL);
        // Reads ads once; a native ad loads only when both the all and nativeHome flags are true,
        // and a missing flag or a cancelled read shows none.
        DatabaseReference reference = firebaseDatabase.getReference("ads");

        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    if (Boolean.TRUE.equals(snapshot.child("all").getValue(boolean.class))) {
                        if (Boolean.TRUE.equals(snapshot.child("nativeHome").getValue(boolean.class))) {
                            LoadNativeAds();
                        }
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }

    /**
     * Picks the native ad network from SplashActivity.NativeAdsMode and toggles the matching
     * containers; a mode other than the three listed changes nothing.
     */
    public void LoadNativeAds() {
        // The remote callback can arrive after the fragment is detached, and getView and
        // getActivity are needed below, so it quits then.
        if (!isAdded())
            return;

        switch (SplashActivity.NativeAdsMode) {
            case "admob":
                // admob: hides the other native layout and shows the admob container before
                // AdmobUtil fills it.
                getView().findViewById(R.id.native_ad_layout).setVisibility(View.GONE);
                getView().findViewById(R.id.admobNative).setVisibility(View.VISIBLE);
                AdmobUtil.showNative(getActivity());
                break;
            case "fan":
                //Fanads
                getView().findViewById(R.id.admobNative).setVisibility(View.GONE);
                // fan: hides both other layouts and shows native_ad_container before the helper
                // singleton loads into it.
                getView().findViewById(R.id.native_ad_layout).setVisibility(View.GONE);
                getView().findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);

                FanAdManager.NativeAdHelper.getInstance().loadNativeAd(getActivity());
                break;
            case "applovin":
                // applovin: only hides the admob container; native_ad_layout keeps the visibility
                // the layout gave it.
                getView().findViewById(R.id.admobNative).setVisibility(View.GONE);
                AdsManager.showNativeAd(getActivity());
                break;
        }
    }

    /**
     * Fills the vertical playing-now list with every game whose play count is nonzero; unlike the
     * other game rows it applies no show check.
     */
    private void addPlayingNowGames() {
        FirebaseDatabase database = FirebaseDatabase.getInstance(InstanceURL.URL);
        DatabaseReference ref = database.getReference("games");

        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    // i counts added games; if it stays 0, the whole section, title and list, is
                    // hidden rather than left empty.
                    int i = 0;
                    for (DataSnapshot data : snapshot.getChildren()) {
                        Game game = data.getValue(Game.class);
                        if (game.getCountPlayed() != 0) {
                            gameListPlayingNow.add(game);
                            i++;
                        }
                    }
                    if (i == 0) {
                        playingNowTitle.setVisibility(View.GONE);
                        recyclerviewOfPlayingNow.setVisibility(View.GONE);
                    }
                    gameAdapterPlayingNow.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    private void checkAnnouncement() {
        FirebaseDatabase database = FirebaseDatabase.getInstance(InstanceURL.URL);
        DatabaseReference ref = database.getReference("announcement");

        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    // A missing show flag counts as false.
                    if (Boolean.TRUE.equals(snapshot.child("show").getValue(Boolean.class))) {
                        announcement.setText(snapshot.child("message").getValue(String.class));
                        announcement.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Two sources: a signed-in user sees games from their own history, while anyone else sees
     * every shown game newest first.
     */
    private void addRecentGames() {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

        if (firebaseAuth.getCurrentUser() != null) {
            FirebaseDatabase database = FirebaseDatabase.getInstance(InstanceURL.URL);
            DatabaseReference ref = database.getReference("history");

            // Only the keys under history/<uid> are used; each key is taken as a game id for a
            // separate read of games/<key>.
            ref.child(firebaseAuth.getCurrentUser().getUid()).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        Log.d("toooz", "======== ");
                        for (DataSnapshot data : snapshot.getChildren()) {

                            // One read per history entry, so n entries make n independent
                            // callbacks, each of which notifies the adapter as it lands.
                            FirebaseDatabase.getInstance(InstanceURL.URL).getReference("games")
                                    .child(data.getKey()).addListenerForSingleValueEvent(new ValueEventListener() {
                                        @Override
                                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                                            if (snapshot.exists()) {
                                                Game game = snapshot.getValue(Game.class);

                                                // Each arriving game goes first, so the list ends
                                                // in reversed history order.
                                                if (game.isShow()) {
                                                    recentList.add(0, game);
                                                    Log.d("toooz", "onDataChange: " + game.getTitle());
                                                }
                                                // The adapter is notified and the section made
                                                // visible for any game that exists, whether or not
                                                // it passed the show check.
                                                recentAdapter.notifyDataSetChanged();

                                                recentText.setVisibility(View.VISIBLE);
                                                recyclerviewOfRecent.setVisibility(View.VISIBLE);
                                            }
                                        }

                                        @Override
                                        public void onCancelled(@NonNull DatabaseError error) {

                                        }
                                    });
                        }
                        Log.d("toooz", "======== ");
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        } else {
            FirebaseDatabase database = FirebaseDatabase.getInstance(InstanceURL.URL);
            DatabaseReference ref = database.getReference("games");

            ref.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        // Guests: every shown game is collected in child order, which Firebase
                        // gives sorted by key, then reversed, so keys a, b, c end up as c, b, a.
                        for (DataSnapshot data : snapshot.getChildren()) {
                            Game game = data.getValue(Game.class);

                            if (game.isShow()) {
                                recentList.add(game);
                            }
                        }
                        Collections.reverse(recentList);
                        recentAdapter.notifyDataSetChanged();

                        recentText.setVisibility(View.VISIBLE);
                        recyclerviewOfRecent.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        }
    }

    /**
     * Builds the trending row by average star rating. Shown games are split into six bands, then
     * joined from the highest band to the lowest, keeping database order inside each band.
     */
    private void addTrendGames() {
        FirebaseDatabase database = FirebaseDatabase.getInstance(InstanceURL.URL);
        DatabaseReference ref = database.getReference("games");

        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {

                    List<Game> listPerfRatedForCat = new ArrayList<>();
                    List<Game> listTopRatedForCat = new ArrayList<>();
                    List<Game> listHighRatedForCat = new ArrayList<>();
                    List<Game> listMedRatedForCat = new ArrayList<>();
                    List<Game> listLowRatedForCat = new ArrayList<>();
                    List<Game> listOthRatedForCat = new ArrayList<>();


                    for (DataSnapshot data : snapshot.getChildren()) {
                        Game game = data.getValue(Game.class);

                        // Weighted sum of stars: for example, 3 five-star and 1 four-star votes
                        // give a total of 19 over a count of 4.
                        int a = game.getStarsFive() * 5;
                        int b = game.getStarsFour() * 4;
                        int c = game.getStarsThree() * 3;
                        int d = game.getStarsTwo() * 2;
                        int e = game.getStarsOne() * 1;

                        int total = a + b + c + d + e;
                        int count = game.getStarsFive() + game.getStarsFour() + game.getStarsThree() + game.getStarsTwo() + game.getStarsOne();
                        // fixed symbols so the formatted value can be parsed back in any locale
                        DecimalFormat df1 = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                        // The average is rounded to one decimal before banding. 19/4 = 4.75
                        // formats as 4.8 and lands in the top band; 124/25 = 4.96 rounds to 5.0
                        // and counts as perfect.
                        Float final_total = Float.parseFloat(df1.format((float) total / count));

                        if (game.isShow()) {

                            // Bands are exactly 5.0 (perfect), then from 4.5, 3.5, 2.5 and 1.5
                            // upward; anything lower, such as 1.4, goes to the last band.
                            if (final_total == 5) {
                                listPerfRatedForCat.add(game);
                            } else if (final_total >= 4.5) {
                                listTopRatedForCat.add(game);
                            } else if (final_total >= 3.5) {
                                listHighRatedForCat.add(game);
                            } else if (final_total >= 2.5) {
                                listMedRatedForCat.add(game);
                            } else if (final_total >= 1.5) {
                                listLowRatedForCat.add(game);
                            } else {
                                listOthRatedForCat.add(game);
                            }

                        }
                    }

                    // Band order sets row order, so a 4.5 game always sits after every perfect one
                    // whatever its vote count.
                    gameListTrend.addAll(listPerfRatedForCat);
                    gameListTrend.addAll(listTopRatedForCat);
                    gameListTrend.addAll(listHighRatedForCat);
                    gameListTrend.addAll(listMedRatedForCat);
                    gameListTrend.addAll(listLowRatedForCat);
                    gameListTrend.addAll(listOthRatedForCat);

                    gameAdapterTrend.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Fills the new-games row with every shown game, reversed so the child with the highest key
     * comes first.
     */
    private void addNewGames() {
        FirebaseDatabase database = FirebaseDatabase.getInstance(InstanceURL.URL);
        DatabaseReference ref = database.getReference("games");

        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    for (DataSnapshot data : snapshot.getChildren()) {
                        Game game = data.getValue(Game.class);

                        if (game.isShow()) {
                            gameList.add(game);
                        }
                    }
                    Collections.reverse(gameList);
                    gameAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Wires each row to its layout manager, list and adapter, and starts the shared timer; every
     * row starts empty until its loader fills it.
     */
    private void init(View view) {
        // category -----------------------------------------------------------------------------------
        recyclerviewOfCategory = view.findViewById(R.id.recyclerviewOfCategory);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewOfCategory.setLayoutManager(layoutManager);
        recyclerviewOfCategory.setHasFixedSize(true);
        categoryList = new ArrayList<>();
        categoryForPlayerAdapter = new CategoryForPlayerAdapter(getContext(), categoryList);
        // GravitySnapHelper with START gravity snaps the first visible item to the row's start
        // edge after a fling.
        SnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(recyclerviewOfCategory);
        recyclerviewOfCategory.setAdapter(categoryForPlayerAdapter);

        // games in trend -------------------------------------------------------------------------------
        recyclerviewOfGamesForTrend = view.findViewById(R.id.recyclerviewOfGamesForTrend);
        LinearLayoutManager layoutManagerForTrend = new LinearLayoutManager(getContext());
        layoutManagerForTrend.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewOfGamesForTrend.setLayoutManager(layoutManagerForTrend);
        recyclerviewOfGamesForTrend.setHasFixedSize(true);
        gameListTrend = new ArrayList<>();
        gameAdapterTrend = new GameAdapter(getActivity(), gameListTrend, true);
        SnapHelper snapHelper2 = new GravitySnapHelper(Gravity.START);
        snapHelper2.attachToRecyclerView(recyclerviewOfGamesForTrend);
        recyclerviewOfGamesForTrend.setAdapter(gameAdapterTrend);

        // auto-scrolls one item every 10 seconds and wraps back to the start
        timer = new Timer();
        // Both scroll tasks share this one timer thread; each starts at once and then repeats with
        // a 10000 ms delay.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The tick comes on the timer's thread; the scroll runs on the main thread.
                recyclerviewOfGamesForTrend.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with 8 items and items 0 to 2 fully shown, 2 < 7, so the row
                        // scrolls to the last visible position plus one; once item 7 is fully
                        // shown, it scrolls back to 0.
                        if (layoutManagerForTrend.findLastCompletelyVisibleItemPosition() < (gameAdapterTrend.getItemCount() - 1)) {
                            layoutManagerForTrend.smoothScrollToPosition(recyclerviewOfGamesForTrend,
                                    new RecyclerView.State(), layoutManagerForTrend.findLastVisibleItemPosition() + 1);
                        } else if (layoutManagerForTrend.findLastCompletelyVisibleItemPosition() == (gameAdapterTrend.getItemCount() - 1)) {
                            layoutManagerForTrend.smoothScrollToPosition(recyclerviewOfGamesForTrend,
                                    new RecyclerView.State(), 0);
                        }
                    }
                });
            }
        }, 0, 10000);

        // new games ------------------------------------------------------------------------------------
        recyclerviewOfGamesForNew = view.findViewById(R.id.recyclerviewOfGamesForNew);
        // A one-span GridLayoutManager set horizontal acts as a single horizontal row; it is typed
        // as LinearLayoutManager, whose find-visible methods the scroll task calls.
        LinearLayoutManager layoutManagerForNew = new GridLayoutManager(getContext(), 1);
        layoutManagerForNew.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewOfGamesForNew.setLayoutManager(layoutManagerForNew);
        recyclerviewOfGamesForNew.setHasFixedSize(true);
        gameList = new ArrayList<>();
        gameAdapter = new GameAdapter(getContext(), gameList, false);
        SnapHelper snapHelper3 = new GravitySnapHelper(Gravity.START);
        snapHelper3.attachToRecyclerView(recyclerviewOfGamesForNew);
        recyclerviewOfGamesForNew.setAdapter(gameAdapter);

        // Same auto-scroll rule as the trend row, on the same timer and period.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                recyclerviewOfGamesForNew.post(new Runnable() {
                    @Override
                    public void run() {
                        if (layoutManagerForNew.findLastCompletelyVisibleItemPosition() < (gameAdapter.getItemCount() - 1)) {
                            layoutManagerForNew.smoothScrollToPosition(recyclerviewOfGamesForNew,
                                    new RecyclerView.State(), layoutManagerForNew.findLastVisibleItemPosition() + 1);
                        } else if (layoutManagerForNew.findLastCompletelyVisibleItemPosition() == (gameAdapter.getItemCount() - 1)) {
                            layoutManagerForNew.smoothScrollToPosition(recyclerviewOfGamesForNew,
                                    new RecyclerView.State(), 0);
                        }
                    }
                });
            }
        }, 0, 10000);

        // in recent ----------------------------------------------------------------------------------------------
        recyclerviewOfRecent = view.findViewById(R.id.recyclerviewOfRecent);
        LinearLayoutManager layoutManagerForRecent = new GridLayoutManager(getContext(), 1);
        layoutManagerForRecent.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewOfRecent.setLayoutManager(layoutManagerForRecent);
        recyclerviewOfRecent.setHasFixedSize(true);
        recentList = new ArrayList<>();
        recentAdapter = new RecentAdapter(getContext(), recentList);
        SnapHelper snapHelper4 = new GravitySnapHelper(Gravity.START);
        snapHelper4.attachToRecyclerView(recyclerviewOfRecent);
        recyclerviewOfRecent.setAdapter(recentAdapter);

        // Plain views looked up here; the click listeners set in onCreateView and the loader
        // callbacks use them, so they must be set before either runs.
        recentText = view.findViewById(R.id.recentText);
        btnSearch = view.findViewById(R.id.btnSearch);
        announcement = view.findViewById(R.id.announcement);
        playingNowTitle = view.findViewById(R.id.playingNowTitle);
        seeAllNewGames = view.findViewById(R.id.seeAllNewGames);
        seeAllTrendingGames = view.findViewById(R.id.seeAllTrendingGames);

        // playing now --------------------------------------------------------------------------------------------
        recyclerviewOfPlayingNow = view.findViewById(R.id.recyclerviewOfPlayingNow);
        // No orientation is set, so this list runs vertically, with no snap helper or auto-scroll.
        LinearLayoutManager layoutManagerForPlayingNow = new LinearLayoutManager(getContext());
        recyclerviewOfPlayingNow.setLayoutManager(layoutManagerForPlayingNow);
        recyclerviewOfPlayingNow.setHasFixedSize(true);
        gameListPlayingNow = new ArrayList<>();
        gameAdapterPlayingNow = new GameAdapter(getContext(), gameListPlayingNow, false);
        recyclerviewOfPlayingNow.setAdapter(gameAdapterPlayingNow);
    }

    /**
     * Loads every category with no show filter, in database key order, into the category row.
     */
    private void addCategories() {
        FirebaseDatabase database = FirebaseDatabase.getInstance(InstanceURL.URL);
        DatabaseReference ref = database.getReference("categories");

        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    for (DataSnapshot data : snapshot.getChildren()) {
                        Category model = data.getValue(Category.class);
                        categoryList.add(model);
                    }

                    categoryForPlayerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }
}
