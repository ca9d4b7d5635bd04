/*
 * Receives the result of a background font import run by TaskRunner and closes the progress dialog
 * the caller opened. A non-null File is opened through LocalFragment. A null result counts as an
 * error and shows a toast naming fileName, while onFailure shows the failure text as given.
 */
package com.valrarel.zfont2.ui

import android.widget.Toast
import com.valrarel.zfont2.Async.TaskRunner
import com.valrarel.zfont2.R
import com.valrarel.zfont2.dialog.MyProgressDialog
import com.valrarel.zfont2.ui.local.LocalFragment
import java.io.File

class ImportFontCallback(
    private val mainActivity: MainActivity,
    private val progressDialog: MyProgressDialog?,
    private val fileName: String
) : TaskRunner.Callback<Any?> {

    override fun onSuccess(o: Any?) {
        val importFont = o as File?
        progressDialog!!.dismiss()
        if (importFont != null) {
            LocalFragment.openFontFile(mainActivity, importFont)
        } else mainActivity.run {
            Toast.makeText(
                mainActivity,
                getString(R.string.ErrorOpeningFile, fileName),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onFailure(s: String?) {
        progressDialog!!.dismiss()
        Toast.makeText(mainActivity, s, Toast.LENGTH_SHORT).show()
    }
}
