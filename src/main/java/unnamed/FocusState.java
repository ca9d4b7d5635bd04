/*
 * Holds one process-wide focus flag; reading it before any write throws.
 */
package unnamed;

public final class FocusState implements CanFocusState {
   public static final FocusState INSTANCE = new FocusState();
   /**
    * Boxed so that null marks never set; it is shared by all instances, not just INSTANCE.
    */
   public static Boolean canFocus;

   @Override
   public final void setCanFocus(boolean value) {
      canFocus = value;
   }

   @Override
   public final boolean getCanFocus() {
      Boolean value = canFocus;
      if (value != null) {
         return value;
      } else {
         throw ExceptionFactory.create("canFocus is read before it is written");
      }
   }
}
