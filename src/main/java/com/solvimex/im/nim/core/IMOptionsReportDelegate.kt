package com.solvimex.im.nim.core

import com.solvimex.im.nim.report.IMReportDelegate

/**
 * The report delegate of options built inside the kit: it reports nothing, like the one IMClient
 * builds.
 */
internal class IMOptionsReportDelegate : IMReportDelegate {
    override fun writeToSls(module: String, event: String, extras: Map<String, Any?>?, immediately: Boolean) {
    }
}
