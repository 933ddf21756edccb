/*
 * Bridges JavaScript in a WebView to native app actions. Methods marked JavascriptInterface are
 * called by page scripts on a background thread, so each one that touches the UI hops to the main
 * thread through runOnMain, which re-checks that the bound activity is still alive. bind must run
 * before calls can reach an activity or view model. After release, calls that need either of them
 * silently do nothing. Payments flow through startUserPayment, which validates the input and
 * switches threads, and then doUserPayment, which requests an order from the view model and hands
 * off by type and callType, recording each step and outcome on a PaymentLaunchTrace.
 */
package cn.calravio.common.js

import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.data.ChagePageEvent
import cn.calravio.common.core.data.PayBean
import cn.calravio.common.core.event.RefreshUserInfoEvent
import cn.calravio.common.extension.toSafeJsonObject
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.AlipayUtils
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.utils.WXSdkUtils
import cn.calravio.common.vm.GlobalViewModel
import cn.calravio.protocol.ProtocolManager
import cn.calravio.share.ShareDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.core.conversation.ConversationManager
import com.solvimex.im.nim.message.IMConversation
import com.ss.android.dypay.api.DyPay
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Js通信接口
 */
class JSInterface {

    /**
     * Held weakly so this bridge does not keep a finished activity reachable. It is Volatile
     * because script calls read it on the bridge thread while bind and release may write it from
     * another thread.
     */
    @Volatile
    private var activityRef: WeakReference<BaseActivity<*>>? = null

    @Volatile
    private var globalViewModelRef: WeakReference<GlobalViewModel>? = null

    /**
     * Optional close hook read by closeWebview. When set, closing calls it with true instead of
     * finishing the activity or dismissing a dialog.
     */
    private var mRoomWebHidCllBack: ((Boolean) -> Unit)? = null

    fun setRoomHidWebViewCllBack(roomWebHidCllBack: ((Boolean) -> Unit)?) {
        this.mRoomWebHidCllBack = roomWebHidCllBack
    }

    /**
     * Replaces any earlier binding. Passing a null view model leaves its reference null, so goChat
     * and every payment call stop early.
     */
    fun bind(activity: BaseActivity<*>, globalViewModel: GlobalViewModel?) {
        this.activityRef = WeakReference(activity)
        this.globalViewModelRef = if (globalViewModel != null) WeakReference(globalViewModel) else null
    }

    /**
     * Clearing the references and then nulling the fields makes getActivitySafely and
     * getGlobalViewModelSafely return null from now on.
     */
    fun release() {
        activityRef?.clear()
        globalViewModelRef?.clear()
        activityRef = null
        globalViewModelRef = null
    }

    //region 安全工具方法

    private fun getActivitySafely(): BaseActivity<*>? {
        // Returns null when the bridge is unbound, when the activity was collected, or when it is
        // finishing or destroyed. Callers treat all of these cases the same way and skip their
        // work.
        val ref = activityRef ?: return null
        val activity = ref.get()
        return if (activity != null && !activity.isFinishing && !activity.isDestroyed) activity else null
    }

    private fun getGlobalViewModelSafely(): GlobalViewModel? {
        return globalViewModelRef?.get()
    }

    /**
     * The activity is checked twice. The first check on the calling thread only obtains a handle
     * for runOnUiThread. The second check inside the posted block covers an activity that finishes
     * before the block runs, and block receives that re-checked instance.
     */
    private fun runOnMain(block: (BaseActivity<*>) -> Unit) {
        val activity = getActivitySafely() ?: return
        activity.runOnUiThread {
            val safe = getActivitySafely() ?: return@runOnUiThread
            block(safe)
        }
    }

    //endregion

    //region JS 方法

