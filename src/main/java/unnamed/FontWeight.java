/*
 * Represents a font weight as an int, with equality, hashing and ordering all based on that
 * number. The static block creates the nine standard weights 100 through 900 once. It exposes some
 * of them under both numeric and descriptive names and lists all nine in ascending order in
 * AllWeights.
 */
package unnamed;

import java.util.List;

public final class FontWeight implements Comparable {

    public static final FontWeight Normal400;
    public static final FontWeight Medium500;
    public static final FontWeight SemiBold600;
    public static final FontWeight Normal;
    public static final FontWeight Medium;
    public static final FontWeight SemiBold;
    public static final FontWeight Bold;
    public static final FontWeight ExtraBold;
    public static final List AllWeights;

    static {
        FontWeight w100 = new FontWeight(100);
        FontWeight w200 = new FontWeight(200);
        FontWeight w300 = new FontWeight(300);
        Normal400 = new FontWeight(400);
        Medium500 = new FontWeight(500);
        SemiBold600 = new FontWeight(600);
        FontWeight w700 = new FontWeight(700);
        FontWeight w800 = new FontWeight(800);
        FontWeight w900 = new FontWeight(900);
        // Named weights share the instances of their numeric counterparts
        FontWeight w400 = Normal400;
        Normal = w400;
        FontWeight w500 = Medium500;
        Medium = w500;
        FontWeight w600 = SemiBold600;
        SemiBold = w600;
        Bold = w700;
        ExtraBold = w800;
        // The list is in ascending order, so element 0 is weight 100 and element 8 is 900.
        AllWeights = BottomSheetHost.listOf(new FontWeight[]{w100, w200, w300, w400, w500, w600, w700, w800, w900});
    }

    public final int weight;

    public FontWeight(int i) {
        this.weight = i;
        // Accepts 1 through 1000 inclusive, so 0 or 1001 are passed to the reporter; the field is
        // assigned before this check runs.
        if (!(1 <= i && i < 1001)) {
            ErrorReporter.reportIllegalArgument("Font weight can be in range [1, 1000]. Current value: " + i);
        }
    }

    public final int compareWeight(FontWeight fontWeight) {
        return Objects2.compare(this.weight, fontWeight.weight);
    }

    @Override
    public final int compareTo(Object obj) {
        // The cast means comparing against anything that is not a FontWeight throws
        // ClassCastException.
        return compareWeight((FontWeight) obj);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FontWeight)) {
            return false;
        }
        FontWeight weight = (FontWeight) obj;
        // Matching by number means new FontWeight(700) equals Bold, which agrees with hashCode
        // returning the weight itself.
        return this.weight == weight.weight;
    }

    @Override
    public final int hashCode() {
        return this.weight;
    }

    @Override
    public final String toString() {
        return LongHash.concat(this.weight, "FontWeight(weight=", ")");
    }
}
