package unnamed;

/**
 * Declaration order fixes each constant's ordinal(); reordering changes those values.
 */
public enum MatchMode {
    EXACT,
    INEXACT,
    AUTOMATIC
}
