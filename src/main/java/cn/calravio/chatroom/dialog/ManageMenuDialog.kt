/*
 * Shows a bottom-anchored grid of moderation actions for one target user in a chat room, and sends
 * the chosen action to the room's view model. The caller sets the public fields before showing the
 * dialog, and the saved-state hooks carry them across recreation. onViewCreated builds the fixed
 * entries from clickWhere and the viewer's role, then asks the view model for the target's mute
 * and blacklist state. Its answers add those items later through two chained LiveData observers. A
 * tap dispatches by label to roomManage or roomMikeOp, and success emissions from the view model
 * close the dialog.
 */
package cn.calravio.chatroom.dialog

import android.annotation.SuppressLint
import android.graphics.Color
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
import cn.calravio.chatroom.databinding.DialogRoomManageMenuBinding
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.RoomMenu
import cn.calravio.chatroom.utils.RoomManagerUtils
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.utils.ToastUtils

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Every field below is read when the view is built, so callers must assign them before show().
 */
@SuppressLint("CheckResult", "SetTextI18n", "NotifyDataSetChanged")
class ManageMenuDialog : DataBindingDialogFragment<DialogRoomManageMenuBinding>() {

    /**
     * Runs at construction, before any lifecycle callback, so the colour is set before the dialog
     * window exists.
     */
    init {
        setDialogNavBarColor(Color.parseColor("#1b1e28"))
    }
    /**
     * Selects the menu layout: 1 adds seat actions (hold down, sit down, mic open/close), and 2
     * adds the bring-up action. Any other value leaves only the mute and blacklist items that
     * arrive later.
     */
    var clickWhere: Int = 0

    //房管
    var isRoomSuperManager: Boolean? = null
    /**
     * The Koin delegate resolves lazily on first access and scopes the model to this fragment.
     */
    val chatViewModel: ChatViewModel by viewModel()

    //房间号
    var roomId: String? = null

    /**
     * The target's uid becomes the "to" parameter of every request, and its name, avatar and guiZu
     * feed the gift dialog.
     */
    var userInfo: UserInfo? = null//需要操作的用户信息

    /**
     * Only "master" and "superAdmin" unlock role items, and only when isRoomSuperManager is not
     * true.
     */
    var identity = ""//当前进入房间的用户身份

    /**
     * Overwritten with the op string of each request sent by roomManage or roomMikeOp.
     */
    var op = ""

    /**
     * Passed straight to GiftDialogFragment; restored from saved state only if it was non-null
     * when saved.
     */
    var isPersonRoom: Boolean? = false//当前房间是否是个人房间

    /**
     * isMute picks the open or close mic item, and mikePos is sent with every mic op, as an empty
     * string when this is null.
     */
    var mikePosDetail: MikePosDetail? = null//麦位信息

    override val mlayoutId: Int
        get() = R.layout.dialog_room_manage_menu
    /**
     * The adapter holds this same list, so items added or removed here show up after a notify
     * call.
     */
    private val bottomMenuList = mutableListOf<RoomMenu>()
    private var bottomMenuAdapter: BaseQuickAdapter<RoomMenu, BaseViewHolder>? = null

