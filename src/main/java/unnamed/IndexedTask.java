package unnamed;

import com.valrarel.zfont2.constants.Constants;
import com.valrarel.zfont2.utils.StorageUtils;
import com.valrarel.zfont2.utils.fontchanger.OnePlus.OnePlusFontChanger;
import com.valrarel.zfont2.utils.fontchanger.OppoAndRealme.OppoAndRealmeFontChanger;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Background jobs of the font changers, picked by index: 5 and 6 write the font file that the
 * Dai-characters settings route picks up, for the OnePlus (5) and the Oppo/Realme (6) changer.
 */
public class IndexedTask implements Callable<Object> {
    public final int index;
    public final Object target;

    public IndexedTask(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public Object call() throws IOException {
        switch (index) {
            case 5: {
                OnePlusFontChanger changer = (OnePlusFontChanger) target;
                return writeDaiFont(changer.fontFile, changer.fontName);
            }
            case 6: {
                OppoAndRealmeFontChanger changer = (OppoAndRealmeFontChanger) target;
                return writeDaiFont(changer.fontFile, changer.fontName);
            }
            default:
                throw new IllegalArgumentException("Unknown task " + index);
        }
    }

    /**
     * Copies the font into the fonts folder's "Dai" folder as "<name>.ttf", where the settings'
     * file picker can reach it; null when the copy fails.
     */
    public static File writeDaiFont(File font, String fontName) throws IOException {
        if (font == null || !font.exists()) throw new IOException("Font file not found");
        File dir = Constants.getOrCreateDir("Dai");
        File target = new File(dir, fontName.replaceAll("[\\\\/:*?\"<>|]", "_") + ".ttf");
        return StorageUtils.copyFile(font, target) ? target : null;
    }
}
