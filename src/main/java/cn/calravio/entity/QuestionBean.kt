/*
 * Describes one question with its type, answer and timestamps.
 */
package cn.calravio.entity

/**
 * Only answer is mutable; the timestamps default to zero, not null.
 */
data class QuestionBean(
    val qid: String? = null,
    val question: String? = null,
    val type: String? = null,
    var answer: AnswerBean? = null,
    val createAt: Long? = 0,
    val updateAt: Long? = 0
)
