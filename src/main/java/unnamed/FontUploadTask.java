package unnamed;

import com.valrarel.zfont2.utils.StreamUtils;
import com.valrarel.zfont2.utils.fontchanger.lg.LGFontGenerator;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * Follow-up of LGFontGenerator: downloads the font package that the converter made (its address
 * and name come from the server's answer) into the generator's apkFile and returns that file.
 */
public class FontUploadTask implements Callable<File> {
    public final LGFontGenerator generator;
    public final String name;
    public final String url;

    public FontUploadTask(LGFontGenerator generator, String name, String url) {
        this.generator = generator;
        this.name = name;
        this.url = url;
    }

    @Override
    public File call() throws IOException {
        System.out.println("Download " + name + " <= " + url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + code + " for " + name);
            StreamUtils.copyToFile(generator.apkFile, connection.getInputStream());
        } finally {
            connection.disconnect();
        }
        if (generator.apkFile.length() == 0) throw new IOException("Empty download for " + name);
        return generator.apkFile;
    }
}
