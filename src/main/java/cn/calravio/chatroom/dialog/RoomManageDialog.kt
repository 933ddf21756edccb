/*
 * Shows a bottom-sheet menu of actions for one mike position in a chat room and passes the chosen
 * action to ChatViewModel. The caller sets clickWhere, roomId, mikePosDetail and userInfo before
 * showing it. onViewCreated builds the menu from clickWhere and the mike's lock and mute flags,
 * and the click handler maps each label to an op string. Mike actions go through roomMikeOp and
 * member actions through roomManage; each dismisses the dialog on success or shows the error
 * message in a toast. The fields are saved to and restored from the instance Bundle, so the menu
 * can be rebuilt after the fragment is recreated.
 */
package cn.calravio.chatroom.dialog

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

class RoomManageDialog : DataBindingDialogFragment<DialogRoomEmptymikeMenuBinding>() {
    /**
     * Selects the menu: 1 gives only "上麦", and 2 adds lock or unlock, open or close, and invite
     * entries. Any other value leaves the menu empty.
     */
    var clickWhere: Int = 0
    var userInfo: UserInfo? = null
    var mikePosDetail: MikePosDetail? = null
    var roomId: String? = null
    private var roomMenuAdapter: BaseQuickAdapter<RoomMenu, BaseViewHolder>? = null
    val chatViewModel by viewModel<ChatViewModel>()
    /**
     * Holds the op of the most recent request and is kept across recreation through the Bundle.
     */
    var op: String = ""
    var identity: String = ""
    private var roomMenuList: MutableList<RoomMenu> = mutableListOf()

    init {
        setDialogNavBarColor(Color.parseColor("#1b1e28"));
    }

    override val mlayoutId: Int
        get() = R.layout.dialog_room_emptymike_menu

    /**
     * Sends roomId and op, and adds "to" only for a non-empty uid. roomId!! throws if the caller
     * never set roomId. Success uses dismissAllowingStateLoss, so the dialog can close even when
     * the callback arrives after state was saved.
     */
    private fun roomManage(uid: String, op: String) {
        this.op = op
        val params = mutableMapOf("roomId" to roomId!!, "op" to op)
        if (!TextUtils.isEmpty(uid)) {
            params["to"] = uid
        }
        chatViewModel.roomManage(params, start = null, complete = null, success = {
            dismissAllowingStateLoss()
        }, error = {
            ToastUtils.showCenter(it.errorMessage)
        })
    }

