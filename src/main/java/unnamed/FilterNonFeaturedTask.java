/*
 * Returns a new list of the font's category entries whose category is not "Featured", in the order
 * the iterator yields them. Both switch branches run the same filter, so the selector never
 * changes the result. The font's categories are read when invoke runs, not when the task is built.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class FilterNonFeaturedTask implements ComposableAction {
    /**
     * Branch selector; 0 and every other value give the same filtered list.
     */
    public final int $$delegatingTo;
    public final Font $this_filterNonFeatured;

    public FilterNonFeaturedTask(int i, Font font) {
        this.$$delegatingTo = i;
        this.$this_filterNonFeatured = font;
    }

    @Override // unnamed.ComposableAction
    public final Object invoke() {
        switch (this.$$delegatingTo) {
            case 0: {
                Font filterNonFeatured = this.$this_filterNonFeatured;
                FontFileList categories = filterNonFeatured.categories;
                ArrayList dest$iv$iv = new ArrayList();
                Iterator iterator = categories.listIterator(0);
                while (iterator.hasNext()) {
                    Object t = iterator.next();
                    // Only entries equal to "Featured" are dropped: for categories Featured,
                    // Serif, Sans the result is Serif, Sans. Each element is cast to FontFile, so
                    // any other element type throws ClassCastException.
                    if (!Objects2.areEqual(((FontFile) t).category, "Featured"))
                        dest$iv$iv.add(t);
                }
                return dest$iv$iv;
            }
            default: {
                Font filterNonFeatured2 = this.$this_filterNonFeatured;
                FontFileList collection$iv = filterNonFeatured2.categories;
                ArrayList dest$iv$iv2 = new ArrayList();
                Iterator iterator2 = collection$iv.listIterator(0);
                while (iterator2.hasNext()) {
                    Object t = iterator2.next();
                    if (!Objects2.areEqual(((FontFile) t).category, "Featured"))
                        dest$iv$iv2.add(t);
                }
                return dest$iv$iv2;
            }
        }
    }
}
