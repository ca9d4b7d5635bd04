package unnamed;

import com.google.common.base.Predicate;
import com.valrarel.zfont2.Model.OnlineFontItem;

/**
 * Keeps the fonts of one home section: those whose label is the section's name, in any case.
 */
public class FontNameFilter implements Predicate<OnlineFontItem> {
    public final String name;

    public FontNameFilter(String name) {
        this.name = name;
    }

    @Override
    public boolean apply(OnlineFontItem item) {
        return item != null && item.label != null && item.label.equalsIgnoreCase(name);
    }
}
