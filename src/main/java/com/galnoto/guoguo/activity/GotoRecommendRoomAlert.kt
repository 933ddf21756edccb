/*
 * Handles a recommend-room result: with a room id it shows a dialog wired to join-room and
 * first-recharge callbacks and records when it was shown; without one it falls back to the
 * first-recharge flow.
 */
package com.galnoto.guoguo.activity

import android.text.TextUtils

import com.galnoto.guoguo.dialog.RecommendRoomDialog
import com.galnoto.guoguo.entity.RandomHomeAlertBean

class GotoRecommendRoomAlert(
    private val activity: MainActivity
) : (RandomHomeAlertBean) -> Unit {
    override fun invoke(bean: RandomHomeAlertBean) {
        // A null room, a null roomId or an empty roomId all take the fallback branch.
        if (!TextUtils.isEmpty(bean.room?.roomId)) {
            val dialog = RecommendRoomDialog.newInstance().apply {
                roomDetail = bean.room
                hostUser = bean.hostUser
                onConfirm = GotoRecommendRoomConfirm(this@GotoRecommendRoomAlert.activity, bean)
                onNewUserGift = GotoRecommendRoomNewUserGift(this@GotoRecommendRoomAlert.activity)
            }
            activity.supportFragmentManager.beginTransaction().add(dialog, "RecommendRoomDialog")
                .commitAllowingStateLoss()
            activity.mLastRecommendTime = System.currentTimeMillis()
        } else {
            activity.gotoFirstRecharge()
        }
    }
}
