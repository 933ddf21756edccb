/*
 * Shows a result dialog with up to three top-ranked pairs from the current XiangQin flow held by
 * ChatVoiceManager. When the view is created, initView sizes the root layout, loads its background
 * asynchronously, picks a layout mode from the team count through bind, and then fills each group
 * row with the two users that team references. updateGroupLayout always starts from originSet, a
 * lazily cloned snapshot of the root constraints, so mode changes never build on earlier edits.
 * onStart then makes the window transparent, dimmed, centered and as wide as the app screen.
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
import cn.calravio.chatroom.databinding.DialogRoomEncounterSuccessBinding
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
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class EncounterSuccessDialog : DataBindingDialogFragment<DialogRoomEncounterSuccessBinding>() {

    /**
     * One drawable instance is set as the background of all three group labels in initView, so the
     * three labels share it.
     */
    private val mGroupDrawableBg = AppResourcesUtil.getDrawable(R.drawable.icon_encounter_group_bg)

    /**
     * 定义不同的布局状态
     */
    private enum class GroupDisplayMode {
        ONE, TWO, ALL
    }

    /**
     * Lazy, so the snapshot is taken on first read. That read must happen after binding exists and
     * before any ConstraintSet is applied, or the baseline would not be the untouched layout. In
     * the shown code the first read is the clone inside updateGroupLayout, which runs before
     * applyTo.
     */
    private val originSet by lazy {
        return@lazy ConstraintSet().apply {
            this@EncounterSuccessDialog.binding?.clRootLayout?.let { clone(it) }
        }
    }

    var mCallBack: ((it: Boolean) -> Unit)? = null

    override val mlayoutId: Int
        get() = R.layout.dialog_room_encounter_success

    override val touchOutSideDismiss: Boolean
        get() = false

    override val cancelAble: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding?.run {
            tvGroup1.background = mGroupDrawableBg
            tvGroup2.background = mGroupDrawableBg
            tvGroup3.background = mGroupDrawableBg

            // Both sizes go through hwOffsetV2, so 375 by 322 are design units scaled for the
            // device, not raw pixels.
            val width = hwOffsetV2(375)
            var height = hwOffsetV2(322)

            //模拟器在特定缩放比例下使用更高的布局
            if (AppInfoUtils.isPhoneEmulator() && (AppInfoUtils.getOffset() == 2.88f || AppInfoUtils.getOffset() == 1.92f)) {
                height = hwOffsetV2(400)
            }

            // The cast requires the root layout's parent to hand out FrameLayout.LayoutParams. The
            // same params object is edited and then reassigned so the new size is applied.
            clRootLayout.layoutParams = (clRootLayout.layoutParams as FrameLayout.LayoutParams).apply {
                this.width = width
                this.height = height
            }
            // The background arrives asynchronously and is set only when the resource is ready.
            // The dialog shows without it until then.
            GlideUtils.loadDrawable(
                requireContext(),
                SvgaPath.ENCOUNTER_SUCCESS_BG,
                object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        drawable: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        clRootLayout.background = drawable
                    }

                    // Left empty, so the background that was already set stays when the target is
                    // cleared.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                },
                400
            )
            // A missing flow or team list counts as 1, which gives the single-group layout.
            val userList = ChatVoiceManager.getXiangQinFlow()?.team?.size ?: 1
            bind(userList)


            // Teams are ranked by value, highest first, with null treated as 0. Only the first
            // three are kept. For example, values 50, 80 and null give the order 80, 50, null,
            // filling rows 1, 2 and 3.
            val anchorList = ChatVoiceManager.getXiangQinFlow()?.team?.sortedByDescending {
                it.value ?: 0L
            }?.take(3)
            anchorList?.forEachIndexed { index, team ->
                val firstAnchor = ChatVoiceManager.getXiangQinFlow()?.user?.get(team.uidL?.get(0))
                val seconfAnchor = ChatVoiceManager.getXiangQinFlow()?.user?.get(team.uidL?.get(1))
                when (index) {
                    0 -> {
                        setUserInfo(firstAnchor, ivGroup1FemaleName, ivGroup1Female)
                        setUserInfo(seconfAnchor, ivGroup1MaleName, ivGroup1Male)
                    }

                    1 -> {
                        setUserInfo(firstAnchor, ivGroup2FemaleName, ivGroup2Female)
                        setUserInfo(seconfAnchor, ivGroup2MaleName, ivGroup2Male)
                    }

                    2 -> {
                        setUserInfo(firstAnchor, ivGroup3FemaleName, ivGroup3Female)
                        setUserInfo(seconfAnchor, ivGroup3MaleName, ivGroup3Male)
                    }
                }
            }
        }
    }

    /**
     * A null user gets an empty name and a null avatar source. The avatar's solid color uses the
     * first color only when sex equals 2. Every other value, including a null user, gets the
     * second color.
     */
    private fun setUserInfo(userInfo: XiangQinUser?, tvName: TextView, ivAvatar: RadiusImageView) {
        val name = userInfo?.name ?: ""
        tvName.setEllipsizedText(name, 52f)
        GlideUtils.loadImage(context, userInfo?.avatar, ivAvatar)

        ivAvatar.setSolidColor(
            if (userInfo?.sex == 2) Color.parseColor("#FF64D6") else Color.parseColor(
                "#6170FF"
            )
        )
    }

    /**
     * 更新布局状态的方法
     */
    private fun updateGroupLayout(mode: GroupDisplayMode) {
        binding?.run {
            val rootLayout = clRootLayout
            val thirdViews = listOf(
                tvGroup2,
                ivGroup2Female, ivGroup2Male, ivGroup2FemaleName, ivGroup2MaleName
            )
            val fourthViews = listOf(
                tvGroup3,
                ivGroup3Female, ivGroup3Male, ivGroup3FemaleName, ivGroup3MaleName
            )
            // Each call rebuilds from originSet, so a margin or constraint set by an earlier mode
            // does not leak into this one.
            val set = ConstraintSet().apply {
                clone(originSet)
            }
            when (mode) {
                // With groups 2 and 3 gone, the larger top margin pushes the single group further
                // down.
                GroupDisplayMode.ONE -> {
                    thirdViews.forEach {
                        show(set, it, false)
                    }
                    fourthViews.forEach {
                        show(set, it, false)
                    }
                    set.apply {
                        setMargin(tvGroup1.id, ConstraintSet.TOP, hwOffsetV2(130))
                    }
                }

                GroupDisplayMode.TWO -> {
                    thirdViews.forEach {
                        show(set, it, true)
                    }
                    fourthViews.forEach {
                        show(set, it, false)
                    }
                    set.apply {
                        setMargin(tvGroup1.id, ConstraintSet.TOP, hwOffsetV2(73))
                        //首尾约束要成对添加，不然不生效
                        val startAnchor =  ConstraintSet.START
                        val endAnchor =   ConstraintSet.END
                        // The cloned baseline still holds tvGroup2's original horizontal
                        // constraints. Clearing both sides before connecting to the parent centers
                        // it as the only second-row item.
                        clear(tvGroup2.id, startAnchor)
                        clear(tvGroup2.id, endAnchor)
                        connect(tvGroup2.id, startAnchor, ConstraintSet.PARENT_ID, startAnchor)
                        connect(tvGroup2.id, endAnchor, ConstraintSet.PARENT_ID, endAnchor)
                    }
                }

                GroupDisplayMode.ALL -> {
                    thirdViews.forEach {
                        show(set, it, true)
                    }
                    fourthViews.forEach {
                        show(set, it, true)
                    }
                    set.apply {
                        setMargin(tvGroup1.id, ConstraintSet.TOP, hwOffsetV2(73))
                    }
                }
            }
            // Visibility and constraint changes take effect only here. Views were already set
            // visible or gone in show, so applyTo sets the same state again.
            set.applyTo(rootLayout)
        }
    }

    /**
     * 显示/隐藏逻辑
     */
    private fun show(set: ConstraintSet, view: View, show: Boolean) {
        // 统一控制View组件的可见性
        view.visibility = if (show) View.VISIBLE else View.GONE
        // 同步更新ConstraintSet的可见性，确保约束系统与View状态一致
        set.setVisibility(view.id, if (show) ConstraintSet.VISIBLE else ConstraintSet.GONE)
    }

    /**
     * Maps the count to a mode. 1 gives ONE and 2 gives TWO. Any other value, including 0,
     * negative numbers or more than 3, gives ALL.
     */
    fun bind(
        count: Int
    ) {
        // 根据 count 应用不同的布局更新
        updateGroupLayout(
            when (count) {
                1 -> GroupDisplayMode.ONE
                2 -> GroupDisplayMode.TWO
                else -> GroupDisplayMode.ALL
            }
        )
    }

    /**
     * Window attributes are set here, after the dialog's window exists. The attributes are read,
     * changed and then reassigned so the window picks up the changes.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = attributes
            layoutParams.dimAmount = 0.6f
            layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            layoutParams.gravity = Gravity.CENTER
            // Only the width is forced to the app screen width. The height keeps whatever the
            // window attributes already held.
            layoutParams.width = ScreenUtils.getAppScreenWidth()
            attributes = layoutParams
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
