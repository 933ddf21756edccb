/*
 * Wraps an optional list of QuestionBean items, which is null when absent.
 */
package cn.calravio.entity

data class QuestionListBean(
    val list: List<QuestionBean>? = null
)
