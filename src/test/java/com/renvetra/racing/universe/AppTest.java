package com.renvetra.racing.universe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.renvetra.racing.universe.tools.InstanceURL;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shared steps of the screen tests: each test starts on the sample data with nobody signed in.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void resetSampleData() throws Exception {
        Field instances = FirebaseDatabase.class.getDeclaredField("INSTANCES");
        instances.setAccessible(true);
        ((Map<?, ?>) instances.get(null)).clear();
        Field auth = FirebaseAuth.class.getDeclaredField("instance");
        auth.setAccessible(true);
        auth.set(null, null);
        // What the splash keeps from the sample AdSetting.
        SplashActivity.BannerAdsMode = SplashActivity.NativeAdsMode = SplashActivity.InterAdsMode = "admob";
        SplashActivity.InterstitialInterval = "3";
        // Android creates the manifest's providers before the app starts; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.renvetra.racing.universe.com.squareup.picasso");
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static DatabaseReference db(String path) {
        return FirebaseDatabase.getInstance(InstanceURL.URL).getReference(path);
    }

    /** The value stored at a path, read as the app reads it. */
    static Object read(String path) {
        Object[] value = new Object[1];
        db(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(Object.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle(0);
        return value[0];
    }

    static String signUp(String email) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        idle(0);
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(0);
        return activity;
    }

    /** Opens the activity that {@code from} started last, checking that it is of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    static MainActivity startMain() {
        MainActivity main = start(MainActivity.class, new Intent());
        idle(4000);
        return main;
    }

    /** A list's row at the given position, made and bound by its adapter. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        idle(0);
        return holder.itemView;
    }

    /** The texts of all of a list's rows under the given view id. */
    static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }
}
