/*
 * Returns the creative id of the Ad taken from the first list element.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

public final class CreativeIdExtractor implements ArgFunction{

  @Override
  public Object apply(ArrayList list, ExtractionContext ctx) {
        // An empty list makes get(0) throw IndexOutOfBoundsException.
        Ad ad= (Ad)list.get(0);
    return ad.getCreativeId();
  }
}
