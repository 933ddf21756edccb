/*
 * Shows a bottom-anchored menu of actions for one mic seat in a chat room and carries out the
 * action the user picks. onViewCreated builds the menu from clickWhere and mikePosDetail and binds
 * it to a quick adapter. Each tapped item is routed by its label to an EventBus post, to a
 * member-picker dialog, or to roomManage or roomMikeOp. Those two send a parameter map through
 * ChatViewModel and close the dialog on success. The caller sets roomId, userInfo, clickWhere,
 * mikePosition and mikePosDetail before showing it, and onSaveInstanceState and onCreate carry
 * these across recreation.
 */
package cn.calravio.chatroom.orderv2.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogRoomEmptymikeMenuBinding
import cn.calravio.chatroom.dialog.RoomMembersDialog
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.RoomMenu
import cn.calravio.chatroom.event.ApplyRoomEvent
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.ToastUtils

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoomManageDialogV2 : DataBindingDialogFragment<DialogRoomEmptymikeMenuBinding>() {
    var roomId: String? = null
    var userInfo: UserInfo? = null
    val chatViewModel by viewModel<ChatViewModel>()

    var identity: String = "" //操作者身份
    /**
     * Set by roomManage or roomMikeOp just before the request is sent; it is not saved in instance
     * state.
     */
    var op: String = "" //操作行为
    var clickWhere = 0 //操作入口处
    /**
     * Zero-based seat index; onViewCreated shows it plus one, except 8 and 10, which get their own
     * labels.
     */
    var mikePosition = 0

    //公屏麦上才有的附加参数
    var mikePosDetail: MikePosDetail? = null

    private var roomMenuAdapter: BaseQuickAdapter<RoomMenu, BaseViewHolder>? = null
    /**
     * Shared with the adapter, and the click listener indexes it by adapter position, so it must
     * hold exactly what is shown.
     */
    private val roomMenuList = ArrayList<RoomMenu>()

    override val mlayoutId: Int
        get() = R.layout.dialog_room_emptymike_menu

    init {
        setDialogNavBarColor(Color.parseColor("#1b1e28"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each getter falls back to the current field value, so a missing key keeps whatever the
        // caller had set.
        savedInstanceState?.let { state ->
            roomId = state.getString("roomId", roomId)
            identity = state.getString("identity", identity)
            clickWhere = state.getInt("clickWhere", clickWhere)
            userInfo = (state.getSerializable("userInfo") as? UserInfo) ?: userInfo
            // Only mikePos, isMute and isLock are rebuilt, and only when a detail existed at save
            // time.
            if (state.getBoolean("hasMikePosDetail")) {
                mikePosDetail = MikePosDetail(
                    mikePos = state.getString("mikePos"),
                    isMute = state.getBoolean("isMute"),
                    isLock = state.getBoolean("isLock")
                )
            }
            mikePosition = state.getInt("mikePosition", mikePosition)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
        outState.putString("identity", identity)
        outState.putInt("clickWhere", clickWhere)
        // Only uid and name survive recreation, because a new two-field UserInfo is stored.
        outState.putSerializable("userInfo", userInfo?.let { UserInfo(it.uid, it.name) })
        outState.putBoolean("hasMikePosDetail", mikePosDetail != null)
        outState.putString("mikePos", mikePosDetail?.mikePos)
        // A null detail saves false for both flags, and the hasMikePosDetail flag keeps it from
        // being rebuilt.
        outState.putBoolean("isMute", mikePosDetail?.isMute == true)
        outState.putBoolean("isLock", mikePosDetail?.isLock == true)
        outState.putInt("mikePosition", mikePosition)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            // The dim flag is set but with a zero amount, so nothing behind is darkened; the
            // window spans the full app width at the bottom.
            attributes = attributes.apply {
                dimAmount = 0f
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                gravity = Gravity.BOTTOM
                width = ScreenUtils.getAppScreenWidth()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            fitBottomSheet("#1b1e28")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a room id no request could be built, so the dialog closes before any menu is
        // shown.
        if (roomId.isNullOrBlank()) {
            ToastUtils.show("房间信息已失效，请重新打开操作菜单")
            dismissAllowingStateLoss()
            return
        }
        // For example, mikePosition 0 gives "对 1号麦", while 8 and 10 replace the numbered text with
        // the host and guest labels.
        var nText = String.format("对 %s号麦", (mikePosition + 1).toString())
        if (mikePosition == 8) {
            nText = "对主持麦"
        } else if (mikePosition == 10) {
            nText = "对嘉宾席"
        }
        binding?.toUserText?.text = nText
        // Cleared first so a repeated onViewCreated does not duplicate items.
        roomMenuList.clear()
        // clickWhere 1 offers only take-mic, 2 adds lock, mute and invite items, and any other
        // value leaves the menu empty.
        when (clickWhere) {
            1 -> roomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_02, "上麦", 1))

            2 -> {
                roomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_02, "上麦", 1))
                // Each toggle shows the opposite of the current state, so a locked seat offers
                // unlock and a muted seat offers open.
                if (mikePosDetail?.isLock == true) {
                    roomMenuList.add(RoomMenu(R.drawable.ic_manage_unlock_wheat, "解锁麦位", 1))
                } else {
                    roomMenuList.add(RoomMenu(R.drawable.ic_manage_lock_wheat, "锁住麦位", 1))
                }
                if (mikePosDetail?.isMute == true) {
                    roomMenuList.add(RoomMenu(R.drawable.ic_open_wheat, "开麦", 1))
                } else {
                    roomMenuList.add(RoomMenu(R.drawable.ic_closed_wheat, "闭麦", 1))
                }
                roomMenuList.add(RoomMenu(R.drawable.ic_invite_shangmai, "邀请上麦", 1))
            }
        }
        roomMenuAdapter =
            object : BaseQuickAdapter<RoomMenu, BaseViewHolder>(
                R.layout.item_manage_function,
                roomMenuList
            ) {
                override fun convert(holder: BaseViewHolder, item: RoomMenu) {
                    holder.getView<TextView>(R.id.manageMenuName).text = item.menuName
                    holder.getView<ImageView>(R.id.manageMenu).setImageResource(item.resImage)
                }
            }
        // Dispatch matches the visible label text, so a menu name must equal its case string
        // exactly or the tap does nothing.
        roomMenuAdapter?.setOnItemClickListener { _, _, position ->
            when (roomMenuList[position].menuName) {
                "上麦" -> {
                    // Take-mic makes no request here; it posts the seat position, which may be
                    // null, and closes.
                    EventBus.getDefault()
                        .post(ApplyRoomEvent(mikePosDetail?.mikePos))
                    dismiss()
                }

                "拉黑" -> {
                    roomManage("black")
                }

                "取消拉黑" -> {
                    roomManage("blackCancel")
                }

                "踢出房间" -> {
                    roomManage("kick")
                }

                "开麦" -> {
                    roomMikeOp("open")
                }

                "闭麦" -> {
                    roomMikeOp("close")
                }

                "取消禁言" -> {
                    roomManage("forbidSayCancel")
                }

                "禁言" -> {
                    roomManage("forbidSay")
                }

                "坐下" -> {
                    roomMikeOp("sitDown")
                }

                "解锁麦位" -> {
                    roomMikeOp("unlock")
                }

                "锁住麦位" -> {
                    roomMikeOp("lock")
                }

                "邀请上麦" -> {
                    // The member dialog gets this dialog's roomId and seat detail and is shown on
                    // the activity's fragment manager, so it stays up after this dialog dismisses.
                    val dialog =
                        RoomMembersDialog().apply {
                            this.roomId = this@RoomManageDialogV2.roomId
                            this.mikePosDetail = this@RoomManageDialogV2.mikePosDetail
                            title = "所有房间成员"
                        }
                    dialog.show(
                        requireActivity().supportFragmentManager,
                        "RoomMembersDialog"
                    )
                    dismiss()
                }
            }
        }
        binding?.menuRecyclerView?.adapter = roomMenuAdapter
    }

    /**
     * 房间管理
     * @param op  行为 op行为（forbidSay:禁言，forbidSayCancel:取消禁言；kick:踢出房间; black:拉黑，blackCancel:取消拉黑；）
     */
    private fun roomManage(op: String) {
        // Repeats the guard because roomId is a mutable public field that may change after the
        // view was created.
        if (roomId.isNullOrBlank()) {
            ToastUtils.show("房间信息已失效，请重新打开操作菜单")
            return
        }
        this@RoomManageDialogV2.op = op
        val params = mutableMapOf(
            "roomId" to roomId!!,
            "op" to op
        ).apply {
            // "to" is added only for a non-empty uid, so with no user the request names just the
            // room and the op.
            if (!TextUtils.isEmpty(userInfo?.uid ?: "")) {
                this["to"] = userInfo?.uid!!
            }
        }
        // No start or complete hooks are needed; success closes the menu, and an error leaves it
        // open with a centered message.
        chatViewModel.roomManage(
            map = params,
            start = null,
            complete = null,
            success = { dismissAllowingStateLoss() },
            error = { ToastUtils.showCenter(it.errorMessage) }
        )
    }

    /**
     * 公屏麦上操作
     * @param op  行为 op（open:开麦 close:闭麦 sitDown：坐下 unlock:解锁麦位 lock:锁住麦位）
     */
    private fun roomMikeOp(op: String) {
        if (roomId.isNullOrBlank()) {
            ToastUtils.show("房间信息已失效，请重新打开操作菜单")
            return
        }
        this@RoomManageDialogV2.op = op
        val params = mutableMapOf(
            "roomId" to roomId!!,
            "op" to op,
            "mikePos" to (mikePosDetail?.mikePos ?: "")
        ).apply {
            if (!TextUtils.isEmpty(userInfo?.uid ?: "")) {
                this["to"] = userInfo?.uid!!
            }
        }
        chatViewModel.roomMikeOp(
            map = params,
            onSuccess = { dismissAllowingStateLoss() },
            onError = { ToastUtils.showCenter(errorMessage) }
        )
    }
}
