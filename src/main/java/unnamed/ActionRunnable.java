/*
 * Runnable that, when run, passes its stored target and argument to one of three static methods on
 * com.inmobi.media.ub, chosen by the action code fixed at construction.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final com.inmobi.media.ub target;
    public final String argument;

    public ActionRunnable(com.inmobi.media.ub target, String argument, int action) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int currentAction = this.action;
        String currentArgument = this.argument;
        com.inmobi.media.ub currentTarget = this.target;
        // Action 0 calls a and 1 calls b; every other value, negatives included, falls through to
        // c.
        switch (currentAction) {
            case 0:
                com.inmobi.media.ub.a(currentTarget, currentArgument);
                break;
            case 1:
                com.inmobi.media.ub.b(currentTarget, currentArgument);
                break;
            default:
                com.inmobi.media.ub.c(currentTarget, currentArgument);
                break;
        }
    }
}
