// Stand-in for the Firebase Auth SDK, which is not served here: accounts (e-mail/password and
// Google) live in memory in the single FirebaseAuth instance; a successful sign-in makes its user current.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Map<String, FirebaseUser> users = new HashMap<>(); // by e-mail, or "google:" + id token
    private final Map<String, String> passwords = new HashMap<>();  // by e-mail
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = users.get(email);
        if (user == null) {
            return fail("There is no user record corresponding to this identifier. The user may have been deleted.");
        }
        if (!passwords.get(email).equals(password)) {
            return fail("The password is invalid or the user does not have a password.");
        }
        return signedIn(user);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (users.containsKey(email)) return fail("The email address is already in use by another account.");
        if (password.length() < 6) return fail("The given password is invalid. [ Password should be at least 6 characters ]");
        FirebaseUser user = new FirebaseUser(uid(UUID.randomUUID()), email, null);
        users.put(email, user);
        passwords.put(email, password);
        return signedIn(user);
    }

    /**
     * Any id token is accepted, and the same token always maps to the same account, unlike
     * Firebase, which verifies the token with Google.
     */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String token = credential.idToken;
        FirebaseUser user = users.computeIfAbsent("google:" + token,
                k -> new FirebaseUser(uid(UUID.nameUUIDFromBytes(token.getBytes(StandardCharsets.UTF_8))), null, null));
        return signedIn(user);
    }

    public void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(() -> user);
    }

    /**
     * Failures carry a plain Exception with only a message, unlike Firebase, whose failures are
     * FirebaseAuthException subclasses with an error code.
     */
    private static Task<AuthResult> fail(String message) {
        return Tasks.forException(new Exception(message));
    }

    // 28 characters, the length of a Firebase uid.
    private static String uid(UUID id) {
        return id.toString().replace("-", "").substring(0, 28);
    }
}
