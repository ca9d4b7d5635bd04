/*
 * Publishes network availability to a MutableLiveData: through a NetworkCallback on API 21 and up,
 * and through a connectivity broadcast receiver below that. setupMonitor builds the listener for
 * the running API level and, from 21, also fetches the ConnectivityManager.
 * registerConnectivityCallback then registers that listener, so setupMonitor has to run first or a
 * null listener or manager is passed. The static isNetworkConnected gives a one-off answer and is
 * what the receiver calls.
 */
package com.valrarel.zfont2.networking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import unnamed.NetworkTransportChecks;
import unnamed.CellularTransportCheck;

public class ConnectionStateMonitor {

    public final Activity activity;
    public BroadcastReceiver broadcastReceiver;
    public ConnectivityManager connectivityManager;
    public ConnectivityManager.NetworkCallback networkCallback;

    public ConnectionStateMonitor(final Activity activity) {
        this.activity = activity;
    }

    /**
     * From API 29 it reads the active network's capabilities and returns true as soon as one of
     * three helper checks passes, in the order shown. With no active network the capabilities are
     * null and the answer is false. Earlier versions use the deprecated NetworkInfo, where a
     * network still connecting counts as connected and a missing manager or network gives false.
     */
    @SuppressLint("NewApi")
    public static boolean isNetworkConnected(final Activity activity) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities != null) {
                if (NetworkTransportChecks.hasWifiTransport(networkCapabilities)) {
                    return true;
                } else if (NetworkTransportChecks.hasEthernetTransport(networkCapabilities)) {
                    return true;
                } else return CellularTransportCheck.hasCellularTransport(networkCapabilities);
            }
        } else {
            @SuppressWarnings("deprecation") final NetworkInfo activeNetworkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
            return (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting());
        }
        return false;
    }

    @SuppressLint("NewApi")
    public final void registerConnectivityCallback() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 only the system default network is followed.
                connectivityManager.registerDefaultNetworkCallback(networkCallback);
            } else {
                // API 21 to 23 lacks registerDefaultNetworkCallback, so any network with the
                // internet capability triggers the callback.
                final NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
                connectivityManager.registerNetworkCallback(request, networkCallback);
            }
        } else {
            activity.registerReceiver(broadcastReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
    }

    @SuppressLint("NewApi")
    public final void setupMonitor(final MutableLiveData<Boolean> _isConnected) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            networkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    // postValue hands the value to the main thread, since these callbacks need not
                    // run on it.
                    _isConnected.postValue(true);
                }

                @Override
                public void onLost(@NonNull final Network network) {
                    _isConnected.postValue(false);
                }
            };
            connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        } else {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The broadcast intent is not read; connectivity is queried afresh each time.
                    final boolean isNetworkConnected = isNetworkConnected(activity);
                    _isConnected.postValue(isNetworkConnected);
                }
            };
        }
    }
}
