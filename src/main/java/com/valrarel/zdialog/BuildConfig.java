package com.valrarel.zdialog;

public final class BuildConfig {
}
