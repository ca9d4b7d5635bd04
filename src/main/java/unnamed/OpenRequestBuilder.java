/*
 * Turns an activity and a notification JSON payload into a NotificationOpenRequest holding an
 * intent and a no-URI flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.onesignal.common.AndroidUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenRequestBuilder {
    public static final OpenRequestBuilder INSTANCE = new OpenRequestBuilder();

    private OpenRequestBuilder() {
    }

    public static NotificationOpenRequest createOpenRequest(Activity activity, JSONObject payload) throws JSONException {
        NotificationOpenPayload openPayload = new NotificationOpenPayload(activity, payload);
        Uri uri = openPayload.getUri();
        Intent intent = uri == null ? null : AndroidUtils.h(uri);
        boolean withoutUri = false;
        // withoutUri is true only when the payload passes isValid and has no URI; a valid payload
        // with a URI, or any invalid payload, gives false.
        if (NotificationPayloadChecker.isValid(openPayload.payload) && openPayload.getUri() == null) {
            withoutUri = true;
        }
        return new NotificationOpenRequest(activity, intent, withoutUri);
    }
}
