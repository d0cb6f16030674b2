// Stand-in for the LINE SDK's LineLoginResult (LINE Login is not reachable here): how a login ended and what it gave.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineIdToken;
import com.linecorp.linesdk.LineProfile;

public final class LineLoginResult {
    private final LineApiResponseCode responseCode;
    private final LineCredential lineCredential;
    private final LineProfile lineProfile;
    private final LineIdToken lineIdToken;
    private final LineApiError errorData;

    LineLoginResult(LineApiResponseCode responseCode, LineCredential lineCredential, LineProfile lineProfile,
                    LineIdToken lineIdToken, LineApiError errorData) {
        this.responseCode = responseCode;
        this.lineCredential = lineCredential;
        this.lineProfile = lineProfile;
        this.lineIdToken = lineIdToken;
        this.errorData = errorData;
    }

    public LineApiResponseCode getResponseCode() {
        return responseCode;
    }

    /** Null unless SUCCESS. */
    public LineCredential getLineCredential() {
        return lineCredential;
    }

    /** Null unless SUCCESS with a user id. */
    public LineProfile getLineProfile() {
        return lineProfile;
    }

    /** Null unless SUCCESS with an email or a name. */
    public LineIdToken getLineIdToken() {
        return lineIdToken;
    }

    /** Never null; its message is null on SUCCESS. */
    public LineApiError getErrorData() {
        return errorData;
    }
}
