/*
 * Reports its length as the size field of the wrapped SizedSource, read fresh on each call.
 */
package unnamed;

public final class LengthSource extends SourceBase {
   public final SizedSource source;

   public LengthSource(SizedSource sizedSource, SourceContext context) {
      super(context);
      this.source = sizedSource;
   }

   @Override
   public final long length() {
      return this.source.size;
   }
}
