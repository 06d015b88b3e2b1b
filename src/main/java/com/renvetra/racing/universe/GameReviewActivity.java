/*
 * Shows one game's detail screen for the game whose id arrives in the "key" intent extra. It reads
 * that node from the Firebase Realtime Database "games" path to fill in the image, text, star
 * breakdown and average, then scans all games to list others in the same category. The play, rate,
 * report and save buttons each write back to the database. Play bumps countPlayed, writes a
 * "recent" history entry and opens one of two game activities; rating bumps at most one star
 * counter per screen; save toggles a "saved" marker under the user's history. Ad networks are
 * picked from SplashActivity's mode strings, lifecycle callbacks write the signed-in user's
 * isOnline flag, and a live history listener keeps the save icon current until onDestroy removes
 * it.
 */
package com.renvetra.racing.universe;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.sdk.AppLovinSdk;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;
import com.renvetra.racing.universe.AdsManager.AdmobUtil;
import com.renvetra.racing.universe.AdsManager.AdsManager;
import com.renvetra.racing.universe.AdsManager.FanAdManager;
import com.renvetra.racing.universe.adapter.GameAdapter;
import com.renvetra.racing.universe.moduls.Game;
import com.renvetra.racing.universe.tools.InstanceURL;
import com.squareup.picasso.Picasso;

import eightbitlab.com.blurview.BlurView;
import eightbitlab.com.blurview.RenderScriptBlur;

import id.ionbit.ionalert.IonAlert;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Every database callback below is an anonymous inner class that reads this activity's fields, so
 * key, gameList and the views must already be set when the callbacks are registered.
 */
public class GameReviewActivity extends AppCompatActivity {

    private ImageView image,backgroundImage,btnBack,btnReport,btnSave;

    private TextView title,rateNumber,categoryName,aboutGame,rateNumber2,totalRate,numFive,numFour,numThree,numTwo,numOne;

    LottieAnimationView btnPlay;

    /**
     * Game node id taken from the launching intent. Without a "key" extra it stays empty, and none
     * of the database loads, button handlers or the saved-state listener in onCreate are set up.
     */
    String key="";

    private RecyclerView recyclerviewOfGamesForSimilar;
    /**
     * Backing list shared with gameAdapter. The similar-games scan appends to it and then calls
     * notifyDataSetChanged, so it must be the same instance handed to the adapter in initialize.
     */
    private List<Game> gameList;
    private GameAdapter gameAdapter;

    private RatingBar ratingBar;

    private LinearLayout hideSimilar;


    private BlurView blurView;

    /**
     * Set on the first rating change and never reset, so one instance of this screen sends at most
     * one star vote.
     */
    private boolean ratingSubmitted = false;

    /**
     * Assigned in initialize and used by the btnSave handler; checkIsSaved gets its own local
     * FirebaseAuth instance instead.
     */
    private FirebaseAuth mAuth;

    /**
     * The live saved-icon listener and where it listens, removed when the screen is destroyed.
     */
    private DatabaseReference savedReference;
    private ValueEventListener savedListener;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initialize looks up views from this layout and setBlur needs blurView, so this order
        // must hold.
        setContentView(R.layout.activity_game_review);

        initialize();

        setBlur();



        // The AppLovin mediation provider is set only when native ads come from AppLovin; banner
        // ads are chosen below from a separate mode string.
        if (SplashActivity.NativeAdsMode.equals("applovin")){
            AppLovinSdk.getInstance(this).setMediationProvider("max");
        }

        YoYo.with(Techniques.Bounce)
                .duration(1000)
                .repeat(0)
                .playOn(btnPlay);


        YoYo.with(Techniques.FadeIn)
                .duration(1500)
                .repeat(0)
                .playOn(aboutGame);


        // Chooses the banner network from the mode string loaded by SplashActivity. Any value
        // other than the three listed cases leaves the adView slot without a banner.
        switch (SplashActivity.BannerAdsMode){
            case "fan":
                FanAdManager.ShowFanBanner(GameReviewActivity.this,findViewById(R.id.adView));
                break;
            case "admob":
                AdmobUtil.createBanner(GameReviewActivity.this,findViewById(R.id.adView));
                break;
            case "applovin":
                AdsManager.showBanner(GameReviewActivity.this,findViewById(R.id.adView));
                break;
        }



