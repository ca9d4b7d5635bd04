/*
 * Change operation that takes a session from argument slot 1 and an array from slot 0, and writes
 * the session with its index in that array into the modifier stack between open and close.
 */
package unnamed;

public final class PathDrawer extends ChangeOperation {
    public static final PathDrawer DEFAULT = new PathDrawer(0, 2, 1);

    @Override // unnamed.ChangeOperation
    public final void draw(OperationArgs drawParams, NodeApplier canvas, PrefetchQueue modifierStack, LifecycleTracker lCoord, OperationContext modifierNode) {
        PrefetchSession drawScope = (PrefetchSession) drawParams.getObject(1);
        Array2 image = (Array2) drawParams.getObject(0);
        modifierStack.open();
        // A null array throws NullPointerException here, after open and before write or close.
        image.getClass();
        modifierStack.write(drawScope, drawScope.indexIn(image));
        modifierStack.close();
    }

    public PathDrawer(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
