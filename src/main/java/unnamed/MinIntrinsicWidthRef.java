/*
 * Function-reference object for IntrinsicMeasure.minIntrinsicWidth. invoke treats its first
 * argument as the receiver, passes the int value of the second, and boxes the returned int; arity
 * 2 counts the receiver.
 */
package unnamed;

public final class MinIntrinsicWidthRef extends FunctionRef implements BinaryFunction {
    public static final MinIntrinsicWidthRef INSTANCE = new MinIntrinsicWidthRef(2, IntrinsicMeasure.class, "minIntrinsicWidth", "minIntrinsicWidth(I)I", 0);

    public MinIntrinsicWidthRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Integer.valueOf(((IntrinsicMeasure) obj).minIntrinsicWidth(((Number) obj2).intValue()));
    }
}
