/*
 * Forwards each launch to the launcher currently stored in a shared holder, read on every call so
 * it may be set after this forwarder is created; an unset launcher fails with an error.
 */
package unnamed;

public final class LauncherForwarder extends ResultLauncher {
    public final LauncherHolder launcher;

    public LauncherForwarder(final LauncherHolder launcher) {
        super();
        this.launcher = launcher;
    }

    @Override
    public final void launch(final Object o, final TaggedWrapper taggedWrapper) {
        final Launcher current = this.launcher.launcher;
        if (current != null) {
            current.launch(o, taggedWrapper);
            return;
        }
        Preconditions2.fail("Launcher has not been initialized");
    }
}
