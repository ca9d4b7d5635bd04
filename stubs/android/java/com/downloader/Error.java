/* Stand-in for PRDownloader's failure report (library not served by the registry). */
package com.downloader;

public class Error {
    private boolean isServerError;
    private boolean isConnectionError;
    private int responseCode;
    private String serverErrorMessage;
    private Throwable connectionException;

    /** The server answered with an error status; its message is the response's body or reason. */
    public static Error serverError(int responseCode, String message) {
        Error error = new Error();
        error.isServerError = true;
        error.responseCode = responseCode;
        error.serverErrorMessage = message;
        return error;
    }

    /** The connection or the local file failed. */
    public static Error connectionError(Throwable cause) {
        Error error = new Error();
        error.isConnectionError = true;
        error.connectionException = cause;
        return error;
    }

    public boolean isServerError() {
        return isServerError;
    }

    public boolean isConnectionError() {
        return isConnectionError;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }

    public Throwable getConnectionException() {
        return connectionException;
    }
}
