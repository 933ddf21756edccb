/*
 * Shows a failed call's ApiException error message as a centered toast.
 */
package cn.calravio.chatroom.view

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils

internal object VoiceActvitiysMenuViewLoadData6 : Function1<ApiException, Unit> {
    override fun invoke(e: ApiException) {
        ToastUtils.showCenter(e.errorMessage)
    }
}
