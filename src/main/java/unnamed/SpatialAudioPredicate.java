/*
 * Decides, under the controller's lock, whether an audio track format is allowed. A track with two
 * or fewer channels is allowed, as is any track when the channel limit is off or ignored. Above
 * two channels, Dolby formats are allowed when no supported spatializer exists: SDK below 32, none
 * present, or not supported. Every other such track is allowed only on SDK 32 or later with a
 * supported spatializer that is available, enabled and able to spatialize the format with the
 * controller's audio attributes.
 */
package unnamed;

import android.media.Spatializer;

public final class SpatialAudioPredicate implements ItemCheck {
    public final SpatialAudioController owner;
    public SpatialAudioPredicate(SpatialAudioController spatialAudioController) {
        this.owner = spatialAudioController;
    }
    @Override
    public boolean apply(Object format)
    {
        SpatialAudioController owner = this.owner;
        TrackFormat trackFormat = (TrackFormat) format;
        boolean allowed = true;
        // Reading parameters, the ignore flag and the spatializer under owner.lock gives a
        // consistent view with respect to any code that also locks it.
        synchronized (owner.lock) {
            if (owner.parameters.constrainChannelCount && !owner.ignoreChannelLimit && trackFormat.channelCount > 2) {
                String mimeType = trackFormat.sampleMimeType;
                boolean dolby = mimeType != null
                        && (mimeType.equals("audio/eac3-joc") || mimeType.equals("audio/ac3")
                                || mimeType.equals("audio/ac4") || mimeType.equals("audio/eac3"));
                // Dolby formats pass when no supported spatializer is present
                boolean dolbyWithoutSpatializer = dolby
                        && (SdkVersion.current < 32 || owner.spatializer == null || !owner.spatializer.supported);
                if (!dolbyWithoutSpatializer) {
                    SpatializerWrapper spatializer;
                    // Example: a 6-channel "audio/eac3" track on SDK 33 with a supported
                    // spatializer is not let through by the Dolby rule, so it passes only if
                    // isAvailable, isEnabled and canSpatialize all return true.
                    if (SdkVersion.current < 32 || (spatializer = owner.spatializer) == null || !spatializer.supported
                            || !((Spatializer) spatializer.platformSpatializer).isAvailable()
                            || !((Spatializer) owner.spatializer.platformSpatializer).isEnabled()
                            || !owner.spatializer.canSpatialize(owner.audioAttributes, trackFormat)) {
                        allowed = false;
                    }
                }
            }
        }
        return allowed;
    }

}
