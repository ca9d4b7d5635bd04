/*
 * Applies the DialogAnimation window style, then shows the dialog.
 */
package com.valrarel.zfont2

import androidx.appcompat.app.AlertDialog

fun AlertDialog.showDialog(){
    this.window?.attributes?.windowAnimations= R.style.DialogAnimation
    this.show()
}
