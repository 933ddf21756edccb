/*
 * Listens for one broadcast action that carries a roomId and reopens a chat room screen through
 * ARouter. It first checks whether the foreground activity is ChatRoomActivity. If not, it checks
 * whether the incoming room matches the room id saved in JobUtils and sets the re-entry flags to
 * match. A null intent or any other action is only logged.
 */
package cn.calravio.chatroom.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log

import cn.calravio.common.BaseApplication
import cn.calravio.common.utils.JobUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils

class AgoraBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.w("AgoraBroadcastReceiver", "action=" + intent?.action)
        LogUtils.e("AgoraBroadcastReceiver:action=" + intent?.action)
        if ("com.solvimex.agora" == intent?.action) {
            val activity = BaseApplication.applicationContext.currentActiivty
            val roomId = intent?.getStringExtra("roomId")
            // Compares the runtime simple class name, so this branch needs the current activity to
            // be exactly ChatRoomActivity; a null activity falls to the else branch.
            if ("ChatRoomActivity" == activity?.javaClass?.simpleName) {
                if (!TextUtils.isEmpty(roomId)) {
                    // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target rather
                    // than stacking a new one. NEW_TASK lets the start succeed from a receiver's
                    // non-activity context.
                    ARouter.getInstance().build("/module_chatroom/chatroom_real_actiivty")
                        .addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    or Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                        .withBoolean("params_room_reEnter_float_w", true)
                        .withString("params_room_id", roomId)
                        .navigation()
                }

            } else {
                val chatRoomId = JobUtils.getRoomId()
                // The comparison is case-sensitive. Incoming "123" with saved "123" rejoins with
                // reEnter true. If the saved id is "456" or empty, the call falls to the next
                // branch and enters fresh with reEnter false.
                if (!TextUtils.isEmpty(chatRoomId) && roomId.equals(chatRoomId, false)) {
                    ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                        .withString("params_room_id", roomId)
                        .withBoolean("params_room_reEnter_float_w", true)
                        .withBoolean("params_room_reEnter", true)
                        .addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    or Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                        .navigation()
                } else if (!TextUtils.isEmpty(roomId)) {
                    ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                        .withString("params_room_id", roomId)
                        .addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    or Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                        .withBoolean("params_room_reEnter", false)
                        .navigation()
                }
            }
        }
    }
}
