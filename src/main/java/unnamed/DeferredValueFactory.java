/*
 * Maps a fixed integer index to a value produced on demand: invoke switches on the index chosen at
 * construction and returns a constant, a newly built object, the result of another class's call,
 * or throws. Indices 0 through 28 each have their own case. Every other index, negative ones
 * included, falls to the default branch, which builds a serializer for MainScreenRoute.
 */
package unnamed;

import android.os.Build;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.K4;
import com.inmobi.media.Ld;
import com.inmobi.media.Ll;

import java.lang.annotation.Annotation;

public final class DeferredValueFactory implements ComposableAction {
    /**
     * Set once at construction and never changed; it alone decides what invoke does. Cases 5, 15,
     * 16, 17, 27 and the default build a new object on every call, while the rest hand back shared
     * values, null, or the result of another class's call.
     */
    public final int index;

    public DeferredValueFactory(int i) {
        this.index = i;
    }

    @Override // unnamed.ComposableAction
    public final Object invoke() {
        // Loop counter used only by case 14's byte loop.
        int i = 0;
        switch (this.index) {
            case 0:
                return InMobiBanner.e();
            case 1: {
                StaticLocal local = InitialValueLocal.LOCAL;
                return InitialValue.DEFAULT;
            }
            case 2: {
                DynamicLocal local = FalseFlagLocal.LOCAL;
                return Boolean.FALSE;
            }
            case 3: {
                DynamicLocal local = OptionalLocal.LOCAL;
                return null;
            }
            case 4: {
                ValueLocal local = TrueFlagLocal.LOCAL;
                return Boolean.TRUE;
            }
            case 5:
                return new Dimension(48.0f);
            case 6:
                return UnitValue.INSTANCE;
            case 7:
                return UnitValue.INSTANCE;
            case 8:
                return DefaultProvider.DEFAULT;
            case 9:
                return DefaultSource.DEFAULT;
            case 10:
                return DefaultSupplier.DEFAULT;
            case 11:
                return DefaultOrigin.DEFAULT;
            case 12:
                return DefaultInstance.DEFAULT;
            case 13:
                return K4.a();
            case 14: {
                // XOR-masked constant, unmasked at runtime
                byte[] encoded = {28, 108, 18, 108, 31, 28, 25, 111, 30, 27, 19, 25, 30, 31, 107, 107, 29, 26, 30, 29, 110, 25, 25, 29, 27, 105, 29, 107, 27, 110, 26, 24, 29, 104, 29, 110, 111, 108, 31, 29, 31, 30, 25, 111, 29, 104, 104, 24, 108, 25, 19, 110, 28, 25, 105, 111, 107, 105, 30, 26, 105, 31, 108, 111, 104, 110, 25, 107, 111, 18, 110, 25, 26, 25, 104, 28, 24, 28, 28, 30, 27, 108, 28, 105, 25, 26, 27, 104, 27, 31, 19, 19, 111, 26, 30, 105, 105, 18, 25, 105, 26, 105, 30, 108, 110, 19, 110, 105, 111, 110, 30, 111, 111, 110, 111, 29, 28, 25, 30, 25, 25, 28, 24, 24, 107, 108, 31, 29};
                // Sized to the 128 bytes of the array above; each byte is XORed with 42 into this
                // buffer, which is then decoded with AppCharsets.DEFAULT.
                byte[] decoded = new byte[128];
                for (; i < 128; i++) {
                    decoded[i] = (byte) (encoded[i] ^ 42);
                }
                return new String(decoded, AppCharsets.DEFAULT);
            }
            case 15:
                return new SelectionState(3);
            case 16:
                return new RangeState(0, 0);
            case 17:
                return new PositionState(0, 0);
            case 18:
                return Ld.a();
            case 19:
                return Ll.a();
            case 20: {
                StaticLocal local = NullableStaticLocal.LOCAL;
                return null;
            }
            case 21: {
                DynamicLocal local = FallbackLocal.LOCAL;
                return FallbackValue.DEFAULT;
            }
            case 22:
                return PlaceholderValue.DEFAULT;
            case 23:
                // Indices 23, 26 and 28 have no value to give, so invoking them throws
                // IllegalStateException and the caller fails right there instead of receiving
                // null.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 24: {
                StaticLocal local = NullableOwnerLocal.LOCAL;
                return null;
            }
            case 25: {
                DynamicLocal local = EntryLocal.LOCAL;
                return StaticEntries.DEFAULT_ENTRY;
            }
            case 26:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 27: {
                LocaleKey localeKey;
                // API level 30 or higher selects LocaleKey.ZFILE and anything lower selects
                // LocaleKey.LEGACY, so SDK_INT 29 gives LEGACY; the three boolean settings always
                // start false.
                if (Build.VERSION.SDK_INT >= 30) {
                    localeKey = LocaleKey.ZFILE;
                } else {
                    localeKey = LocaleKey.LEGACY;
                }
                return new AppSettings(false, false, false, localeKey);
            }
            case 28:
                throw new IllegalStateException("No AdManager provided");
            default:
                // Both the subclass array and the serializer array list Category, Download, Home
                // and Setting in the same order, pairing each subclass with a serializer for its
                // single INSTANCE; no annotations are attached.
                return new SealedTypeSerializer("com.example.fontviewer.ui.route.MainScreenRoute", ClassReferences.classOf(MainScreenRoute.class), new RuntimeClass[]{ClassReferences.classOf(MainScreenRoute.Category.class), ClassReferences.classOf(MainScreenRoute.Download.class), ClassReferences.classOf(MainScreenRoute.Home.class), ClassReferences.classOf(MainScreenRoute.Setting.class)}, new ValueSerializer[]{new ObjectTypeSerializer("com.example.fontviewer.ui.route.MainScreenRoute.Category", MainScreenRoute.Category.INSTANCE, new Annotation[0]), new ObjectTypeSerializer("com.example.fontviewer.ui.route.MainScreenRoute.Download", MainScreenRoute.Download.INSTANCE, new Annotation[0]), new ObjectTypeSerializer("com.example.fontviewer.ui.route.MainScreenRoute.Home", MainScreenRoute.Home.INSTANCE, new Annotation[0]), new ObjectTypeSerializer("com.example.fontviewer.ui.route.MainScreenRoute.Setting", MainScreenRoute.Setting.INSTANCE, new Annotation[0])}, new Annotation[0]);
        }
    }

    /**
     * The source argument is not stored, so this instance behaves exactly like one made with the
     * one-argument constructor and the same index.
     */
    public DeferredValueFactory(ActionSource source, int i) {
        this.index = i;
    }
}
