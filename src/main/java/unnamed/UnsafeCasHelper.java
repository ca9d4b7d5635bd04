/*
 * Compare-and-set of an object field through Unsafe.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhbr;

import sun.misc.Unsafe;

public abstract class UnsafeCasHelper {
    public static boolean compareAndSetField(Unsafe unsafe, zzhbr instance, long fieldOffset, FutureNode expectedValue, FutureNode newValue) {
        // Retries while the field still holds expectedValue, so a failed swap with the field
        // unchanged is tried again; it returns false only once a different value is read.
        do {
            if (unsafe.compareAndSwapObject(instance, fieldOffset, expectedValue, newValue)) {
                return true;
            }
        } while (unsafe.getObject(instance, fieldOffset) == expectedValue);
        return false;
    }
}
