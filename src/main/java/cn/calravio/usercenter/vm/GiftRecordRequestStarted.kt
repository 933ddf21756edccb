package cn.calravio.usercenter.vm

/** Marks the gift record request as running. */
internal fun giftRecordRequestStarted(viewModel: UserPageViewModel): suspend () -> Unit = {
    viewModel.isRequesting = true
}
