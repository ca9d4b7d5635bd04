/*
 * No-argument callable that reads one value from a layout state, chosen by mode. The value is a
 * near-end flag paired with the first visible index, the first visible index alone, the viewport
 * start offset, or a scroll-info wrapper. It is computed fresh on each invoke, so it follows the
 * state's current layout.
 */
package unnamed;

import java.util.List;

public final class IndexSupplier implements ComposableAction {
    /**
     * Mode 0 returns a Pair2, 2 returns the viewport start offset and 3 returns a new
     * LayoutScrollInfo. Modes 1, 4 and any other value return the first visible index as an
     * Integer.
     */
    public final int mode;
    public final LayoutState name;

    public IndexSupplier(LayoutState layoutState, int i) {
        this.mode = i;
        this.name = layoutState;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        LayoutState layoutState = this.name;
        int g;
        switch (i) {
            case 0: {
                int firstIndex = layoutState.getFirstVisibleIndex();
                LayoutInfo layoutInfo = layoutState.getLayoutInfo();
                List list = layoutInfo.visibleItems;
                int total = layoutInfo.totalCount;
                Pair2 pair;
                // No items, or no visible items, give false. Otherwise, with total 20, a last
                // visible index of 15 gives true and 14 gives false.
                if (total == 0) {
                    pair = new Pair2(Boolean.FALSE, Integer.valueOf(firstIndex));
                } else {
                    LayoutItem layoutItem = (LayoutItem) CollectionUtils.lastOrNull(list);
                    if (layoutItem == null) {
                        pair = new Pair2(Boolean.FALSE, Integer.valueOf(firstIndex));
                    } else {
                        // True once the last visible item is within five of the end.
                        pair = new Pair2(Boolean.valueOf(layoutItem.index >= total - 5), Integer.valueOf(firstIndex));
                    }
                }
                return pair;
            }
            case 1:
                g = layoutState.getFirstVisibleIndex();
                break;
            case 2:
                // Read straight from the layout-info state, rather than through getLayoutInfo as
                // mode 0 does.
                g = ((LayoutInfo) layoutState.layoutInfoState.getValue()).viewportStartOffset;
                break;
            case 3:
                return new LayoutScrollInfo(layoutState);
            case 4:
                g = layoutState.getFirstVisibleIndex();
                break;
            default:
                g = layoutState.getFirstVisibleIndex();
                break;
        }
        return Integer.valueOf(g);
    }
}
