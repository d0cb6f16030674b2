// Stand-in for Firebase Auth's FirebaseAuth (the sign-in service is not reachable here): a provider sign-in completes with the pending sign-in that whoever plays the user set.
package com.google.firebase.auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static OAuthCredential pending;

    private FirebaseAuth() {}

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * Played by whoever plays the user: the next provider sign-in completes with this access token
     * and secret (what the provider's screen would hand back). Used once; null clears it.
     */
    public static synchronized void setPendingSignIn(String accessToken, String secret) {
        pending = accessToken == null && secret == null ? null : new OAuthCredential(accessToken, secret);
    }

    /**
     * Completes with an AuthResult holding the pending sign-in (then cleared), or fails when none
     * was set.
     */
    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        OAuthCredential credential;
        synchronized (FirebaseAuth.class) {
            credential = pending;
            pending = null;
        }
        if (credential == null) {
            return Tasks.forException(new FirebaseException(
                    "No sign-in with " + provider.providerId() + " was made (no pending sign-in set)."));
        }
        return Tasks.forResult(new AuthResult(credential));
    }

    /** Nothing is kept signed in here, so there is nothing to clear. */
    public void signOut() {}
}
