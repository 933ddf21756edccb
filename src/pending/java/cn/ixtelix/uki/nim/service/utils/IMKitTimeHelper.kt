/*
 * Subclasses supply the timestamp the SDK uses when it acts.
 */
package cn.ixtelix.uki.nim.service.utils

abstract class IMKitTimeHelper {

    //SDK在实际处理SDK行为场景下的时间
    abstract fun realTime(): Long
}
