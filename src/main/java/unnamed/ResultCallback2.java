/*
 * Receives one request's outcome: success, or an error with a string.
 */
package unnamed;

public interface ResultCallback2 {
    void onError(RequestHandle request, String str);

    void onSuccess(RequestHandle request);
}
