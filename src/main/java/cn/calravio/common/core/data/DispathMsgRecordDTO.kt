/*
 * Wraps one page of DispathMsgRecord items and whether it is the last page.
 */
package cn.calravio.common.core.data

data class DispathMsgRecordDTO(
    val isLastPage: Boolean? = false,
    val recordList: List<DispathMsgRecord>? = null
)
