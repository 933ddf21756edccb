/*
 * Holds an optional list of action entries and text, both defaulting empty.
 */
package cn.calravio.usercenter.data

data class SensitiveActionEntity(
    val action: List<SensitiveActionContent>?=null,
    val text:String?=""
)
