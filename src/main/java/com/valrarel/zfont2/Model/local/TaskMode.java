/*
 * Names the three kinds of file task: copy, move or extract.
 */
package com.valrarel.zfont2.Model.local;

public enum TaskMode {
    COPY,
    MOVE,
    EXTRACT
}
