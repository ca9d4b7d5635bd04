/*
 * Records the result of a reflective call into a builder. It first passes placeholder values "E",
 * 0 and "D" in one locked block, then invokes the method with no arguments. Finally it passes the
 * three returned values in the same order in a second locked block. If the invocation throws, the
 * builder keeps the placeholders.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaya;
import com.google.android.gms.internal.ads.zzaza;
import com.google.android.gms.internal.ads.zzgiw;
import com.google.android.gms.internal.ads.zzgka;
import com.google.android.gms.internal.ads.zzgrf;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class InvokeRecorder extends zzgka {
    @Override
    public final void a(Method method, zzaya builder) throws IllegalAccessException, InvocationTargetException {
        synchronized (builder) {
            builder.k();
            ((zzaza)builder.b).J0("E");
            builder.k();
            ((zzaza)builder.b).R(0L);
            builder.k();
            ((zzaza)builder.b).l0("D");
        }
        // The lock is not held during the call. The receiver "" is ignored only when the method is
        // static, and the result must be an Object[] holding a String, a Long and a String.
        Object[] values = (Object[])method.invoke("", null);
        values.getClass();
        synchronized (builder) {
            String firstValue = (String)values[0];
            builder.k();
            ((zzaza)builder.b).J0(firstValue);
            long longValue = ((Long)values[1]).longValue();
            builder.k();
            ((zzaza)builder.b).R(longValue);
            String lastValue = (String)values[2];
            builder.k();
            ((zzaza)builder.b).l0(lastValue);
            return;
        }
    }

    public InvokeRecorder(String className, String methodName, zzaya builder, zzgiw source, zzgrf reporter) {
        super(className, methodName, builder, source, reporter);
    }
}
