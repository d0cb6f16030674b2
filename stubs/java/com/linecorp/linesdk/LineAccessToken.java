// Stand-in for the LINE SDK's LineAccessToken (LINE Login is not reachable here): the access token a login gave.
package com.linecorp.linesdk;

public final class LineAccessToken {
    private final String tokenString;

    public LineAccessToken(String tokenString) {
        this.tokenString = tokenString;
    }

    public String getTokenString() {
        return tokenString;
    }
}
