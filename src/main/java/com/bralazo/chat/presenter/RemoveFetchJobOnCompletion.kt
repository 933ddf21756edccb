package com.bralazo.chat.presenter

import kotlinx.coroutines.Job

/**
 * 资料拉取任务的 invokeOnCompletion 回调
 */
internal fun removeFetchJobOnCompletion(
    presenter: ConversationPresenter,
    fetchJob: Job,
    completionCause: Throwable?
) {
    // 任务结束后从活动任务集合中移除
    presenter.activeProfileFetchJobs.remove(fetchJob)
}
