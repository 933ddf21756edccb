/*
 * Opens app screens and H5 pages for chat, live rooms, recharge, VIP, decoration, invites, push
 * notifications and the system browser, and keeps a timestamped in-memory log. Most jumps build an
 * ARouter route with string extras and call navigation(); the web pages all go through
 * "/common/common_webview_activity" with the URL in "params_webview_url". The VIP and
 * diamond-recharge jumps first check teenager mode and stop with a toast when it is on. The log
 * lives in a shared buffer that addlog grows and persists, and clear empties.
 */
package cn.calravio.common.utils

import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import cn.calravio.common.Constants
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.extension.toSafeJsonObject
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.luck.picture.lib.utils.DateUtils

object PageJumpUtils {
    var bu: StringBuffer = StringBuffer()
    /**
     * Appends the query to H5_RECHARGE_URL, adding price only when it is non-empty; for example
     * tab "integral" and price "60" give H5_RECHARGE_URL + "tab=integral&price=60", and an empty
     * price gives just "tab=integral".
     */
    private fun getRechargeUrl(tab: String="diamond",price:String=""): String {
        return if (TextUtils.isEmpty(price)) {
            H5UrlConfig.H5_RECHARGE_URL +"tab="+tab
        } else {
            H5UrlConfig.H5_RECHARGE_URL+"tab="+tab+"&price="+price

        }
    }
    /**
     * Each call adds one "time<two tabs>text" line to the buffer and stores the whole accumulated
     * text under "appLog", so the stored value always holds every line since the last clear.
     */
    fun addlog(log:String?){
        bu.append(DateUtils.getYearDataFormat(System.currentTimeMillis())).append("\t\t").append(log).append("\n")
        MmkvHelper.put("appLog",bu.toString())
    }

    /**
     * Empties the in-memory buffer and removes the "appLog" key through SPUtils.
     */
    fun clear(){
        bu.delete(0,bu.length)
        SPUtils.getInstance().remove("appLog")
    }

    fun goChatPage(
        conversationId: String,
        uid: String,
        nickName: String?,
        source: String) {
        // Opens the chat screen with the says-hello flag fixed to false.
        ARouter.getInstance().build("/module_chat/chat_activity")
            .withString("params_conversation_id", conversationId)
            .withString("params_uid", uid)
            .withString("params_page_source", source)
            .withString("params_nickname", nickName)
            .withBoolean("params_chat_is_sayhello", false)
            .navigation()
    }
    /**
     * 跳转到贵族页面
     */
    fun goGuiZu(isFormDanmu:Boolean?=false) {

        if (UserUtils.isOpenTeenagerModel()) {
            ToastUtils.showCenter("该功能不对青少年开放")
            return
        }
        // Only an explicit true picks the danmu page; null and false both open the general page.
        if(isFormDanmu==true){
            ARouter.getInstance()
                .build("/common/common_webview_activity")
                .withString("params_webview_url", H5UrlConfig.getACT_GUIZU_DANMU())
                .navigation()
        }else{
            ARouter.getInstance()
                .build("/common/common_webview_activity")
                .withString("params_webview_url", H5UrlConfig.getACT_GUIZU())
                .navigation()
        }
    }


