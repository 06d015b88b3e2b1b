/*
 * Turns three inputs into a FirebaseAuth sign-in. The login and register buttons check the text
 * fields and call FirebaseAuth directly. The Google button goes through a separate sign-in
 * activity, whose result comes back to onActivityResult and is exchanged for a Firebase
 * credential. All three paths end in the listener built by openMainOnSuccess, which either leaves
 * for MainActivity or writes the failure into txtLog. The mAuth and mGoogleSignInClient fields are
 * set in onCreate and must exist before any click or result arrives.
 */
package com.renvetra.racing.universe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

/**
 * E-mail login, e-mail registration and Google sign-in. Success opens MainActivity afresh with
 * the "login" extra ("google" or "email"), so that it writes the user's record.
 */
public class LoginRegisterActivity extends AppCompatActivity {

    /**
     * Request code that ties the Google sign-in result back to this activity; onActivityResult
     * ignores any other code.
     */
    private static final int RC_SIGN_IN = 100;

    /**
     * txtEmail and txtPassword serve both login and register; only register reads the two confirm
     * fields.
     */
    private TextInputEditText txtEmail, txtPassword, txtEmailConfirm, txtPasswordConfirm;
    /**
     * txtLog is where every error is shown, both the local field checks and the messages from
     * FirebaseAuth or Google sign-in.
     */
    private TextView btnLogin, btnRegister, txtLog;
    private LinearLayout btnLoginGoogle;

    private FirebaseAuth mAuth;
    private GoogleSignInClient mGoogleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_register);

        txtEmail = findViewById(R.id.txtEmail);
        txtPassword = findViewById(R.id.txtPassword);
        txtEmailConfirm = findViewById(R.id.txtEmailConfirm);
        txtPasswordConfirm = findViewById(R.id.txtPasswordConfirm);
        btnLogin = findViewById(R.id.btnLogin);
        btnRegister = findViewById(R.id.btnRegister);
        btnLoginGoogle = findViewById(R.id.btnLoginGoogle);
        txtLog = findViewById(R.id.txtLog);

        mAuth = FirebaseAuth.getInstance();

        // Requesting the id token with the web client id lets the Google account be turned into a
        // Firebase credential later; without it the account would carry no id token for
        // GoogleAuthProvider.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The e-mail is trimmed but the password is not, so spaces count in a password,
                // and an e-mail of only spaces is caught as empty.
                String email = txtEmail.getText().toString().trim();
                String password = txtPassword.getText().toString();
                if (email.isEmpty() || password.isEmpty()) {
                    txtLog.setText("Enter your e-mail and password");
                    return;
                }
                // Tying the listener to this activity means the callback is dropped if the
                // activity stops before the task completes.
                mAuth.signInWithEmailAndPassword(email, password)
                        .addOnCompleteListener(LoginRegisterActivity.this, openMainOnSuccess("email"));
            }
        });

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: empty fields first, then the e-mail pair, then the
                // password pair. Only the first failure is shown, so an empty confirm password
                // with mismatched e-mails reports only "Fill in every field".
                String email = txtEmail.getText().toString().trim();
                String emailConfirm = txtEmailConfirm.getText().toString().trim();
                String password = txtPassword.getText().toString();
                String passwordConfirm = txtPasswordConfirm.getText().toString();
                if (email.isEmpty() || emailConfirm.isEmpty() || password.isEmpty() || passwordConfirm.isEmpty()) {
                    txtLog.setText("Fill in every field");
                } else if (!email.equals(emailConfirm)) {
                    txtLog.setText("The e-mails do not match");
                } else if (!password.equals(passwordConfirm)) {
                    txtLog.setText("The passwords do not match");
                } else {
                    // Matching is the only password check here; any other rule comes from
                    // FirebaseAuth, and its failure message reaches txtLog through
                    // openMainOnSuccess.
                    mAuth.createUserWithEmailAndPassword(email, password)
                            .addOnCompleteListener(LoginRegisterActivity.this, openMainOnSuccess("email"));
                }
            }
        });

        btnLoginGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Google flow runs in another activity, and its outcome arrives in
                // onActivityResult under RC_SIGN_IN.
                startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            // getResult throws ApiException when sign-in is cancelled or fails, so that case is
            // reported in txtLog and no Firebase sign-in is tried.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // The Google account's id token signs in to FirebaseAuth.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                // The second argument is the access token, which is not needed when an id token is
                // given.
                mAuth.signInWithCredential(GoogleAuthProvider.getCredential(account.getIdToken(), null))
                        .addOnCompleteListener(this, openMainOnSuccess("google"));
            } catch (ApiException e) {
                txtLog.setText("Google sign-in failed: " + e.getMessage());
            }
        }
    }

    /**
     * On success Main is started as a fresh task, because it reads the sign-in state only when it
     * is created; on failure the reason stays on this screen.
     */
    private OnCompleteListener<AuthResult> openMainOnSuccess(String login) {
        return new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    Intent intent = new Intent(LoginRegisterActivity.this, MainActivity.class);
                    // The extra tells MainActivity which path signed in; e-mail login and e-mail
                    // registration both pass "email".
                    intent.putExtra("login", login);
                    // NEW_TASK with CLEAR_TASK removes this screen and any older MainActivity from
                    // the back stack, so Back cannot return to the login form.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    // On failure getException holds the cause; the fields keep their text for
                    // another try.
                    txtLog.setText(task.getException().getMessage());
                }
            }
        };
    }
}
