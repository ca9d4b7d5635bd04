package unnamed;

/**
 * Holds the constant 0; loading it also initializes DefaultsBase.
 */
public abstract class Defaults3 {

  public static final int DEFAULT_VALUE;

  static {
     DEFAULT_VALUE = 0;
     // reading this field initializes DefaultsBase first
     int base = DefaultsBase.DEFAULT_VALUE;
  }
}
