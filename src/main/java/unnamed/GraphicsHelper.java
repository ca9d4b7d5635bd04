package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.Window;

import java.io.FileNotFoundException;

public abstract class GraphicsHelper {
    public static void applyElevation(RenderNode renderNode, float elevation) {
        renderNode.setElevation(elevation);
    }

    public static void enforceNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static void resetRotationY(RenderNode renderNode) {
        renderNode.setRotationY(0.0f);
    }

    public static void setTranslationX(RenderNode renderNode, float translationX) {
        renderNode.setTranslationX(translationX);
    }

    /**
     * Searches text from context start 0 to contextEnd as left-to-right, passing cursor option 2;
     * getPreviousTextRunCursor differs only by passing 0.
     */
    public static int getNextTextRunCursor(TextPaint textPaint, CharSequence text, int contextEnd, int offset) {
        return textPaint.getTextRunCursor(text, 0, contextEnd, false, offset, 2);
    }

    public static AssetFileDescriptor openImageAsset(ContentResolver contentResolver, Uri uri, Bundle options) throws FileNotFoundException {
        // Asks the provider for the URI as any image type, with the given options and no
        // cancellation signal; the FileNotFoundException comes from the platform call.
        return contentResolver.openTypedAssetFile(uri, "image/*", options, null);
    }

    /**
     * The long[] colors are packed color values, the form these long-array shader constructors
     * take.
     */
    public static LinearGradient createLinearGradient(float x0, float y0, float x1, float y1, long[] colors, float[] positions, Shader.TileMode tileMode) {
        return new LinearGradient(x0, y0, x1, y1, colors, positions, tileMode);
    }

    public static RadialGradient createRadialGradient(float centerX, float centerY, float radius, long[] colors, float[] positions, Shader.TileMode tileMode) {
        return new RadialGradient(centerX, centerY, radius, colors, positions, tileMode);
    }

    public static RenderNode createGraphicsLayer() {
        // Each call makes a new node labelled graphicsLayer.
        return new RenderNode("graphicsLayer");
    }

    public static SweepGradient createSweepGradient(float centerX, float centerY, long[] colors, float[] positions) {
        return new SweepGradient(centerX, centerY, colors, positions);
    }

    public static void setScaleY(RenderNode renderNode, float scaleY) {
        renderNode.setScaleY(scaleY);
    }

    public static void setAmbientShadowColor(RenderNode renderNode, int color) {
        renderNode.setAmbientShadowColor(color);
    }

    public static void setNodePosition(RenderNode renderNode, int left, int top, int right, int bottom) {
        renderNode.setPosition(left, top, right, bottom);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static int getPreviousTextRunCursor(TextPaint textPaint, CharSequence text, int contextEnd, int offset) {
        return textPaint.getTextRunCursor(text, 0, contextEnd, false, offset, 0);
    }

    /**
     * Makes the same call as openImageAsset.
     */
    public static AssetFileDescriptor openImageAssetForRead(ContentResolver contentResolver, Uri uri, Bundle options) throws FileNotFoundException {
        return contentResolver.openTypedAssetFile(uri, "image/*", options, null);
    }

    public static void disableClipToBounds(RenderNode renderNode) {
        renderNode.setClipToBounds(false);
    }
}
