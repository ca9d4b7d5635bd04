/*
 * Location provider placeholder whose two operations always throw, telling the caller to include
 * the location gradle module named in the message.
 */
package unnamed;

public final class LocationStub implements ILocation {
  public static final Companion Companion = new Companion(null);

  @Override
  public final Object getLastLocation(Continuation continuation) {
    try {
      // The getClass call only dereferences the companion. The exception that follows is thrown on
      // every call.
      Companion.getClass();
      throw new Exception("Must include gradle module com.onesignal:Location in order to use this functionality!");
    } catch (Throwable th) {
      // rethrow passes the checked Exception out unchanged, without wrapping, because the generic
      // cast is erased at runtime.
      throw rethrow(th);
    }
  }

  @Override
  public final boolean isAvailable() {
    try {
      Companion.getClass();
      throw new Exception("Must include gradle module com.onesignal:Location in order to use this functionality!");
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    private Companion() {}
  }
}
