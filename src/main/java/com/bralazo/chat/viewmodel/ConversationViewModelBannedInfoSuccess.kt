/*
 * Passes a BannedFromSpeakingInfoBean straight to the success callback and returns whatever that
 * callback returns.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.core.data.BannedFromSpeakingInfoBean

@Suppress("UNCHECKED_CAST")
fun bannedInfoSuccess(
    bean: BannedFromSpeakingInfoBean,
    sucess: (BannedFromSpeakingInfoBean) -> Unit
) = sucess(bean)
