// Stand-in for Firebase Auth's AuthResult (the sign-in service is not reachable here): the credential of a finished sign-in.
package com.google.firebase.auth;

public final class AuthResult {
    private final AuthCredential credential;

    AuthResult(AuthCredential credential) {
        this.credential = credential;
    }

    public AuthCredential getCredential() {
        return credential;
    }
}
