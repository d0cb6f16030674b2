// Stand-in for Firebase Auth's OAuthCredential (the sign-in service is not reachable here): the provider's access token and secret.
package com.google.firebase.auth;

public final class OAuthCredential extends AuthCredential {
    private final String accessToken;
    private final String secret;

    OAuthCredential(String accessToken, String secret) {
        this.accessToken = accessToken;
        this.secret = secret;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getSecret() {
        return secret;
    }
}
