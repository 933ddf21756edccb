/*
 * Shows a dialog listing up to three teams and, for users inside a team reward, a list of relation
 * rewards to pick from, with a 60-second countdown on the claim button. initView sizes the card
 * and starts the countdown. It registers a status observer, then fills the team row and picks one
 * of two relation lists, depending on whether the user belongs to the top-ranked team. Each status
 * update rebuilds the team row and reads the user's team selections, enabling the claim button
 * only when the first two picks match. Tapping the enabled button calls confirmReward, and the
 * dialog also closes when the countdown ends or the status stops being 3.
 */
package cn.calravio.chatroom.encounte.dialog

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.encounte.dialog.adpter.EncounterGroupAdapter
import cn.calravio.chatroom.encounte.dialog.adpter.EncounterRelationAdapter
import cn.calravio.chatroom.encounte.dialog.adpter.EncounterRelationAdapterV2
import cn.calravio.chatroom.encounte.wiget.HorizontalSpaceDecoration
import cn.calravio.chatroom.databinding.DialogRoomEncounterSelectionSueccessBinding
import cn.calravio.chatroom.pk.ChatVoiceManager
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.hwOffsetV2
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SelectionRelationRewardDialog : DataBindingDialogFragment<DialogRoomEncounterSelectionSueccessBinding>() {
    var chatViewModel: ChatViewModel? = null
    /**
     * Seconds left on the claim button; startCountDown does not reset it, so a recreated view
     * resumes from the remaining count instead of 60.
     */
    private var mDownCount = 60
    /**
     * Horizontal two-color gradient with 22dp corners, used as the claim button background.
     */
    private val mBtnBg = ShapeDrawableUtil.getShapeDrawable(
        intArrayOf("#FFA05E".toColorInt(), "#EE42FF".toColorInt()),
        SizeUtils.dp2px(22f),
        GradientDrawable.Orientation.LEFT_RIGHT
    )
    private val space = SizeUtils.dp2px(20f)
    /**
     * Keeps the team row's layout manager and spacing setup to the first initView call on this
     * instance.
     */
    private var groupRvInited = false
    private var countdownJob: Job? = null

    private fun initView() {
        // Nothing is set up if the binding is absent.
        val binding = binding ?: return
        val layoutParams = binding.clRootLayout.layoutParams as ConstraintLayout.LayoutParams
        // The card is made wider on emulators (350 vs 335 passed to hwOffsetV2).
        if (AppInfoUtils.isPhoneEmulator()) {
            layoutParams.width = hwOffsetV2(350)
        } else {
            layoutParams.width = hwOffsetV2(335)
        }
        binding.clRootLayout.layoutParams = layoutParams
        // Read once here; it decides whether item taps are wired and is passed to the active
        // relation adapter as hasSelf.
        val selfInTeamReward = ChatVoiceManager.hasSelfInTeamReward()
        binding.getRewardView.background = mBtnBg
        // The 0.3 alpha doubles as the disabled state, and the click handler compares against this
        // exact value, so any other dim value would leave the button active.
        binding.getRewardView.alpha = 0.3f
        startCountDown()
        binding.getRewardView.clickWithTrigger {
            // Button stays inactive until both members picked the same reward
            if (binding.getRewardView.alpha == 0.3f) {
                return@clickWithTrigger
            }
            // Only the room id is sent; dismiss runs from the callback passed to confirmReward,
            // not right after the tap.
            chatViewModel?.confirmReward(ChatVoiceManager.getRoomId(), {
                dismiss()
            })
        }
        binding.clRootLayout.background = mGroupDrawableBg
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Every call through chatViewModel is skipped while it is null, so it must be assigned
        // before the view is created or this observer is never registered.
        chatViewModel?.xiangQinStatusChange?.observe(viewLifecycleOwner) {
            if (it != 3) {
                dismiss()
                return@observe
            }
            // Ranks teams by value, with null counted as 0, and keeps the top three; values 5,
            // null, 9, 7 give 9, 7, 5.
            val list = ChatVoiceManager.getTeamsWithRewardLevelGreaterThan01().sortedByDescending { team -> team.value ?: 0L }.take(3)
            // With no teams the button is disabled and any agreed reward is cleared.
            if (list.isEmpty()) {
                binding.getRewardView.alpha = 0.3f
                mRewardId = ""
                return@observe
            }
            list.forEachIndexed { index, team ->
                Log.d("ShowReward", "【更新】【setList前】index=$index id=${team.id} value=${team.value} uidL=${team.uidL} member=${team.member} winSelect=${team.winSelect} select=${team.select} isGrant=${team.isGrant} rewardLevel=${team.rewardLevel}")
            }
            mEncounterGroupAdapter.setList(list)

            // The user's team is searched only among the three shown, so a member of a
            // lower-ranked team sees no selections.
            val myTeam = list.firstOrNull { team ->
                team.uidL?.contains(myUid) ?: false
            }
            // Each select entry maps a member uid to a reward id, giving (reward id, member
            // avatar) pairs; missing avatars become an empty string, and only the first two
            // members are used.
            val myReward = (myTeam?.select?.map {
                Pair(it.value, ChatVoiceManager.getUserByUid(it.key)?.avatar ?: "")
            } ?: emptyList()).take(2)
            val myReward1 = myReward.getOrNull(0) ?: Pair("", "")
            val myReward2 = myReward.getOrNull(1) ?: Pair("", "")

            // The identity check tells which relation list initView installed, since only V2 also
            // needs the top team's value refreshed.
            if (binding.relationRecyclerView.adapter === mEncounterRelationAdapterV2) {
                mEncounterRelationAdapterV2.mValue = list[0].value?:0L
                mEncounterRelationAdapterV2.setSelectReward(
                    myReward1.first, myReward1.second, myReward2.first, myReward2.second
                )
            } else {
                mEncounterRelationAdapter.setSelectReward(
                    myReward1.first, myReward1.second, myReward2.first, myReward2.second
                )
            }
            // Example: picks ("r1", avatarA) and ("r1", avatarB) enable the button with mRewardId
            // "r1"; a single pick leaves the second as "" and keeps it disabled.
            if (!TextUtils.isEmpty(myReward1.first) && myReward1.first == myReward2.first) {
                mRewardId = myReward1.first
                binding.getRewardView.alpha = 1f
            } else {
                binding.getRewardView.alpha = 0.3f
                mRewardId = ""
            }
        }
        if (!groupRvInited) {
            groupRvInited = true
            binding.groupRecyclerView.layoutManager = layoutManager
            if (binding.groupRecyclerView.itemDecorationCount == 0) {
                binding.groupRecyclerView.addItemDecoration(HorizontalSpaceDecoration(space))
            }
            binding.groupRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            binding.groupRecyclerView.isHorizontalScrollBarEnabled = false
        }
        binding.groupRecyclerView.adapter = mEncounterGroupAdapter
        // The same query as the observer, run once so the dialog is filled before the first status
        // update arrives.
        val list = ChatVoiceManager.getTeamsWithRewardLevelGreaterThan01().sortedByDescending { team -> team.value ?: 0L }.take(3)
        if (list.isEmpty()) {
            // Returning here leaves the relation list without a layout manager or adapter.
            ToastUtils.show("没有队伍")
            return
        }
        list.forEachIndexed { index, team ->
            Log.d("ShowReward", "【首次】【setList前】index=$index id=${team.id} value=${team.value} uidL=${team.uidL} member=${team.member} winSelect=${team.winSelect} select=${team.select} isGrant=${team.isGrant} rewardLevel=${team.rewardLevel}")
        }
        mEncounterGroupAdapter.setList(list)

        // If the user belongs to the top-ranked team, the vertical V2 list is used; otherwise the
        // two-column grid is.
        if (list[0].uidL?.contains(selfUid) ?: false) {
            // Only rewards with a non-empty cardRewardL are offered; a null result from
            // getTeamReward becomes an empty list.
            val normalList = ChatVoiceManager.getTeamReward()?.filter {
                !it.cardRewardL.isNullOrEmpty()
            } ?: emptyList()
            binding.relationRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.relationRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    if (position == RecyclerView.NO_POSITION) {
                        return
                    }
                    if (position != 0) {
                        // Adds 5dp above every row except the first.
                        outRect.top = bottomItemDecorationV2
                    }
                }
            })
            binding.relationRecyclerView.adapter = mEncounterRelationAdapterV2
            mEncounterRelationAdapterV2.hasSelf = selfInTeamReward
            mEncounterRelationAdapterV2.mValue = list[0].value?:0L
            mEncounterRelationAdapterV2.setList(normalList)
            if (selfInTeamReward) {
                // The row is highlighted before the category id is checked, so an invalid item
                // still shows as selected after the error toast.
                mEncounterRelationAdapterV2.setOnItemClickListener{ adapter, view, position ->
                    val item = mEncounterRelationAdapterV2.getItem(position)
                    mEncounterRelationAdapterV2.select(position)
                    val categoryId = item.categoryId
                    if (TextUtils.isEmpty(categoryId)) {
                        ToastUtils.show("关系id错误")
                        return@setOnItemClickListener
                    }
                    // Only the category id is sent; the two trailing arguments are null.
                    chatViewModel?.selectReward(ChatVoiceManager.getRoomId(), categoryId?:"", null, null)
                }
            }
        } else {
            val normalList = ChatVoiceManager.getTeamRewardNormal()
            // Two columns, matching spanCount used by the decoration below.
            binding.relationRecyclerView.layoutManager = GridLayoutManager(context, spanCount, GridLayoutManager.VERTICAL, false)
            binding.relationRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    if (position == RecyclerView.NO_POSITION) {
                        return
                    }
                    if (position != 0 && position != 1) {
                        // Positions 0 and 1 form the first row and get no top gap; every later
                        // item gets 8dp.
                        outRect.top = bottomItemDecoration
                    }
                    // position % spanCount is the column index. For example, position 2 gives column 0
                    // and gets the right gap, while position 3 gives column 1 and does not.
                    if (position % spanCount == 0) {
                        outRect.right = rightItemDecoration
                    }
                }
            })
            binding.relationRecyclerView.adapter = mEncounterRelationAdapter
            mEncounterRelationAdapter.hasSelf = selfInTeamReward
            mEncounterRelationAdapter.setList(normalList)
            if (selfInTeamReward) {
                mEncounterRelationAdapter.setOnItemClickListener{ adapter, view, position ->
                    val item = mEncounterRelationAdapter.getItem(position)
                    mEncounterRelationAdapter.select(position)
                    val categoryId = item?.categoryId
                    if (TextUtils.isEmpty(categoryId)) {
                        ToastUtils.show("关系id错误")
                        return@setOnItemClickListener
                    }
                    // This lookup, over the unfiltered team list, only feeds the log line below.
                    val myTeam = ChatVoiceManager.getTeamsWithRewardLevelGreaterThan01().firstOrNull { team ->
                        team.uidL?.contains(myUid) ?: false
                    }
                    Log.d("ShowReward", "【点击选择奖励】myUid=$myUid teamId=${myTeam?.id} uidL=${myTeam?.uidL} categoryId=$categoryId selectBefore=${myTeam?.select}")
                    chatViewModel?.selectReward(ChatVoiceManager.getRoomId(), categoryId?:"", null, null)
                }
            }
        }
    }

    /**
     * Vertical gradient with 16dp corners for the card; property initializers run at construction,
     * so it exists before onViewCreated calls initView.
     */
    private val mGroupDrawableBg = ShapeDrawableUtil.getShapeDrawable(
        intArrayOf(
            "#5807B0".toColorInt(),
            "#6E0DD6".toColorInt(),
            "#6E0DD6".toColorInt(),
            "#6E0DD6".toColorInt(),
        ),
        SizeUtils.dp2px(16f),
        GradientDrawable.Orientation.TOP_BOTTOM
    )

    /**
     * Both flags are false, so closing is left to confirmation, the countdown or a status change.
     */
    override val cancelAble: Boolean
        get() = false

    override val mlayoutId: Int
        get() = R.layout.dialog_room_encounter_selection_sueccess

    override val touchOutSideDismiss: Boolean
        get() = false

    /**
     * The adapters are lazy and owned by the fragment, so they outlive a single view and keep
     * their data across view recreation.
     */
    private val mEncounterGroupAdapter by lazy {
        EncounterGroupAdapter()
    }

    private val mEncounterRelationAdapter by lazy {
        EncounterRelationAdapter()
    }

    private val mEncounterRelationAdapterV2 by lazy {
        EncounterRelationAdapterV2()
    }
    /**
     * Read at construction; used for the top-team check, while myUid, read the same way, is used
     * for selection lookups.
     */
    private val selfUid = UserUtils.getUserInfo().uid
    /**
     * Holds the reward id both members agreed on, or "" while they disagree or have no team.
     */
    private var mRewardId = ""

    private fun startCountDown() {
        // Cancelling first stops two loops decrementing the same counter if this runs again.
        countdownJob?.cancel()
        countdownJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // From 60 the label shows 60s down to 1s, one second apart, then the loop exits at 0.
            while (mDownCount > 0) {
                binding?.apply {
                    getRewardView.text = "获得奖励（${mDownCount}s）"
                }
                delay(1000L)
                mDownCount--
            }
            // dismissAllowingStateLoss avoids the exception a normal dismiss throws once the
            // fragment's state has been saved.
            if (isAdded) {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the reference means a later startCountDown has no stale job to cancel.
        countdownJob?.cancel()
        countdownJob = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Without a dialog window nothing is styled.
        val window = dialog?.window ?: return
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val windowManager = window.attributes
        windowManager.dimAmount = 0.6f
        // Adds the dim flag to the existing flags instead of replacing them, so the 0.6 dim amount
        // takes effect.
        windowManager.flags = windowManager.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        windowManager.gravity = Gravity.CENTER
        // The window spans the app's screen width, and the card inside keeps the width set in
        // initView.
        windowManager.width = ScreenUtils.getAppScreenWidth()
        window.attributes = windowManager
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only matters before the dialog is built, which happens after onCreate, so
        // setting it here takes effect.
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)
    }

    private val myUid = UserUtils.getUserInfo().uid
    /**
     * Gap above grid items after the first row.
     */
    private val bottomItemDecoration = SizeUtils.dp2px(8f)
    /**
     * Gap above every V2 row after the first.
     */
    private val bottomItemDecorationV2 = SizeUtils.dp2px(5f)
    /**
     * Right gap given to first-column grid items only.
     */
    private val rightItemDecoration = SizeUtils.dp2px(10f)
    /**
     * Column count for the grid and for the position % spanCount column test.
     */
    private val spanCount = 2
}
