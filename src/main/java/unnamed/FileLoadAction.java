/*
 * Composable lambda that captures a file, its title and display options, and forwards them to
 * FileLoadContent.render when composition invokes it.
 */
package unnamed;

import java.io.File;

public final class FileLoadAction implements BinaryAction {
    public final String title;
    public final float density;
    public final File file;
    public final boolean enabled;
    public final boolean visible;
    public final MotionSpec config;
    public final ComposableAction callback;

    /**
     * flags is accepted but not stored.
     */
    public FileLoadAction(String title, float density, File file, boolean enabled, boolean visible, MotionSpec config, ComposableAction callback, int flags) {
        this.title = title;
        this.density = density;
        this.file = file;
        this.enabled = enabled;
        this.visible = visible;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        ComposerState composer = (ComposerState) arg0;
        ((Integer) arg1).getClass();
        // The incoming changed value is only null-checked; render receives flags rebuilt from the
        // constant 1.
        int changed = RecomposeFlags.update(1);
        FileLoadContent.render(title, density, file, enabled, visible, config, callback, composer, changed);
        return Unit.INSTANCE;
    }
}
