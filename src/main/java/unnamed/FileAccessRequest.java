/*
 * Value object wrapping one File; equals, hashCode and toString all derive from targetPath alone.
 */
package unnamed;

import java.io.File;

public final class FileAccessRequest implements AccessState {
    public final File targetPath;

    public FileAccessRequest(File targetPath) {
        this.targetPath = targetPath;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileAccessRequest)) {
            return false;
        }
        FileAccessRequest requestAccess = (FileAccessRequest) obj;
        // Objects2.areEqual compares the two paths, so two requests built for equal File values
        // count as the same request.
        if (!Objects2.areEqual(this.targetPath, requestAccess.targetPath)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.targetPath.hashCode();
    }

    @Override
    public final String toString() {
        return "RequestAccess(targetPath=" + this.targetPath + ")";
    }
}
