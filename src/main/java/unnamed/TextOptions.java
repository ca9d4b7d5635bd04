/*
 * Carries no state: every constructor ends in the three-argument one, which keeps nothing.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TextOptions {

    // The arguments are accepted but not kept.
    public TextOptions(String borderColor, String textColor, String backgroundColor) {
    }

    public TextOptions(String borderColor, String textColor, String backgroundColor, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2 and 4 of mask replace borderColor, textColor and backgroundColor with null;
        // the no-argument constructor passes 7, which nulls all three.
        this((mask & 1) != 0 ? null : borderColor, (mask & 2) != 0 ? null : textColor, (mask & 4) != 0 ? null : backgroundColor);
    }

    public TextOptions() {
        this(null, null, null, 7, null);
    }
}
