/*
 * Shows a bottom menu of actions for an empty mic seat and turns a tap into either an event, a
 * second dialog or a room request. The caller fills userInfo, mikePosDetail, roomId and clickWhere
 * before the dialog is shown, because onViewCreated reads them once to build the menu. Each tapped
 * label is matched by its exact text to choose an action. Requests go through roomMikeOp or
 * roomManage into ChatViewModel, and the dialog closes whenever either matching LiveData emits.
 */
package cn.calravio.chatroom.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogRoomEmptymikeMenuBinding
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.RoomMenu
import cn.calravio.chatroom.event.ApplyRoomEvent
import cn.calravio.chatroom.utils.RoomManagerUtils
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.core.data.UserInfo
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class EmptyMikeMenuDialog : DataBindingDialogFragment<DialogRoomEmptymikeMenuBinding>() {

    /**
     * Resolved lazily through Koin on first access, which first happens in onViewCreated.
     */
    val chatViewModel: ChatViewModel by viewModel()

    /**
     * Backs the adapter directly, so the adapter shows whatever this list holds when it is set.
     */
    private val bottomMenuList = arrayListOf<RoomMenu>()
    private var bottomMenuAdapter: BaseQuickAdapter<RoomMenu, BaseViewHolder>? = null
    /**
     * Its uid becomes the "to" value of every request; when it is null, the empty string is sent
     * instead and the key is left out.
     */
    var userInfo: UserInfo? = null
    var identity = ""
    /**
     * Holds the op of the most recent request sent from this dialog; each of the two request
     * methods overwrites it.
     */
    var op = ""
    /**
     * Only 1 and 2 add menu items; any other value leaves the grid empty.
     */
    var clickWhere = 0 // 哪里点击---麦位

    var mikePosDetail: MikePosDetail? = null
    /**
     * Must be set before any request is sent, since both request methods assert it non-null and
     * throw otherwise.
     */
    var roomId: String? = null

    override val mlayoutId: Int
        get() = R.layout.dialog_room_emptymike_menu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The window only exists once the dialog is started, so the layout is adjusted here rather
        // than at creation.
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val windowManager = window.attributes
            // Dim amount 0 with FLAG_DIM_BEHIND set keeps the flag but shows no dark overlay
            // behind the dialog.
            windowManager.dimAmount = 0.0f  //消除遮罩层
            windowManager.flags = windowManager.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            windowManager.gravity = Gravity.BOTTOM
            windowManager.width = ScreenUtils.getScreenWidth()  //width占满屏幕
            window.attributes = windowManager
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Renders as "对 3号麦" when mikePos is "3".
        binding?.toUserText?.text = "对 ${mikePosDetail?.mikePos}号麦"

        // Five columns, so the four items of case 2 fit in one row.
        val menuManager: LinearLayoutManager = GridLayoutManager(requireActivity(), 5).apply {
            orientation = GridLayoutManager.VERTICAL
        }
        binding?.menuRecyclerView?.layoutManager = menuManager
        // Cleared first so that a recreated view does not add the items a second time.
        bottomMenuList.clear()
        RoomManagerUtils.judgeIdentity(userInfo?.uid)
        // Case 1 offers only "上麦". Case 2 adds one lock item and one mic item chosen by the
        // current seat state, then "邀请上麦". For example, a locked and unmuted seat gives 上麦, 解锁麦位,
        // 闭麦, 邀请上麦.
        when (clickWhere) {
            1 -> {
                bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_02, "上麦", 1))
            }
            2 -> {
                bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_02, "上麦", 1))
                if (mikePosDetail?.isLock == true) {
                    bottomMenuList.add(RoomMenu(R.drawable.ic_manage_unlock_wheat, "解锁麦位", 1))
                } else {
                    bottomMenuList.add(RoomMenu(R.drawable.ic_manage_lock_wheat, "锁住麦位", 1))
                }
                if (mikePosDetail?.isMute == true) {
                    bottomMenuList.add(RoomMenu(R.drawable.ic_open_wheat, "开麦", 1))
                } else {
                    bottomMenuList.add(RoomMenu(R.drawable.ic_closed_wheat, "闭麦", 1))
                }
                bottomMenuList.add(RoomMenu(R.drawable.ic_invite_shangmai, "邀请上麦", 1))
            }
        }
        // Any emission closes the dialog, whatever its value, so a single request ends this menu.
        chatViewModel.roomMikeOp.observe(this) {
            dismiss()
        }
        chatViewModel.roomManage.observe(this) {
            dismiss()
        }
        bottomMenuAdapter =
            object :
                BaseQuickAdapter<RoomMenu, BaseViewHolder>(R.layout.item_manage_function, bottomMenuList) {
                override fun convert(holder: BaseViewHolder, item: RoomMenu) {
                    holder.getView<TextView>(R.id.manageMenuName).text = item.menuName
                    holder.getView<ImageView>(R.id.manageMenu).setImageResource(item.resImage)
                }
            }.also {
                // Dispatch compares menuName to literal strings, so a branch fires only if its
                // text exactly equals a label added above.
                it.setOnItemClickListener { adapter, view, position ->
                    val data = bottomMenuList[position]
                    when (data.menuName) {
                        /** 上麦 */
                        "上麦" -> {
                            // Posts the seat number on the EventBus and closes at once, without
                            // calling the view model.
                            EventBus.getDefault().post(ApplyRoomEvent(mikePosDetail?.mikePos))
                            dismiss()
                        }
                        /** 坐下 */
                        "坐下" -> {
                            // Each seat branch sends the tapped user's uid, an op word and the
                            // seat number; for a lock on seat "3" by uid "u1", the map is roomId,
                            // op=lock, mikePos=3, to=u1.
                            roomMikeOp(
                                userInfo?.uid ?: "",
                                "sitDown",
                                mikePosDetail?.mikePos ?: ""
                            )
                        }
                        /** 开麦 */
                        "开麦" -> {
                            roomMikeOp(
                                userInfo?.uid ?: "",
                                "open",
                                mikePosDetail?.mikePos ?: ""
                            )
                        }
                        /** 拉黑 */
                        "拉黑" -> {
                            roomManage(userInfo?.uid ?: "", "black")
                        }
                        /** 禁言 */
                        "禁言" -> {
                            roomManage(userInfo?.uid ?: "", "forbidSay")
                        }
                        /** 闭麦 */
                        "闭麦" -> {
                            roomMikeOp(
                                userInfo?.uid ?: "",
                                "close",
                                mikePosDetail?.mikePos ?: ""
                            )
                        }
                        /** 取消拉黑 */
                        "取消拉黑" -> {
                            roomManage(userInfo?.uid ?: "", "blackCancel")
                        }
                        /** 取消禁言 */
                        "取消禁言" -> {
                            roomManage(userInfo?.uid ?: "", "forbidSayCancel")
                        }
                        /** 解锁麦位 */
                        "解锁麦位" -> {
                            roomMikeOp(
                                userInfo?.uid ?: "",
                                "unlock",
                                mikePosDetail?.mikePos ?: ""
                            )
                        }
                        /** 踢出房间 */
                        "踢出房间" -> {
                            roomManage(userInfo?.uid ?: "", "kick")
                        }

                        /** 邀请上麦 */
                        "邀请上麦" -> {
                            //打开邀请上麦窗口
                            RoomMembersDialog().apply {
                                // Copies this dialog's room and seat into the members dialog
                                // before it is shown, so it knows which seat the invite targets.
                                roomId = this@EmptyMikeMenuDialog.roomId
                                mikePosDetail = this@EmptyMikeMenuDialog.mikePosDetail
                                title = "所有房间成员"
                                show(
                                    this@EmptyMikeMenuDialog.requireActivity().supportFragmentManager,
                                    "RoomMembersDialog"
                                )
                            }
                            // Dismissed after the new dialog is shown, so the new dialog is
                            // attached to the activity's fragment manager and does not depend on
                            // this one.
                            dismiss()
                        }
                        /** 锁住麦位 */
                        "锁住麦位" -> {
                            roomMikeOp(
                                userInfo?.uid ?: "",
                                "lock",
                                mikePosDetail?.mikePos ?: ""
                            )
                        }

                    }

                }

            }
        binding?.menuRecyclerView?.adapter = bottomMenuAdapter

    }

    /**
     * Builds the request map for a room-wide action on a user, with no seat number.
     */
    fun roomManage(to: String, op: String) {
        this.op = op
        val hashMapOf = mutableMapOf<String, String>(
            "roomId" to roomId!!,
            "op" to op
        )
        // An empty target leaves "to" out of the map instead of sending an empty value.
        if (!TextUtils.isEmpty(to)) {
            hashMapOf["to"] = to
        }
        // All callbacks passed here are empty lambdas, so nothing in this method itself dismisses
        // the dialog.
        chatViewModel.roomManage(
            hashMapOf, {}, {}, {}
        ) { }
    }

    /**
     * Same as roomManage, with the seat number added; a missing seat is sent as an empty string
     * rather than left out.
     */
    fun roomMikeOp(to: String, op: String, mikePos: String) {
        this.op = op
        val hashMapOf = mutableMapOf<String, String>("roomId" to roomId!!, "op" to op, "mikePos" to mikePos)
        if (!TextUtils.isEmpty(to)) {
            hashMapOf["to"] = to
        }
        // As in roomManage, the callbacks are empty; any close comes from the roomMikeOp observer.
        chatViewModel.roomMikeOp(hashMapOf, {}, {}, {}) { }

    }
}
