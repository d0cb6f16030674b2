// Stand-in for the LINE SDK's LineApiError (LINE Login is not reachable here): why a login failed.
package com.linecorp.linesdk;

public final class LineApiError {
    private final String message;

    public LineApiError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LineApiError(" + message + ")";
    }
}
