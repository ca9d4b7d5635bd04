package unnamed;

import com.valrarel.zfont2.utils.StorageUtils;
import com.valrarel.zfont2.utils.ZipUtils;
import com.valrarel.zfont2.utils.fontchanger.magisk.MagiskEmojiGenerator;
import com.valrarel.zfont2.utils.fontchanger.magisk.MagiskFontGenerator;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Background work of the Magisk generators: 9 builds the emoji module, 10 the font module, in the
 * generator's moduleDir, and both zip that folder into the generator's output stream.
 */
public class GeneratorTask implements Callable<Boolean> {
    public final int kind;
    public final Object generator;

    public GeneratorTask(int kind, Object generator) {
        this.kind = kind;
        this.generator = generator;
    }

    @Override
    public Boolean call() throws Exception {
        switch (kind) {
            case 9: {
                MagiskEmojiGenerator emojiGenerator = (MagiskEmojiGenerator) generator;
                emojiGenerator.writeInstaller();
                if (!StorageUtils.copyFile(emojiGenerator.fontFile,
                        new File(emojiGenerator.moduleDir, "system/fonts/" + MagiskEmojiGenerator.EMOJI_FONT)))
                    return false;
                emojiGenerator.writeCustomizeScript();
                emojiGenerator.writeModuleProp();
                ZipUtils.zipFolderToStream(emojiGenerator.moduleDir, emojiGenerator.outputStream);
                return true;
            }
            case 10: {
                MagiskFontGenerator fontGenerator = (MagiskFontGenerator) generator;
                fontGenerator.writeInstaller();
                fontGenerator.copyFonts();
                fontGenerator.writeModuleProp();
                ZipUtils.zipFolderToStream(fontGenerator.moduleDir, fontGenerator.outputStream);
                return true;
            }
            default:
                throw new IllegalArgumentException("Unknown generator task " + kind);
        }
    }
}
