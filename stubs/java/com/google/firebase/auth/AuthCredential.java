// Stand-in for Firebase Auth's AuthCredential (the sign-in service is not reachable here): base of the credentials a sign-in gives.
package com.google.firebase.auth;

public abstract class AuthCredential {
    AuthCredential() {}
}
