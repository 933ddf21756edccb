/*
 * On an API failure, ignores the exception and calls showRlatvies with null, the same as a null
 * response.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.common.net.exception.ApiException

internal class RelativesListFailure(private val dialog: UserCardInfoDialog) :
    (ApiException) -> Unit {
    override fun invoke(exception: ApiException) {
        dialog.showRlatvies(null)
    }
}
