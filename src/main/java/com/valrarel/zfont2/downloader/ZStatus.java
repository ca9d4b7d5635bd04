/*
 * Download lifecycle states carried by MessageEvent; notifyStatus treats COMPLETE, CANCEL and
 * ERROR as terminal.
 */
package com.valrarel.zfont2.downloader;

public enum ZStatus {
    CANCEL,
    PROGRESS,
    RUNNING,
    PAUSE,
    COMPLETE,
    ERROR
}
