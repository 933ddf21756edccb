/*
 * Routes raw IM push JSON strings to order overlays, greeting float views, dialogs or a local
 * logger, picking a branch by plain substring tests in eventMessage. The first matching keyword
 * wins, so a payload containing several keywords is handled only by the earliest branch.
 * Find-buddy payloads go through dealAction, which splits on whether the order is self-published
 * and then on its action state. A countdown record in MMKV is written by savaUpdateTime, read by
 * getQaindangCounDown and cleared by dealAction. lastOrderId stops the grab-success dialog from
 * repeating for the same order.
 */
package com.galnoto.guoguo.findbuddy

import android.app.Activity
import android.text.TextUtils

import cn.calravio.common.Constants
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.bean.FindBuddyOrderBean
import cn.calravio.common.core.data.OrderSystemMessageInfoBean
import cn.calravio.common.core.data.SendOrder
import cn.calravio.common.extension.toSafeJsonObject
import cn.calravio.common.extension.value
import cn.calravio.common.localog.ChatLocalLogger
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.RunningActivityManager
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.view.floatview.MessageFloatingView2
import cn.calravio.common.view.floatview.MessageFloatingViewOrderSkill

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.google.gson.Gson
import com.solvimex.im.nim.DistributionOrderPopupDiagnostics
import com.galnoto.guoguo.entity.SayHelloMsgHint
import com.galnoto.guoguo.findbuddy.dialog.OrdeOvertimeDialog
import com.galnoto.guoguo.findbuddy.dialog.SuccessfulRushOrderDialog
import com.galnoto.guoguo.findbuddy.floating.OrderFloatingManager

/**
 * 一对一 im 推送过来消息处理类
 */
object OrderMessageActionManager {
    /**
     * Order id of the last grab-success dialog actually shown. It starts empty, so the first
     * completed message always passes the repeat check in dealAction.
     */
    private var lastOrderId: String? = ""

    /**
     * 300 seconds in milliseconds. getQaindangCounDown returns it when the computed remaining time
     * exceeds the full duration, whatever that duration is.
     */
    private val defalutDuration = 300 * 1000L

