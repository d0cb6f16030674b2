// Stand-in for the LINE SDK's LineLoginApi (LINE Login is not reachable here): a login Intent the stand-in names, and the result read from the login screen's result Intent.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineIdToken;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.Scope;

/**
 * Whoever plays the LINE login screen answers the Intent of getLoginIntent (action
 * {@link #ACTION_LOGIN}) with a result Intent carrying {@link #EXTRA_ACCESS_TOKEN} (needed),
 * {@link #EXTRA_USER_ID}, {@link #EXTRA_DISPLAY_NAME}, {@link #EXTRA_EMAIL}, {@link #EXTRA_NAME};
 * or {@link #EXTRA_RESPONSE_CODE} (a LineApiResponseCode name) and {@link #EXTRA_ERROR_MESSAGE} for
 * a failed login. No Intent, or one without an access token, is a cancelled login.
 */
public final class LineLoginApi {
    /** Action of the login Intent. */
    public static final String ACTION_LOGIN = "stubs.linelogin.LOGIN";
    /** On the login Intent: the channel id and the scopes asked for, space-separated (e.g. "profile openid email"). */
    public static final String EXTRA_CHANNEL_ID = "channelId";
    public static final String EXTRA_SCOPES = "scopes";
    /** On the result Intent. */
    public static final String EXTRA_ACCESS_TOKEN = "accessToken";
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_DISPLAY_NAME = "displayName";
    public static final String EXTRA_EMAIL = "email";
    /** The ID token's name. */
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_RESPONSE_CODE = "responseCode";
    public static final String EXTRA_ERROR_MESSAGE = "errorMessage";

    private LineLoginApi() {}

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        StringBuilder scopes = new StringBuilder();
        for (Scope scope : params.scopes) {
            if (scopes.length() > 0) scopes.append(' ');
            scopes.append(scope);
        }
        return new Intent(ACTION_LOGIN)
                .putExtra(EXTRA_CHANNEL_ID, channelId)
                .putExtra(EXTRA_SCOPES, scopes.toString());
    }

    public static LineLoginResult getLoginResultFromIntent(Intent data) {
        if (data == null) {
            return failed(LineApiResponseCode.CANCEL, "Login canceled.");
        }
        String code = data.getStringExtra(EXTRA_RESPONSE_CODE);
        if (code != null && !LineApiResponseCode.SUCCESS.name().equals(code)) {
            LineApiResponseCode failure;
            try {
                failure = LineApiResponseCode.valueOf(code);
            } catch (IllegalArgumentException e) {
                failure = LineApiResponseCode.INTERNAL_ERROR;
            }
            return failed(failure, data.getStringExtra(EXTRA_ERROR_MESSAGE));
        }
        String accessToken = data.getStringExtra(EXTRA_ACCESS_TOKEN);
        if (TextUtils.isEmpty(accessToken)) {
            return failed(LineApiResponseCode.CANCEL, "Login canceled.");
        }
        String userId = data.getStringExtra(EXTRA_USER_ID);
        String email = data.getStringExtra(EXTRA_EMAIL);
        String name = data.getStringExtra(EXTRA_NAME);
        return new LineLoginResult(
                LineApiResponseCode.SUCCESS,
                new LineCredential(new LineAccessToken(accessToken)),
                TextUtils.isEmpty(userId) ? null : new LineProfile(userId, data.getStringExtra(EXTRA_DISPLAY_NAME)),
                email == null && name == null ? null : new LineIdToken(email, name),
                new LineApiError(null));
    }

    private static LineLoginResult failed(LineApiResponseCode code, String message) {
        return new LineLoginResult(code, null, null, null, new LineApiError(message));
    }
}
