/*
 * Single-method callback that receives a File reported as newly added.
 */
package com.valrarel.zfont2.Interface;

import java.io.File;

public interface OnNewFileAdd {
    void onNewFileAdded(File file);
}
