/*
 * Presents a protobuf LazyStringArrayList as a mutable list of byte elements, with kind 0 yielding
 * byte[] and every other kind yielding ByteString. Reads and writes go straight through to the
 * backing list, so the view holds no copy and its size is the list's size.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.LazyStringArrayList;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class LazyByteListView extends AbstractList implements RandomAccess {

    public final LazyStringArrayList list;
    public final int kind;

    public LazyByteListView(LazyStringArrayList lazyStringArrayList, int i) {
        super();
        this.kind = i;
        this.list = lazyStringArrayList;
    }

    @Override
    public final void add(int i, Object value) {
        switch (this.kind) {
            case 0 -> {
                LazyStringArrayList.access$200(this.list, i, (byte[]) value);
                // Bumping modCount after each change lets iterators inherited from AbstractList
                // fail fast if the list changes under them.
                this.modCount++;
            }
            default -> {
                LazyStringArrayList.access$500(this.list, i, (ByteString) value);
                this.modCount++;
            }
        }
    }

    @Override
    public final Object get(int i) {
        switch (this.kind) {
            case 0 -> {
                return this.list.getByteArray(i);
            }
            default -> {
                return this.list.getByteString(i);
            }
        }
    }

    @Override
    public final Object remove(int i) {
        switch (this.kind) {
            case 0 -> {
                String removed = this.list.remove(i);
                this.modCount++;
                // The backing list removes a String, so it is converted back to byte[] before
                // being returned.
                return LazyStringArrayList.asByteArray(removed);
            }
            default -> {
                String removed = this.list.remove(i);
                this.modCount++;
                return LazyStringArrayList.asByteString(removed);
            }
        }
    }

    @Override
    public final Object set(int i, Object value) {
        switch (this.kind) {
            case 0 -> {
                Object s = LazyStringArrayList.access$000(this.list, i, (byte[]) value);
                this.modCount++;
                // The helper's result is converted with asByteArray so the returned value has the
                // same byte[] form that get returns.
                return LazyStringArrayList.asByteArray(s);
            }
            default -> {
                Object s = LazyStringArrayList.access$300(this.list, i, (ByteString) value);
                this.modCount++;
                return LazyStringArrayList.asByteString(s);
            }
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0 -> {
                return this.list.size();
            }
            default -> {
                return this.list.size();
            }
        }
    }
}
