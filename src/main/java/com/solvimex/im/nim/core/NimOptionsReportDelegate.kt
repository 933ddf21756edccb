/*
 * Implements IMReportDelegate with an empty writeToSls, so every report passed to it is discarded.
 */
package com.solvimex.im.nim.core

import com.solvimex.im.nim.report.IMReportDelegate

/** 选项类里的上报是个假的 */
internal class NimOptionsReportDelegate : IMReportDelegate {
    override fun writeToSls(
        module: String,
        event: String,
        extras: Map<String, Any?>?,
        immediately: Boolean
    ) {

    }
}
