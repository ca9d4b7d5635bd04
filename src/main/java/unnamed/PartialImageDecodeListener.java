/*
 * Handles ImageDecoder partial-image errors by blocking the decoding thread on
 * CoroutineLauncher.runBlocking with the holder's scope and returning its Boolean, which Android
 * treats as whether to keep the partially decoded image.
 */
package unnamed;

import android.graphics.ImageDecoder;

public final class PartialImageDecodeListener implements ImageDecoder.OnPartialImageListener {
    public final DecodeContext holder;

    public PartialImageDecodeListener(DecodeContext holder) {
        this.holder = holder;
    }

    @Override // android.graphics.ImageDecoder.OnPartialImageListener
    public final boolean onPartialImage(ImageDecoder.DecodeException exception) {
        return ((Boolean) CoroutineLauncher.runBlocking(this.holder.scope, CoroutineDefaults.DEFAULT)).booleanValue();
    }
}
