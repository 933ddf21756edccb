package cn.calravio.chatroom.activity

import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.common.utils.UserUtils
import io.agora.rtc2.IRtcEngineEventHandler

/** Uids heard in one volume report of the engine; the local user is reported as "0". */
internal fun Array<IRtcEngineEventHandler.AudioVolumeInfo>?.speakingUids(): List<String> =
    this?.filter { it.volume > 0 }?.map { it.uid.toString() }.orEmpty()

/** Tells the seat adapter which seats speak ("refSpeaker" plays their ripple). */
internal fun RecyclerView.Adapter<*>.refreshSpeakers(seats: List<MikeMultipleEntity>?, uids: List<String>) {
    uids.forEach { speaker ->
        val uid = if (speaker == "0") UserUtils.getUserInfo().uid else speaker
        val index = seats?.indexOfFirst { it.content?.uid == uid } ?: -1
        if (index >= 0) notifyItemChanged(index, "refSpeaker")
    }
}
