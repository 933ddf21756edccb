/*
 * Sizes and lays out a seat view that extends VoiceMikeView, with isPreside set to true before any
 * layout runs. Construction runs initView once, and refreshCompereSize runs it again in encounter
 * mode after refreshEncounterSize. Every scaled size goes through hwOffsetV2, which switches
 * between EncounterLayoutSize.seat and the shared extension. initView branches on
 * enableRightAlign. The right-aligned branch gets a fixed rectangle, 10sp text, widths chosen by
 * screen class and constraints rebuilt by applyHorizontalCenterConstraints. Otherwise the view is
 * a square of the inherited seat size with 12sp text.
 */
package cn.calravio.chatroom.pk

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.view.updateLayoutParams
import cn.calravio.chatroom.encounte.EncounterLayoutSize
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.extension.hwOffsetV2 as extHwOffsetV2
import cn.calravio.common.utils.AppInfoUtils
import com.blankj.utilcode.util.SizeUtils

@SuppressLint("ViewConstructor")
class VoiceCompereMikeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : VoiceMikeView(context, attributeSet) {
    /**
     * Starts at 64dp; the right-aligned branch overwrites it, and the new value stays for later
     * initView runs.
     */
    private var presideHeaderSizePx = SizeUtils.dp2px(64f)
    /**
     * Lazy, so the inherited mPresidemikeSize is read on first use in initView, not while fields
     * are initialised.
     */
    private val presideMikeSizePx by lazy { mPresidemikeSize }
    private val fontSp = 12f
    private val fontSpXQ = 10f

    init {
        isPreside = true
        initView()
    }

    /**
     * Does nothing outside encounter mode; otherwise it refreshes the encounter sizes first, so
     * that initView recomputes every hwOffsetV2 value through EncounterLayoutSize.seat.
     */
    fun refreshCompereSize() {
        if (!isEncounter) {
            return
        }
        refreshEncounterSize()
        initView()

    }

    /**
     * Shadows the imported extension, which is aliased to extHwOffsetV2 so that this wrapper can
     * still call it; hwOffset is not routed this way.
     */
    private fun hwOffsetV2(num: Int) = if (isEncounter) EncounterLayoutSize.seat(context, num) else extHwOffsetV2(num)


