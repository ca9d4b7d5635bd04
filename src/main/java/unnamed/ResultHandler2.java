/*
 * Callback contract that turns a HandlerInput into a result of any type.
 */
package unnamed;

public interface ResultHandler2 {
    Object handle(HandlerInput input);
}
