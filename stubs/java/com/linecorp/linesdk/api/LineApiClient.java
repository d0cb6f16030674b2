// Stand-in for the LINE SDK's LineApiClient (LINE Login is not reachable here): logout, with no session kept here to end.
package com.linecorp.linesdk.api;

public final class LineApiClient {
    LineApiClient() {}

    public void logout() {}
}
