/*
 * Reads the first list element as an Ad and returns its JSON form, or null when building the JSON
 * throws any exception.
 */
package unnamed;

import java.util.ArrayList;

import net.pubnative.lite.sdk.models.Ad;

public final class AdJsonExtractor  implements ArgFunction{
  @Override
  public Object apply(ArrayList list, ExtractionContext ctx) {
    Ad ad= (Ad) list.get(0);

    try {
      return ad.toJson();
    } catch (Exception unused) {
    }
 return null;

  }



}
