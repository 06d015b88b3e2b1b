/*
 * Runs the app's main screen: a bottom bar of four tabs that each swap a new fragment into
 * frame_container, plus top-bar shortcuts for search, notifications, login and profile. onCreate
 * must call initialize before anything else, because every later step uses the views and mAuth it
 * sets; it then shows Home and starts single Firebase reads that fill the two profile images. For
 * a signed-in user it also fetches a messaging token, which it writes to the user's record only
 * after a login. A splash layout covers the screen for four seconds and gives way to the home
 * layout if a mobile or Wi-Fi network is connected. The lifecycle callbacks keep isOnline in
 * users/<uid> current, and onDestroy releases the banner ad of the mode the splash screen chose.
 */
package com.renvetra.racing.universe;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renvetra.racing.universe.AdsManager.AdmobUtil;
import com.renvetra.racing.universe.AdsManager.AdsManager;
import com.renvetra.racing.universe.AdsManager.FanAdManager;
import com.renvetra.racing.universe.fragments.HistoryFragment;
import com.renvetra.racing.universe.fragments.HomeFragment;
import com.renvetra.racing.universe.fragments.NotificationFragment;
import com.renvetra.racing.universe.fragments.ProfileFragment;
import com.renvetra.racing.universe.moduls.User;
import com.renvetra.racing.universe.tools.InstanceURL;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * The four bottom-tab listeners share mLastClickTime, so a tap on any tab soon after an accepted
 * tap on any other tab is ignored.
 */
public class MainActivity extends AppCompatActivity{

    private ImageView homeIcon, favoriteIcon, notificationIcon, profileIcon, btnSearch, btnTopNotification, btnLove;
    private TextView txtHome, txtPlay, txtNotification, txtProfile, btnLogin;
    private LinearLayout btnHome, btnHistory, btnNotification, btnProfile, homeLayout, navBar;
    private CircleImageView profileImage, btnTopProfile;
    private RelativeLayout splashLayout;

    /**
     * Elapsed-realtime milliseconds of the last accepted bottom-tab tap. Starting at 0 lets the
     * first tap through once the device has been up more than three seconds.
     */
    private long mLastClickTime = 0;

    /**
     * Assigned in onCreate only for a signed-in user, pointing at users/<uid>; the lifecycle
     * callbacks build their own local references instead.
     */
    private DatabaseReference reference;
    private LottieAnimationView checkConnection, noConnection;

//login
    private FirebaseAuth mAuth;
    /**
     * Declared but not used by the code in this class.
     */
    GoogleSignInClient mGoogleSignInClient;
    /**
     * Holds the messaging token once checkUserData's fetch succeeds; it stays null until then.
     */
    String token;
    /**
     * Last signed-in Google account, read in initialize; null when no Google account is signed in,
     * which the google branch of checkUserData checks before writing.
     */
    GoogleSignInAccount acct;
//login end

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initialize();

        setMyFragment(new HomeFragment());
        setProfileImage();
        checkUserData();
        checkNotification();

