/*
 * Wraps one optional Record in a field named record, null by default.
 */
package cn.calravio.common.core.data

data class DeductRecord(
    val record: Record? = null
)
