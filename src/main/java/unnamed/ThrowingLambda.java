/*
 * Single-argument function that never returns: each call converts its argument to a throwable and
 * throws it.
 */
package unnamed;

public final class ThrowingLambda extends LambdaBase implements UnaryFunction {
    public ThrowingLambda(LambdaOwner lambdaOwner) {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        throw AuthorityKt.toThrowable(obj);
    }
}
