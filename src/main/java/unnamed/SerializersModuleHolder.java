/*
 * Builds one registry at class load, registering this class and RegisteredModel with the same
 * DefaultRegistration, and publishes it wrapped in a TaggedWrapper.
 */
package unnamed;

public abstract class SerializersModuleHolder {
    public static final TaggedWrapper serializersModule;

    static {
        RegistryBuilder moduleBuilder = new RegistryBuilder();
        DefaultRegistration registration = DefaultRegistration.INSTANCE;
        moduleBuilder.register(SerializersModuleHolder.class, registration);
        moduleBuilder.register(RegisteredModel.class, registration);
        serializersModule = new TaggedWrapper(moduleBuilder, 17);
    }
}
