// Stand-in for the LINE SDK's LineIdToken (LINE Login is not reachable here): the email and name of the ID token.
package com.linecorp.linesdk;

public final class LineIdToken {
    private final String email;
    private final String name;

    public LineIdToken(String email, String name) {
        this.email = email;
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }
}
