/*
 * Immutable string wrapper whose equality, hash code and string form all come from the wrapped
 * string, so equal strings act as equal keys.
 */
package unnamed;

public final class NamedValue {
   public final String value;

   /**
    * A null value is accepted here but makes hashCode, and equals on this instance, throw
    * NullPointerException.
    */
   public NamedValue(String value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object object) {
      if (object instanceof NamedValue) {
         String another = ((NamedValue)object).value;
         if (this.value.equals(another)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      return this.value;
   }
}