    ///app 推送跳转
    fun appPushJumpPage(string: String?,haveFloatWindow:Boolean?=false) {
        // The push string is JSON whose "payload" field is itself a JSON string, so it is parsed
        // twice; a null or unparseable input leaves pushType null and nothing happens.
        val data =string?.toSafeJsonObject()
        val pushType = data?.optString("pushType")
        val payload =data?.optString("payload")?.toSafeJsonObject()

        pushType?.let {
            // Any pushType not listed here is ignored without a jump.
            when (pushType) {
                "openLive" -> {
                    // A missing payload ends the jump here, before the floating-window and
                    // empty-room checks.
                    val roomid = payload?.optString("roomId") ?: return
                    if (haveFloatWindow==true){//如果是有悬浮聊天界面。那么在第一个点击跳转的地方不做跳转
                        return
                    }
                    if (TextUtils.isEmpty(roomid)){
                        ToastUtils.show("暂无房间")
                        return
                    }
                    ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                        .withString("params_room_id",roomid)
                        .navigation()
                }

                "follow" ->{
                    ARouter.getInstance()
                        .build("/usercenter/circle_record_activity")
                        .withInt("params_tab_index",0)
                        .navigation()
                }
                "guild" -> {
                    ARouter.getInstance().build("/usercenter/trade_union_hall")
                        .navigation()
                }

                "order"->{
                    ARouter.getInstance().build("/usercenter/order/record")
                        .withString("params_page_source", "orderList")
                        .navigation()
                }

                "conversation"->{
                    // Both ids come from the nested payload; with no payload the method returns
                    // without opening the chat.
                    val conversationId =payload?.optString("conversationId") ?: return
                    val senderId =payload.optString("senderId") ?: return
                    ARouter.getInstance()
                        .build("/module_chat/chat_activity")
                        .withString("params_conversation_id",conversationId)
                        .withString("params_uid",senderId)
                        .withString("params_skill_source","conversation")
                        .withBoolean("params_chat_is_sayhello",false)
                        .navigation()
                }
            }
        }

    }



    /**
     * 打开webview
     */
    fun openWebPage(url: String, title: String?) {
        ARouter.getInstance()
            .build("/common/common_webview_activity")
            .withString("params_webview_url", url)
            .withString("params_web_title", title)
            .navigation()
    }



    /**
     * 跳转到h5装扮中心
     */
    fun toUserDecorationPage() {
        ARouter.getInstance()
            .build("/common/common_webview_activity")
            .withString("params_webview_url", H5UrlConfig.H5_DECORATE_CENTER_URL)
            .navigation()
    }

    /**
     * 跳转到钻石充值
     */
    fun goRechargePay(tabIndex: Int? = 0, price: Int? = 0, rechargeSource: String? = "") {

        // Reads the teenager-mode flag straight from MMKV, with false when it is absent.
        val openTeenagerModel =
            MmkvHelper.getBool(Constants.PARAMS_SP_IS_OPEN_TEENAGER_MODEL, false)

        if (UserUtils.isOpenTeenagerModel()) {
            ToastUtils.showCenter("该功能不对青少年开放")
            return
        }

        // Records which source opened the recharge page, and only after the teenager check has
        // passed.
        AliLogService2.addCustomDataLog(
            LogCodes.RECHARGEPAGE,
            hashMapOf("rechargeSource" to rechargeSource)
        )


        // Only tabIndex 1 selects the integral tab; 0, null or any other value selects diamond.
        val tab = if (tabIndex == 1) {
            "integral"
        } else {
            "diamond"
        }
        // price is turned into text, so the default 0 still yields "&price=0" in the URL.
        ARouter.getInstance()
            .build("/common/common_webview_activity")
            .withString("params_webview_url", getRechargeUrl(tab,price.toString()))
            .navigation()
    }

    /**
     * 跳转到积分兑换
     */
    fun goH5InviteRecharg(tabIndex: Int? = 0, price: Int? = 0, rechargeSource: String? = "") {

        // Uses the same tab rule and URL as goRechargePay, but with no teenager check and no log
        // call.
        val tab = if (tabIndex == 1) {
            "integral"
        } else {
            "diamond"
        }

        ARouter.getInstance()
            .build("/common/common_webview_activity")
            .withString("params_webview_url", getRechargeUrl(tab,price.toString()))
            .navigation()
    }

    /**
     * 邀请对方进房（H5）
     */
    fun goH5InviteRoom(targetUid: String, uid: String) {
        // Builds the invite URL by appending "targetUid=...&uid=..." to H5_INVITE_ROOM_URL and
        // opens it with no title.
        openWebPage(H5UrlConfig.H5_INVITE_ROOM_URL + "targetUid=" + targetUid + "&uid=" + uid, null)
    }

    /**
     * 打开系统浏览器
     */
    fun openExternalWeb(url: String) {
        // Hands the URL to whichever app handles ACTION_VIEW, started through ActivityUtils.
        ActivityUtils.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

}
