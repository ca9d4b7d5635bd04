/*
 * Adapts one of two render calls to a two-argument action. The constructor that is used fixes kind
 * at 0 or 1. invoke casts its arguments to a ComposerState and an Integer, then passes the stored
 * spec and three strings to TextTripletView.render when kind is 0, or to TextTripletItem.render
 * otherwise, and returns Unit.
 */
package unnamed;

public final class DispatchingLambda implements BinaryAction {
   public final int kind;
   public final MotionSpec specAction;
   public final String name;
   public final String signature;
   public final String descriptor;

   /**
    * Sets kind to 0, which routes invoke to TextTripletView. Only the parameter order tells this
    * constructor apart from the one below, which sets kind to 1.
    */
   public DispatchingLambda(MotionSpec specAction, String name, String signature, String descriptor, int variant) {
      this.kind = 0;
      this.specAction = specAction;
      this.name = name;
      this.signature = signature;
      this.descriptor = descriptor;
   }

   public DispatchingLambda(String name, String signature, String descriptor, MotionSpec specAction, int variant) {
      this.kind = 1;
      this.name = name;
      this.signature = signature;
      this.descriptor = descriptor;
      this.specAction = specAction;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      // Any kind other than 0 takes the default branch, so only the two constructors decide the
      // target.
      switch(kind) {
         case 0:
            ComposerState composer = (ComposerState)first;
            ((Integer)second).intValue();
            // The flags passed on come from ComposeFlags.update(7), not from the second argument.
            TextTripletView.render(ComposeFlags.update(7), composer, this.specAction, this.name, this.signature, this.descriptor);
            return unit;
         default:
            composer = (ComposerState)first;
            ((Integer)second).intValue();
            TextTripletItem.render(ComposeFlags.update(7), composer, this.specAction, this.name, this.signature, this.descriptor);
            return unit;
      }
   }
}
