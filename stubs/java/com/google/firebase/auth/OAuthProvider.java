// Stand-in for Firebase Auth's OAuthProvider (the sign-in service is not reachable here): names the provider to sign in with.
package com.google.firebase.auth;

public final class OAuthProvider {

    public static final class Builder {
        private final String providerId;

        private Builder(String providerId) {
            this.providerId = providerId;
        }

        public OAuthProvider build() {
            return new OAuthProvider(providerId);
        }
    }

    private final String providerId;

    private OAuthProvider(String providerId) {
        this.providerId = providerId;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    String providerId() {
        return providerId;
    }
}
