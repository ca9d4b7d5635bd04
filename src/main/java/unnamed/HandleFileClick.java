/*
 * Click command that carries file load parameters. Its equality, hash and text form are based only
 * on that value.
 */
package unnamed;

public final class HandleFileClick implements ClickCommand {
    public final LoadParams file;

    public HandleFileClick(LoadParams loadParams) {
        // Fails at construction on a null argument, so hashCode can call file.hashCode without a
        // null check.
        loadParams.getClass();
        this.file = loadParams;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof HandleFileClick) {
            HandleFileClick handleFileClick = (HandleFileClick) obj;
            if (Objects2.areEqual(this.file, handleFileClick.file)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.file.hashCode();
    }

    @Override
    public final String toString() {
        return "HandleFileClick(file=" + this.file + ")";
    }
}
