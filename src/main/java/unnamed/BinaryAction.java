/*
 * Function type that takes two untyped arguments and returns an untyped result, extending
 * BaseFunction.
 */
package unnamed;

public interface BinaryAction extends BaseFunction {
    Object invoke(Object first, Object second);
}
