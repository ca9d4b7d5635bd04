/*
 * Stateless Linkify transform filter; Linkify calls transformUrl for each match and uses the
 * returned string as the link target.
 */
package com.MiraRel;

import android.text.util.Linkify;

import java.util.regex.Matcher;

import np.dcc.protect.EntryPoint;

class YuunaDialog$27 implements Linkify.TransformFilter {
    static {
        EntryPoint.stub(62);
    }

    @Override
    public native String transformUrl(Matcher match, String url);
}
