/*
 * Shows the room's password red-packet entry and keeps it in step with a
 * PasswordRedPacketCoordinator that exists only while the view is attached. The coordinator gets
 * the room id, the activity's ChatViewModel and render as its callback. IM events passed to
 * onCreated, onJoined, onWon and onDrawn go to the coordinator, and win and draw events also go to
 * an open detail dialog. render sets visibility, avatar, countdown and packet count, and reports
 * availability changes. A tap opens either the result dialog or the packet list, each at most once
 * by fragment tag.
 */
package cn.calravio.chatroom.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import cn.calravio.chatroom.databinding.ViewPasswordRedPacketEntryBinding
import cn.calravio.chatroom.dialog.redbag.PasswordRedPacketDetailDialog
import cn.calravio.chatroom.dialog.redbag.PasswordRedPacketResultDialog
import cn.calravio.chatroom.dialog.redbag.coordinator.PasswordRedPacketCoordinator
import cn.calravio.chatroom.entity.PasswordRedPacketCreatedIm
import cn.calravio.chatroom.entity.PasswordRedPacketJoinedIm
import cn.calravio.chatroom.entity.PasswordRedPacketWonIm
import cn.calravio.chatroom.entity.RoomSystemNoticeIm
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.JobUtils
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The room's entry to its password (KouLing) red packets: the first packet's sender and countdown,
 * and how many packets are running. Tapping it lists the packets (PasswordRedPacketDetailDialog),
 * or shows the result of a drawn packet the user joined. It hides itself while the room has none.
 */
class PasswordRedPacketEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewPasswordRedPacketEntryBinding.inflate(LayoutInflater.from(context), this, true)
    private var coordinator: PasswordRedPacketCoordinator? = null
    private var onPacketAvailabilityChanged: ((Boolean) -> Unit)? = null
    /**
     * Mirrors the last reported visibility. Starting false matches the initial GONE, so the first
     * visible render reports true and a first hidden render reports nothing.
     */
    private var available = false

    init {
        visibility = GONE
        setOnClickListener { openPackets() }
    }

    fun setOnPacketAvailabilityChanged(listener: ((Boolean) -> Unit)?) {
        onPacketAvailabilityChanged = listener
    }

    /**
     * In the game room's activity menu the entry shows only the packet icon and countdown.
     */
    fun useGameRoomStyle() {
        // Nothing in this view shows frameLayout again.
        binding.frameLayout.visibility = GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val activity = context as? FragmentActivity ?: return
        val roomId = JobUtils.roomId
        // An existing coordinator is kept across repeated attach calls. Without a FragmentActivity
        // or a room id no coordinator is made, so every event and tap below is ignored.
        if (coordinator != null || roomId.isEmpty()) return
        // getViewModel scopes ChatViewModel to the activity, so the coordinator shares the
        // activity's instance.
        coordinator = PasswordRedPacketCoordinator(roomId, activity.getViewModel<ChatViewModel>(), activity, ::render)
    }

    override fun onDetachedFromWindow() {
        // Clearing the reference lets the next attach build a fresh coordinator; events that
        // arrive in between are dropped.
        coordinator?.destroy()
        coordinator = null
        super.onDetachedFromWindow()
    }

    fun refresh() {
        coordinator?.refresh()
    }

    fun onCreated(message: PasswordRedPacketCreatedIm) {
        coordinator?.onCreated(message)
    }

    fun onJoined(message: PasswordRedPacketJoinedIm) {
        coordinator?.onJoined(message)
    }

    fun onWon(message: PasswordRedPacketWonIm) {
        coordinator?.onWon(message)
        detailDialog()?.onPasswordRedPacketWon(message)
    }

    fun onDrawn(message: RoomSystemNoticeIm) {
        coordinator?.onDrawn(message)
        detailDialog()?.onPasswordRedPacketDrawn(message)
    }

    @SuppressLint("SetTextI18n")
    private fun render(state: PasswordRedPacketCoordinator.State) {
        val visible = state is PasswordRedPacketCoordinator.State.Visible
        visibility = if (visible) VISIBLE else GONE
        if (state is PasswordRedPacketCoordinator.State.Visible) {
            // If no packet matches priorityPacketId, first stays null and the avatar is loaded
            // with a null URL.
            val first = state.packets.firstOrNull { it.packet?.packetId == state.priorityPacketId }
            GlideUtils.loadImage(context, first?.packet?.senderAvatar, binding.imageView)
            // For example, leftSeconds 125 shows 02:05. Past 99 minutes the minutes take three
            // digits, so 6000 shows 100:00.
            binding.contentText.text = if (state.drawn) {
                "已开奖"
            } else {
                "%02d:%02d".format(state.leftSeconds / 60, state.leftSeconds % 60)
            }
            binding.msgView.text = state.packets.size.toString()
            // The count badge appears only when there are two or more packets.
            binding.msgView.visibility = if (state.packets.size > 1) VISIBLE else GONE
            detailDialog()?.updatePackets(state.packets)
        }
        // The listener fires only when availability changes, not on every render.
        if (visible != available) {
            available = visible
            onPacketAvailabilityChanged?.invoke(visible)
        }
    }

    private fun detailDialog(): PasswordRedPacketDetailDialog? =
        (context as? FragmentActivity)?.supportFragmentManager
            ?.findFragmentByTag(PasswordRedPacketDetailDialog.PASSWORD_PACKET_DETAIL_DIALOG_TAG) as? PasswordRedPacketDetailDialog

    private fun openPackets() {
        val activity = context as? FragmentActivity ?: return
        val coordinator = coordinator ?: return
        val fm = activity.supportFragmentManager
        val priority = coordinator.priorityActive()
        // Either the entry's own status or its packet's status counts as drawn.
        val drawn = priority?.status == "drawn" || priority?.packet?.status == "drawn"
        // A drawn packet that the user joined shows its result instead of the list.
        if (priority != null && drawn && priority.mine?.joined == true) {
            if (fm.findFragmentByTag(PasswordRedPacketDetailDialog.PASSWORD_PACKET_RESULT_DIALOG_TAG) != null) return
            PasswordRedPacketResultDialog().apply {
                active = priority
                roomId = JobUtils.roomId
            }.showAllowingStateLoss(fm, PasswordRedPacketDetailDialog.PASSWORD_PACKET_RESULT_DIALOG_TAG)
            return
        }
        // The list opens only once and is seeded with the coordinator's current packets; render
        // keeps it updated afterwards.
        if (detailDialog() != null) return
        PasswordRedPacketDetailDialog().apply {
            packets = coordinator.currentPackets()
        }.showAllowingStateLoss(fm, PasswordRedPacketDetailDialog.PASSWORD_PACKET_DETAIL_DIALOG_TAG)
    }
}
