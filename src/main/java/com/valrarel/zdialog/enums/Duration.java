/*
 * Enumerates three speed levels: NORMAL, FAST and SLOW.
 */
package com.valrarel.zdialog.enums;

public enum Duration {
    NORMAL,
    FAST,
    SLOW;

    private Duration() {}
}
