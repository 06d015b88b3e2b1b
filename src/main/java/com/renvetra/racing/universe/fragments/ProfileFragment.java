/*
 * Chooses between two states when its view is created. With no FirebaseAuth user it shows the
 * visitor string and hides the e-mail and logout views. With a user it reads users/<uid> once and
 * fills the name, e-mail and picture when the record arrives. Logout ends both the Firebase and
 * the Google sign-in, then restarts MainActivity, so the screens are rebuilt in the guest state.
 */
package com.renvetra.racing.universe.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.renvetra.racing.universe.MainActivity;
import com.renvetra.racing.universe.R;
import com.renvetra.racing.universe.moduls.User;
import com.renvetra.racing.universe.tools.InstanceURL;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The signed-in user's name, e-mail and picture from users/<uid>, with a logout button. A guest
 * is shown as a visitor.
 */
public class ProfileFragment extends Fragment {

    public ProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        CircleImageView profileImage = view.findViewById(R.id.profileImage);
        TextView name = view.findViewById(R.id.name);
        TextView email = view.findViewById(R.id.email);
        LinearLayout logout = view.findViewById(R.id.logout);

        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        // Returning early means a guest triggers no database read and gets no logout listener; the
        // button is hidden anyway.
        if (mAuth.getCurrentUser() == null) {
            name.setText(R.string.visitor);
            email.setVisibility(View.GONE);
            logout.setVisibility(View.GONE);
            return view;
        }

        // The record path is the uid of the current Firebase user.
        FirebaseDatabase.getInstance(InstanceURL.URL).getReference("users")
                .child(mAuth.getCurrentUser().getUid())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // If no record exists, the views keep what the layout set.
                        if (snapshot.exists()) {
                            User user = snapshot.getValue(User.class);
                            name.setText(user.getName());
                            email.setText(user.getUserEmail());
                            // Without an image URL the picture stays as the layout set it;
                            // otherwise Picasso loads it into the circle view asynchronously.
                            if (user.getProfileImage() != null) {
                                Picasso.get().load(user.getProfileImage()).into(profileImage);
                            }
                        }
                    }

                    // A refused read also leaves the views as the layout set them.
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });

        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both sign-ins end, then Main is created again so that it reads the guest state.
                mAuth.signOut();
                // Signing out of the Google client too means the next Google sign-in asks for an
                // account instead of reusing the last one.
                GoogleSignIn.getClient(requireActivity(), GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // CLEAR_TASK drops the current MainActivity and this fragment with it, so no
                // finish call is needed here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        return view;
    }
}
