/*
 * Serializes typed object arrays by collecting decoded elements in an ArrayList builder and
 * turning it into an array of the element class at the end; encoding walks the array directly.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ListCodec extends CollectionCodec {
    public final ArrayDescriptor descriptor;
    public final TypeClass elementType;

    public ListCodec(final TypeClass elementType, final ic4 kSerializer) {
        super(kSerializer);
        this.elementType = elementType;
        // The array descriptor is built from the element serializer's descriptor, which must be
        // non-null.
        this.descriptor = new ArrayDescriptor(Objects.requireNonNull(kSerializer.getDescriptor()), 0);
    }

    @Override
    public final Object createBuilder() {
        return new ArrayList();
    }

    @Override
    public final int builderCount(final Object o) {
        return ((ArrayList)o).size();
    }

    @Override
    public final Iterator iterate(final Object o) {
        return new ArrayIterator((Object[])o);
    }

    @Override
    public final int count(final Object o) {
        return ((Object[])o).length;
    }

    @Override
    public final Object builderFrom(final Object o) {
        throw null;
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return (TypeDescriptor)this.descriptor;
    }

    @Override
    public final Object buildResult(final Object o) {
        final ArrayList list = (ArrayList)o;
        list.getClass();
        // The array is created with the element type's runtime class and the exact list size, so
        // toArray fills it in place and throws ArrayStoreException for an element of another type.
        final Object[] o2 = (Object[])Array.newInstance(ClassMapping.javaClassOf(this.elementType), list.size());
        o2.getClass();
        return list.toArray(o2);
    }

    @Override
    public final void insertAt(final int n, final Object o, final Object o2) {
        ((AbstractList)(ArrayList)o).add(n, o2);
    }
}