    /**
     * 拉起私信界面
     */
    internal fun goChat(uid: String) {
        // A blank uid or a missing view model ends the call with no toast.
        if (uid.isBlank()) return
        val vm = getGlobalViewModelSafely() ?: return
        // The success callback receives the server-side conversation. An id that is null or blank
        // counts as a failure.
        vm.createConverastion(uid, {
            val conversationId = it.conversationId
            if (conversationId.isNullOrBlank()) {
                runOnMain { ToastUtils.show("会话创建失败") }
                return@createConverastion
            }
            val activity = getActivitySafely() ?: return@createConverastion
            // The coroutine runs in the activity's lifecycleScope, so destroying the activity
            // cancels it. That cancellation in turn disposes the lookup inside
            // queryConversationSuspend.
            activity.lifecycleScope.launch {
                // 数据库操作放在 IO 线程
                var conversation = withContext(Dispatchers.IO) {
                    // The conversation is looked up locally first. If the lookup fails or finds
                    // nothing, a single-chat session is created and saved through
                    // updateConversationInfos, so a later lookup for the same id can find it.
                    queryConversationSuspend(conversationId)
                        ?: ConversationManager.createSingleChatSession(conversationId, uid).also {
                            IMClientManager.instance
                                .conversationService
                                .updateConversationInfos(arrayListOf(it))
                        }
                }
                // This check only matters when both the lookup and the creation produce null.
                if (conversation == null) {
                    ToastUtils.show("会话创建失败")
                    return@launch
                }
                // The click is logged with source "webview" before navigating, so the log is
                // written even if navigation fails.
                AliLogService2.upChatClickLog(
                    hashMapOf(
                        "uid" to uid,
                        "source" to "webview"
                    )
                )
                // The chat screen opens with an empty nickname and say-hello turned off.
                ARouter.getInstance()
                    .build("/module_chat/chat_activity")
                    .withString("params_conversation_id", conversationId)
                    .withString("params_uid", uid)
                    .withString("params_page_source", "webview")
                    .withString("params_nickname", "")
                    .withBoolean("params_chat_is_sayhello", false)
                    .navigation()
            }
        }, { error ->
            runOnMain { ToastUtils.show(error.errorMessage) }
        })
    }

    /**
     * Turns a single Rx lookup into a suspend call. A result resumes with that value, and an error
     * resumes with null, so callers cannot tell "not found" apart from a failure. The isActive
     * checks prevent resuming a continuation that was already cancelled.
     */
    internal suspend fun queryConversationSuspend(conversationId: String): IMConversation? {
        return suspendCancellableCoroutine { cont ->
            val disposable = IMClientManager.instance
                .conversationService
                .getConversationById(conversationId)
                .subscribeOn(Schedulers.io())
                .subscribe({ result ->
                    if (cont.isActive) cont.resume(result)
                }, { _ ->
                    if (cont.isActive) cont.resume(null)
                })

            // Cancelling the caller disposes the subscription, which stops the IO-scheduled query
            // from delivering its result.
            cont.invokeOnCancellation {
                disposable.dispose()
            }
        }
    }

    /**
     * 拉起房间页
     */
    @JavascriptInterface
    fun getAppRoom(roomId: String?) {
        // A null or blank id only shows a toast and never navigates.
        if (roomId.isNullOrBlank()) {
            runOnMain { ToastUtils.show("暂无房间") }
        } else {
            // The requested id is compared with the room the holder reports as current. If they
            // match, the user is told they are already there and no route is opened.
            if (AppStringUtils.equals(roomId, LiveRoomHolder.getInstance().roomId)) {
                runOnMain { ToastUtils.show("您已在房间中啦") }
                return
            }
            runOnMain {
                ARouter.getInstance()
                    .build("/module_chatroom/chatroom_actiivty")
                    .withString("params_room_id", roomId)
                    .navigation()
            }
        }
    }

    /**
     * 获取我的房间
     */
    @JavascriptInterface
    fun getMyLocationRoom(): String {
        // Returns the stored string, or an empty string when nothing is stored, so the page never
        // receives null.
        return MmkvHelper.getString("params_room_info") ?: ""
    }

    /**
     * 随机进入房间
     */
    @JavascriptInterface
    fun getRandomRoom() {
        // Room selection is left entirely to the activity's joinRandomRoom.
        runOnMain { activity -> activity.joinRandomRoom() }
    }

