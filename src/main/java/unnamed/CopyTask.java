package unnamed;

import com.valrarel.zfont2.utils.StreamUtils;
import com.valrarel.zfont2.utils.fontchanger.TecnoX.TecnoXFontInstaller3;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

/**
 * Writes the installer's font file into the output stream (closing both) and notes the outcome in
 * the installer's step log; the result is whether the copy ran.
 */
public class CopyTask implements Callable<Object> {
    public final TecnoXFontInstaller3 installer;
    public final OutputStream outputStream;

    public CopyTask(TecnoXFontInstaller3 installer, OutputStream outputStream) {
        this.installer = installer;
        this.outputStream = outputStream;
    }

    @Override
    public Object call() throws Exception {
        boolean copied = StreamUtils.copyStream(new FileInputStream(installer.fontFile), outputStream, true);
        synchronized (installer.logBuilder) {
            installer.logBuilder.append("- Copy font file = ").append(copied).append("\n");
        }
        return copied;
    }
}
