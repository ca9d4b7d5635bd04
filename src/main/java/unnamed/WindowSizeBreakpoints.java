/*
 * Holds two fixed sets of float threshold values. The second set contains the first set's three
 * values, 0, 600 and 840, plus 1200 and 1600.
 */
package unnamed;

import java.util.Set;

public abstract class WindowSizeBreakpoints {
    public static final Set compactBreakpoints = ArrayContainsUtils.setOf(new FloatComparator[]{new FloatComparator(0.0f), new FloatComparator(600.0f), new FloatComparator(840.0f)});
    public static final Set expandedBreakpoints = ArrayContainsUtils.setOf(new FloatComparator[]{new FloatComparator(0.0f), new FloatComparator(600.0f), new FloatComparator(840.0f), new FloatComparator(1200.0f), new FloatComparator(1600.0f)});
}
