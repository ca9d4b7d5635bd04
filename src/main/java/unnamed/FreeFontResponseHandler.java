package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valrarel.zfont2.fetcher.FreeFontGetter;

/**
 * FreeFontGetter's request callbacks: a page is handed to parseHtml, a failure to notifyError.
 */
public class FreeFontResponseHandler implements Response.Listener<String>, Response.ErrorListener {
    public final FreeFontGetter getter;

    public FreeFontResponseHandler(FreeFontGetter getter) {
        this.getter = getter;
    }

    @Override
    public void onResponse(String response) {
        getter.parseHtml(response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        getter.notifyError(errorMessage(error));
    }

    /** The HTTP status when the server answered, else the error's own message. */
    public static String errorMessage(VolleyError error) {
        if (error.networkResponse != null) return "HTTP " + error.networkResponse.statusCode;
        return error.getMessage() != null ? error.getMessage() : error.toString();
    }
}
