/*
 * Opens a lucky-bag gift page in a web dialog. show skips the call while state is saved or a
 * dialog with this tag is attached, gets the link from buildUrl, and shows a toast and stops when
 * that link is null. buildUrl puts the gift, room, price and source parameters into either the
 * real query or a hash route's query.
 */
package cn.calravio.chatroom.dialog

import androidx.fragment.app.FragmentManager
import cn.calravio.common.js.CommWebviewDialogFragment
import cn.calravio.common.utils.ToastUtils
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object LuckyBagWebDialog {
    private const val TAG = "PrivilegeGiftWebDialog"

    internal fun buildUrl(
        jumpUrl: String,
        roomId: String,
        giftId: String,
        unitPrice: Int,
        source: String
    ): String? {
        if (giftId.isBlank()) return null
        // A link that fails to parse or isn't HTTPS gives null, so show never opens it.
        val originalUrl = jumpUrl.toHttpUrlOrNull()?.takeIf { it.isHttps } ?: return null
        // Hash-route links (#/path?query) keep their query inside the fragment
        val originalFragment = originalUrl.encodedFragment
            ?.takeIf { it.startsWith("/") && it.contains('?') }

        val queryBuilder = originalUrl.newBuilder()
        // The fragment's query replaces the real query in this builder, so the new parameters are
        // added after it: "#/bag?a=1" becomes "#/bag?a=1&giftId=7&bagGiftId=7&…". A bare "#/bag?"
        // gives an empty string, which becomes null and clears the query.
        originalFragment?.let { fragment ->
            queryBuilder.encodedQuery(fragment.substringAfter('?').ifEmpty { null })
        }

        val gameUrl = queryBuilder
            .setQueryParameter("giftId", giftId)
            .setQueryParameter("bagGiftId", giftId)
            .setQueryParameter("roomId", roomId)
            .setQueryParameter("unitPrice", unitPrice.toString())
            .setQueryParameter("source", source)
            .build()

        // Only the fragment is rebuilt from the original, so the real query is left as it was.
        return originalFragment?.let { fragment ->
            originalUrl.newBuilder()
                .encodedFragment("${fragment.substringBefore('?')}?${gameUrl.encodedQuery}")
                .build()
                .toString()
        } ?: gameUrl.toString()
    }

    fun show(
        fragmentManager: FragmentManager,
        jumpUrl: String,
        roomId: String,
        giftId: String,
        unitPrice: Int,
        source: String,
        onDismiss: () -> Unit
    ) {
        // A saved state means no fragment can be committed; an attached tag means a dialog is
        // already open, and a second one is not shown.
        if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(TAG) != null) {
            return
        }
        val url = buildUrl(jumpUrl, roomId, giftId, unitPrice, source)
        if (url == null) {
            ToastUtils.show("礼物链接不可用")
            return
        }
        CommWebviewDialogFragment().apply {
            this.url = url
            isHomeAd = true
            hasRoomWebView = true
            onDismissCallback = onDismiss
        }.showDialog(fragmentManager, TAG)
    }
}
