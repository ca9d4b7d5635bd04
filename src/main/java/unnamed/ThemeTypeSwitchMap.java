/*
 * Switch lookup table that stores case numbers 1, 2 and 3 at ThemeType ordinals 0, 1 and 2; any
 * further ordinals map to 0.
 */
package unnamed;

public abstract class ThemeTypeSwitchMap {
   public static final int[] $SwitchMap$unnamed$ThemeType;


  static
  {
    int[] is = new int[ThemeType.values().length];
    try {
        is[0] = 1;
    } catch (NoSuchFieldError e) {}
    try {
        is[1] = 2;
    } catch (NoSuchFieldError e) {}
    try {
        is[2] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$unnamed$ThemeType = is;

  }
}
