/*
 * A polymorphic serializer bound to one base class, with a descriptor fetched on demand through
 * lazyDescriptor. The constructor hands TaskDispatcher(this, 29) and
 * LazyThreadSafetyMode.PUBLICATION to LazyKt.w. getDescriptor casts whatever getValue yields to
 * SerialDescriptorInfo.
 */
package unnamed;

public final class PolymorphicSerializerImpl extends PolymorphicSerializerBase {
    public final KotlinClass baseClass;
    public final KSerializer2 lazyDescriptor;

    public PolymorphicSerializerImpl(KotlinClass baseClass) {
        super();
        // getClass rejects a null base class with NullPointerException before any field is set.
        baseClass.getClass();
        this.baseClass = baseClass;
        TaskDispatcher lambdaProvider = new TaskDispatcher(this, 29);
        // TaskDispatcher receives this before the constructor finishes, so it must not read
        // lazyDescriptor until getDescriptor is called.
        this.lazyDescriptor = LazyKt.w(LazyThreadSafetyMode.PUBLICATION, lambdaProvider);
    }

    @Override
    public final KotlinClass getBaseClass() {
        return this.baseClass;
    }

    @Override
    public final SerialDescriptorInfo getDescriptor() {
        return (SerialDescriptorInfo) this.lazyDescriptor.getValue();
    }

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ")";
    }
}
