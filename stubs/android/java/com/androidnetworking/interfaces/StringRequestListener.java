// Stand-in for Fast Android Networking (not served by Maven Central): the listener the app uses.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError anError);
}
