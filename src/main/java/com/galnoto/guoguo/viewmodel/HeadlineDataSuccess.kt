/*
 * Publishes a loaded headline list, using an empty list when it is null, then notifies the
 * callbacks.
 */
package com.galnoto.guoguo.viewmodel

import cn.calravio.entity.HeadlinesList

internal suspend fun headlineDataSuccess(
    viewModel: RecommendViewModel,
    result: HeadlinesList,
    success: ((HeadlinesList) -> Unit)?,
    singleResult: (() -> Unit)?
) {
    //将获取到的数据赋值给响应的数据
    viewModel.headlinesLiveData.value = result.list ?: listOf()
    success?.invoke(result)
    // The flag is set before singleResult runs, so later loads skip singleResult while the flag
    // stays true.
    if (!viewModel.isSingleResult) {
        viewModel.isSingleResult = true
        singleResult?.invoke()
    }
}