    /**
     * 根据消息内容分发处理 IM 推送消息
     */
    fun eventMessage(jsonStr: String) {
        // Tested first and ends with return, so a dispatch payload never also reaches the
        // findBuudy, ordersInfo or showText branches.
        if (jsonStr.contains("requirementsInfo")) {
            try {
                val sendOrder = Gson().fromJson(jsonStr, SendOrder::class.java)
                if (sendOrder == null) {
                    // The string is re-parsed leniently so an unparseable payload yields null ids
                    // instead of a second exception. optString gives "" for missing keys.
                    val json = runCatching { org.json.JSONObject(jsonStr) }.getOrNull()
                    DistributionOrderPopupDiagnostics.report(
                        "handling_failed",
                        "派单内容为空",
                        json?.optString("id"),
                        json?.optString("popupMessageId"),
                        UserUtils.getUserInfo().uid,
                        true
                    )
                } else {
                    // Reported before the hand-off, so a failure inside addDistributionRoomOrder
                    // shows up as this parsed report followed by the catch's failure report with
                    // the exception class name.
                    DistributionOrderPopupDiagnostics.report(
                        "handling_parsed",
                        "派单内容已解析，准备交给浮层",
                        sendOrder.id,
                        sendOrder.popupMessageId,
                        UserUtils.getUserInfo().uid
                    )
                    OrderFloatingManager.addDistributionRoomOrder(sendOrder)
                }
            } catch (e: Exception) {
                val json = runCatching { org.json.JSONObject(jsonStr) }.getOrNull()
                DistributionOrderPopupDiagnostics.report(
                    "handling_failed",
                    "派单处理异常",
                    json?.optString("id"),
                    json?.optString("popupMessageId"),
                    UserUtils.getUserInfo().uid,
                    true,
                    mapOf("exception" to e.javaClass.simpleName)
                )
                e.printStackTrace()
            }
            return
        }
        //需求订单push消息
        if (jsonStr.contains("findBuudy")) {
            dealAction(jsonStr)
            return
        }
        //获取邀约、系统发布的订单消息
        if (jsonStr.contains("ordersInfo")) {
            try {
                val systemBean = Gson().fromJson(
                    jsonStr,
                    OrderSystemMessageInfoBean::class.java
                )
                // A null bean, missing ordersInfo, or blank id drops the message silently.
                val validId = systemBean?.ordersInfo?.id
                if (validId.isNullOrBlank()) return
                OrderFloatingManager.addInviteOrderBean(systemBean)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return
        }
        // Both conditions test the raw text, not parsed fields. This branch shows buddyShowText in
        // MessageFloatingViewOrderSkill, while the plain showText branch shows showText in
        // MessageFloatingView2.
        if (jsonStr.contains("showText") && jsonStr.contains("304")) {
            try {
                val sayHelloMsgHint = Gson().fromJson(jsonStr, SayHelloMsgHint::class.java)
                // Hints whose uid equals the current user's are skipped, so one's own greeting
                // does not pop up.
                if (sayHelloMsgHint.uid != UserUtils.getUserInfo().uid) {
                    MessageFloatingViewOrderSkill.get().add(sayHelloMsgHint.TTL.value())
                        .setShowMessage(
                            sayHelloMsgHint.conversationId, sayHelloMsgHint.uid,
                            sayHelloMsgHint.name, sayHelloMsgHint.avatar,
                            sayHelloMsgHint.buddyShowText
                        )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else if (jsonStr.contains("showText")) {
            try {
                val sayHelloMsgHint = Gson().fromJson(jsonStr, SayHelloMsgHint::class.java)
                // The same self-sender filter, written as an early return.
                if (sayHelloMsgHint.uid == UserUtils.getUserInfo().uid) {
                    return
                }
                MessageFloatingView2.get().add(sayHelloMsgHint.TTL.value())
                    .setShowMessage(
                        sayHelloMsgHint.conversationId, sayHelloMsgHint.uid,
                        sayHelloMsgHint.name, sayHelloMsgHint.avatar,
                        sayHelloMsgHint.showText
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (jsonStr.contains("logMessage")) {
            // Strings matching no earlier keyword but containing logMessage are uploaded whole;
            // anything else is ignored.
            ChatLocalLogger.uplogMessage(jsonStr)
        }
    }

    /**
     * 计算出抢单剩余时间
     */
    fun getQaindangCounDown(): Long {
        // The default start time is the held order's updateAt, or 0 when no order is held.
        val freeOrderData = OrderFloatingManager.findBuddyRequirementsInfo
        val time = MmkvHelper.getString(Constants.PARAMS_FIND_BUDDY_COUNTDOWN_TIME);
        var updateAt = freeOrderData?.order?.updateAt ?: 0L
        var duration = 0
        // Duration is taken from any stored record, even one for another order. The stored
        // updateAt replaces the default only for the same order and only when it is positive.
        if (!TextUtils.isEmpty(time)) {
            val jsonObject = time?.toSafeJsonObject()
            val orderId = jsonObject?.optString("orderId")
            val sysUpdateAt = jsonObject?.optLong("updateAt") ?: 0L
            duration = jsonObject?.optInt("duration") ?: 0
            val curOrderId = freeOrderData?.order?.orderId
            //判断是否一致
            if (orderId == curOrderId && sysUpdateAt > 0) {
                updateAt = sysUpdateAt
            }
        }
        // A missing or zero duration counts as 300 seconds.
        if (duration == 0) duration = 300
        // Example: duration 300, updateAt = now − 120000 gives 300000 − 120000 = 180000 ms left.
        // After expiry the value goes negative and is returned as is.
        val value = (duration * 1000).toLong() - (System.currentTimeMillis() - updateAt)
        // An updateAt in the future pushes the value past the full duration. For example, now +
        // 10000 gives 310000, which is clamped to 300000.
        return if (value > 0 && value > (duration * 1000).toLong()) defalutDuration else value
    }

    /**
     * 开始时间 先本地保存
     */
    fun savaUpdateTime(curOrderId: String, curUpdateAt: Long, cuDuration: Int) {
        // The stored record is replaced only when none exists, when it belongs to another order,
        // or when its updateAt is 0. Later messages for the same order therefore keep the first
        // start time and duration, and the countdown does not restart.
        val time = MmkvHelper.getString(Constants.PARAMS_FIND_BUDDY_COUNTDOWN_TIME);
        if (!TextUtils.isEmpty(time)) {
            val jsonObject = time?.toSafeJsonObject()
            val orderId = jsonObject?.optString("orderId")
            val sysUpdateAt = jsonObject?.optLong("updateAt") ?: 0
            //判断是否一致
            if (orderId != curOrderId || sysUpdateAt == 0L) {
                // These keys match exactly what getQaindangCounDown reads back.
                val currObject = JSONObject()
                currObject.put("orderId", curOrderId)
                currObject.put("updateAt", curUpdateAt)
                currObject.put("duration", cuDuration)
                MmkvHelper.put(Constants.PARAMS_FIND_BUDDY_COUNTDOWN_TIME, currObject.toString())
            }
        } else {
            val currObject = JSONObject()
            currObject.put("orderId", curOrderId)
            currObject.put("updateAt", curUpdateAt)
            currObject.put("duration", cuDuration)
            MmkvHelper.put(Constants.PARAMS_FIND_BUDDY_COUNTDOWN_TIME, currObject.toString())
        }
    }


    /**
     * 处理 FindBuudy IM 消息
     */
    private fun dealAction(jsonStr: String) {
        try {
            // Any parse or handling exception below, including a null bean being dereferenced,
            // ends in the final catch and is only printed.
            val requirementsInfo =
                GsonUtils.jsonToObj(
                    jsonStr,
                    FindBuddyOrderBean::class.java
                )
            //自己发布的需求订单
            if (requirementsInfo.order?.isSelfOrder() == true) {
                //需求订单进行中 需添加浮窗
                if (requirementsInfo.isActionInPublish()) {
                    OrderFloatingManager.setFindBuddyRequirementsInfo(requirementsInfo)
                }
                //抢单中 先保存倒计时开始时间
                else if (requirementsInfo.isActionQiangDan()) {
                    // The countdown record is stored before the order is set on the overlay, so
                    // the record already exists once the new order is held. Missing fields fall
                    // back to "", 0 and 0, and a 0 duration is later read as 300.
                    savaUpdateTime(
                        requirementsInfo.order?.orderId ?: "",
                        requirementsInfo.order?.updateAt ?: 0,
                        requirementsInfo.duration ?: 0
                    )
                    OrderFloatingManager.setFindBuddyRequirementsInfo(requirementsInfo)
                }
                //需求订单自动取消 需移除浮窗 判断是否需要弹过期提示
                else if (requirementsInfo.isActionCancelledAuto()) {
                    // A cancel for another order is ignored while an order is held. With none
                    // held, it is processed.
                    val freeOrder = OrderFloatingManager.findBuddyRequirementsInfo
                    //缓存的订单不为空且orderId不同时不处理
                    if (!TextUtils.isEmpty(freeOrder?.order?.orderId) && requirementsInfo.order?.orderId != freeOrder?.order?.orderId) {
                        return
                    }
                    MmkvHelper.put(Constants.PARAMS_FIND_BUDDY_COUNTDOWN_TIME, "")
                    if (RunningActivityManager.getTopActivity() is MatchingSelecteBuddyArcActivity) {
                        return
                    }
                    if (!requirementsInfo.isExpiredhMsg()) {
                        OrderFloatingManager.setFindBuddyRequirementsInfo(null)
                        val dialog = OrdeOvertimeDialog.newInstance()
                        // The dialog is flagged overtime when the order has no qiangDan entries.
                        dialog.isOverTime = AppStringUtils.isCollectionEmpty(requirementsInfo.order?.qiangDan)
                        // Both choices dismiss the dialog; only true also navigates to the one-key
                        // find-buddy route.
                        dialog.onClickReOrderCallBack = (object : (Boolean) -> Unit {
                            override fun invoke(reOrder: Boolean) {
                                if (reOrder) {
                                    dialog.dismissAllowingStateLoss()
                                    ARouter.getInstance().build("/app/AKeyFindBuddyActivity")
                                        .navigation()
                                } else {
                                    dialog.dismissAllowingStateLoss()
                                }
                            }
                        })
                        val currentActivity: Activity =
                            RunningActivityManager.getTopActivity()
                        // The dialog is shown only on a non-finishing BaseActivity; otherwise it
                        // is silently dropped.
                        if (!currentActivity.isFinishing && currentActivity is BaseActivity<*>) {
                            val mFragmentManager =
                                currentActivity.supportFragmentManager
                            dialog.showDialog(mFragmentManager, "isOverTime")
                        }
                    }
                    OrderFloatingManager.setFindBuddyRequirementsInfo(null)
                }
                //其他状态 清空倒计时缓存并移除浮窗
                else {
                    // Any other state clears both the countdown record and the held order.
                    MmkvHelper.put(Constants.PARAMS_FIND_BUDDY_COUNTDOWN_TIME, "")
                    OrderFloatingManager.setFindBuddyRequirementsInfo(null)
                }
            } else { //就是需求大厅内容
                // In the hall branch, expired publish messages are ignored before any state check.
                if (requirementsInfo.isExpiredPublishMsg()) {
                    return
                }
                //需求订单进行中 需添加浮窗
                if (requirementsInfo.isActionInPublish()) {
                    OrderFloatingManager.addAKeyFindBuddyOrder(requirementsInfo)
                }
                //订单完成 被选中时弹出抢单成功提示
                else if (requirementsInfo.isActionCompleted()) {
                    if (requirementsInfo.order?.isBySelectedBuudy() == true) {
                        if (!TextUtils.isEmpty(lastOrderId) && TextUtils.equals(
                                lastOrderId,
                                requirementsInfo.order?.orderId
                            )
                        ) {
                            return
                        }
                        val boss = requirementsInfo.boss
                        // Without a boss no dialog appears, but the order is still removed from
                        // the overlay below.
                        if (boss != null) {
                            val name = boss.name ?: ""
                            val uid = boss.uid
                            val avatar = boss.avatar
                            val skillName = requirementsInfo?.order?.demand?.skillType?.name
                            val orderNum = requirementsInfo.order?.orderNum
                            // The total is this user's own grab price times orderNum. For example,
                            // 20 × 3 = 60. A missing price or orderNum yields 0.
                            val qiangdan = requirementsInfo.order?.getSelfQiangDanBuddyInfo()?.skill?.price
                                ?: 0
                            val totalAmt = qiangdan * (orderNum ?: 0)
                            val myHobbyDialog = SuccessfulRushOrderDialog.newInstance()
                            val orderinfo = JSONObject()
                            orderinfo.put("name", name)
                            orderinfo.put("uid", uid)
                            orderinfo.put("avatar", avatar)
                            orderinfo.put("skillName", skillName)
                            orderinfo.put("orderNum", orderNum)
                            orderinfo.put("totalAmount", totalAmt)
                            myHobbyDialog.mOrderJson = orderinfo
                            val currentActivity: Activity = RunningActivityManager.getTopActivity()
                            if (!currentActivity.isFinishing && currentActivity is BaseActivity<*>) {
                                val mFragmentManager =
                                    currentActivity.supportFragmentManager
                                myHobbyDialog.showDialog(mFragmentManager, "RushOrder")
                                // Recorded only when the dialog was shown, so a repeat message
                                // arriving later can still show it if no suitable activity was on
                                // top the first time.
                                lastOrderId = requirementsInfo.order?.orderId
                            }
                        }
                    }
                    // Removed from the overlay whether or not the dialog appeared.
                    requirementsInfo.order?.orderId?.let { OrderFloatingManager.removeFindBuddyOrder(it) }
                }
                //自动取消、取消或被选中 需移除浮窗即可
                else if (requirementsInfo.isActionCancelledAuto() || requirementsInfo.isActionCancelled() || requirementsInfo.isActionSelected()) {
                    // These states only remove the order from the overlay and show nothing.
                    requirementsInfo.order?.orderId?.let { OrderFloatingManager.removeFindBuddyOrder(it) }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
