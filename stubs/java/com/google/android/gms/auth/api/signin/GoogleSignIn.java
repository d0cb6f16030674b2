// Stand-in for Google Sign-In's GoogleSignIn (the sign-in service is not reachable here): the account comes from the extras of the sign-in screen's result Intent.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * GoogleSignInOptions and GoogleSignInAccount are the real ones (play-services-base). Whoever plays
 * the sign-in screen answers the Intent of {@link GoogleSignInClient#getSignInIntent()} (action
 * {@link #ACTION_SIGN_IN}) with a result Intent carrying {@link #EXTRA_ID}, {@link #EXTRA_ID_TOKEN}
 * and/or {@link #EXTRA_EMAIL}; a result with none of them is a cancelled sign-in.
 */
public final class GoogleSignIn {
    /** Action of the sign-in Intent. */
    public static final String ACTION_SIGN_IN = "stubs.googlesignin.SIGN_IN";
    /** On the sign-in Intent: the server client id the app asked an ID token for. */
    public static final String EXTRA_SERVER_CLIENT_ID = "serverClientId";
    /** On the result Intent: the account's ID token, email and id. */
    public static final String EXTRA_ID_TOKEN = "idToken";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_ID = "id";

    private static GoogleSignInAccount lastSignedIn;

    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** The account last signed in through this stand-in in this process, or null (also after signOut). */
    public static synchronized GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedIn;
    }

    static synchronized void signedOut() {
        lastSignedIn = null;
    }

    /** Completed: with the account from the result's extras, or failed with ApiException(CANCELED). */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra(EXTRA_ID);
        String idToken = data == null ? null : data.getStringExtra(EXTRA_ID_TOKEN);
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (TextUtils.isEmpty(id) && TextUtils.isEmpty(idToken) && TextUtils.isEmpty(email)) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
        }
        GoogleSignInAccount account;
        try {
            // The real account class has no public constructor; it is read from the JSON form it
            // writes itself (play-services-base 18.0.1: zad() writes it, zab(String) reads it).
            JSONObject json = new JSONObject()
                    .put("expirationTime", 0L)
                    .put("obfuscatedIdentifier", TextUtils.isEmpty(id) ? String.valueOf(email) : id)
                    .put("grantedScopes", new JSONArray());
            if (!TextUtils.isEmpty(id)) json.put("id", id);
            if (!TextUtils.isEmpty(idToken)) json.put("tokenId", idToken);
            if (!TextUtils.isEmpty(email)) json.put("email", email);
            account = GoogleSignInAccount.zab(json.toString());
        } catch (JSONException e) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getMessage())));
        }
        synchronized (GoogleSignIn.class) {
            lastSignedIn = account;
        }
        return Tasks.forResult(account);
    }
}
