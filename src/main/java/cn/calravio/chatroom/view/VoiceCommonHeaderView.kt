/*
 * Fills a chat-room header view with the room's avatar, name and id, a three-slot ranking row, a
 * follower-count badge, an optional heat label and a game tag. In init it inflates its binding
 * into itself and wires the click handlers. The host must call setChatViewModel and
 * addFragmentManager before loadData or any tap that opens a dialog, because every use goes
 * through a nullable reference and silently does nothing while it is unset. loadData observes the
 * view model's LiveData against the given owner. setRoomInfo redraws the header and resets the
 * heat label when the room changes, and onDestory dismisses the latest lists dialog.
 */
package cn.calravio.chatroom.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.entity.Cabin
import cn.calravio.chatroom.R
import cn.calravio.chatroom.adapter.BangAdapter
import cn.calravio.chatroom.databinding.ModuleChatroomCommonHeaderBinding
import cn.calravio.chatroom.dialog.GuiZhuListDialog
import cn.calravio.chatroom.dialog.VariousListsDialog
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.event.GetUserInfoEvent
import cn.calravio.chatroom.utils.RoomManagerUtils
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.extension.setCompoundDrawable
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.UserUtils
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference

class VoiceCommonHeaderView constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * The binding is inflated without attaching, because init adds its root to this layout itself.
     */
    private val binding by lazy { ModuleChatroomCommonHeaderBinding.inflate(LayoutInflater.from(context), this, false) }
    private var bangAdapter: BangAdapter? = null
    private var mChatViewModel: ChatViewModel? = null
    private var mFragmentManager: FragmentManager? = null
    private var mRoomInfo: RoomInfo? = null
    private var mVoiceHeaderListener: VoiceHeaderListener? = null
    /**
     * Read by setRoomInfo and showYouxibiaoqia, so it must be set before those calls to take
     * effect.
     */
    var personalRoom = false
    private var isGuildCloseGameMode = false
    /**
     * Both backgrounds are loaded once at construction, and setGuizuNum picks between them.
     */
    private val mGuizuYou: Drawable? = AppResourcesUtil.getDrawable(R.mipmap.guizhuicon1)
    private val mGuizuWu: Drawable? = AppResourcesUtil.getDrawable(R.mipmap.guizhuicon)

    /**
     * Lazy, so the label is created on the first bind or reset; setRoomInfo may be that first
     * call.
     */
    private val firepowerLabel: RoomHeatLabel by lazy {
        RoomHeatLabel(binding.firepowerCount)
    }

    init {
        clipChildren = false
        clipToPadding = false
        addView(binding.root)
        initView()
    }

    /**
     * Declared after init, so its initializer runs after initView; init must not assign it. The
     * weak reference lets the dialog be collected once it is gone, after which get() yields null.
     */
    private var variousListsDialogRef: WeakReference<VariousListsDialog>? = null
    private fun getVariousListsDialog(): VariousListsDialog? = variousListsDialogRef?.get()
    private fun setVariousListsDialog(value: VariousListsDialog?) {
        variousListsDialogRef = value?.let { WeakReference(it) }
    }

    private fun initBangData() {
        // Rebuilt from the view model's initial list each time; slots are nullable Cabin entries.
        val list = mChatViewModel?.initBangList()?.toMutableList<Cabin?>()
        // A horizontal row whose vertical scrolling is disabled.
        val manager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }.apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.bangRecyclerView.layoutManager = manager
        bangAdapter = BangAdapter(list)
        bangAdapter?.setOnItemClickListener { _, _, i ->
            val profile = bangAdapter?.data?.get(i)?.uid
            // An empty or null uid, such as an unfilled slot, posts nothing; otherwise the post is
            // gated by ClickUtils.isClickAvalible(800L).
            if (!profile.isNullOrEmpty() && ClickUtils.isClickAvalible(800L)) {
                EventBus.getDefault().post(GetUserInfoEvent(profile))
            }
        }
        binding.bangRecyclerView.adapter = bangAdapter
    }

    private fun initView() {
        binding.topLayout.setOnClickListener {
            if (ClickUtils.isClickAvalible(800L)) {
                mVoiceHeaderListener?.showRoomDetail()
            }
        }
        binding.btnGuanZhu.setOnClickListener {
            // A null collectHas value counts as not collected, so the tap calls collectRoom; with
            // no room info the roomId sent is empty.
            val attention = mChatViewModel?.collectHas?.value == true
            val roomId = mRoomInfo?.roomId.orEmpty()
            if (attention) {
                mChatViewModel?.collectRoomCancel(mutableMapOf("roomId" to roomId))
            } else {
                mChatViewModel?.collectRoom(mutableMapOf("roomId" to roomId))
            }
        }
        binding.followedLayout.setOnClickListener {
            // The dialog's count callback refreshes the badge the same way loadData's observer
            // does.
            showGuiRoomUserList { num ->
                setGuizuNum(num)
            }
        }
        binding.collapseButton.setOnClickListener {
            mVoiceHeaderListener?.showPeRoom()
        }
        binding.firepowerCount.setOnClickListener {
            showVariousListsDialog()
        }
        binding.youxibiaoqian.setOnClickListener {
            // Close-game mode takes precedence, and the tap never reaches the routing below.
            if (isGuildCloseGameMode) {
                mVoiceHeaderListener?.closeGuildGame()
                return@setOnClickListener
            }
            // Falls back to LiveRoomHolder when the room info or its id is null or empty.
            val roomId = if (mRoomInfo?.roomId.isNullOrEmpty()) {
                LiveRoomHolder.getInstance().roomId
            } else {
                mRoomInfo?.roomId
            }
            val uid = UserUtils.getUserInfo().uid
            val userIdentity = RoomManagerUtils.judgeIdentity(uid)
            // Only the "master" identity navigates; for any other identity the tap does nothing.
            // ROOMTYPRE is "1" when isTurnGameOn is set.
            if ("master" == userIdentity) {
                ARouter.getInstance().build("/usercenter/change_room_type_activity")
                    .withString("ROOMID", roomId)
                    .withString("ROOMTYPRE", if (isTurnGameOn) "1" else "0")
                    .withString("GAMEID", mGameId)
                    .withString("ROOMNAME", binding.userNameText.text.toString())
                    .navigation()
            }
        }
    }

    /**
     * Like the dialog reference, these are declared after init, so their initial values are
     * applied after initView runs.
     */
    private var mGameId: String? = null
    private var isTurnGameOn = false

    private fun showGuiRoomUserList(callback: ((Int) -> Unit)? = null) {
        mFragmentManager?.let { fragmentManager ->
            GuiZhuListDialog().also {
                it.roomId = mRoomInfo?.roomId
                it.callback = { num ->
                    callback?.invoke(num)
                }
                it.showNow(fragmentManager, "GuiZhuListDialog")
            }
        }
    }

    private fun showVariousListsDialog() {
        mFragmentManager?.let { fragmentManager ->
            setVariousListsDialog(VariousListsDialog())
            getVariousListsDialog()?.roomId = mRoomInfo?.roomId
            getVariousListsDialog()?.showNow(fragmentManager, "VariousListsDialog")
        }
    }

    fun addFragmentManager(fragmentManager: FragmentManager) {
        mFragmentManager = fragmentManager
    }

    fun getRoomGuiZhuList(roomId: String) {
        mChatViewModel?.getRoomGuiZhuList(roomId)
    }

    fun getRoomId(): String {
        // Uses the same fallback as the game tag; the elvis below is only reached when roomId is
        // non-empty.
        return if (mRoomInfo?.roomId.isNullOrEmpty()) {
            LiveRoomHolder.getInstance().roomId
        } else {
            mRoomInfo?.roomId ?: LiveRoomHolder.getInstance().roomId
        }
    }

    fun getRoomName(): String {
        return binding.userNameText.text.toString()
    }

    fun loadData(owner: LifecycleOwner, showFirepowerCount: Boolean) {
        mChatViewModel?.roomGuiZhuList?.observe(owner) {
            // A null list counts as zero followers.
            val followedCount = it?.list?.size ?: 0
            setGuizuNum(followedCount)
        }
        // The heat label is bound only when it is shown, so a hidden label never observes
        // roomHeat.
        binding.firepowerCount.visibility = if (showFirepowerCount) View.VISIBLE else View.GONE
        if (showFirepowerCount) {
            mChatViewModel?.let { vm ->
                firepowerLabel.bind(owner, vm.roomHeat)
            }
        }
        initBangData()
        // Each emission starts again from the initial list and overwrites at most the first three
        // slots. For example, five items replace slots 0 to 2 and the other two are dropped, while
        // one item replaces slot 0 and the rest keep their initial entries.
        mChatViewModel?.cabin?.observe(owner) { data ->
            val list = mChatViewModel?.initBangList()?.toMutableList<Cabin?>()
            for ((index, item) in data.withIndex()) {
                if (index >= 3) {
                    break
                }
                list?.set(index, item)
            }
            // 通过 differ 提交列表，实现增量更新
            bangAdapter?.getDiffer()?.submitList(list)
        }
    }

    fun onDestory() {
        // Dismisses only a dialog that is still added and not already being removed; allowing
        // state loss lets this run after state is saved.
        getVariousListsDialog()?.takeIf { it.isAdded && !it.isRemoving }?.dismissAllowingStateLoss()
        setVariousListsDialog(null)
        firepowerLabel.reset()
    }

    fun setBtnGuanZhuVisible(isVisible: Boolean) {
        binding.btnGuanZhu.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setChatViewModel(viewModel: ChatViewModel) {
        mChatViewModel = viewModel
    }

    fun setGameId(gameId: String?) {
        mGameId = gameId
    }

    fun setGameName(name: String) {
        // In close-game mode the tag keeps the text and styling set by showGuildCloseGameButton.
        if (isGuildCloseGameMode) return

        val userIdentity = RoomManagerUtils.judgeIdentity(UserUtils.getUserInfo().uid)
        // 显示游戏标签
        if ("master" == userIdentity) {
            binding.youxibiaoqian.visibility = VISIBLE
            binding.youxibiaoqiantext.text = name

            // The text width is switched to wrap content only in a game room; otherwise it keeps
            // the width from its layout.
            if (UserUtils.isGameRoom) {
                val params = binding.youxibiaoqiantext.layoutParams
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.youxibiaoqiantext.layoutParams = params
            }
        } else {
            binding.youxibiaoqian.visibility = GONE
        }
    }

    fun setGuizuNum(count: Int) {
        // For example, a count of 0 gives mGuizuWu and hides the badge, while a count of 3 gives
        // mGuizuYou and shows "3".
        binding.followedLayout.background = if (count > 0) {
            mGuizuYou
        } else mGuizuWu

        binding.guizhuyouNum.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.guizhuyouNum.text = count.toString()
    }

    fun setRoomInfo(roomInfo: RoomInfo?) {
        // 仅在切换房间时重置热度标签
        if (mRoomInfo?.roomId != roomInfo?.roomId) {
            firepowerLabel.reset()
        }
        mRoomInfo = roomInfo
        // A null roomInfo is stored but leaves the previously drawn views unchanged.
        val data = mRoomInfo ?: return

        GlideUtils.loadCircleImage(context, data.avatar, binding.userImage, 28F)
        // The avatar is also persisted to MMKV under this key.
        MmkvHelper.put("module_chartroom_float_roomAvatar", data.avatar)
        binding.userNameText.text = data.name
        // A fake id is shown with an icon; otherwise the room id gets a prefix whose colon form
        // depends on personalRoom.
        if (data.hasFakeId()) {
            binding.userId.text = data.fakeId
            binding.userId.setCompoundDrawable(R.drawable.icon_good_flag)
            binding.userId.setTextColor(Color.parseColor("#FFE556"))
        } else {
            binding.userId.text = if (personalRoom) {
                String.format("%s", "ID:" + data.roomId)
            } else {
                String.format("%s", "ID：" + data.roomId)
            }
            binding.userId.setTextColor(Color.parseColor("#ccffffff"))
            // Clears the icon left behind by a previous fake-id room.
            binding.userId.setCompoundDrawables(null, null, null, null)
        }
    }

    fun setRoomName(name: String) {
        binding.userNameText.text = name
    }

    fun setTurnGameOn(isTurn: Boolean) {
        isTurnGameOn = isTurn
    }

    fun setVoiceHeaderListener(l: VoiceHeaderListener?) {
        mVoiceHeaderListener = l
    }

    fun showGuildCloseGameButton(show: Boolean) {
        // Hiding also clears the mode, and the arrow is hidden in both cases. The styling below is
        // applied only when showing and is not reverted on hide.
        isGuildCloseGameMode = show
        binding.youxibiaoqian.visibility = if (show) VISIBLE else GONE
        binding.youxibiaoqianArrow.visibility = GONE
        if (show) {
            binding.youxibiaoqiantext.text = "关闭游戏"
            binding.youxibiaoqian.background =
                AppResourcesUtil.getDrawable(R.drawable.bg_shape_80ff528a)
            val params = binding.youxibiaoqiantext.layoutParams
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.youxibiaoqiantext.layoutParams = params
            val p = DimensionUtils.dp2px(8)
            binding.youxibiaoqian.setPadding(p, 0, p, 0)
        }
    }

    fun showYouxibiaoqia(isVisible: Boolean) {
        binding.youxibiaoqian.visibility = if (isVisible) View.VISIBLE else View.GONE
        // In a personal chat room, setGameName re-applies the tag's visibility by identity,
        // overriding isVisible unless close-game mode is on.
        if (UserUtils.isChatRoom && personalRoom) {
            setGameName("播客")
        }
    }
}