    private fun initView() {
        val invite = binding.voiceMikeLayout
        invite.updateLayoutParams<FrameLayout.LayoutParams> {
            if (enableRightAlign) {
                // 使用 宽高
                width = hwOffsetV2(115)
                height = hwOffsetV2(68)
                // For example, a screen with smallestScreenWidthDp 720 or more gets a header of
                // hwOffsetV2(48); a narrower one gets hwOffsetV2(42).
                presideHeaderSizePx = hwOffsetV2(if (context.resources.configuration.smallestScreenWidthDp >= 720) 48 else 42)
            } else {
                width = presideMikeSizePx
                height = presideMikeSizePx
            }
        }
        invite.requestLayout()
        // Runs after the branch above, so it uses the header size that branch may have just
        // changed.
        binding.voiceMikeHead.setByHeaderCommonSize(presideHeaderSizePx)
        if (context.resources.configuration.smallestScreenWidthDp >= 720) {
            headBinding.tvMicZhuchiFlag.updateLayoutParams<ConstraintLayout.LayoutParams> {
                height = hwOffsetV2(13)
            }
        }
        // Applied in both modes; the right-aligned non-tablet path below changes only the start
        // margin and height, so this top margin remains.
        bootomBinding.liWuNumLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = SizeUtils.dp2px(1f)
        }
        if (enableRightAlign) {
            bootomBinding.zhuChiName.setTextSizeSp(fontSpXQ)
            bootomBinding.maiWei.setTextSizeSp(fontSpXQ)
            // 调整其他组件
            headBinding.rootLayout.updateLayoutParams<ViewGroup.LayoutParams> {
                // 如果是Pad
                if (context.resources.configuration.smallestScreenWidthDp >= 720) {
                    width = hwOffsetV2(75)
                } else if (!AppInfoUtils.isTabletOrEmulator()) {
                    width = hwOffset(75)
                } else
                    width = hwOffset(50)
            }
            headBinding.rootLayout.requestLayout()

            // Called after the head width is set, and only in right-aligned mode, so binding.ivBg
            // is made visible only here.
            applyHorizontalCenterConstraints()
            bootomBinding.clMikBottomLayout.updateLayoutParams<FrameLayout.LayoutParams> {
                topMargin = hwOffsetV2(-3)
                marginStart = hwOffsetV2(8)
            }
            if (!AppInfoUtils.isTabletOrEmulator()) {

                bootomBinding.liWuNumLayout.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // Every end and right anchor is cleared so that only the two anchors to
                    // bootomBinding.llzhuChiName stay; bias 0 then holds the view at that view's start edge.
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    endToStart = ConstraintLayout.LayoutParams.UNSET
                    rightToRight = ConstraintLayout.LayoutParams.UNSET
                    rightToLeft = ConstraintLayout.LayoutParams.UNSET
                    horizontalBias = 0f
                    startToStart = bootomBinding.llzhuChiName.id
                    endToEnd = bootomBinding.llzhuChiName.id
                    marginStart = hwOffsetV2(-2)
                    height = hwOffsetV2(13)
                    // Edits binding.liWuNum's own params; it only sits inside the outer lambda and
                    // does not depend on its result.
                    bootomBinding.liWuNum.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        marginStart = hwOffsetV2(2)
                    }
                }
            } else {
                bootomBinding.liWuNum.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    marginStart = hwOffsetV2(10)
                }
            }
            bootomBinding.liWuNumLayout.requestLayout()
        } else {
            bootomBinding.zhuChiName.setTextSizeSp(fontSp)
            bootomBinding.maiWei.setTextSizeSp(fontSp)
        }
    }

    /**
     * Cloning copies the current constraints of every child, so applyTo rewrites only the head and
     * binding.ivBg and leaves the other children as they were.
     */
    private fun applyHorizontalCenterConstraints() {
        val constraintLayout = binding.voiceMikeLayout
        val constraintSet = ConstraintSet()
        // 🔑 必须先 clone
        constraintSet.clone(constraintLayout)

        // 让 iv_img 靠父布局起始边、垂直居中
        constraintSet.clear(binding.voiceMikeHead.id)
        constraintSet.constrainWidth(binding.voiceMikeHead.id, ConstraintSet.WRAP_CONTENT)
        constraintSet.constrainHeight(binding.voiceMikeHead.id, ConstraintSet.WRAP_CONTENT)
        constraintSet.connect(binding.voiceMikeHead.id, START, PARENT_ID, START)
        constraintSet.connect(binding.voiceMikeHead.id, TOP, PARENT_ID, TOP)
        constraintSet.connect(binding.voiceMikeHead.id, BOTTOM, PARENT_ID, BOTTOM)

        // Removes all previous constraints of binding.ivBg, so only the anchors set below apply to
        // it.
        constraintSet.clear(binding.ivBg.id)
        binding.ivBg.updateLayoutParams<ConstraintLayout.LayoutParams> {
            width = hwOffset(50)
            height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            // With a wrap-content height, this caps binding.ivBg at the space between its top and
            // bottom anchors.
            constrainedHeight = true
        }

        // 把 iv_bg 放在头像右下角
        constraintSet.connect(binding.ivBg.id, START, binding.voiceMikeHead.id, END)
        // A negative start margin pulls binding.ivBg back over binding.voiceMikeHead by hwOffset(8).
        constraintSet.setMargin(binding.ivBg.id, START, hwOffset(-8))
        constraintSet.setMargin(binding.ivBg.id, TOP, hwOffset(23))
        constraintSet.setMargin(binding.ivBg.id, BOTTOM, hwOffset(15))
        constraintSet.connect(binding.ivBg.id, TOP, PARENT_ID, TOP)
        // The top anchors to the parent and the bottom to the head's bottom, so the height comes
        // from the parent's top plus hwOffset(23) down to the head's bottom minus hwOffset(15).
        constraintSet.connect(binding.ivBg.id, BOTTOM, binding.voiceMikeHead.id, BOTTOM)
        constraintSet.connect(binding.ivBg.id, END, PARENT_ID, END)
        // 应用约束
        constraintSet.applyTo(constraintLayout)

        // 显示背景
        binding.ivBg.visibility = VISIBLE
    }

    /**
     * 显示关系感谢弹窗
     */
    fun showThanksPopup(
        mikePos: Int,
        userName: String,
        relationship: String,
        animationUrl: String,
        displayUrl: String,
    ) {
        // Forwards to the inherited helper, passing the inherited maiweiImageLayout and
        // relastionshipImgView along with fixed true and 0 arguments.
        showRelationPopupPrecise(maiweiImageLayout, relastionshipImgView, mikePos, userName, relationship, animationUrl, displayUrl, true, 0)
    }
}
