/*
 * Checks a hash string by building a HashVerifier over the application context and returning its
 * result, exposed as a static method beside a singleton instance.
 */
package com.android.apksig;

import android.content.Context;
import android.content.pm.PackageManager;

import com.zalrirel.HashVerifier;
import com.zalrirel.Intrinsics;
import com.valrarel.zfont4.MyApplication;

import java.security.NoSuchAlgorithmException;

public final class LoneChonYay {
    public static final LoneChonYay INSTANCE = new LoneChonYay();

    private LoneChonYay() {
    }

    public static final boolean sixSay(String hash) throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        Intrinsics.checkNotNullParameter(hash, "hash");
        Context context = MyApplication.Companion.requireAppContext();
        // A new verifier is built on every call, so no verifier state carries over between checks.
        HashVerifier verifier = new HashVerifier(context);
        return verifier.verify(hash);
    }
}
