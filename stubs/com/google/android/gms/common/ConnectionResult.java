// Stand-in for Play Services' ConnectionResult (not served on Maven Central): an error code and
// its message.
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;

    private final int errorCode;
    private final String errorMessage;

    public ConnectionResult(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
