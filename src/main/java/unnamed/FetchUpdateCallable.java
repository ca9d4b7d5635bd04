package unnamed;

import com.google.gson.Gson;
import com.valrarel.zfont2.AppUpdater.UpdateModel;
import com.valrarel.zfont2.MyApplication;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * AppUpdater's background task: reads the update record from the update address. An address that
 * is not set, or an answer other than 200, throws, so AppUpdater takes its failure path.
 */
public class FetchUpdateCallable implements Callable<UpdateModel> {

    @Override
    public UpdateModel call() throws Exception {
        String address = MyApplication.getUpdateURL();
        if (address == null) throw new IOException("No update address");
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setConnectTimeout(20_000);
            connection.setReadTimeout(20_000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK)
                throw new IOException("Update check failed: HTTP " + code);
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, UpdateModel.class);
            }
        } finally {
            connection.disconnect();
        }
    }
}
