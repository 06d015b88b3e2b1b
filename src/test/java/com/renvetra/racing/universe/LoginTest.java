/*
 * Covers e-mail login, registration and Google sign-in, plus the input errors, each starting from
 * a guest MainActivity's login button. Every successful path ends in mainAfterLogin. It builds
 * Main from the intent the login screen started and checks that the top bar switched to the
 * signed-in state. It also checks that users/<uid> holds the uid and an online flag, then pauses
 * Main and expects the flag to turn false. The error test reads the message in txtLog after each
 * bad attempt and checks that nothing was started and no user is signed in.
 */
package com.renvetra.racing.universe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Map;

/** Each way in, from Main's login button to Main with the user's record written. */
public class LoginTest extends AppTest {

    /**
     * Starts as a guest and follows Main's login button; next returns the LoginRegisterActivity
     * that the button started.
     */
    private LoginRegisterActivity openLogin() {
        MainActivity main = startMain();
        main.findViewById(R.id.btnLogin).performClick();
        return next(main, LoginRegisterActivity.class);
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * txtLog is where the login screen writes its error text; the tests compare it word for word.
     */
    private static String log(Activity activity) {
        return ((TextView) activity.findViewById(R.id.txtLog)).getText().toString();
    }

    /** Opens the Main that the login screen started and returns the signed-in user's record. */
    private static Map<?, ?> mainAfterLogin(LoginRegisterActivity login, String extra) {
        // The login screen only records the intent it starts; Main is built from that intent here
        // so its extras reach MainActivity as in a real launch.
        Intent intent = shadowOf(login).getNextStartedActivity();
        // The login extra tells Main how the user got in: "email" after both e-mail login and
        // registration, "google" after Google.
        assertEquals(extra, intent.getStringExtra("login"));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle(0);
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.btnTopProfile).getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.btnLogin).getVisibility());
        // A failed login leaves no current user, so this line would throw NullPointerException
        // rather than fail an assertion.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<?, ?> user = (Map<?, ?>) read("users/" + uid);
        assertEquals(uid, user.get("userKey"));
        assertEquals(true, user.get("isOnline"));
        // Pausing Main is expected to write isOnline false, read back from the same user path once
        // idle has run.
        main.pause();
        idle(0);
        assertEquals(false, read("users/" + uid + "/isOnline"));
        return user;
    }

    @Test
    public void emailLogin() {
        signUp("ann@example.com");
        // Signing out after signUp leaves the account in place while the test logs in to it again
        // through the screen.
        FirebaseAuth.getInstance().signOut();
        LoginRegisterActivity login = openLogin();
        type(login, R.id.txtEmail, "ann@example.com");
        type(login, R.id.txtPassword, "secret1");
        login.findViewById(R.id.btnLogin).performClick();
        idle(0);

        Map<?, ?> user = mainAfterLogin(login, "email");
        assertEquals("ann@example.com", user.get("userEmail"));
        // "no_google" marks a password account; the Google path writes "google" instead.
        assertEquals("no_google", user.get("signIn"));
    }

    @Test
    public void registration() {
        LoginRegisterActivity login = openLogin();
        type(login, R.id.txtEmail, "bob@example.com");
        type(login, R.id.txtEmailConfirm, "bob@example.com");
        type(login, R.id.txtPassword, "secret1");
        type(login, R.id.txtPasswordConfirm, "secret1");
        login.findViewById(R.id.btnRegister).performClick();
        idle(0);

        // With both confirm fields matching, registration goes straight to Main with the same
        // "email" extra as a login.
        assertEquals("bob@example.com", mainAfterLogin(login, "email").get("userEmail"));
    }

    @Test
    public void googleSignIn() {
        LoginRegisterActivity login = openLogin();
        login.findViewById(R.id.btnLoginGoogle).performClick();
        // The Google button starts the sign-in activity for a result; the test answers that
        // request itself instead of running Play services.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;

        // What Play services would return and keep for a signed-in Google account.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g1", "id-token-1", "cat@example.com", "Cat",
                null, null, Uri.parse("https://img.example/cat.png"), 0L, "g1", new HashSet<>());
        // The account is stored before the result is delivered, so it is already kept when the
        // login screen handles RESULT_OK.
        zbn.zbc(login).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
        // The result intent carries the account under the googleSignInAccount extra.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        idle(0);

        Map<?, ?> user = mainAfterLogin(login, "google");
        assertEquals("Cat", user.get("name"));
        assertEquals("cat@example.com", user.get("userEmail"));
        // The account's photo Uri is stored in profileImage as its string.
        assertEquals("https://img.example/cat.png", user.get("profileImage"));
        assertEquals("google", user.get("signIn"));
    }

    @Test
    public void errorsStayOnTheScreen() {
        signUp("ann@example.com");
        FirebaseAuth.getInstance().signOut();
        LoginRegisterActivity login = openLogin();

        login.findViewById(R.id.btnLogin).performClick();
        // Empty fields are caught before any sign-in call, so the message is there without calling
        // idle.
        assertEquals("Enter your e-mail and password", log(login));

        type(login, R.id.txtEmail, "ann@example.com");
        type(login, R.id.txtPassword, "wrong-password");
        login.findViewById(R.id.btnLogin).performClick();
        idle(0);
        // A wrong password does reach sign-in, so the message changes; only its difference from
        // the empty-field message is checked.
        assertNotEquals("Enter your e-mail and password", log(login));

        type(login, R.id.txtEmailConfirm, "ann@example.org");
        type(login, R.id.txtPasswordConfirm, "wrong-password");
        login.findViewById(R.id.btnRegister).performClick();
        // The e-mails are compared first, so a different confirm e-mail gives this message while
        // the passwords also differ.
        assertEquals("The e-mails do not match", log(login));

        type(login, R.id.txtEmailConfirm, "ann@example.com");
        type(login, R.id.txtPasswordConfirm, "other-password");
        login.findViewById(R.id.btnRegister).performClick();
        // With the e-mails matched, differing passwords give the second message.
        assertEquals("The passwords do not match", log(login));

        // None of the failed attempts may start Main or leave a user signed in.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
