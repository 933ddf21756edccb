/*
 * Handles a game agreement result map. It reads the join flag, game name, agreement JSON and
 * banner data, then either hides the web container, shows a protocol or lottery-draw dialog, opens
 * the furnace dialog, or loads a banner web game. A joined user whose status is not completed only
 * gets the container hidden, and nothing else runs without the view's fragment manager. The
 * giftSynthesisV2 game ends in dialogs. Any other game may show a dialog and then passes an https
 * banner URL, with roomId and a title flag added and a height from HalfWebViewLayout, to
 * view.initGame.
 */
package cn.calravio.chatroom.view

import android.net.Uri

import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.chatroom.utils.HalfWebViewLayout
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.protocol.ProtocolManager

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ScreenUtils

import kotlin.collections.mutableMapOf

internal class VoiceActvitiysMenuViewGameAgreementLoaded(
    private val startTime: Long,
    private val view: VoiceActvitiysMenuView,
    private val roomId: String
      ) : Function1<Map<String?, Any>?, Unit> {
    override fun invoke(it: Map<String?, Any>?) {
        if (System.currentTimeMillis() - startTime < 1000) {
            // Skip results that arrive less than a second after startTime
            return
        }
        val isV2 = it?.get("isV2") as? Int
        val game =
            it?.get("game") as? String
        val webJSONObject =it?.get("gameAgreement") as? JSONObject
        val bannerMessage =it?.get("bannerData") as? BannerMessage
        // Joined only when isV2 is exactly 2; a missing or non-Int value counts as not joined.
        val isJoined =
            isV2 != null && isV2 == 2
        // For users who have not joined, status stays empty and is never checked.
        val gameStatus = if (isJoined) webJSONObject?.getString("status") else ""
        val gameCompletedStatus =
            if (isJoined) AppStringUtils.equals("completed", gameStatus) else false
        // Joined users never get the needPop dialog; missing JSON or a missing flag gives false.
        val needShowReadDialog = if (isJoined) false else webJSONObject?.getBoolean("needPop") ?: false
        // Joined users get contractUrl and others get protocolUrl, with an empty string when
        // absent; for example, isV2 = 2 picks contractUrl.
        val h5Url = if (isJoined) webJSONObject?.getString("contractUrl") ?: "" else webJSONObject?.getString("protocolUrl") ?: ""
        val protocolContent = webJSONObject?.getString("content") ?: ""
        // A null status also counts as not completed, so the container is hidden.
        if (isJoined && !gameCompletedStatus) {
            AliLogService2.addCustomDataLog(LogCodes.H5LOG, hashMapOf("isV2" to "hidWebContainer", "status" to gameStatus.toString()))
            view.hidWebContainer()
            return
        }
        val fragmentManager = view.mFragmentManager
        if (fragmentManager != null) {
            if ("giftSynthesisV2" == game) {
                // The read-protocol callback hides the container whatever Boolean it receives.
                if (isJoined && LiveRoomHolder.needShowReadPop()) {
                    val readCallback: (Boolean) -> Unit = { view.hidWebContainer() }
                    ProtocolManager.showReadProtocolDilaog(h5Url, fragmentManager, readCallback)
                } else if (!isJoined && needShowReadDialog) {
                    // A true result hides the container; false applies for the agreement under
                    // this game name and then opens the furnace dialog.
                    ProtocolManager.showLotteryDrawDialog(protocolContent, false, h5Url, fragmentManager) { business ->
                        if (business) {
                            view.hidWebContainer()
                        } else {
                            view.mChatViewModel?.getActivityGameAgreementApply(mutableMapOf("game" to game))
                            view.showFurnaceDialog()
                        }
                    }
                } else {
                    // Reached when joined without a read pop, or not joined with needPop false.
                    view.showFurnaceDialog()
                }
            } else {
                if (isJoined && LiveRoomHolder.needShowReadPop()) {
                    //协议弹窗
                    ProtocolManager.showReadProtocolDilaog(h5Url, fragmentManager) {
                        view.hidWebContainer()
                    }
                } else if (needShowReadDialog) {
                    ProtocolManager.showLotteryDrawDialog(protocolContent, false, h5Url, fragmentManager) { business ->
                        if (business) {
                            view.hidWebContainer()
                        } else {
                            // A null game is sent as an empty string. The code below runs without
                            // waiting for this callback, so the banner game may load whichever
                            // dialog was shown.
                            view.mChatViewModel?.getActivityGameAgreementApply(mutableMapOf<String, Any>("game" to game.orEmpty()))
                        }
                    }
                }
                // A missing banner or jumpUrl becomes an empty string, and surrounding spaces are
                // trimmed before the https check.
                val jumpUrl = bannerMessage?.jumpUrl?.trim() ?: ""
                // Only https banner links open the web game
                if (!H5UrlConfig.isHttpsUrl(jumpUrl)) {
                    return
                }
                val uri = Uri.parse(jumpUrl)
                val viewRatio = uri.getQueryParameter("viewRatio")
                val screenWidth: Int = ScreenUtils.getAppScreenWidth()
                val screenHeight: Int = ScreenUtils.getAppScreenHeight()
                // viewRatio is null when the link has no such query parameter; the height is
                // derived from it and the app screen size.
                val height = HalfWebViewLayout.heightPx(viewRatio, screenWidth, screenHeight)
                val mBuilder = uri.buildUpon()
                mBuilder.appendQueryParameter("isShwoTitle", "0") // 1 展示标题， 0， 不展示标题
                // roomId is appended after any query parameters the banner link already has.
                mBuilder.appendQueryParameter("roomId", roomId)
                val mFinalUrl = mBuilder.build().toString()
                view.initGame(mFinalUrl, height)
            }
        }
    }
}