    /**
     * Each key falls back to the current field value when it is absent, so nothing is overwritten
     * on a first launch with no bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { bundle ->
            roomId = bundle.getString("roomId", roomId)
            identity = bundle.getString("identity", identity)
            if (bundle.containsKey("isRoomSuperManager")) {
                isRoomSuperManager = bundle.getBoolean("isRoomSuperManager")
            }
            clickWhere = bundle.getInt("clickWhere", clickWhere)
            // A missing or non-UserInfo entry keeps whatever userInfo already holds.
            userInfo = (bundle.getSerializable("userInfo") as? UserInfo) ?: userInfo
            // The flag tells a null detail apart from a detail whose mikePos is null; only mikePos
            // and isMute are rebuilt.
            if (bundle.getBoolean("hasMikePosDetail")) {
                mikePosDetail = MikePosDetail(
                    mikePos = bundle.getString("mikePos"),
                    isMute = bundle.getBoolean("isMute")
                )
            }
            if (bundle.containsKey("isPersonRoom")) {
                isPersonRoom = bundle.getBoolean("isPersonRoom")
            }
        }
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Writes exactly the keys onCreate reads. Nullable booleans are written only when non-null, so
     * containsKey there can tell "unset" from false.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
        outState.putString("identity", identity)
        isRoomSuperManager?.let { outState.putBoolean("isRoomSuperManager", it) }
        outState.putInt("clickWhere", clickWhere)
        outState.putSerializable(
            "userInfo",
            userInfo?.let {
                // Only these four named fields are passed into the saved copy.
                UserInfo(
                    uid = it.uid,
                    name = it.name,
                    avatar = it.avatar,
                    guiZu = it.guiZu
                )
            }
        )
        outState.putBoolean("hasMikePosDetail", mikePosDetail != null)
        outState.putString("mikePos", mikePosDetail?.mikePos)
        // When the detail is null this stores false, which onCreate ignores because
        // hasMikePosDetail is false.
        outState.putBoolean("isMute", mikePosDetail?.isMute == true)
        isPersonRoom?.let { outState.putBoolean("isPersonRoom", it) }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = attributes
            //弹窗外是否变暗
            layoutParams.dimAmount = 0f
            // dimAmount is 0, so the dim flag darkens nothing behind the dialog.
            layoutParams.flags =
                layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            // The dialog sits at the bottom edge and takes the width returned by ScreenUtils.getAppScreenWidth().
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = ScreenUtils.getAppScreenWidth()
            attributes = layoutParams
        }
    }

    /**
     * Builds the menu, registers the observers and starts the status request, in that order.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val safeRoomId = roomId
        // A blank room id stops here, before any observer is registered or request sent.
        if (safeRoomId.isNullOrBlank()) {
            ToastUtils.show("房间信息已失效，请重新打开操作菜单")
            dismissAllowingStateLoss()
            return
        }
        binding?.toUserText?.text = "对 ${userInfo?.name}"
        // Five columns per row, filled row by row.
        val layoutManager = GridLayoutManager(requireActivity(), 5)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.menuRecyclerView?.layoutManager = layoutManager
        // Cleared because a new view can be created while the fragment, and this list, survive.
        bottomMenuList.clear()

        // 被操作用户在房间中的身份
        val targetIdentity = RoomManagerUtils.judgeIdentity(userInfo?.uid)

        // Role items follow one rule in both branches. A super manager gets both super-admin and
        // admin toggles unless the target is master. Otherwise a master viewer gets both toggles
        // and a superAdmin viewer gets only the admin toggle. For example, viewer "superAdmin" and
        // target "admin" gives just the cancel-admin item.
        when (clickWhere) {
            1 -> {
                bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_01, "打赏", 1))
                bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_002, "抱下麦位", 1))
                bottomMenuList.add(RoomMenu(R.drawable.ic_sit_down, "坐下", 1))
                // A muted seat offers open; a non-muted or unknown seat offers close.
                if (mikePosDetail?.isMute == true) {
                    bottomMenuList.add(RoomMenu(R.drawable.ic_open_wheat, "开麦", 1))
                } else {
                    bottomMenuList.add(RoomMenu(R.drawable.ic_closed_wheat, "闭麦", 1))
                }
                if (isRoomSuperManager == true) {
                    if (targetIdentity != "master") {
                        if (targetIdentity == "superAdmin") {
                            bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_03, "取消超管", 1))
                        } else {
                            bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_03, "设置超管", 1))
                        }
                        if (targetIdentity == "admin") {
                            bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_04, "取消管理", 1))
                        } else {
                            bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_04, "设置管理", 1))
                        }
                    }
                } else {
                    if (identity == "master") {
                        if (targetIdentity == "superAdmin") {
                            bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_03, "取消超管", 1))
                        } else {
                            bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_03, "设置超管", 1))
                        }
                        if (targetIdentity == "admin") {
                            bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_04, "取消管理", 1))
                        } else {
                            bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_04, "设置管理", 1))
                        }
                    }
                    if (identity == "superAdmin") {
                        if (targetIdentity == "admin") {
                            bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_04, "取消管理", 1))
                        } else {
                            bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_04, "设置管理", 1))
                        }
                    }
                }
                // The kick item is always last among the fixed items; mute and blacklist items are
                // appended after it later.
                bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_05, "踢出房间", 1))
            }

            // Same role rules as branch 1, without the seat and mic items.
            2 -> {
                bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_01, "打赏", 1))
                bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_02, "抱上麦位", 1))
                if (isRoomSuperManager == true) {
                    if (targetIdentity != "master") {
                        if (targetIdentity == "superAdmin") {
                            bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_03, "取消超管", 1))
                        } else {
                            bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_03, "设置超管", 1))
                        }
                        if (targetIdentity == "admin") {
                            bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_04, "取消管理", 1))
                        } else {
                            bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_04, "设置管理", 1))
                        }
                    }
                } else {
                    if (identity == "master") {
                        if (targetIdentity == "superAdmin") {
                            bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_03, "取消超管", 1))
                        } else {
                            bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_03, "设置超管", 1))
                        }
                        if (targetIdentity == "admin") {
                            bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_04, "取消管理", 1))
                        } else {
                            bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_04, "设置管理", 1))
                        }
                    }
                    if (identity == "superAdmin") {
                        if (targetIdentity == "admin") {
                            bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_04, "取消管理", 1))
                        } else {
                            bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_04, "设置管理", 1))
                        }
                    }
                }
                bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_05, "踢出房间", 1))
            }
        }

        // The fragment itself is the owner, not the view lifecycle. A success emission of either
        // op closes the dialog, and an error only toasts and leaves the menu open.
        chatViewModel.apply {
            roomMikeOp.observe(this@ManageMenuDialog) {
                dismiss()
            }
            roomManage.observe(this@ManageMenuDialog) {
                dismiss()
            }
            roomMikeOpError.observe(this@ManageMenuDialog) {
                ToastUtils.showCenter(it.errorMessage)
            }
            roomManageError.observe(this@ManageMenuDialog) {
                ToastUtils.showCenter(it.errorMessage)
            }
        }

        // Binds icon and label from each RoomMenu by reference to bottomMenuList.
        bottomMenuAdapter =
            object : BaseQuickAdapter<RoomMenu, BaseViewHolder>(
                R.layout.item_manage_function,
                bottomMenuList
            ) {
                override fun convert(holder: BaseViewHolder, item: RoomMenu) {
                    holder.getView<TextView>(R.id.manageMenuName).text = item.menuName
                    holder.getView<ImageView>(R.id.manageMenu).setImageResource(item.resImage)
                }
            }
        // Dispatch matches the label text, so every label added above must equal a branch string
        // here exactly.
        bottomMenuAdapter?.setOnItemClickListener { adapter, view, position ->
            when (bottomMenuList[position]?.menuName) {
                "打赏" -> {
                    // Guards the requireActivity() calls below, which throw once the fragment is
                    // detached.
                    if (isAdded) {
                        // A blank uid after trimming stops here, so the gift dialog never opens
                        // without a target.
                        val targetUid = userInfo?.uid?.trim()
                        if (targetUid.isNullOrEmpty()) {
                            ToastUtils.show("用户信息异常，请稍后重试")
                            return@setOnItemClickListener
                        }
                        val giftDialog = GiftDialogFragment(isPersonRoom = isPersonRoom)
                        giftDialog.roomId = roomId
                        // For a mysterious person the gift dialog shows the guiZu mask name and
                        // avatar instead of the real ones. Missing values become "".
                        giftDialog.name = if (userInfo?.isMysteriousPerson() == true) {
                            userInfo?.guiZu?.mysteriousPerson?.name ?: ""
                        } else {
                            userInfo?.name ?: ""
                        }
                        giftDialog.avatar = if (userInfo?.isMysteriousPerson() == true) {
                            userInfo?.guiZu?.mysteriousPerson?.avatar ?: ""
                        } else {
                            userInfo?.avatar ?: ""
                        }
                        giftDialog.isSinglePerson = true
                        giftDialog.uid = targetUid
                        // showNow commits at once, so the gift dialog is attached before this one
                        // is dismissed.
                        giftDialog.showNow(requireActivity().supportFragmentManager, "giftDialog1")
                        dismiss()
                    }
                }

                "抱上麦位" -> {
                    // Mysterious persons cannot be brought onto a seat; the menu stays open after
                    // the toast.
                    if (userInfo?.isMysteriousPerson()==true) {
                        ToastUtils.showCenter("不能抱神秘人上麦")
                    }else{
                        val runDialog = BringUpDialog()
                        runDialog.roomId = roomId
                        runDialog.userInfo = userInfo
                        runDialog.show(requireActivity().supportFragmentManager, "BringUpDialog")
                        dismiss()
                    }
                }

                "抱下麦位" -> {
                    // Mic ops do not dismiss here; the roomMikeOp observer closes the dialog on
                    // success.
                    roomMikeOp(
                        to = userInfo?.uid.orEmpty(),
                        op = "holdDown",
                        mikePos = mikePosDetail?.mikePos.orEmpty()
                    )
                }

                "开麦" -> {
                    roomMikeOp(
                        to = userInfo?.uid.orEmpty(),
                        op = "open",
                        mikePos = mikePosDetail?.mikePos.orEmpty()
                    )
                }

                "闭麦" -> {
                    roomMikeOp(
                        to = userInfo?.uid.orEmpty(),
                        op = "close",
                        mikePos = mikePosDetail?.mikePos.orEmpty()
                    )
                }

                "坐下" -> {
                    roomMikeOp(
                        to = userInfo?.uid.orEmpty(),
                        op = "sitDown",
                        mikePos = mikePosDetail?.mikePos.orEmpty()
                    )
                }

                "取消禁言" -> {
                    // The text argument only forms the success toast, as in "解除禁言" + "成功".
                    roomManage(
                        to = userInfo?.uid.orEmpty(),
                        op = "forbidSayCancel",
                        text = "解除禁言"
                    )
                }

                "禁言" -> {
                    roomManage(
                        to = userInfo?.uid.orEmpty(),
                        op = "forbidSay",
                        text = "禁言"
                    )
                }

                "取消拉黑" -> {
                    roomManage(
                        to = userInfo?.uid.orEmpty(),
                        op = "blackCancel",
                        text = "解除拉黑"
                    )
                }

                "拉黑" -> {
                    roomManage(
                        to = userInfo?.uid.orEmpty(),
                        op = "black",
                        text = "拉黑"
                    )
                }

                "设置管理" -> {
                    roomManage(
                        to = userInfo?.uid.orEmpty(),
                        op = "adminSet",
                        text = "设置管理"
                    )
                }

                "设置超管" -> {
                    roomManage(
                        to = userInfo?.uid.orEmpty(),
                        op = "superAdminSet",
                        text = "设置超管"
                    )
                }

                "取消超管" -> {
                    roomManage(
                        to = userInfo?.uid.orEmpty(),
                        op = "superAdminCancel",
                        text = "解除超管"
                    )
                }

                "取消管理" -> {
                    roomManage(
                        to = userInfo?.uid.orEmpty(),
                        op = "adminCancel",
                        text = "解除管理"
                    )
                }

                "踢出房间" -> {
                    roomManage(
                        to = userInfo?.uid.orEmpty(),
                        op = "kick",
                        text = "踢出房间"
                    )
                }
            }
        }
        // The adapter is attached before the status observers, so their notifyDataSetChanged calls
        // reach the list.
        binding?.menuRecyclerView?.adapter = bottomMenuAdapter
        // The blacklist item appears only when blackSwitch is true. Each emission replaces the
        // blacklist item at the end of the list, so a redelivered value does not add a second one.
        chatViewModel.getRoomRelateStatus.observe(this) {
            // A missing isBlack value counts as not blacklisted. When blackSwitch is not true, no
            // blacklist item is added at all.
            val black = it.getBoolean("isBlack") ?: false
            if (it.getBoolean("blackSwitch") == true) {
                bottomMenuList.removeAll { item -> item.menuName == "取消拉黑" || item.menuName == "拉黑" }
                if (black) {
                    bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_07, "取消拉黑", 1))
                } else {
                    bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_07, "拉黑", 1))
                }
                bottomMenuAdapter?.notifyDataSetChanged()
            }
        }
        // Replaces any existing mute item, then passes the blacklist flag to getRoomRelateStatus.
        // That call drives the observer above, so the mute item ends up before the blacklist item.
        chatViewModel.forbidOrBlackStatus.observe(this) {
            val forbidSay = it.getBoolean("isForbidSay") ?: false
            val black = it.getBoolean("isBlack") ?: false
            bottomMenuList.removeAll { item -> item.menuName == "取消禁言" || item.menuName == "禁言" }
            if (forbidSay) {
                bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_06, "取消禁言", 1))
            } else {
                bottomMenuList.add(RoomMenu(R.drawable.ic_manage_menu_06, "禁言", 1))
            }
            chatViewModel.getRoomRelateStatus(black)
            bottomMenuAdapter?.notifyDataSetChanged()
        }
        // Starts the chain: this request feeds forbidOrBlackStatus, whose observer then triggers
        // getRoomRelateStatus. roomId is non-blank here because of the guard at the top.
        chatViewModel.forbidOrBlackStatus(
            mutableMapOf(
                "roomId" to roomId.toString(),
                "to" to userInfo?.uid.toString()
            )
        )
    }

    //房间管理
    fun roomManage(to: String, op: String, text: String) {
        // A blank room id shows the expired-room toast and sends nothing.
        val safeRoomId = roomId?.takeIf { it.isNotBlank() } ?: run {
            ToastUtils.show("房间信息已失效，请重新打开操作菜单")
            return
        }
        this.op = op

        //房间id
        val params = mutableMapOf<String, String>()
        params["roomId"] = safeRoomId

        //操作类型
        params["op"] = op

        //要对象的id
        if (!TextUtils.isEmpty(to)) {
            params["to"] = to
        }

        // Only the last two callbacks do anything: the third toasts text plus "成功", and the fourth
        // toasts the error message.
        chatViewModel.roomManage(
            params,
            {},
            {},
            {
                ToastUtils.show(text + "成功")
            },
            {
                ToastUtils.show(it.errorMessage)
            }
        )
    }

    //房间上下麦操作
    fun roomMikeOp(to: String, op: String, mikePos: String) {
        // Same room-id guard as roomManage.
        val safeRoomId = roomId?.takeIf { it.isNotBlank() } ?: run {
            ToastUtils.show("房间信息已失效，请重新打开操作菜单")
            return
        }
        this.op = op

        //房间id
        val params = mutableMapOf<String, String>()
        // mikePos is always sent, even when empty, while "to" is sent only when non-empty.
        params["roomId"] = safeRoomId

        //操作类型
        params["op"] = op

        //麦位
        params["mikePos"] = mikePos

        //要对象的id
        if (!TextUtils.isEmpty(to)) {
            params["to"] = to
        }

        // Every callback is empty, so feedback for mic ops comes only from the roomMikeOp and
        // roomMikeOpError observers.
        chatViewModel.roomMikeOp(params, {}, {}, {}, {})

    }
}
