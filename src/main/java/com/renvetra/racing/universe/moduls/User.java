/*
 * Holds three strings of a user record. ProfileFragment fills it through snapshot.getValue, which
 * needs the empty constructor and matches database keys to these property names. A field stays
 * null when the record lacks its key.
 */
package com.renvetra.racing.universe.moduls;

/**
 * The fields of users/<uid> that the screens read.
 */
public class User {
    private String name;
    private String userEmail;
    private String profileImage;

    public User() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }
}
