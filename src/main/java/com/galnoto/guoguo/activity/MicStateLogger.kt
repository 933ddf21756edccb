/*
 * Takes a tag and a message and writes them as a LogUtils debug entry.
 */
package com.galnoto.guoguo.activity

import com.blankj.utilcode.util.LogUtils

object MicStateLogger : (String, String) -> Unit {
    override fun invoke(tag: String, msg: String) {
        LogUtils.d(tag, msg)
    }
}
