/*
 * Binder interface whose descriptor constant is the literal with each '$' replaced by '.'.
 */
package unnamed;

import android.os.IInterface;

public interface CustomTabsCallbackDescriptor extends IInterface
{
  public static final String descriptor = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

}
