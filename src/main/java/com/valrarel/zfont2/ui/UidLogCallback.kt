/*
 * TaskRunner callback that prints the task's String result, or its failure message, to standard
 * output.
 */
package com.valrarel.zfont2.ui

import com.valrarel.zfont2.Async.TaskRunner

class UidLogCallback : TaskRunner.Callback<Any?> {

    override fun onSuccess(o: Any?) {
        val uids = o as String
        println("UIDs => $uids")
    }

    override fun onFailure(s: String) {
        println("UIDs => $s")
    }
}
