/*
 * A checked exception that carries only a message, with no cause attached.
 */
package unnamed;

public final class ValidationException extends Exception {
   public ValidationException(String s) {
      super(s);
   }
}
