/*
 * Default helpers that check a width and height, then wrap them with the values and blocks into a
 * SizedContentImpl tied to this scope.
 */
package unnamed;

import java.util.Map;

public interface SizedContentFactory extends MeasureScopeBase {
    default SizedContent createSizedContentWithExtra(int width, int height, Map values, UnaryFunction extraBlock, UnaryFunction contentBlock) {
        // Each dimension has to fit into 24 bits
        if ((((-16777216) & width) != 0) || (height & (-16777216)) != 0) {
            // The mask keeps only the top 8 bits, so 16777216 or any negative size is reported,
            // while 16777215 passes.
            ErrorReporter.reportIllegalArgument("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new SizedContentImpl(width, height, values, extraBlock, this, contentBlock);
    }

    default SizedContent createSizedContent(int width, int height, Map values, UnaryFunction contentBlock) {
        return createSizedContentWithExtra(width, height, values, null, contentBlock);
    }
}
