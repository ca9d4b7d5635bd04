/*
 * Delegates to a list of message factories, treating a type as supported if any factory accepts it
 * and building schemas with the first factory that does.
 */
package unnamed;

public final class CompositeMessageFactory implements MessageFactory {
    public MessageFactory[] factories;

    @Override
    public final boolean supports(Class type) {
        MessageFactory[] messageFactories = this.factories;
        for (MessageFactory factory : messageFactories) {
            if (factory.supports(type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageSchema createFactory(Class messageType) {
        // The search follows array order, so when two factories support the same type the earlier
        // one wins.
        for (MessageFactory factory : this.factories) {
            if (factory.supports(messageType)) {
                return factory.createFactory(messageType);
            }
        }
        // Returns null only if ErrorReporter.fail returns instead of throwing.
        ErrorReporter.fail("No factory is available for message type: ".concat(messageType.getName()));
        return null;
    }
}
