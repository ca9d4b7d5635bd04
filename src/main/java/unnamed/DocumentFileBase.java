/*
 * Declares an abstract class that adds no members to u81.
 */
package unnamed;

public abstract class DocumentFileBase extends u81 {
}
