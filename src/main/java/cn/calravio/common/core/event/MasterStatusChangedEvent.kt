/*
 * Pairs a required uid with an isMaster flag; neither has defaults.
 */
package cn.calravio.common.core.event

data class MasterStatusChangedEvent(
    val uid: String,
    val isMaster: Boolean
)
