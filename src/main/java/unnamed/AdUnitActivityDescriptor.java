/*
 * Describes an ad network whose activity class is Unity Ads' AdUnitActivity; the two activity
 * getters first ask ClassAvailability whether ClassProbe(0) is missing, while the network name and
 * adapter need no check.
 */
package unnamed;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.unity3d.services.ads.adunit.AdUnitActivity;

public final class AdUnitActivityDescriptor extends AdNetworkDescriptor {
    @Override // unnamed.AdNetworkDescriptor
    public final String getActivityClassName() {
        // Null when the probe reports the class missing, otherwise the StringFog-decoded class
        // name.
        if (ClassAvailability.isMissing(new ClassProbe(0))) {
            return null;
        }
        return StringFog.decrypt("", "");
    }

    @Override // unnamed.AdNetworkDescriptor
    public final Class getActivityClass() {
        // The class literal is evaluated only after the probe passes, so an absent class is never
        // loaded here.
        if (!ClassAvailability.isMissing(new ClassProbe(0))) {
            return AdUnitActivity.class;
        }
        return null;
    }

    @Override // unnamed.AdNetworkDescriptor
    public final String getNetworkName() {
        return StringFog.decrypt("", "");
    }

    @Override // unnamed.AdNetworkDescriptor
    public final NetworkAdapter createAdapter() {
        // Each call builds a new adapter around the decoded name.
        return new NamedNetworkAdapter(StringFog.decrypt("", ""));
    }
}
