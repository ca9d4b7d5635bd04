/*
 * Three sheet positions: hidden, fully expanded or partially expanded.
 */
package unnamed;

public enum BottomSheetState {
    Hidden,
    Expanded,
    PartiallyExpanded
}
