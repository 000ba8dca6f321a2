/*
 * Drives Google sign-in and hands the result to Firebase Auth. initGoogle must run first: it
 * fetches the FirebaseAuth instance and builds a listener that logs sign-outs, sign-in options
 * asking for an ID token and email, and a GoogleApiClient that uses those options. signIn starts
 * the Google sign-in screen from a DialogFragment, and the caller then passes the returned account
 * to firebaseAuthWithGoogle, which reports through OnGoogleCallbackListner. startGoogleClient and
 * stopGoogleClient attach and detach the listener, and signoutUserGoogle signs the Google account
 * out.
 */
package com.talravio.emeapp;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.talravio.emeapp.Utils.ConstantsHelper;
import com.talravio.emeapp.Utils.HelperKt;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

public class Google_Singleton {

    private String tag = Google_Singleton.class.getSimpleName();
    private FirebaseAuth mAuth;
    private FirebaseAuth.AuthStateListener mAuthListener;
    private GoogleApiClient mGoogleApiClient;
    private GoogleSignInOptions gso;

    public void initGoogle(Activity activity) {

        mAuth = FirebaseAuth.getInstance();


        // Only the signed-out case is logged; a change to a signed-in user does nothing here.
        mAuthListener = new FirebaseAuth.AuthStateListener() {
            @Override
            public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {
                if (firebaseAuth.getCurrentUser() == null) {
                    HelperKt.logcat(tag, "onAuthStateChanged:signed_out");
                }
            }
        };

        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // Build a GoogleApiClient with access to the Google Sign-In API and the
        // options specified by gso.
        mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /**
     * Sign-out runs asynchronously, and logSignOutComplete runs once it finishes, whatever the
     * outcome. The listener is tied to the activity, so it is dropped if the activity stops first.
     */
    public void signoutUserGoogle(FragmentActivity activity) {
        GoogleSignInClient client = GoogleSignIn.getClient(activity, gso);

        if (gso != null) {
            client.signOut().addOnCompleteListener(activity, this::logSignOutComplete);
        }

    }

    private void logSignOutComplete(Task<Void> task) {
        HelperKt.logcat(tag, "this is called hopefully ");
    }


    /**
     * Builds a Firebase credential from the account's ID token alone, with a null access token;
     * this relies on requestIdToken in initGoogle. Success hands back the Google account, not the
     * Firebase user, and failure passes the task's exception.
     */
    public void firebaseAuthWithGoogle(Activity activity, GoogleSignInAccount acct, OnGoogleCallbackListner listner) {
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);

        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(activity, task -> {
                    if (!task.isSuccessful()) {
                        listner.onLoginError(task.getException());
                    } else {
                        listner.onLoginSuccess(acct);

                    }
                });
    }

    /**
     * Needs mGoogleApiClient from initGoogle; the result returns to the fragment's
     * onActivityResult under ConstantsHelper.RC_SIGN_IN.
     */
    public void signIn(DialogFragment fragment) {

        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        fragment.startActivityForResult(signInIntent, ConstantsHelper.RC_SIGN_IN);
    }

    public void startGoogleClient() {
        if (mAuth != null || mAuthListener != null)
            mAuth.addAuthStateListener(mAuthListener);
    }


    public void stopGoogleClient() {
        if (mAuth != null || mAuthListener != null)
            mAuth.removeAuthStateListener(mAuthListener);
    }


    public interface OnGoogleCallbackListner {
        void onLoginSuccess(GoogleSignInAccount account);

        void onLoginError(Exception e);
    }
}
