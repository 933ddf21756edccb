package com.solvimex.im.framework.imbase.util

/**
 * Holds a part of the log-service access key pair, which AliLogClient joins. The key pair is not
 * part of this build, so the part is empty.
 */
object Device {
    val SLS_ACCESS_KEY = IntArray(0)
    val SLS_ACCESS_SEC = IntArray(0)
}
