// Stand-in for the Firebase Auth SDK, which is not served here: a Google credential (its id token).
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