        // Reads a static that SplashActivity sets; it must be non-null here. The MAX mediation
        // provider is selected only in applovin mode.
        if (SplashActivity.NativeAdsMode.equals("applovin")) {
            AppLovinSdk.getInstance(this).setMediationProvider("max");
        }

        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: with the last accepted tap at 10000 ms, a tap at 12500 gives 2500 <
                // 3000 and returns, while a tap at 13000 gives 3000 and goes ahead.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The order matters: clearFocusColor greys all four tabs and only then is this tab
                // highlighted; swapping the two steps would leave this tab grey too.
                setMyFragment(new HomeFragment());
                clearFocusColor();
                navBar.setVisibility(View.VISIBLE);
                homeIcon.setImageDrawable(getDrawable(R.drawable.homeic));
                txtHome.setTextColor(getResources().getColor(R.color.colorOne));

            }
        });

        btnHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // An empty category_name makes HistoryFragment show the user's own games, not the
                // list an earlier "see all" or category tap chose.
                getSharedPreferences("PREFS", MODE_PRIVATE).edit().putString("category_name", "").apply();
                setMyFragment(new HistoryFragment());
                clearFocusColor();
                navBar.setVisibility(View.VISIBLE);
                favoriteIcon.setImageDrawable(getDrawable(R.drawable.favorite));
                txtPlay.setTextColor(getResources().getColor(R.color.colorOne));
            }
        });

        btnNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                setMyFragment(new NotificationFragment());
                clearFocusColor();
                navBar.setVisibility(View.VISIBLE);
                notificationIcon.setImageDrawable(getDrawable(R.drawable.notificationic));
                txtNotification.setTextColor(getResources().getColor(R.color.colorOne));
            }
        });

        btnProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                setMyFragment(new ProfileFragment());
                clearFocusColor();
                // Only Profile hides the bottom bar; the other tab taps show it again.
                navBar.setVisibility(View.GONE);
                profileIcon.setImageDrawable(getDrawable(R.drawable.profileic));
                txtProfile.setTextColor(getResources().getColor(R.color.colorOne));
            }
        });

        // Unlike the tab buttons, this shortcut skips the debounce, leaves mLastClickTime alone
        // and marks the tab through its background drawable rather than its icon and label.
        profileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMyFragment(new ProfileFragment());
                clearFocusColor();
                btnProfile.setBackgroundResource(R.drawable.btn_like_white);
                navBar.setVisibility(View.GONE);
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, SearchActivity.class);
                startActivity(i);
                // Passing 0 for both arguments turns off the enter and exit animations for the new
                // activity.
                overridePendingTransition(0, 0);
            }
        });

        btnTopNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves navBar as it was, so opening notifications from here while on Profile
                // keeps the bar hidden.
                setMyFragment(new NotificationFragment());
                clearFocusColor();
                notificationIcon.setImageDrawable(getDrawable(R.drawable.notificationic));
                txtNotification.setTextColor(getResources().getColor(R.color.colorOne));
            }
        });

        // Login state is read once in onCreate: the top-right slot shows either the login button
        // or the profile avatar, never both.
        if (mAuth.getCurrentUser() == null){
            btnTopProfile.setVisibility(View.GONE);
            btnLogin.setVisibility(View.VISIBLE);
        }else {
            btnTopProfile.setVisibility(View.VISIBLE);
            btnLogin.setVisibility(View.GONE);

            if (mAuth.getCurrentUser() != null){
                mAuth = FirebaseAuth.getInstance();
                // Reads users/<uid> once; the avatar changes only when the node exists and has a
                // profileImage, and a cancelled read leaves it as it is.
                reference = FirebaseDatabase.getInstance(InstanceURL.URL).getReference("users")
                        .child(mAuth.getCurrentUser().getUid());
                reference.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (snapshot.exists()) {
                           // Maps the node's children onto User's fields to get the stored image
                           // URL.
                           User user = snapshot.getValue(User.class);
                            if (user.getProfileImage() != null){
                                Picasso.get().load(user.getProfileImage()).into(btnTopProfile);
                            }
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
            }
        }

        btnTopProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMyFragment(new ProfileFragment());
                clearFocusColor();
                navBar.setVisibility(View.GONE);
                profileIcon.setImageDrawable(getDrawable(R.drawable.profileic));
                txtProfile.setTextColor(getResources().getColor(R.color.colorOne));
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MainActivity.this, LoginRegisterActivity.class);
                startActivity(i);
                overridePendingTransition(0, 0);
            }
        });

        // The no-argument Handler uses the main looper here, so the view changes run on the UI
        // thread four seconds after onCreate; connectivity is checked only this once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager conMgr = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                // Either network may be missing on a device
                NetworkInfo mobileInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiInfo = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // Either network in the CONNECTED state is enough: with mobile null and Wi-Fi
                // connected, the left side is false, the right side is true, and the home layout
                // appears.
                if ((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
                        || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)){

                    splashLayout.setVisibility(View.GONE);
                    homeLayout.setVisibility(View.VISIBLE);

                }else{
                    // The splash layout stays in place, and the checking animation gives way to
                    // the no-connection one.
                    noConnection.setVisibility(View.VISIBLE);
                    checkConnection.setVisibility(View.INVISIBLE);
                }
            }
        }, 4000);

    }

    /**
     * When the launching intent has a notification extra, after two seconds it replaces the Home
     * fragment set in onCreate with the notification list and marks that tab by its background.
     */
    private void checkNotification() {
        if (getIntent().hasExtra("notification")){

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setMyFragment(new NotificationFragment());
                    clearFocusColor();
                    btnNotification.setBackgroundResource(R.drawable.btn_like_white);
                }
            }, 2000);
        }
    }

    /**
     * Sets every tab to its unselected state, with the "2" icon variant and a grey label; each
     * caller then highlights the tab it chose.
     */
    private void clearFocusColor() {
        homeIcon.setImageDrawable(getDrawable(R.drawable.homeic2));
        favoriteIcon.setImageDrawable(getDrawable(R.drawable.favorite2));
        notificationIcon.setImageDrawable(getDrawable(R.drawable.notificationic2));
        profileIcon.setImageDrawable(getDrawable(R.drawable.profileic2));

        txtHome.setTextColor(getResources().getColor(R.color.my_special_grey_color));
        txtPlay.setTextColor(getResources().getColor(R.color.my_special_grey_color));
        txtNotification.setTextColor(getResources().getColor(R.color.my_special_grey_color));
        txtProfile.setTextColor(getResources().getColor(R.color.my_special_grey_color));

    }

    /**
     * Binds every view from activity_main and gets the auth instance and the last Google account;
     * the other methods in this class need all of these, so this must run first.
     */
    private void initialize() {
        homeIcon = findViewById(R.id.homeIcon);
        favoriteIcon = findViewById(R.id.favoriteIcon);
        notificationIcon = findViewById(R.id.notificationIcon);
        profileIcon = findViewById(R.id.profileIcon);

        txtHome = findViewById(R.id.txtHome);
        txtPlay = findViewById(R.id.txtPlay);
        txtNotification = findViewById(R.id.txtNotification);
        txtProfile = findViewById(R.id.txtProfile);

        btnHome = findViewById(R.id.btnHome);
        btnHistory = findViewById(R.id.btnHistory);
        btnNotification = findViewById(R.id.btnNotification);
        btnProfile = findViewById(R.id.btnProfile);

        profileImage = findViewById(R.id.profileImage);
        navBar = findViewById(R.id.navBar);
        btnSearch = findViewById(R.id.btnSearch);
        btnTopNotification = findViewById(R.id.btnTopNotification);
        btnLogin = findViewById(R.id.btnLogin);
        btnTopProfile = findViewById(R.id.btnTopProfile);
        homeLayout = findViewById(R.id.homeLayout);
        splashLayout = findViewById(R.id.splashLayout);
        checkConnection = findViewById(R.id.checkConnection);
        noConnection = findViewById(R.id.noConnection);

        //loginInitialize
        mAuth = FirebaseAuth.getInstance();
        acct = GoogleSignIn.getLastSignedInAccount(this);
        //loginInitialize end
    }

    /**
     * Replaces the fragment in frame_container without adding to the back stack, so each switch
     * drops the previous fragment; commit runs asynchronously.
     */
    private void setMyFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container,fragment).commit();
    }

    /**
     * Runs only for a signed-in user. Once the token fetch succeeds, it writes only when the
     * intent has a login extra: updateChildren merges uid, token, email, name, sign-in type and
     * isOnline into users/<uid> and keeps other fields. Without that extra the token is kept in
     * the field and nothing is written.
     */
    private void checkUserData() {

        if (mAuth.getCurrentUser() != null) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    if (task.isSuccessful()) {
                        token = task.getResult();

                        FirebaseUser currentUser = mAuth.getCurrentUser();
                        DatabaseReference newReference = FirebaseDatabase.getInstance(InstanceURL.URL).getReference("users");
                        HashMap<String, Object> newUserObject = new HashMap<>();
                        newUserObject.put("userKey", currentUser.getUid());
                        newUserObject.put("token", token);

                        if (getIntent().hasExtra("login")) {

                            // For google, profile data comes from the Google account; the photo is
                            // added only if there is one, and nothing is written when acct is
                            // null. Any other value takes email and name from the Firebase user.
                            if (getIntent().getExtras().getString("login").equals("google")) {
                                if (acct != null) {
                                    newUserObject.put("userEmail", acct.getEmail());
                                    newUserObject.put("name", acct.getDisplayName());
                                    if (acct.getPhotoUrl() != null) {
                                        newUserObject.put("profileImage", acct.getPhotoUrl().toString());
                                    }
                                    newUserObject.put("signIn", "google");
                                    newUserObject.put("isOnline", true);
                                    newReference.child(currentUser.getUid()).updateChildren(newUserObject);
                                }
                            } else {
                                newUserObject.put("userEmail", currentUser.getEmail());
                                newUserObject.put("name", currentUser.getDisplayName());
                                newUserObject.put("signIn", "no_google");
                                newUserObject.put("isOnline", true);
                                newReference.child(currentUser.getUid()).updateChildren(newUserObject);
                            }
                        }

                    } else {
                        // A failed fetch is only logged; no record is written.
                        Log.d("TAG00", task.getException().getMessage());
                    }
                }
            });

        }

    }

    /**
     * Reads the profileImage child of users/<uid> once and lets Picasso load it into the
     * bottom-bar avatar; if the child is missing or the read is cancelled, the avatar stays as it
     * is.
     */
    private void setProfileImage() {
        if (mAuth.getCurrentUser() != null) {
            FirebaseDatabase.getInstance(InstanceURL.URL).getReference("users")
                    .child(FirebaseAuth.getInstance().getCurrentUser().getUid())
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot snapshot) {
                            if (snapshot.child("profileImage").exists()){
                                Picasso.get().load(snapshot.child("profileImage").getValue(String.class)).into(profileImage);
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError error) {

                        }
                    });
        }
    }

    /**
     * Because super is not called, Back neither pops fragments nor finishes the activity.
     */
    @Override
    public void onBackPressed() {
        // Back button is disabled
    }

    @Override
    protected void onDestroy() {

        // BannerAdsMode must be non-null, since a switch on a null String throws; a mode matching
        // none of the cases releases nothing.
        switch (SplashActivity.BannerAdsMode) {
            case "applovin":
                AdsManager.dismissBanner(this);
                break;
            case "fan":
                if (FanAdManager.fanAdView != null) {
                    FanAdManager.fanAdView.destroy();
                }
                break;
            case "admob":
                AdmobUtil.dismissBanner(this);
                break;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("TAG00", "onResume: ");

        // Each resume merges only isOnline=true into users/<uid>, the counterpart of onPause's
        // false.
        final DatabaseReference reference = FirebaseDatabase.getInstance(InstanceURL.URL).getReference("users");
        FirebaseAuth fireBaseAuth = FirebaseAuth.getInstance();

        final HashMap<String, Object> value = new HashMap<>();
        value.put("isOnline", true);

        if (fireBaseAuth.getCurrentUser() != null) {
            reference.child(fireBaseAuth.getCurrentUser().getUid()).updateChildren(value);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("TAG00", "onStart: ");

        // Writes the same value as onResume; since onResume always follows onStart, a normal start
        // writes true twice.
        DatabaseReference reference = FirebaseDatabase.getInstance(InstanceURL.URL).getReference("users");
        FirebaseAuth fireBaseAuth = FirebaseAuth.getInstance();

        final HashMap<String, Object> value = new HashMap<>();
        value.put("isOnline", true);

        if (fireBaseAuth.getCurrentUser() != null) {
            reference.child(fireBaseAuth.getCurrentUser().getUid()).updateChildren(value);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("TAG00", "onPause: ");

        // Marks the user offline whenever the activity leaves the foreground, including when
        // SearchActivity or LoginRegisterActivity opens on top of it; onResume sets it back when
        // the user returns.
        final DatabaseReference reference = FirebaseDatabase.getInstance(InstanceURL.URL).getReference("users");
        FirebaseAuth fireBaseAuth = FirebaseAuth.getInstance();

        final HashMap<String, Object> value = new HashMap<>();
        value.put("isOnline", false);

        if (fireBaseAuth.getCurrentUser() != null) {
            reference.child(fireBaseAuth.getCurrentUser().getUid()).updateChildren(value);
        }

    }

}
