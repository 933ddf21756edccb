/*
 * Holds an answer's content, keyword and target as nullable, mutable fields.
 */
package cn.calravio.entity

data class AnswerBean(var content: String? = null,
                      var keyWord: String? = null,
                      var target: String? = null
)
