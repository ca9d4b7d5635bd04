/*
 * Contract that handles a continuation, reports validity, and dispatches requests, where dispatch
 * may throw.
 */
package unnamed;

public interface ResultHandler {
    Object handle(ContinuationBase continuation);

    boolean isValid();

    void dispatch(DispatchRequest request) throws Exception;
}
