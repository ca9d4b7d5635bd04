/*
 * Composition local whose wrap builds a ProvidedValue from the given value and flags whether that
 * value is null.
 */
package unnamed;

public final class NullableAdapter extends ProvidableCompositionLocal {

   @Override
   public final ProvidedValue wrap(Object v) {
      ProvidedValue provided = new ProvidedValue(this, v, v == null, null, null, false);
      return provided;
   }

   public NullableAdapter(ComposableAction composableAction) {
      super(composableAction);
   }
}