        // One-time read of the remote ad switches. A native ad is shown only when both the all and
        // nativeGame flags are true, and the native mode string then decides which layout is made
        // visible and filled.
        FirebaseDatabase.getInstance(InstanceURL.URL).getReference("ads")
                .addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()){
                    boolean AllAdsModes=snapshot.child("all").getValue(boolean.class);
                    if (AllAdsModes&&snapshot.child("nativeGame").getValue(boolean.class)){
                        switch (SplashActivity.NativeAdsMode){
                            case "admob":
                                findViewById(R.id.native_ad_layout).setVisibility(View.GONE);
                                findViewById(R.id.admobNative).setVisibility(View.VISIBLE);
                                AdmobUtil.showNative(GameReviewActivity.this);
                                break;
                            case "applovin":
                                findViewById(R.id.admobNative).setVisibility(View.GONE);
                                AdsManager.showNativeAd(GameReviewActivity.this);
                                break;
                            case "fan":
                                findViewById(R.id.admobNative).setVisibility(View.GONE);
                                findViewById(R.id.native_ad_layout).setVisibility(View.GONE);
                                findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);
                                FanAdManager.NativeAdHelper.getInstance().loadNativeAd(GameReviewActivity.this);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });



        // Everything tied to a specific game is created only inside this branch, including every
        // button handler, the rating listener and the saved-state listener.
        if (getIntent().hasExtra("key")){
            key = getIntent().getExtras().getString("key");

            Log.d("TAG00", "onCreate: "+key);
            // Kept as a local so the nested similar-games query can read the whole games node once
            // the single game has loaded.
            DatabaseReference databaseReference = FirebaseDatabase.getInstance(InstanceURL.URL).getReference("games");
            databaseReference.child(key).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.exists()){
                        Log.d("TAG00", "exists");
                        Game game=snapshot.getValue(Game.class);


                        // The same image URL feeds both the foreground image and the background,
                        // which is scaled with fit and centerCrop to fill its view.
                        Picasso.get().load(game.getUrlImage()).into(image);

                        Picasso.get().load(game.getUrlImage()).fit().centerCrop().into(backgroundImage);

                        title.setText(game.getTitle());
                        // Weighted sum of the votes. For example, 3 five-star, 1 four-star and 1
                        // one-star votes give 15 + 4 + 1 = 20 over 5 votes.
                        float rateNumberCalc =(((game.getStarsFive()*5)+(game.getStarsFour()*4)+(game.getStarsThree()*3)+(game.getStarsTwo()*2)+game.getStarsOne())) ;
                        // Total number of votes, used as the divisor. A game with no votes yet
                        // shows 0.0.
                        float rateNumberDivided = (game.getStarsFive()+game.getStarsFour()+game.getStarsThree()+game.getStarsTwo()+game.getStarsOne());
                        // Rounds to one decimal using US symbols so the separator is a dot, then
                        // parses the text back to a float. For example, 23 / 6 = 3.833 formats as
                        // "3.8" and displays as 3.8. The zero check keeps a float 0/0 from
                        // becoming NaN.
                        float finalNum=Float.parseFloat(new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(rateNumberDivided == 0 ? 0 : rateNumberCalc/rateNumberDivided));
                        rateNumber.setText(String.valueOf(finalNum));
                        categoryName.setText(game.getCategory());
                        aboutGame.setText(game.getAboutGame());

                        rateNumber2.setText(String.valueOf(finalNum));
                        // Shows the vote count next to the average; it is the same sum used as the
                        // divisor above.
                        totalRate.setText(String.valueOf((game.getStarsFive()+game.getStarsFour()+game.getStarsThree()+game.getStarsTwo()+game.getStarsOne())));
                        numFive.setText(String.valueOf(game.getStarsFive()));
                        numFour.setText(String.valueOf(game.getStarsFour()));
                        numThree.setText(String.valueOf(game.getStarsThree()));
                        numTwo.setText(String.valueOf(game.getStarsTwo()));
                        numOne.setText(String.valueOf(game.getStarsOne()));

                        // Scans every game under "games" and collects the ones in this game's
                        // category, leaving out this game by gameKey. hideSimilar is made visible
                        // only when at least one match is found.
                        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                if (snapshot.exists()){

                                    boolean isExists=false;

                                    for (DataSnapshot dataSnapshot : snapshot.getChildren()){

                                        Game game2=dataSnapshot.getValue(Game.class);

                                        // The match uses equals on the category strings, so case
                                        // and spacing must agree exactly.
                                        if (game.getCategory().equals(game2.getCategory())){

                                            if (!game.getGameKey().equals(game2.getGameKey())){
                                                gameList.add(game2);
                                                isExists=true;
                                            }
                                        }
                                    }

                                    if (isExists){
                                        hideSimilar.setVisibility(View.VISIBLE);
                                    }else{
                                        hideSimilar.setVisibility(View.GONE);
                                    }

                                    gameAdapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {

                            }
                        });


                        // This handler is attached only after the game data arrives, so btnPlay
                        // has no click listener of its own before then.
                        btnPlay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                DatabaseReference databaseReference = FirebaseDatabase.getInstance(InstanceURL.URL).getReference("games");
                                // Re-reads the game node on every tap, so the current mode flag
                                // decides which player activity opens.
                                databaseReference.child(key).addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(@NonNull DataSnapshot snapshot) {

                                        // The database adds 1 to countPlayed where it is stored,
                                        // so plays at the same time all count. If the node has no
                                        // countPlayed child yet, it starts at 1.
                                        HashMap<String,Object> hashMap=new HashMap<>();
                                        hashMap.put("countPlayed",ServerValue.increment(1));

                                        // The counter is bumped on every tap, even when the mode
                                        // child is missing and no game is opened.
                                        databaseReference.child(key).updateChildren(hashMap);





                                        // Without a mode child, nothing is opened and no history
                                        // entry is written.
                                        if (snapshot.child("mode").exists()){

                                            FirebaseAuth auth = FirebaseAuth.getInstance();
                                            DatabaseReference historyReference = FirebaseDatabase.getInstance(InstanceURL.URL).getReference("history");
                                            HashMap<String,Object> hashMap1=new HashMap<>();
                                            // setValue on the game's history child replaces the
                                            // whole entry. A game marked "saved" therefore becomes
                                            // "recent" once it is played.
                                            hashMap1.put("d","recent");
                                            if (auth.getCurrentUser()!=null){
                                                historyReference.child(auth.getCurrentUser().getUid()).child(key).setValue(hashMap1);
                                            }


                                            // When mode is true the game opens in
                                            // GameWithLandActivity, otherwise in GameActivity.
                                            // Both receive the same url and key extras.
                                            if (snapshot.child("mode").getValue(boolean.class)){

                                                Intent intent=new Intent(getApplicationContext(),GameWithLandActivity.class);
                                                intent.putExtra("url",game.getUrlGame());
                                                intent.putExtra("key",key);
                                                startActivity(intent);
                                                // Passing 0 for both animations suppresses the
                                                // activity transition; the same call follows every
                                                // startActivity in this class.
                                                overridePendingTransition(0, 0);

                                            }else{

                                                Intent intent=new Intent(getApplicationContext(),GameActivity.class);
                                                intent.putExtra("url",game.getUrlGame());
                                                intent.putExtra("key",key);
                                                startActivity(intent);
                                                overridePendingTransition(0, 0);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onCancelled(@NonNull DatabaseError error) {

                                    }
                                });


                            }
                        });

                    }else{
                        Log.d("TAG00", "no exists");
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });

            // Fires on any rating change. The flag is set before the database read, so a second
            // change made while the read is pending cannot queue another vote.
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        if (!ratingSubmitted){
                            ratingSubmitted = true;

                            DatabaseReference databaseReference = FirebaseDatabase.getInstance(InstanceURL.URL).getReference("games");
                            databaseReference.child(key).addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                    if (snapshot.exists()){
                                        // The database adds 1 to the single star counter that
                                        // matches the rating, so votes at the same time all count.
                                        HashMap<String,Object> hashMap=new HashMap<>();
                                        // A rating that is not a whole value from 1 to 5, such as
                                        // 3.5 or 0, matches no branch. The map then stays empty,
                                        // so no counter changes, while ratingSubmitted still
                                        // blocks later votes.
                                        if (rating==5.0f){
                                            hashMap.put("starsFive",ServerValue.increment(1));
                                        }else if (rating==4.0f){
                                            hashMap.put("starsFour",ServerValue.increment(1));
                                        }else if (rating==3.0f){
                                            hashMap.put("starsThree",ServerValue.increment(1));
                                        }else if (rating==2.0f){
                                            hashMap.put("starsTwo",ServerValue.increment(1));
                                        }else if (rating==1.0f){
                                            hashMap.put("starsOne",ServerValue.increment(1));
                                        }

                                        databaseReference.child(key).updateChildren(hashMap);

                                    }
                                }

                                @Override
                                public void onCancelled(@NonNull DatabaseError error) {

                                }
                            });



                        }
                    }

            });


            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            // Only the confirm button writes isReported = true on the game node; reporting the
            // same game again writes the same value.
            btnReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    new IonAlert(GameReviewActivity.this,IonAlert.WARNING_TYPE)
                            .setTitleText("Message")
                            .setContentText("Are you sure you want to report this game?")
                            .setConfirmText("Report")
                            .setConfirmClickListener(new IonAlert.ClickListener() {
                                @Override
                                public void onClick(IonAlert ionAlert) {

                                    FirebaseDatabase.getInstance(InstanceURL.URL).getReference("games")
                                            .child(key).child("isReported").setValue(true);
                                    ionAlert.dismiss();
                                }
                            })
                            .show();

                }
            });

            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Signed-out users are sent to LoginRegisterActivity instead of saving.
                    if (mAuth.getCurrentUser()!=null){

                        DatabaseReference reference = FirebaseDatabase.getInstance(InstanceURL.URL).getReference("history");

                        reference.child(mAuth.getCurrentUser().getUid())
                                .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {


                                    // Reads all of the user's history and checks only whether this
                                    // game's entry has d equal to "saved"; entries for other games
                                    // are ignored.
                                    boolean isSaved = false;

                                    for (DataSnapshot dataSnapshot : snapshot.getChildren()){
                                        String d = dataSnapshot.child("d").getValue(String.class);
                                        if (d.equals("saved")){
                                            if (dataSnapshot.getKey().equals(key)){
                                                isSaved = true;
                                            }
                                        }
                                    }

                                    // Toggles the saved state. If the game is saved, its entry is
                                    // overwritten with an empty d and the icon reverts; otherwise
                                    // d becomes "saved". When the write lands, checkIsSaved's live
                                    // listener sets the same icon again.
                                    if (isSaved){

                                        btnSave.setBackgroundResource(R.drawable.saveicon);

                                        HashMap<String,Object> hashMap = new HashMap<>();
                                        // The entry stays in history but with an empty d, so
                                        // neither this check nor the one in checkIsSaved counts it
                                        // as saved.
                                        hashMap.put("d","");
                                        reference.child(mAuth.getCurrentUser().getUid()).child(key)
                                                .setValue(hashMap);

                                    }else{
                                        btnSave.setBackgroundResource(R.drawable.saved);

                                        HashMap<String,Object> hashMap = new HashMap<>();
                                        hashMap.put("d","saved");
                                        reference.child(mAuth.getCurrentUser().getUid()).child(key)
                                                .setValue(hashMap);



                                    }


                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {

                            }
                        });


                    }else{

                        Intent intent=new Intent(GameReviewActivity.this,LoginRegisterActivity.class);
                        startActivity(intent);
                        overridePendingTransition(0, 0);

                    }

                }
            });

        // Called only when a key was supplied, so the live listener always compares entries
        // against a real game id.
        checkIsSaved();
        }
    }

    /**
     * Keeps btnSave's icon in step with the user's history. It uses addValueEventListener, so it
     * fires again on every later change, including the writes from btnSave, until onDestroy
     * removes it. It does nothing when no user is signed in.
     */
    private void checkIsSaved(){

        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        if (mAuth.getCurrentUser()!=null){
            DatabaseReference reference = FirebaseDatabase.getInstance(InstanceURL.URL).getReference("history");

            // Stored in fields so onDestroy can detach this exact listener from this exact
            // reference.
            savedReference = reference.child(mAuth.getCurrentUser().getUid());
            savedListener = savedReference.addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {

                    // If the user has no history node at all, the icon keeps whatever the layout
                    // sets.
                    if (snapshot.exists()){

                        boolean isSaved = false;

                        for (DataSnapshot dataSnapshot : snapshot.getChildren()){
                            String d = dataSnapshot.child("d").getValue(String.class);
                            if (d.equals("saved")){
                                if (dataSnapshot.getKey().equals(key)){
                                    isSaved = true;
                                }
                            }
                        }

                        if (isSaved){
                            btnSave.setBackgroundResource(R.drawable.saved);
                        }else{
                            btnSave.setBackgroundResource(R.drawable.saveicon);
                        }

                    }

                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });

        }
    }


    /**
     * Only forwards to the default behaviour; btnBack routes its taps here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // savedListener stays null when no user was signed in or no key was passed, and then there
        // is nothing to detach.
        if (savedListener != null) {
            savedReference.removeEventListener(savedListener);
        }
        super.onDestroy();
    }

    private void initialize(){
        image=findViewById(R.id.image);
        title=findViewById(R.id.title);
        rateNumber=findViewById(R.id.rateNumber);
        categoryName=findViewById(R.id.categoryName);
        aboutGame=findViewById(R.id.aboutGame);
        btnPlay=findViewById(R.id.btnPlay);

        backgroundImage=findViewById(R.id.backgroundImage);

        hideSimilar=findViewById(R.id.hideSimilar);

        blurView = findViewById(R.id.blurView);

        ratingBar=findViewById(R.id.ratingBar);

        rateNumber2=findViewById(R.id.rateNumber2);
        totalRate=findViewById(R.id.totalRate);
        numFive=findViewById(R.id.numFive);
        numFour=findViewById(R.id.numFour);
        numThree=findViewById(R.id.numThree);
        numTwo=findViewById(R.id.numTwo);
        numOne=findViewById(R.id.numOne);


        btnBack=findViewById(R.id.btnBack);
        btnReport=findViewById(R.id.btnReport);
        btnSave=findViewById(R.id.btnSave);

        recyclerviewOfGamesForSimilar =findViewById(R.id.recyclerviewOfGamesForSimilar);
        recyclerviewOfGamesForSimilar.setLayoutManager(new LinearLayoutManager(GameReviewActivity.this));
        // Tells RecyclerView that changes to the items do not change its own size, so adding
        // similar games does not trigger a full relayout of the list view.
        recyclerviewOfGamesForSimilar.setHasFixedSize(true);
        gameList=new ArrayList<>();
        gameAdapter=new GameAdapter(GameReviewActivity.this, gameList, false);
        recyclerviewOfGamesForSimilar.setAdapter(gameAdapter);

        mAuth = FirebaseAuth.getInstance();

    }

    /**
     * Links blurView to the activity's content view so that whatever lies behind blurView is shown
     * blurred.
     */
    private void setBlur(){
        View decorView = getWindow().getDecorView();
        //ViewGroup the blur starts from.
        ViewGroup rootView = decorView.findViewById(android.R.id.content);
        //Drawn at the beginning of each blurred frame.
        Drawable windowBackground = decorView.getBackground();

        // RenderScriptBlur does the blurring, with a radius of 4f.
        blurView.setupWith(rootView, new RenderScriptBlur(this))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(4f);

    }


    /**
     * Marks a signed-in user offline under users/<uid> when the screen leaves the foreground.
     * Signed-out users get no write.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.d("TAG00", "onPause: ");
        DatabaseReference databaseReference= FirebaseDatabase.getInstance(InstanceURL.URL)
                .getReference("users");

        FirebaseAuth firebaseAuth=FirebaseAuth.getInstance();

        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("isOnline",false);

        if (firebaseAuth.getCurrentUser()!=null){
            databaseReference.child(firebaseAuth.getCurrentUser().getUid())
                    .updateChildren(hashMap);
        }

    }

    /**
     * Marks a signed-in user online on every return to the foreground; onPause undoes this with
     * false.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("TAG00", "onResume: ");
        DatabaseReference databaseReference= FirebaseDatabase.getInstance(InstanceURL.URL)
                .getReference("users");

        FirebaseAuth firebaseAuth=FirebaseAuth.getInstance();

        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("isOnline",true);

        if (firebaseAuth.getCurrentUser()!=null){
            databaseReference.child(firebaseAuth.getCurrentUser().getUid())
                    .updateChildren(hashMap);
        }
    }

    /**
     * onStart runs just before onResume, so each time the screen appears the true flag is written
     * twice for a signed-in user.
     */
    @Override
    protected void onStart() {
        super.onStart();

        Log.d("TAG00", "onStart: ");
        DatabaseReference databaseReference= FirebaseDatabase.getInstance(InstanceURL.URL)
                .getReference("users");

        FirebaseAuth firebaseAuth=FirebaseAuth.getInstance();

        HashMap<String,Object> hashMap=new HashMap<>();
        hashMap.put("isOnline",true);

        if (firebaseAuth.getCurrentUser()!=null){
            databaseReference.child(firebaseAuth.getCurrentUser().getUid())
                    .updateChildren(hashMap);
        }
    }
}
