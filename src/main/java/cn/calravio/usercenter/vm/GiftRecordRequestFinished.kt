package cn.calravio.usercenter.vm

/** Clears the running flag and notifies the caller that the gift record request is done. */
internal fun giftRecordRequestFinished(
    viewModel: UserPageViewModel,
    completed: () -> Unit
): suspend () -> Unit = {
    viewModel.isRequesting = false
    completed.invoke()
}
