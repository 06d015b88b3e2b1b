/*
 * Runs a game search screen backed by a Firebase Realtime Database: it lists entries under "games"
 * whose title or description contains the search text, ignoring case, and shows a grid of
 * suggested words read from "searching". When opened with a "searchingWord" extra, a live listener
 * filters by that word; otherwise every visible game is loaded once, in reverse snapshot order.
 * Each keystroke then drops the live listener and runs a one-time filtered read. A banner ad is
 * chosen by SplashActivity.BannerAdsMode and torn down the same way in onDestroy, and the
 * lifecycle callbacks write the signed-in user's "isOnline" flag under "users".
 */
package com.renvetra.racing.universe;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.renvetra.racing.universe.AdsManager.AdmobUtil;
import com.renvetra.racing.universe.AdsManager.AdsManager;
import com.renvetra.racing.universe.AdsManager.FanAdManager;
import com.renvetra.racing.universe.adapter.GameAdapter;
import com.renvetra.racing.universe.adapter.SearchingWordAdapter;
import com.renvetra.racing.universe.moduls.Game;
import com.renvetra.racing.universe.moduls.SearchingWord;
import com.renvetra.racing.universe.tools.InstanceURL;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class SearchActivity extends AppCompatActivity {

    private TextInputEditText txtSearch;
    private LinearLayout btnBack;
     private RecyclerView recyclerViewSearch;
     private List<SearchingWord> searchingWordList;
     private SearchingWordAdapter searchWordAdapter;
    private RecyclerView recyclerviewOfGames;
    /**
     * This list is the one object handed to gameAdapter and is never replaced, so every reader
     * clears or fills it in place and then calls notifyDataSetChanged; searchingWordList works the
     * same way with searchWordAdapter.
     */
    private List<Game> gameList;
    private GameAdapter gameAdapter;
    private LinearLayout noGames;
    // The live listeners on "games" (search word from the intent) and "searching", removed when
    // they are no longer wanted.
    private ValueEventListener gamesListener, wordsListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must run before the listeners below are attached, since their callbacks fill the lists
        // and notify the adapters that initialize creates.
        initialize();
        // Keyed on NativeAdsMode, not BannerAdsMode, so this runs whenever native ads use
        // AppLovin, whatever the banner mode is.
        if(SplashActivity.NativeAdsMode.equals("applovin")){
            AppLovinSdk.getInstance(this).setMediationProvider("max");
        }
        LinearLayout adView = findViewById(R.id.adView);
        // A mode matching none of the three cases leaves adView empty; onDestroy switches on the
        // same value to release whichever banner was made.
        switch (SplashActivity.BannerAdsMode) {
            case "admob":
                AdmobUtil.createBanner(this, adView);
                break;
            case "fan":
                FanAdManager.ShowFanBanner(this, adView);
                break;
            case "applovin":
                AdsManager.showBanner(this, adView);
                break;
        }
        if (getIntent().hasExtra("searchingWord")) {
            //set word to edit text search
            txtSearch.setText(getIntent().getStringExtra("searchingWord"));
            gameList.clear();
            Log.d("TAG00", "onTextChanged: " + getIntent().getStringExtra("searchingWord"));

            // Unlike the other "games" reads, this listener stays attached and runs again whenever
            // data under "games" changes, until the user types or the screen is destroyed. Each
            // run rebuilds the list from scratch.
            gamesListener = FirebaseDatabase.getInstance(InstanceURL.URL).getReference("games").addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    gameList.clear();
                    if (snapshot.exists()) {
                        boolean anyPost = false;
                        for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                            Game game = dataSnapshot.getValue(Game.class);
                            // Both sides are lowercased before the substring test, so the word
                            // "race" matches the title "Car Racing" ("car racing" contains
                            // "race"); a match in either title or description is enough.
                            if (game.getTitle().toLowerCase().contains(getIntent().getStringExtra("searchingWord").toLowerCase())
                                    || game.getAboutGame().toLowerCase().contains(getIntent().getStringExtra("searchingWord").toLowerCase())) {
                                // Games whose show flag is false are left out even when they
                                // match.
                                if (game.isShow()) {
                                    gameList.add(game);
                                    anyPost = true;
                                }
                            }
                        }

                        // noGames is shown only when no visible game matched; if the "games" node
                        // is missing, neither the list view nor noGames is touched.
                        if (anyPost) {
                            noGames.setVisibility(View.GONE);
                        } else {
                            noGames.setVisibility(View.VISIBLE);
                        }
                        gameAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            });
        } else {
            // With no search word the read is unfiltered and happens once; later changes under
            // "games" are not picked up here, and noGames is left as the layout set it.
            FirebaseDatabase.getInstance(InstanceURL.URL).getReference("games").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                            Game game = dataSnapshot.getValue(Game.class);
                            if (game.isShow()) {
                                gameList.add(game);
                            }
                        }
                        // Reverses whatever order the snapshot gave the children, so the last
                        // child is listed first.
                        Collections.reverse(gameList);
                        gameAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                }
            });
        }
        //search for games
        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change to the box, including deletions, so typing "car" issues
                // three separate one-time reads, one per character.
                gameList.clear();
                Log.d("TAG00", "onTextChanged: " + s);
                // The typed text replaces the search word the screen was opened with.
                if (gamesListener != null) {
                    FirebaseDatabase.getInstance(InstanceURL.URL).getReference("games").removeEventListener(gamesListener);
                }
                FirebaseDatabase.getInstance(InstanceURL.URL).getReference("games").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // Each answer rebuilds the list, so reads still pending from earlier
                        // keystrokes add nothing to it; the last answer stays.
                        gameList.clear();
                        if (snapshot.exists()) {
                            boolean anyPost = false;
                            for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                                Game game = dataSnapshot.getValue(Game.class);
                                // s is the text at this keystroke; an empty box matches every game
                                // because any string contains "", so clearing the field lists all
                                // visible games in snapshot order, not reversed.
                                if (game.getTitle().toLowerCase().contains(s.toString().toLowerCase())
                                        || game.getAboutGame().toLowerCase().contains(s.toString().toLowerCase())) {
                                    if (game.isShow()) {
                                        gameList.add(game);
                                        anyPost = true;
                                    }
                                }
                            }

                            if (anyPost) {
                                noGames.setVisibility(View.GONE);
                            } else {
                                noGames.setVisibility(View.VISIBLE);
                            }
                            gameAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnBack.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
                // Passing 0 for both animations closes the screen without an exit transition.
                overridePendingTransition(0, 0);
            }
        });
        //load suggested search words
        wordsListener = FirebaseDatabase.getInstance(InstanceURL.URL).getReference("searching").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                searchingWordList.clear();
                if (snapshot.exists()) {
                    for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                        SearchingWord searchingWord = dataSnapshot.getValue(SearchingWord.class);
                        searchingWordList.add(searchingWord);
                    }
                    searchWordAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }
    private void initialize() {
        txtSearch = findViewById(R.id.txtSearch);
        btnBack = findViewById(R.id.btnBack);
        noGames = findViewById(R.id.noGames);
        recyclerviewOfGames = findViewById(R.id.recyclerviewOfGames);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerviewOfGames.setLayoutManager(layoutManager);
        gameList = new ArrayList<>();
        gameAdapter = new GameAdapter(SearchActivity.this, gameList, false);
        recyclerviewOfGames.setAdapter(gameAdapter);
        recyclerViewSearch = findViewById(R.id.recyclerViewSearch);
        // Suggested words are laid out three per row.
        GridLayoutManager layoutManagerForWordSearch = new GridLayoutManager(this, 3);
        recyclerViewSearch.setLayoutManager(layoutManagerForWordSearch);
        searchingWordList = new ArrayList<>();
        searchWordAdapter = new SearchingWordAdapter(SearchActivity.this, searchingWordList);
        recyclerViewSearch.setAdapter(searchWordAdapter);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    @Override
    protected void onPause() {
        super.onPause();
        Log.d("TAG00", "onPause: ");
        // updateChildren writes only the "isOnline" key under the user's node, leaving the other
        // fields of that user as they are.
        DatabaseReference databaseReference = FirebaseDatabase.getInstance(InstanceURL.URL).getReference("users");
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("isOnline", false);

        // With no signed-in user nothing is written.
        if (firebaseAuth.getCurrentUser() != null) {
            databaseReference.child(firebaseAuth.getCurrentUser().getUid()).updateChildren(hashMap);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("TAG00", "onResume: ");
        // Sets the flag back to true after onPause cleared it, so a user returning to this screen
        // shows as online again.
        DatabaseReference databaseReference = FirebaseDatabase.getInstance(InstanceURL.URL).getReference("users");
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("isOnline", true);

        if (firebaseAuth.getCurrentUser() != null) {
            databaseReference.child(firebaseAuth.getCurrentUser().getUid()).updateChildren(hashMap);
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        Log.d("TAG00", "onStart: ");
        // Writes the same true value as onResume, which follows onStart on each return to the
        // foreground.
        DatabaseReference databaseReference = FirebaseDatabase.getInstance(InstanceURL.URL).getReference("users");
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("isOnline", true);

        if (firebaseAuth.getCurrentUser() != null) {
            databaseReference.child(firebaseAuth.getCurrentUser().getUid()).updateChildren(hashMap);
        }
    }
    @Override
    protected void onDestroy() {
        // Mirrors the switch in onCreate so the banner type that was created is the one released.
        switch (SplashActivity.BannerAdsMode) {
            case "admob":
                AdmobUtil.dismissBanner(this);
                break;
            case "fan":
                // fanAdView is a static field of FanAdManager, so it is null-checked before being
                // destroyed.
                if(FanAdManager.fanAdView != null){
                    FanAdManager.fanAdView.destroy();
                }
                break;
            case "applovin":
                AdsManager.dismissBanner(this);
                break;
        }
        // gamesListener is set only when the screen was opened with a search word; in the other
        // case it stays null and there is nothing to remove.
        if (gamesListener != null) {
            FirebaseDatabase.getInstance(InstanceURL.URL).getReference("games").removeEventListener(gamesListener);
        }
        // wordsListener is always assigned in onCreate, so it is removed unconditionally before
        // super.onDestroy, which stops further callbacks into this finished screen.
        FirebaseDatabase.getInstance(InstanceURL.URL).getReference("searching").removeEventListener(wordsListener);
        super.onDestroy();
    }
}
