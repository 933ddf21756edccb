/*
 * Wraps one optional DaShenBean in a field named dashen, null by default.
 */
package cn.calravio.common.core.data

data class DaShenBeanDTO(
    val dashen: DaShenBean? = null
)
