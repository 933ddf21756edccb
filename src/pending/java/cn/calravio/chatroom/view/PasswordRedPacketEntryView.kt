package cn.calravio.chatroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.calravio.chatroom.R
import cn.calravio.chatroom.dialog.redbag.PasswordRedPacketDetailDialog
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActive
import cn.calravio.chatroom.entity.PasswordRedPacketCreatedIm
import cn.calravio.chatroom.entity.PasswordRedPacketJoinedIm
import cn.calravio.chatroom.entity.PasswordRedPacketWonIm
import cn.calravio.chatroom.entity.RoomSystemNoticeIm
import cn.calravio.common.utils.JobUtils

/**
 * 房间里进行中的口令红包入口：有红包时显示并标出个数，点开看详情（参与由宿主页完成）；
 * 开奖后移除。
 */
class PasswordRedPacketEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val packets = LinkedHashMap<String, PasswordRedPacketActive>()
    private val icon = ImageView(context)
    private val countText = TextView(context)
    private var availabilityListener: ((Boolean) -> Unit)? = null
    private var detailDialog: PasswordRedPacketDetailDialog? = null

    init {
        icon.setImageResource(R.drawable.ic_red_envelope_room)
        addView(icon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        countText.textSize = 10f
        addView(countText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        visibility = GONE
        setOnClickListener { showDetail() }
    }

    /** 游戏房里入口收在活动菜单中，由菜单决定显示位置 */
    fun useGameRoomStyle() {
        countText.visibility = GONE
    }

    fun setOnPacketAvailabilityChanged(listener: ((Boolean) -> Unit)?) {
        availabilityListener = listener
    }

    fun setPackets(list: List<PasswordRedPacketActive>) {
        packets.clear()
        list.forEach { active -> active.packet?.packetId?.let { packets[it] = active } }
        refresh()
    }

    fun onCreated(message: PasswordRedPacketCreatedIm) {
        val active = message.toActive(JobUtils.getRoomId()) ?: return
        packets[active.packet?.packetId ?: return] = active
        refresh()
    }

    fun onJoined(message: PasswordRedPacketJoinedIm) {
        if (message.packetId in packets) refresh()
    }

    fun onWon(message: PasswordRedPacketWonIm) {
        detailDialog?.onPasswordRedPacketWon(message)
    }

    fun onDrawn(message: RoomSystemNoticeIm) {
        detailDialog?.onPasswordRedPacketDrawn(message)
        if (packets.remove(message.packetId) != null) refresh()
    }

    private fun refresh() {
        val active = packets.isNotEmpty()
        visibility = if (active) VISIBLE else GONE
        countText.text = if (packets.size > 1) packets.size.toString() else ""
        availabilityListener?.invoke(active)
        detailDialog?.takeIf { it.isAdded }?.updatePackets(packets.values.toList())
    }

    private fun showDetail() {
        val activity = context as? FragmentActivity ?: return
        if (packets.isEmpty()) return
        detailDialog = PasswordRedPacketDetailDialog().also {
            it.packets = packets.values.toList()
            it.show(activity.supportFragmentManager, "PasswordRedPacketDetailDialog")
        }
    }
}
