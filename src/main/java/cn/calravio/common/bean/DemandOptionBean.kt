/*
 * Groups avatar strings, a waiting count defaulting to zero, and an optional DemandOption.
 */
package cn.calravio.common.bean

data class DemandOptionBean (
    var avatar: List<String>? = null,
    val buddyWaitCount: Int = 0,
    var demandOption: DemandOption? = null,
)
