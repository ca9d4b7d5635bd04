/*
 * Small object that implements many unrelated interfaces, with fixed instances for values 0 to 13.
 * Most methods return a constant, do nothing, or throw UnsupportedOperationException. copyRange
 * and toString branch on value. The remaining methods do real work: registering and looking up TLS
 * suites in the shared TlsSuite.byName map, building default crash settings, looking up message
 * info for ads and consent message classes, fitting a scale, and placing items with space-between
 * arrangement.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzifl;
import com.google.android.gms.internal.ads.zzifm;
import com.google.android.gms.internal.consent_sdk.zzqm;
import com.google.android.gms.internal.consent_sdk.zzqp;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

public final class ModeConstant implements zzqp, AdsMessageInfoFactory, ConsentMessageInfoFactory, HorizontalArrangement, VerticalArrangement, ByteRangeCopier, WeightSource, ValueReader, ScaleComputer, SessionProviderBuilder, SettingsParser, SampleReader, TrackSinkFactory {
    /**
     * None of these constants carries 15, 17 or 20, so the value-specific branches in copyRange
     * and toString run only for instances built through the public constructor.
     */
    public static final ModeConstant MODE_0 = new ModeConstant(0);
    public static final ModeConstant MODE_1 = new ModeConstant(1);
    public static final ModeConstant MODE_2 = new ModeConstant(2);
    public static final ModeConstant MODE_3 = new ModeConstant(3);
    public static final ModeConstant MODE_4 = new ModeConstant(4);
    public static final ModeConstant MODE_5 = new ModeConstant(5);
    public static final ModeConstant MODE_6 = new ModeConstant(6);
    public static final ModeConstant MODE_7 = new ModeConstant(7);
    public static final ModeConstant MODE_8 = new ModeConstant(8);
    public static final ModeConstant MODE_9 = new ModeConstant(9);
    public static final ModeConstant MODE_10 = new ModeConstant(10);
    public static final ModeConstant MODE_11 = new ModeConstant(11);
    public static final ModeConstant MODE_12 = new ModeConstant(12);
    public static final ModeConstant MODE_13 = new ModeConstant(13);
    public final int value;

    public ModeConstant(int n) {
        this.value = n;
    }

    /**
     * The modeConstant argument is ignored; an existing suite registered under the same name is
     * replaced.
     */
    public static final TlsSuite registerSuite(ModeConstant modeConstant, String name) {
        TlsSuite suite = new TlsSuite(name);
        TlsSuite.byName.put(name, suite);
        return suite;
    }

    /**
     * Settings expire one hour (3,600,000 ms) after the current wall-clock time.
     */
    public static CrashSettings defaultSettings(TimeProvider timeProvider) {
        SessionLimits compressor = new SessionLimits(8, 7);
        FeatureFlags hasher = new FeatureFlags(true, false, false);
        long expiry = System.currentTimeMillis() + 3600000L;
        return new CrashSettings(expiry, compressor, hasher, 10.0, 1.2, 60);
    }

    @Override
    public void unsupportedOp() {
        throw new UnsupportedOperationException();
    }

    @Override
    public TrackSink unsupportedInterval(int n, int n2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public byte[] copyRange(int offset, byte[] bytes, int length) {
        switch (this.value) {
            case 17: {
                return Arrays.copyOfRange(bytes, offset, offset + length);
            }
            default: {
                byte[] out = new byte[length];
                System.arraycopy(bytes, offset, out, 0, length);
                return out;
            }
        }
    }

    @Override
    public float getWeight() {
        return 0.0f;
    }

    @Override
    public SessionProvider build() {
        return NoOpSessionProvider.INSTANCE;
    }

    @Override
    public ConsentMessageInfo getMessageInfoForLite(Class type) {
        if (zzqm.class.isAssignableFrom(type)) {
            try {
                ConsentMessageInfo info = (ConsentMessageInfo)zzqm.j(type.asSubclass(zzqm.class)).g(3);
                return info;
            }
            catch (Exception exception) {
                ExceptionLogger.report("Unable to get message info for ".concat(type.getName()), exception);
                return null;
            }
        }
        Preconditions2.fail("Unsupported message type: ".concat(type.getName()));
        return null;
    }

    // Keeps the unit scale when the source fits, otherwise scales both axes by the same factor.
    @Override
    public long maxFloatPair(long l, long l2) {
        long high;
        int low;
        // Each long packs two floats: the upper 32 bits hold the first and the lower 32 bits the
        // second. For example, (100, 50) against (200, 100) fits and gives (1, 1).
        int lhi = (int) (l >> 32);
        int rhi = (int) (l2 >> 32);
        if (Float.intBitsToFloat(lhi) <= Float.intBitsToFloat(rhi) && Float.intBitsToFloat((int) (l & 0xFFFFFFFFL)) <= Float.intBitsToFloat((int) (l2 & 0xFFFFFFFFL))) {
            high = Float.floatToRawIntBits(1.0f);
            low = Float.floatToRawIntBits(1.0f);
        } else {
            float m = Assertions.fitScale(l, l2);
            high = Float.floatToRawIntBits(m);
            low = Float.floatToRawIntBits(m);
        }
        // The low half is masked so its sign bit cannot spread into the high half.
        return high << 32 | low & 0xFFFFFFFFL;
    }

    @Override
    public AdsMessageInfo getMessageInfoForFull(Class type) {
        if (zzifm.class.isAssignableFrom(type)) {
            try {
                AdsMessageInfo info = (AdsMessageInfo)zzifm.y(type.asSubclass(zzifm.class)).A(zzifl.BUILD_MESSAGE_INFO, null);
                return info;
            }
            catch (Exception exception) {
                ExceptionLogger.report("Unable to get message info for ".concat(type.getName()), exception);
                return null;
            }
        }
        Preconditions2.fail("Unsupported message type: ".concat(type.getName()));
        return null;
    }

    @Override
    public void reset() {
    }

    @Override
    public void reorderIntervals(DensityScope density, int n, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // Right-to-left layouts pass true so the space-between positions are mirrored.
        if (layoutDirection == LayoutDirection.Ltr) {
            ArrangementMath.spaceBetween(n, sizes, outPositions, false);
        } else {
            ArrangementMath.spaceBetween(n, sizes, outPositions, true);
        }
    }

    @Override
    public void reorderArray(DensityScope density, int n, int[] sizes, int[] outPositions) {
        // Vertical placement never reverses.
        ArrangementMath.spaceBetween(n, sizes, outPositions, false);
    }

    @Override
    public int getDefaultInt(long l) {
        return 0;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public CrashSettings parseSettings(TimeProvider timeProvider, JSONObject json) {
        return ModeConstant.defaultSettings(timeProvider);
    }

    // Always reports the end of the stream.
    @Override
    public int readData(FormatSlot formatSlot, SampleBuffer buffer, int n) {
        buffer.flags = 4;
        return -4;
    }

    /**
     * Lookup runs under this instance's monitor. On a miss the TLS_/SSL_ prefix is swapped and
     * tried again, so "TLS_FOO" finds an entry under "SSL_FOO". If neither name exists a new suite
     * is created. The result is cached under the requested name, so the next lookup hits directly.
     */
    public synchronized TlsSuite getCipherSuite(String name) {
        name.getClass();
        TlsSuite suite = (TlsSuite)TlsSuite.byName.get(name);
        if (suite == null) {
            String alias;
            Map aliases = TlsSuite.byName;
            alias = StringExt.startsWith(name, "TLS_", false) ? "SSL_".concat(name.substring(4)) : (StringExt.startsWith(name, "SSL_", false) ? "TLS_".concat(name.substring(4)) : name);
            suite = (TlsSuite)aliases.get(alias);
            if (suite == null) {
                suite = new TlsSuite(name);
            }
            TlsSuite.byName.put(name, suite);
        }
        return suite;
    }

    @Override
    public String toString() {
        // Only values 15 and 20 get a readable name; all others fall back to Object's class@hash
        // form.
        switch (this.value) {
            case 15: {
                return "Arrangement#SpaceBetween";
            }
            case 20: {
                return "Empty";
            }
        }
        return super.toString();
    }

    @Override
    public void unsupportedSet(SeekIndex seekIndex) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean supportsFull(Class type) {
        return zzifm.class.isAssignableFrom(type);
    }

    @Override
    public boolean supportsLite(Class type) {
        // Matches the type check in getMessageInfoForLite.
        return zzqm.class.isAssignableFrom(type);
    }
}
