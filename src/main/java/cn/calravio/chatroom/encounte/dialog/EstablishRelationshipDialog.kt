/*
 * Shows a non-cancelable, centered, full-width dialog that lists up to three of the highest-value
 * teams, each as two users with avatars and names plus a reward line. initView drives everything:
 * it sizes the root, starts the asynchronous background load, picks the teams, calls bind to lay
 * out the matching number of groups, then fills each group's views. Layout changes always start
 * from originSet, the root's constraints captured on first use, so repeated bind calls do not
 * build on earlier edits.
 */
package cn.calravio.chatroom.encounte.dialog

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogRoomEstablishRelationshipBinding
import cn.calravio.chatroom.entity.XiangQinUser
import cn.calravio.chatroom.pk.ChatVoiceManager
import cn.calravio.common.SvgaPath
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.extension.hwOffsetV2
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.view.radius.widget.RadiusImageView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class EstablishRelationshipDialog : DataBindingDialogFragment<DialogRoomEstablishRelationshipBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The window exists only once the dialog is created, so transparency, the 0.6 dim and the full
     * app-screen width are applied here rather than in onCreate.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            // 设置窗口背景为透明
            window.setBackgroundDrawableResource(android.R.color.transparent)

            val layoutParams = window.attributes
            // 窗口背后变暗
            layoutParams.dimAmount = 0.60f
            layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            layoutParams.gravity = Gravity.CENTER

            layoutParams.width = ScreenUtils.getAppScreenWidth()
            window.attributes = layoutParams
        }
    }

    var mCallBack: ((Boolean) -> Unit)? = null

    /**
     * Together with touchOutSideDismiss below, this keeps the dialog open on back presses and
     * outside taps.
     */
    override val cancelAble: Boolean
        get() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Read once when the fragment is constructed, and the same Drawable object is then given to
     * all three group backgrounds.
     */
    private val mGroupDrawableBg = AppResourcesUtil.getDrawable(R.drawable.icon_encounter_group_bg)

    /**
     * Lazy, so the first read copies the root's constraints as they are at that moment. The first
     * read comes from bind inside initView, before any ConstraintSet has been applied. If binding
     * is null then, the set stays empty.
     */
    private val originSet by lazy {
        ConstraintSet().apply { binding?.clRootLayout?.let { clone(it) } }
    }

    private fun initView() {
        binding?.apply {
            tvGroup1.background = mGroupDrawableBg
            tvGroup2.background = mGroupDrawableBg
            tvGroup3.background = mGroupDrawableBg


            val params = clRootLayout.layoutParams as FrameLayout.LayoutParams
            // Only emulators reporting an offset of exactly 2.88 or 1.92 get the 410x450 box.
            // Every other device gets 375x394, both passed through hwOffsetV2.
            if (AppInfoUtils.isPhoneEmulator() && (AppInfoUtils.getOffset() == 2.88f || AppInfoUtils.getOffset() == 1.92f)){
                params.apply {
                    height = hwOffsetV2(450)
                    width = hwOffsetV2(410)
                }
            }else{
                params.apply {
                    width = hwOffsetV2(375)
                    height = hwOffsetV2(394)
                }
            }
            clRootLayout.layoutParams = params

            // The background arrives asynchronously and is set on the root only when ready.
            // Clearing is ignored, so the last background stays in place.
            GlideUtils.loadDrawable(
                requireContext(), SvgaPath.ESTABLISH_RELATIONSHIP_BG,
                object : CustomTarget<Drawable>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onResourceReady(
                        resource: Drawable, transition: Transition<in Drawable>?
                    ) {
                        clRootLayout.background = resource
                    }

                }, 400
            )

            // A null value counts as 0 when sorting in descending order. Values 500, null, 800,
            // 300 keep 800, 500, 300 after take(3).
            var teamData = ChatVoiceManager.getTeamsWithRewardLevelGreaterThan01()
                .sortedByDescending { it.value ?: 0L }
            teamData = teamData.take(3)
            // Layout is chosen before filling. With zero teams the count falls to the ALL branch,
            // so three empty groups show.
            bind(teamData.size)
            teamData.forEachIndexed { index, team ->
                val uidList = team.uidL

                // getOrNull lets a team with fewer than two uids still render; the missing user
                // becomes null and setUserInfo shows an empty name with the blue border.
                val user1Uid = uidList?.getOrNull(0)
                val user2Uid = uidList?.getOrNull(1)

                val user1 = ChatVoiceManager.getXiangQinFlow()?.user?.get(user1Uid)
                val user2 = ChatVoiceManager.getXiangQinFlow()?.user?.get(user2Uid)

                // A non-blank winSelect picks the team reward whose trimmed categoryId matches,
                // which may be null if none does. Otherwise the default reward for the value's
                // level is used.
                val tempId = team.winSelect?.trim() ?: ""
                val reward = if (tempId.isNotEmpty()) {
                    ChatVoiceManager.getTeamReward()?.find { it.categoryId?.trim() == tempId }
                } else {
                    ChatVoiceManager.getDefaultRewardByLevelAndValue(
                        ChatVoiceManager.getRewardLevelByValue(team.value),
                        team.value,
                    )
                }

                // levelFor is called inside with(ChatVoiceManager) so it can be resolved in that
                // scope. A missing reward list becomes empty and a null value becomes 0.
                val level = with(ChatVoiceManager) {
                    (getXiangQin()?.reward ?: emptyList()).levelFor(team.value ?: 0L)
                }
                val isSpecial = reward?.isSpecial() == true

                // The first uid always fills the Female-named views and the second the Male-named
                // ones.
                when (index) {
                    0 -> {
                        setUserInfo(user1, ivGroup1FemaleName, ivGroup1Female)
                        setUserInfo(user2, ivGroup1MaleName, ivGroup1Male)
                        showRelastionsip(tvGroup1RelastionsipLevel, reward?.name, level, isSpecial)
                    }

                    1 -> {
                        setUserInfo(user1, ivGroup2FemaleName, ivGroup2Female)
                        setUserInfo(user2, ivGroup2MaleName, ivGroup2Male)
                        showRelastionsip(tvGroup2RelastionsipLevel, reward?.name, level, isSpecial)
                    }

                    2 -> {
                        setUserInfo(user1, ivGroup3FemaleName, ivGroup3Female)
                        setUserInfo(user2, ivGroup3MaleName, ivGroup3Male)
                        showRelastionsip(tvGroup3RelastionsipLevel, reward?.name, level, isSpecial)
                    }
                }
            }


        }
    }

    private fun setUserInfo(user: XiangQinUser?, tvName: TextView, ivAvatar: RadiusImageView) {
        val name = user?.name.orEmpty()
        tvName.setEllipsizedText(name, 52f)
        GlideUtils.loadImage(context, user?.avatar, ivAvatar)

        // Only sex == 2 gets the pink border; any other value, including a null user, gets blue.
        val color = if (user?.sex == 2) "#FF64D6" else "#6170FF"
        ivAvatar.setSolidColor(Color.parseColor(color))
    }


    private fun showRelastionsip(
        textView: TextView,
        name: String?,
        level: Int,
        isSpecial: Boolean?
    ) {
        // Both branches color the reward name yellow. The special case omits the trailing level-up
        // text, and a null name appends an empty string.
        if (isSpecial == true) {
            SpanUtils.with(textView)
                .append("恭喜获得")
                .append(name.orEmpty()).setForegroundColor(Color.parseColor("#FFE846"))
                .create()
        } else {
            SpanUtils.with(textView)
                .append("恭喜获得")
                .append(name.orEmpty()).setForegroundColor(Color.parseColor("#FFE846"))
                .append("关系提升${level}级")
                .create()
        }
    }

    /**
     * Each call clones originSet, so switching from TWO back to ALL drops the re-centering of
     * group 2. The top margin of group 1 shrinks as more groups appear, 172, then 106, then 68,
     * keeping the block placed within the box.
     */
    private fun updateGroupLayout(mode: GroupDisplayMode) {
        binding?.apply {
            val rootLayout = clRootLayout

            val group2Views = listOf<View>(
                tvGroup2, ivGroup2Female, ivGroup2Male, ivGroup2FemaleName, ivGroup2MaleName, tvGroup2RelastionsipLevel
            )

            val group3Views = listOf<View>(
                tvGroup3, ivGroup3Female, ivGroup3Male, ivGroup3FemaleName, ivGroup3MaleName, tvGroup3RelastionsipLevel
            )

            val set = ConstraintSet().apply {
                clone(originSet)
            }


            when (mode) {
                GroupDisplayMode.ONE -> {
                    group2Views.forEach { showView(set, it, false) }
                    group3Views.forEach { showView(set, it, false) }
                    set.setMargin(tvGroup1.id, ConstraintSet.TOP, hwOffsetV2(172))
                }

                GroupDisplayMode.TWO -> {
                    group2Views.forEach { showView(set, it, true) }
                    group3Views.forEach { showView(set, it, false) }
                    set.setMargin(tvGroup1.id, ConstraintSet.TOP, hwOffsetV2(106))

                    // 只显示两组时，第二组水平居中
                    set.clear(tvGroup2.id, ConstraintSet.START)
                    set.clear(tvGroup2.id, ConstraintSet.END)
                    set.connect(tvGroup2.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    set.connect(tvGroup2.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }

                GroupDisplayMode.ALL -> {
                    group2Views.forEach { showView(set, it, true) }
                    group3Views.forEach { showView(set, it, true) }
                    set.setMargin(tvGroup1.id, ConstraintSet.TOP, hwOffsetV2(68))
                }
            }

            // Applying the set also applies the visibility stored in it, which is why showView
            // records visibility in both places.
            set.applyTo(rootLayout)
        }
    }

    private fun showView(set: ConstraintSet, view: View, show: Boolean) {
        // The view and the set get the same visibility, so applyTo does not bring back a state
        // different from the one set directly.
        view.visibility = if (show) View.VISIBLE else View.GONE
        set.setVisibility(view.id, if (show) ConstraintSet.VISIBLE else ConstraintSet.GONE)
    }

    /**
     * Counts of 1 and 2 get their own modes, and any other count, including 0 or more than 3,
     * shows all three groups.
     */
    fun bind(groupCount: Int) {
        val mode = when (groupCount) {
            1 -> GroupDisplayMode.ONE
            2 -> GroupDisplayMode.TWO
            else -> GroupDisplayMode.ALL
        }
        updateGroupLayout(mode)
    }

    override val touchOutSideDismiss: Boolean
        get() = false

    override val mlayoutId: Int
        get() = R.layout.dialog_room_establish_relationship
}
