/*
 * Declares how a media source is prepared, creates periods and rates format support; start and
 * release default to doing nothing.
 */
package unnamed;

import android.os.Looper;

public interface MediaSource {
    public static final NoOpFactory NO_OP = new NoOpFactory();


    void prepare(Looper looper, Callback listener);

    MultiRoleHandler createPeriod(p02 id, Format allocator);



    default void start() {  }

    default void release() { }

    int supportsFormat(Format positionUs);
}
