package unnamed;

/** Interface for providing a session object. */
public interface SessionProvider {
  /** Returns the session. */
  Session getSession();
}
