package com.solvimex.im.framework.imbase.ukvid

/**
 * Holds a part of the log-service access key pair, which AliLogClient joins. The key pair is not
 * part of this build, so the part is empty.
 */
object DeviceIdUtils {
    val ACCESS_KEY = IntArray(0)
    val SLS_ACCESS_SEC = IntArray(0)
}
