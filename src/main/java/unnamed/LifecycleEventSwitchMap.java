/*
 * Lookup table mapping each LifecycleEvent ordinal to case number 1 to 4 for switch statements;
 * ordinals of any other constants stay 0.
 */
package unnamed;

public  abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$unnamed$LifecycleEvent;
        static {
            int[] iArr =new int[LifecycleEvent.values().length];
            // Each store sits in its own try so that a constant missing at run time raises
            // NoSuchFieldError only for its own entry and the others still get filled.
            try {
                iArr[LifecycleEvent.ON_START.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                iArr[LifecycleEvent.ON_STOP.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                iArr[LifecycleEvent.ON_RESUME.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                iArr[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$unnamed$LifecycleEvent= iArr;
       }

}