    /**
     * 拉起个人信息页
     */
    @JavascriptInterface
    fun getAppUser(uid: String?) {
        // A null or blank uid returns without any feedback. Otherwise the profile route opens
        // tagged with the source "H5".
        if (uid.isNullOrBlank()) return
        runOnMain {
            ARouter.getInstance()
                .build("/usercenter/userpage_activity")
                .withString("params_uid", uid)
                .withString("params_page_source", "H5")
                .navigation()
        }
    }

    /**
     * 拉起H5
     *
     */
    @JavascriptInterface
    fun goOutWebView(url: String?) {
        // Only absolute http and https links leave the app. Blank input and parse failures end
        // silently.
        if (url.isNullOrBlank()) return
        val uri = try {
            Uri.parse(url)
        } catch (e: Throwable) {
            return
        }
        val scheme = uri.scheme?.lowercase()
        if (scheme != "http" && scheme != "https") {
            runOnMain { ToastUtils.show("不支持打开该链接") }
            return
        }
        runOnMain { activity ->
            // 跳转到系统浏览器
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // The browser is started only when some app resolves the intent. Otherwise nothing
            // happens and no feedback is shown.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        }
    }

    /**
     * 打开公众页面
     */
    @JavascriptInterface
    fun openPage(pageName: String?, params: String?) {
        // Dispatches by page name. The params string is parsed into a JSON object up front, off
        // the main thread. Unknown names fall into the empty else branch.
        if (pageName.isNullOrBlank()) return
        val json = (params ?: "").toSafeJsonObject()
        runOnMain { activity ->
            when (pageName) {
                "goChat" -> {
                    // optString gives a blank value for a missing key, so absent and empty uids
                    // are skipped alike.
                    val uid = json.optString("uid")
                    if (uid.isBlank()) return@runOnMain
                    // goChat does its own asynchronous work, so calling it from the main thread
                    // here does not block.
                    goChat(uid)
                }

                "getRandomRoom" -> {
                    activity.joinRandomRoom()
                }

                "getAppRoom" -> {
                    val roomId = json.optString("roomId")
                    // Unlike getAppRoom, this branch does not compare the id with the room the
                    // user is currently in.
                    if (roomId.isBlank()) {
                        ToastUtils.show("暂无房间")
                    } else {
                        ARouter.getInstance()
                            .build("/module_chatroom/chatroom_actiivty")
                            .withString("params_room_id", roomId)
                            .navigation()
                    }
                }

                "getAppUser" -> {
                    val uid = json.optString("uid")
                    if (uid.isBlank()) return@runOnMain
                    ARouter.getInstance()
                        .build("/usercenter/userpage_activity")
                        .withString("params_uid", uid)
                        .withString("params_page_source", "H5").navigation()
                }

                "goNewH5Page" -> {
                    val url = json.optString("url")
                    if (url.isBlank()) return@runOnMain
                    // optBoolean gives false when isSignProtocol is missing, so such pages open in
                    // the plain web view.
                    startCommonActivity(
                        url,
                        json.optString("title"),
                        json.optBoolean("isSignProtocol"),
                        json.optString("scene")
                    )
                }

                "AppRecharge" -> {
                    PageJumpUtils.goRechargePay()
                }

                "receiverGiftRecord" -> {
                    ARouter.getInstance()
                        .build("/usercenter/receiver_list")
                        .navigation()
                }

                "getMainPage" -> {
                    // optInt gives 0 for a missing or non-numeric tabIndex, so such calls post a
                    // change to tab 0.
                    EventBus.getDefault().post(ChagePageEvent(json.optInt("tabIndex")))
                }

                else -> {}
            }
        }
    }

    /**
     * 打开通用网页或协议签署页
     */
    internal fun startCommonActivity(url: String, title: String?, isSignProtocol: Boolean, scene: String) {
        // Signing pages go through ProtocolManager with the unsigned state and the given scene.
        // All other pages open the common web view with the given title.
        if (isSignProtocol) {
            ProtocolManager.goWebSign(
                url,
                ProtocolManager.UNSIGN_PROTOCOL,
                scene
            )
        } else {
            ARouter.getInstance()
                .build("/common/common_webview_activity")
                .withString("params_webview_url", url)
                .withString("params_web_title", title)
                .navigation()
        }
    }

    /**
     * 拉起认证界面
     */
    @JavascriptInterface
    fun goReal() {
        // This navigates straight from the bridge thread, without runOnMain and without checking
        // the activity.
        ARouter.getInstance().build("/usercenter/real_name_ali_authentication_activity").navigation()
    }

    /**
     * 拉起充值页
     */
    @JavascriptInterface
    fun AppRecharge() {
        // Runs on the main thread only while a live activity is bound.
        runOnMain { PageJumpUtils.goRechargePay() }
    }

    /**
     * 参数：price 充值金额
     * 返回：充值页面
     */
    @JavascriptInterface
    fun userRecharge(price: Int) {
        // The page's amount is passed through unchanged.
        runOnMain { PageJumpUtils.goRechargePay(price = price) }
    }

    /**
     * 参数：type（weixinpay微信，alipay支付宝），orderId(订单号)
     */
    @JavascriptInterface
    fun userPayMent(type: String?, orderId: String?) {
        // The two-argument form forwards an empty sub-merchant code.
        startUserPayment(type, orderId, "")
    }

    @JavascriptInterface
    fun userPayMent(type: String?, orderId: String?, subMchntCd: String?) {
        startUserPayment(type, orderId, subMchntCd)
    }

    /**
     * 刷新用户信息
     */
    @JavascriptInterface
    fun refreshUserInfo() {
        // Posts a refresh request that any EventBus subscriber may handle.
        EventBus.getDefault().post(RefreshUserInfoEvent())
    }

    /**
     * 跳转隐私设置
     */
    @JavascriptInterface
    fun mysteryStatus() {
        ARouter.getInstance().build("/usercenter/set_yin_si").navigation()
    }

    /**
     * 私密模式
     */
    @JavascriptInterface
    fun openMysterious() {
        // Posts the same event as refreshUserInfo.
        EventBus.getDefault().post(RefreshUserInfoEvent())
    }

    /**
     * 获取渠道包
     */
    @JavascriptInterface
    fun getPhoneChannel(): String {
        // Returns the value directly to the calling script.
        return AppInfoUtils.getChannel()
    }

    /**
     * 获取登录 token
     */
    @JavascriptInterface
    fun getKKToken(): String {
        // Hands the current login token to the calling script.
        return UserUtils.getToken()
    }

    /**
     * 获取版本号
     */
    @JavascriptInterface
    fun getkkVersion(): String {
        return AppInfoUtils.getVersionName()
    }

    /**
     * 上报 H5 日志
     */
    @JavascriptInterface
    fun puLoadLog(json: String) {
        // The page's JSON string is parsed before being logged under the H5LOG code.
        AliLogService2.addCustomDataLogGson(LogCodes.H5LOG, json.toSafeJsonObject())
    }

    /**
     * 关闭弹窗
     */
    @JavascriptInterface
    fun closeWebview() {
        // The close hook takes precedence. Without it, only an activity whose class name exactly
        // matches the given main activity name dismisses the dialog. Every other activity is
        // finished.
        runOnMain { activity ->
            if (mRoomWebHidCllBack != null) {
                mRoomWebHidCllBack?.invoke(true)
            } else {
                if (activity.javaClass.name == "com.galnoto.guoguo.activity.MainActivity") {
                    dismissUserCardInfoDialog()
                } else {
                    activity.finish()
                }
            }
        }
    }

    @JavascriptInterface
    fun isDypayAppUsable(): Boolean {
        // Returns false when no live activity is bound, without asking the SDK.
        val activity = getActivitySafely() ?: return false
        return DyPay.isDypayAppUsable(activity)
    }

    @JavascriptInterface
    fun getShare(params: String?) {
        // A null or blank params string shows nothing. Otherwise the raw string goes to the share
        // dialog.
        if (params.isNullOrBlank()) return
        runOnMain { activity ->
            val dialog = ShareDialog.newInstance(params)
            // Allowing state loss keeps the dialog from throwing if it is shown after the activity
            // has saved its state.
            dialog.showAllowingStateLoss(activity.supportFragmentManager, "shareDialog")
        }
    }

    //endregion

    //region 内部辅助方法

    private fun dismissUserCardInfoDialog() {
        // Any exception is printed and swallowed, so closing never fails.
        try {
            val activity = getActivitySafely() ?: return
            val fragment = activity.supportFragmentManager.findFragmentByTag("commonWebDialog")
            // The fragment is dismissed only if it was added with the tag "commonWebDialog", is a
            // CommWebviewDialogFragment, and reports that it is showing.
            if (fragment is CommWebviewDialogFragment && fragment.isDialogShowing()) {
                fragment.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startUserPayment(type: String?, orderId: String?, subMchntCd: String?) {
        // The trace is created before validation so that invalid input is also recorded. Null
        // arguments are stored as empty strings.
        val trace = PaymentLaunchTrace(type.orEmpty(), orderId.orEmpty())
        if (type.isNullOrBlank() || orderId.isNullOrBlank()) {
            trace.finish("invalid_params")
            runOnMain { ToastUtils.showCenter("支付参数异常") }
            return
        }
        // Same double check as runOnMain, but each early exit also finishes the trace with
        // "activity_unavailable".
        val activity = getActivitySafely()
        if (activity == null) {
            trace.finish("activity_unavailable")
            return
        }
        activity.runOnUiThread {
            val safeActivity = getActivitySafely()
            if (safeActivity == null) {
                trace.finish("activity_unavailable")
                return@runOnUiThread
            }
            doUserPayment(type, orderId, subMchntCd, safeActivity, trace)
        }
    }

    private fun doUserPayment(
        type: String,
        orderId: String,
        subMchntCd: String?,
        activity: BaseActivity<*>,
        trace: PaymentLaunchTrace
    ) {
        // Without a view model, no order request is made. The user sees a toast and the trace
        // records "view_model_unavailable".
        val vm = getGlobalViewModelSafely() ?: run {
            ToastUtils.showCenter("支付环境异常")
            trace.finish("view_model_unavailable")
            return
        }
        // The callback may run after the activity is gone, so it only holds a weak reference and
        // re-checks the activity before using it.
        val activityRef = WeakReference(activity)
        trace.step("request_order")
        try {
            // This outer catch covers only exceptions thrown synchronously while issuing the
            // request. Failures reported later arrive in the error callback instead.
            vm.payOrder(orderId, type, {
                val userPayResponse = it
                trace.step("order_created")
                trace.setCallType(userPayResponse.callType)
                // This re-checks the activity at callback time. A finishing or destroyed activity
                // ends the trace without launching any payment.
                val payActivity = activityRef.get()
                if (payActivity == null || payActivity.isFinishing || payActivity.isDestroyed) {
                    trace.finish("activity_unavailable")
                    return@payOrder
                }
                try {
                    // Dispatch is by type, then by callType. For example, type "alipay" with
                    // callType "fuyou" requires a fuYouRet whose orderId is not blank, then calls
                    // toJuYouAliPay and finishes with "handoff_attempted".
                    when (type) {
                        "weixinpay" -> {
                            // callType "h5" opens the returned value in a browser. Any other
                            // callType parses the value as a PayBean and passes it to the SDK.
                            if (userPayResponse.callType == "h5") {
                                launchBrowserPayment(payActivity, userPayResponse.value, trace)
                            } else {
                                // 如果是微信直接调用SDK支付
                                val mBean = Gson().fromJson(userPayResponse.value, PayBean::class.java)
                                trace.step("wechat_sdk_handoff")
                                val launched = WXSdkUtils.startPayWithResult(mBean)
                                trace.finish(if (launched) "handoff_attempted" else "sdk_launch_rejected")
                            }
                        }

                        "alipay" -> {
                            if (userPayResponse.callType == "h5") {
                                launchBrowserPayment(payActivity, userPayResponse.value, trace)
                            } else if (userPayResponse.callType == "fuyou") {
                                // A fuYouRet with a blank orderId is treated the same as a missing
                                // one.
                                val fuYouRet = userPayResponse.fuYouRet?.takeIf { !it.orderId.isNullOrBlank() }
                                if (fuYouRet == null) {
                                    ToastUtils.showCenter("订单创建失败")
                                    trace.finish("missing_fuyou_order")
                                    return@payOrder
                                }
                                trace.step("fuyou_sdk_handoff")
                                AlipayUtils.toJuYouAliPay(payActivity, fuYouRet, subMchntCd)
                                trace.finish("handoff_attempted")
                            } else {
                                trace.step("alipay_sdk_handoff")
                                // For the remaining call types, the value is used as the signed
                                // order string. The trace records whether the SDK accepted the
                                // launch.
                                val launched = AlipayUtils.toAliPayWithLaunchResult(
                                    payActivity,
                                    PayBean(sign = userPayResponse.value)
                                )
                                trace.finish(if (launched) "handoff_attempted" else "sdk_unavailable")
                            }
                        }

                        "yunshanfu" -> {
                            if (userPayResponse.callType == "h5") {
                                launchBrowserPayment(payActivity, userPayResponse.value, trace)
                            } else if (userPayResponse.callType == "fuyou") {
                                val fuYouRet = userPayResponse.fuYouRet?.takeIf { !it.orderId.isNullOrBlank() }
                                if (fuYouRet == null) {
                                    ToastUtils.showCenter("订单创建失败")
                                    trace.finish("missing_fuyou_order")
                                    return@payOrder
                                }
                                trace.step("fuyou_sdk_handoff")
                                AlipayUtils.toJuYouAliPay(payActivity, fuYouRet, subMchntCd)
                                trace.finish("handoff_attempted")
                            } else {
                                // For this type, only "h5" and "fuyou" call types are handled.
                                trace.finish("unsupported_call_type")
                            }
                        }

                        "xyf" -> {
                            // Without pay info, the trace is finished and no toast is shown.
                            val payInfo = userPayResponse.xyfRet?.payInfo()
                            if (payInfo == null) {
                                trace.finish("missing_pay_info")
                            } else {
                                trace.step("dy_sdk_handoff")
                                val launched =
                                    DyPayHelper.payWithLaunchResult(payActivity, payInfo, object : DyPayHelper.PayCallback {
                                        override fun onSuccess(result: Map<String, String>) {
                                        }

                                        override fun onFail(code: Int, msg: String) {
                                            ToastUtils.showCenter(msg)
                                        }

                                        override fun onCancel(msg: String) {
                                            ToastUtils.showCenter(msg)
                                        }
                                    })
                                trace.finish(if (launched) "handoff_attempted" else "sdk_launch_rejected")
                            }
                        }

                        else -> {
                            // Unknown types show a toast that includes the type string.
                            ToastUtils.showCenter(":$type 该支付方式暂未开放")
                            trace.finish("unsupported_payment_type")
                        }
                    }
                } catch (e: Exception) {
                    // This inner catch covers errors after the order was created, such as JSON
                    // parsing or SDK launch errors. The exception's simple class name is recorded.
                    ToastUtils.showCenter("订单创建失败")
                    trace.finish("launch_exception", e.javaClass.simpleName)
                }
            }, {
                // Order failures show the server's message and record its numeric code.
                val error = it
                ToastUtils.show(error.errorMessage)
                trace.finish("order_failed", error.code.toString())
            })
        } catch (e: Exception) {
            ToastUtils.showCenter("订单创建失败")
            trace.finish("order_request_exception", e.javaClass.simpleName)
        }
    }

    /**
     * The browser helper returns the outcome string, which becomes the trace's final status as-is.
     */
    internal fun launchBrowserPayment(activity: BaseActivity<*>?, url: String?, trace: PaymentLaunchTrace) {
        trace.step("browser_handoff")
        trace.finish(AlipayUtils.toBrowserPayWithResult(activity, url.orEmpty(), false))
    }

    //endregion
}
