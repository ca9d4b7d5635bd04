package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class OneShotGuard {

    /**
     * Static, so one flag is shared by the whole process; it starts false.
     */
    public static final AtomicBoolean claimed = new AtomicBoolean(false);

}