    /**
     * Works like roomManage but also sends mikePos. Callers pass "" for mikePos when mikePosDetail
     * is null.
     */
    private fun roomMikeOp(uid: String, op: String, mikePos: String) {
        this.op = op
        val params = mutableMapOf("roomId" to roomId!!, "op" to op, "mikePos" to mikePos)
        if (!TextUtils.isEmpty(uid)) {
            params["to"] = uid
        }
        chatViewModel.roomMikeOp(params, onSuccess = {
            dismissAllowingStateLoss()
        }, onError = {
            ToastUtils.showCenter(errorMessage)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved values win over the current fields. Each current field is kept only when its key
        // is missing from the Bundle.
        savedInstanceState?.let {
            roomId = it.getString("roomId", roomId)
            identity = it.getString("identity", identity)
            op = it.getString("op", op)
            clickWhere = it.getInt("clickWhere", clickWhere)
            userInfo = it.getSerializable("userInfo") as? UserInfo ?: userInfo
            mikePosDetail = it.getParcelable<MikePosDetail>("mikePosDetail") ?: mikePosDetail
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter holds this same list instance, so clearing it here and again in
        // onViewCreated stops entries from doubling when the view is rebuilt.
        roomMenuList.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
        outState.putString("identity", identity)
        outState.putString("op", op)
        outState.putInt("clickWhere", clickWhere)
        outState.putSerializable("userInfo", userInfo)
        outState.putParcelable("mikePosDetail", mikePosDetail)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent);
            val params = attributes
            // A dim amount of 0 with FLAG_DIM_BEHIND set means the content behind the sheet is not
            // visibly darkened.
            params.dimAmount = 0f
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            params.gravity = Gravity.BOTTOM
            params.width = ScreenUtils.getAppScreenWidth()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
            fitBottomSheet("#1b1e28")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If mikePosDetail is null, String.format puts the text "null" into the title.
        binding?.toUserText?.text = String.format("对 %s号麦", mikePosDetail?.mikePos)
        roomMenuList.clear()
        when (clickWhere) {
            1 ->{
                roomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_02, "上麦", 1))
            }
            2 -> {
                roomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_02, "上麦", 1))
                // Only one of each pair is shown. For example, a locked mike shows "解锁麦位" (op
                // "unlock"), and an unlocked one shows "锁住麦位" (op "lock").
                if (mikePosDetail?.isLock == true) {
                    roomMenuList.add(RoomMenu(R.drawable.ic_manage_unlock_wheat, "解锁麦位", 1))
                } else {
                    roomMenuList.add(RoomMenu(R.drawable.ic_manage_lock_wheat, "锁住麦位", 1))
                }
                // Likewise, a muted mike offers "开麦" (op "open"), and an unmuted one offers "闭麦"
                // (op "close").
                if (mikePosDetail?.isMute == true) {
                    roomMenuList.add(RoomMenu(R.drawable.ic_open_wheat, "开麦", 1))
                } else {
                    roomMenuList.add(RoomMenu(R.drawable.ic_closed_wheat, "闭麦", 1))
                }
                roomMenuList.add(RoomMenu(R.drawable.ic_invite_shangmai, "邀请上麦", 1))
            }
        }

        roomMenuAdapter = object :
            BaseQuickAdapter<RoomMenu, BaseViewHolder>(R.layout.item_manage_function, roomMenuList) {
            override fun convert(holder: BaseViewHolder, item: RoomMenu) {
                holder.getView<TextView>(R.id.manageMenuName).text =
                    item.menuName
                holder.getView<ImageView>(R.id.manageMenu).setImageResource(item.resImage)
            }
        }
        // Dispatch is by label text, so a label added to the list must match a branch exactly. A
        // label with no branch does nothing when tapped.
        roomMenuAdapter?.setOnItemClickListener { adapter, view, pos ->
            when (roomMenuList[pos].menuName) {
                "上麦" -> {
                    // Makes no request here. It posts the mike position for subscribers of
                    // ApplyRoomEvent and closes the menu at once.
                    EventBus.getDefault().post(ApplyRoomEvent(mikePosDetail?.mikePos))
                    dismiss()
                }
                "开麦" -> {
                    roomMikeOp(userInfo?.uid ?: "", "open", mikePosDetail?.mikePos ?: "")
                }
                "闭麦" -> {
                    roomMikeOp(userInfo?.uid ?: "", "close", mikePosDetail?.mikePos ?: "")
                }
                "锁住麦位" -> {
                    roomMikeOp(userInfo?.uid ?: "", "lock", mikePosDetail?.mikePos ?: "")
                }
                "解锁麦位" -> {
                    roomMikeOp(userInfo?.uid ?: "", "unlock", mikePosDetail?.mikePos ?: "")
                }
                "踢出房间" -> {
                    roomManage(userInfo?.uid ?: "", "kick")
                }
                "禁言" -> {
                    roomManage(userInfo?.uid ?: "", "forbidSay")
                }
                "取消禁言" -> {
                    roomManage(userInfo?.uid ?: "", "forbidSayCancel")
                }
                "拉黑" -> {
                    roomManage(userInfo?.uid ?: "", "black")
                }
                "取消拉黑" -> {
                    roomManage(userInfo?.uid ?: "", "blackCancel")
                }
                "邀请上麦" -> {
                    // The member list opens with the same room and mike position, and this menu is
                    // dismissed right after.
                    RoomMembersDialog().apply {
                        this.roomId = this@RoomManageDialog.roomId
                        this.mikePosDetail = this@RoomManageDialog.mikePosDetail
                        title = "所有房间成员"
                    }.show(requireActivity().supportFragmentManager, "RoomMembersDialog")
                    dismiss()
                }
                "坐下" -> {
                    roomMikeOp(userInfo?.uid ?: "", "sitDown", mikePosDetail?.mikePos ?: "")
                }
            }
        }
        // Set only after the list is filled, so the first layout already shows the built menu.
        binding?.menuRecyclerView?.adapter = roomMenuAdapter
    }
}
