package com.valrarel.zfont2;

public final class BuildConfig {
}
