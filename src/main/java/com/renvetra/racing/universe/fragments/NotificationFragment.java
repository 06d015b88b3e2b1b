/*
 * Builds an empty list and adapter when the view is created, then reads the "notifications" node
 * once and appends each child before telling the adapter to redraw. The adapter was given this
 * same list object, so filling it and calling notifyDataSetChanged is what makes rows appear. A
 * later change in the database is not picked up until the view is created again.
 */
package com.renvetra.racing.universe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.renvetra.racing.universe.R;
import com.renvetra.racing.universe.adapter.NotificationAdapter;
import com.renvetra.racing.universe.moduls.Notification;
import com.renvetra.racing.universe.tools.InstanceURL;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the "notifications" node once; each row loads its own game.
 */
public class NotificationFragment extends Fragment {

    private List<Notification> notificationList;
    private NotificationAdapter notificationAdapter;

    public NotificationFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewNotification);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        notificationList = new ArrayList<>();
        notificationAdapter = new NotificationAdapter(getContext(), notificationList);
        recyclerView.setAdapter(notificationAdapter);

        FirebaseDatabase.getInstance(InstanceURL.URL).getReference("notifications").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // A missing node leaves the list empty and the adapter is never notified, so the
                // screen stays blank.
                if (snapshot.exists()) {
                    for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                        // Children arrive in the snapshot's order, which for the Realtime Database
                        // is key order.
                        notificationList.add(dataSnapshot.getValue(Notification.class));
                    }
                    // A single notify after the loop redraws the whole list at once.
                    notificationAdapter.notifyDataSetChanged();
                }
            }

            // A refused or failed read leaves the list empty.
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

        return view;
    }
}
