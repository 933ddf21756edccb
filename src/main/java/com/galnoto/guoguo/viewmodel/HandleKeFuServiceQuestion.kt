/*
 * Passes a response's question list to a callback as a new mutable list.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.entity.QuestionBean
import cn.calravio.entity.QuestionListBean

internal fun handleKeFuServiceQuestion(
    question: QuestionListBean?,
    onSuccess: (MutableList<QuestionBean>?) -> Unit,
) {
    // A null bean or a null list passes null to the callback.
    val questionList = question?.list?.toMutableList()
    onSuccess(questionList)
}
