/*
 * Starts a TargetAction on a stored target through CoroutineLauncher.launch in a stored scope. The
 * action code is picked from the kind fixed at construction. invoke maps the kind to a code,
 * builds the action with a null second argument, and calls launch with null for the two middle
 * arguments and 3 as the last. It then returns UnitValue.
 */
package unnamed;

public final class ScopeLauncher implements ComposableAction {
    public final LaunchTarget target;
    public final int kind;
    public final LaunchScope scope;

    /**
     * The constructor takes the scope first, then the target, then the kind; all three are final,
     * so one instance always launches the same action.
     */
    public ScopeLauncher(LaunchScope launchScope, LaunchTarget launchTarget, int kind) {
        this.kind = kind;
        this.scope = launchScope;
        this.target = launchTarget;
    }

    @Override // unnamed.ComposableAction
    public final Object invoke() {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        LaunchScope launchScope = this.scope;
        LaunchTarget launchTarget = this.target;
        // Kind and action code differ: 0→0, 1→3, 2→5, 3→1, 4→4, 5→6, and any other kind→2. For
        // example, kind 3 launches TargetAction(target, null, 1), and kind 9 falls to the default
        // and launches code 2.
        switch (kind) {
            case 0:
                CoroutineLauncher.launch(launchScope, null, null, new TargetAction(launchTarget, null, 0), 3);
                return unit;
            case 1:
                CoroutineLauncher.launch(launchScope, null, null, new TargetAction(launchTarget, null, 3), 3);
                return unit;
            case 2:
                CoroutineLauncher.launch(launchScope, null, null, new TargetAction(launchTarget, null, 5), 3);
                return unit;
            case 3:
                CoroutineLauncher.launch(launchScope, null, null, new TargetAction(launchTarget, null, 1), 3);
                return unit;
            case 4:
                CoroutineLauncher.launch(launchScope, null, null, new TargetAction(launchTarget, null, 4), 3);
                return unit;
            case 5:
                CoroutineLauncher.launch(launchScope, null, null, new TargetAction(launchTarget, null, 6), 3);
                return unit;
            default:
                CoroutineLauncher.launch(launchScope, null, null, new TargetAction(launchTarget, null, 2), 3);
                return unit;
        }
    }
}
