/*
 * Renders a two-sided PK bar for a voice chat room, where the width of the left (red) segment
 * reflects the red score against the blue score. Callers push each new PkEntity into
 * updateProgress, which branches on the phase (prepare, pk, punish, result), sizes the bar and
 * swaps icons and SVGA animations. updatePkCountDown relies on the entity stored by that call.
 * Fields lastFlowIndex and lastHasMiaoSha remember the previous update so that start and result
 * callbacks fire on phase transitions. ImageViews carry their last resource id in a view tag so
 * that unchanged icons are not reloaded. onDestory stops the SVGA players.
 */
package cn.calravio.chatroom.pk

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ModuleChartroomVoicePkModelProressBinding
import cn.calravio.chatroom.entity.PkEntity
import cn.calravio.chatroom.pk.popup.PKWeaponDescPoupView
import cn.calravio.common.SvgaPath
import cn.calravio.common.adaptive.AdaptiveWindow
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.utils.AppHandlerUtil
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.SvgaLoader

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.opensource.svgaplayer.SVGAImageView

import kotlin.math.abs
import kotlin.math.max

import unnamed.setTextToDinABold

/**
 * The host FrameLayout only adds the inflated layout. Its layoutParams must be
 * ConstraintLayout.LayoutParams, because updateProgress and updatePkProgress cast them directly.
 */
class ChatRoomVoicePkProgressView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated without a parent and added in init, so the root's own layout_* attributes are not
     * applied.
     */
    private val binding by lazy { ModuleChartroomVoicePkModelProressBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Holds at most one running width animation; updatePkProgress cancels it before starting
     * another.
     */
    private var progressAnimator: ValueAnimator? = null

    //pk进度变化
    var onShowStartPKCallback: ((String) -> Unit)? = null
    //结算赛况
    var onShowResultCallback: ((Boolean) -> Unit)? = null

    /**
     * Last entity given to updateProgress (null allowed); updatePkCountDown does nothing until
     * this is set.
     */
    private var mPkInfo: PkEntity? = null
    /**
     * False until the left width has been applied once, either directly or when an animation ends.
     * It selects the non-animated first-render path.
     */
    private var hasRenderedOnce = false

    /**
     * mPrepareH/mPrepareW size the center icon in the prepare phase; mPKWH is its square size
     * during pk.
     */
    private var mPrepareH = SizeUtils.dp2px(10f)
    /**
     * Whether the previous non-null entity had a non-null miaoSha; it suppresses the result
     * callback when pk turns into punish.
     */
    private var lastHasMiaoSha = false
    /**
     * Flow index of the previous non-null entity; it starts at 0, so a first update already in
     * punish reports false to onShowResultCallback.
     */
    private var lastFlowIndex: Int = 0
    private var mPrepareW = SizeUtils.dp2px(15f)
    private var mPKWH = SizeUtils.dp2px(20f)

    /**
     * Indexed by level; slot 0 (and any level past 3, via getOrNull) yields 0, which clears the
     * icon.
     */
    @DrawableRes
    private val LEFT_LEVEL_ICONS = intArrayOf(
        0, R.drawable.ic_pk_left_weapon_level1, R.drawable.ic_pk_left_weapon_level2, R.drawable.ic_pk_left_weapon_level3
    )
    @DrawableRes
    private val RIGHT_LEVEL_ICONS = intArrayOf(
        0, R.drawable.ic_pk_right_weapon_level1, R.drawable.ic_pk_right_weapon_level2, R.drawable.ic_pk_right_weapon_level3
    )

    /**
     * View-tag keys: the drawable key stores the resource id last set, and the SVGA key is only
     * cleared here.
     */
    private val TAG_KEY_DRAWABLE = R.id.tag_drawable_res
    private val TAG_KEY_SVGA = R.id.tag_svga_path
    /**
     * Last target width in pixels, or -1 before the first computation; used to force at least a
     * one-pixel move.
     */
    private var prevTargetW = -1

    /**
     * Compared against the larger raw score, so a side at or above 1,000,000 narrows the bar to
     * 30%–70%.
     */
    private val HUGE_TEN_THRESHOLD = 1_000_000L   // 任一方 >= 1,000,000
    private val BOUND_TEM_HUGE_MIN = 0.30f
    private val BOUND_TEM_HUGE_MAX = 0.70f

    /**
     * All bounds are fractions of the bar width that the red share is clamped to.
     */
    private val HUGE_THRESHOLD = 100_000L      // 双方都 >= 10w
    private val BOUND_ONE_SIDE_ZERO_MIN = 0.15f // 一边为 0
    private val BOUND_ONE_SIDE_ZERO_MAX = 0.85f
    private val BOUND_HUGE_MIN = 0.25f          // 双方都 >= 10w
    private val BOUND_HUGE_MAX = 0.75f
    private val BOUND_DEFAULT_MIN = 0.22f          // 普通情况（含值<10w）
    private val BOUND_DEFAULT_MAX = 0.78f

    @DrawableRes private val RES_WIN  = R.drawable.ic_pk_result_win
    @DrawableRes private val RES_LOSE = R.drawable.ic_pk_result_fail
    @DrawableRes private val RES_DRAW = R.drawable.ic_pk_result_dogfall


    /**
     * Both hearts open the weapon description popup only while the global entity is in the pk
     * phase; the ±5dp offsets shift it toward the outer side.
     */
    init {
        addView(binding.root)

        binding.rightHeartImage.clickWithTrigger {
            val tempInfo = ChatVoiceManager.getPkEntity()
            if (tempInfo?.isPkProgress() == true) {
                showPKWeaponDescPoupView(it, SizeUtils.dp2px(5f), false)
            }
        }

        binding.leftHeartImage.clickWithTrigger {
            val tempInfo = ChatVoiceManager.getPkEntity()
            if (tempInfo?.isPkProgress() == true) {
                showPKWeaponDescPoupView(it, SizeUtils.dp2px(-5f), true)
            }
        }
    }

    /**
     * Reassigning layoutParams is what makes the new width take effect without animation.
     */
    private fun applyWidthImmediately(lpLeft: ConstraintLayout.LayoutParams, w: Int) {
        lpLeft.width = w
        binding.leftProgress.layoutParams = lpLeft
    }

    /**
     * Converts the scores into a red width in pixels. Example: r=300, s=100, totalW=1000 gives a
     * ratio of 0.75; default bounds 0.22–0.78 keep it, so the width is 750. With r=0, s=500 the
     * ratio 0 is clamped to 0.15, giving 150. With r=2,000,000, s=10 it is clamped to 0.70, giving
     * 700.
     */
    private fun computeTargetX(r: Long, s: Long, totalW: Int): Int {
        // 1) 基础比例
        val rr = max(0L, r)
        val ss = max(0L, s)
        val sum = rr + ss
        // Negative scores count as 0 for the share. Both non-positive: r=0, s=-3 gives 1 (then
        // clamped to 0.78 by the default bounds); r=-5, s=-3 gives 0.5.
        val baseRatio = if (sum == 0L) {
            // 全 0 时，根据符号微调
            when {
                r == 0L && s < 0L -> 1f
                s == 0L && r < 0L -> 0f
                else -> 0.5f
            }
        } else {
            rr.toFloat() / sum.toFloat()
        }

        val maxAbs = maxOf(r, s)

        // The first matching branch wins, so a side at or above 1,000,000 against a zero uses
        // 0.30–0.70, not 0.15–0.85.
        val (minAllowed, maxAllowed) = when {
            // 1) 任一方 >= 100w
            maxAbs >= HUGE_TEN_THRESHOLD -> {
                BOUND_TEM_HUGE_MIN to BOUND_TEM_HUGE_MAX
            }

            // 2) 一边为 0 且另一边>0
            (r == 0L && s > 0L) || (s == 0L && r > 0L) -> {
                BOUND_ONE_SIDE_ZERO_MIN to BOUND_ONE_SIDE_ZERO_MAX
            }

            // 3) 双方都 >= 10w（更接近中间，更丝滑）
            (r >= HUGE_THRESHOLD && s >= HUGE_THRESHOLD)
                    || (s > 0L && r <= -HUGE_THRESHOLD) // 红方为很大的负值且蓝方为正
            -> BOUND_HUGE_MIN to BOUND_HUGE_MAX

            // 4) 默认
            else -> BOUND_DEFAULT_MIN to BOUND_DEFAULT_MAX
        }

        // 3) 将比例夹到允许范围并换算为像素
        val clampedRatio = baseRatio.coerceIn(minAllowed, maxAllowed)
        // toInt truncates, so 0.78 × 999 = 779.22 becomes 779.
        return (clampedRatio * totalW).toInt()
    }




    /**
     * Minutes are not wrapped into hours: 3725 seconds formats as "62:05".
     */
    private fun formatSecondsToMMSS(seconds: Long): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    //隐藏结算结果
    private fun hidPKResult() {
        val redImageView = binding.redResultImage
        if (redImageView.isVisible){
            redImageView.setResIfMissingOrChanged(0)
            redImageView.visibility = View.INVISIBLE
        }

        val blueImageView = binding.blueResultImage
        if (blueImageView.isVisible){
            blueImageView.setResIfMissingOrChanged(0)
            blueImageView.visibility = View.INVISIBLE
        }
    }

    /**
     * Cancelling first lets a repeated call restart from startScale; the overshoot briefly scales
     * past 1 before settling.
     */
    private fun popIn(view: ImageView,
                      duration: Long = 240L,
                      startScale: Float = 0f) {
        view.animate().cancel()

        view.visibility = View.VISIBLE
        view.alpha = 1f
        view.scaleX = startScale
        view.scaleY = startScale

        view.animate()
            .scaleX(1f).scaleY(1f)
            .setDuration(duration)
            .setInterpolator(OvershootInterpolator())
            .start()
    }

    /**
     * For level 0 or below the view is hidden and its old text is left in place.
     */
    private fun renderLevel(textView: TextView, level: Int) {
        textView.isVisible = level > 0
        if (level > 0) textView.text = "Lv.$level"
    }

    //重置数据
    private fun reset() {
        // Returning to the prepare look is the whole reset.
        showPKFire()
    }

    /**
     * Falls back in order: own width, the parent's width, the adaptive room width for an Activity
     * context, then the raw screen width. This gives a usable value before the first layout pass.
     */
    private fun roomWidth(): Int {
        val w = width.takeIf { it > 0 }
            ?: (parent as? View)?.width?.takeIf { it > 0 }
        if (w != null) return w
        val screenW = ScreenUtils.getAppScreenWidth()
        val ac = context as? Activity
        return if (ac != null) {
            AdaptiveWindow.roomContentWidthPx(ac, screenW)
        } else {
            screenW
        }
    }


    /**
     * Clearing (resId 0) only happens if a resource tag is present, so an already empty view is
     * left alone.
     */
    private fun setIconOrClearIfChanged(imageView: ImageView, @DrawableRes resId: Int) {
        val cur = imageView.getTag(TAG_KEY_DRAWABLE) as? Int
        if (resId == 0) {
            if (cur != null) {
                imageView.stopAnimIfAny()
                imageView.setImageDrawable(null)
                imageView.setTag(TAG_KEY_DRAWABLE, null)
                imageView.setTag(TAG_KEY_SVGA, null)
            }
        } else {
            imageView.setResIfMissingOrChanged(resId)
        }
    }

    /**
     * runCatching swallows any exception from stopping, so the drawable is still cleared.
     */
    private fun ImageView.stopAnimIfAny() {
        runCatching { clearAnimation() }
        runCatching { (this as? SVGAImageView)?.stopAnimation() }
        setImageDrawable(null)
    }

    /**
     * Shows the static left heart and removes the SVGA heart by setting it GONE.
     */
    private fun setLeftPKStyle() {
        val animView = binding.leftHeartSvga
        animView.stopAnimAndGonAny()
        binding.leftHeartImage.apply {
            if (!isVisible) isVisible = true
            setResIfMissingOrChanged(R.drawable.ic_pk_left_love)
        }
    }

    /**
     * Does nothing for level 0, leaving the heart to showPKFireLevel; levels above 3 clear the
     * icon.
     */
    private fun setLeftPKStyleLevel(leftLevel: Int) {
        if (leftLevel > 0) {
            val animView = binding.leftHeartSvga
            animView.stopAnimAndGonAny()
            binding.leftHeartImage.apply {
                isVisible = true
                setIconOrClearIfChanged(this, LEFT_LEVEL_ICONS.getOrNull(leftLevel) ?: 0)
            }
        }
    }


    /**
     * Reloads only when the tagged id differs, the drawable is missing, or its bitmap was
     * recycled. Otherwise it returns without decoding again. resId 0 always clears. It uses the
     * same tag key as TAG_KEY_DRAWABLE.
     */
    private fun ImageView.setResIfMissingOrChanged(@DrawableRes resId: Int) {
        val cur = getTag(R.id.tag_drawable_res) as? Int
        val needFix = resId == 0 || cur != resId || drawable == null || (drawable is BitmapDrawable && (drawable as BitmapDrawable).bitmap?.isRecycled == true)
        if (!needFix) return
        if (resId == 0) {
            setImageDrawable(null)
            setTag(R.id.tag_drawable_res, null)
        } else {
            setImageResource(resId)
            setTag(R.id.tag_drawable_res, resId)
        }
    }

    /**
     * Mirror of setLeftPKStyle for the blue side.
     */
    private fun setRihtPKStyle() {
        val animView = binding.rightHeartSvga
        animView.stopAnimAndGonAny()
        binding.rightHeartImage.apply {
            if (!isVisible) isVisible = true
            setResIfMissingOrChanged(R.drawable.ic_pk_right_love)
        }
    }

    private fun setRihtPKStyleLevel(rightLevel: Int) {
        if (rightLevel > 0) {
            val animView = binding.rightHeartSvga
            animView.stopAnimAndGonAny()
            binding.rightHeartImage.apply {
                isVisible = true
                setIconOrClearIfChanged(this, RIGHT_LEVEL_ICONS.getOrNull(rightLevel) ?: 0)
            }
        }
    }

    private fun showPKCenterIcon() {
        val ic = binding.centerIcon
        ic.setResIfMissingOrChanged(R.drawable.ic_pk_started)
        ic.isVisible = true
    }

    /**
     * Unlike stopAnimIfAny, this also hides the view with GONE so it takes no space.
     */
    private fun SVGAImageView.stopAnimAndGonAny() {
        runCatching { stopAnimation() }
        runCatching { clearAnimation() }
        setImageDrawable(null)
        visibility = View.GONE
    }

    //pk火焰动画
    private fun showPKFire() {
        binding.redLevelText.isVisible = false
        binding.blueLevelText.isVisible = false
        hidPKResult()

        // Clearing this tag lets showPkProgressAnim load the emoji bar again when the next pk
        // starts.
        binding.progressEmojiSvga.tag = null
        binding.progressStartSvga.apply { if (!isVisible) isVisible = true }
        binding.progressEmojiSvga.apply {
            if (isVisible) {
                stopAnimation()
                isVisible = false
            }
        }

        binding.leftProgress.background = AppResourcesUtil.getDrawable(R.drawable.bg_chatroom_pk_left_gift_count)

        setLeftPKStyle()
        setRihtPKStyle()

        binding.centerIcon.apply { isVisible = true }
        binding.centerIcon.tag = null
        binding.centerIcon.setImageDrawable(AppResourcesUtil.getDrawable(R.drawable.ic_pk_ready))
        binding.statusText.text = "准备阶段"
        // The middle SVGA load is posted 150 ms later through centerIcon.
        binding.centerIcon.postDelayed({
            binding.progressStartSvga.let { target ->
                SvgaLoader.load(context, target, SvgaPath.PK_PROGRESS_MIDDLE)
            }
        }, 150)
    }


    //显示pk等级
    private fun showPKFireLevel(pkInfo: PkEntity?) {
        pkInfo ?: return
        val red = pkInfo.stat?.redValue ?: 0L
        val blue = pkInfo.stat?.blueValue ?: 0L
        val redLevel = pkInfo.getCurrLevel(red)
        val blueLevel = pkInfo.getCurrLevel(blue)

        binding.apply {
            // Made visible first, then renderLevel hides it again if the level is 0.
            if (!redLevelText.isVisible) redLevelText.isVisible = true
            renderLevel(redLevelText, redLevel)
            if (!blueLevelText.isVisible) blueLevelText.isVisible = true
            renderLevel(blueLevelText, blueLevel)

            setLeftPKStyleLevel(redLevel)
            setRihtPKStyleLevel(blueLevel)

            if (redLevel == 0) {
                if (red < blue) {
                    leftHeartImage.isVisible = false
                    leftHeartSvga.isVisible = true
                    leftHeartSvga.loops = -1
                    SvgaLoader.load(context, leftHeartSvga, SvgaPath.PK_HEART_SPLIT_RED)
                } else {
                    setLeftPKStyle()
                }
            }

            if (blueLevel == 0) {
                if (blue < red) {
                    rightHeartImage.isVisible = false
                    rightHeartSvga.isVisible = true
                    rightHeartSvga.loops = -1
                    SvgaLoader.load(context, rightHeartSvga, SvgaPath.PK_HEART_SPLIT_BLUE)
                } else {
                    setRihtPKStyle()
                }
            }
        }
    }

    /**
     * Needs an Activity context, otherwise it returns. The popup is measured with UNSPECIFIED
     * specs before it is shown above the button, and it is dismissed after 3000 ms if it is still
     * showing.
     */
    private fun showPKWeaponDescPoupView(btn: View, offsetX: Int, isLeft: Boolean) {
        val activity = btn.context as? Activity ?: return
        val pupView =  PKWeaponDescPoupView(activity, isLeft)
        pupView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))

        XPopup.Builder(activity)
            .isViewMode(true)
            .hasShadowBg(false)
            .atView(btn)
            .popupPosition(PopupPosition.Top)
            .offsetX(offsetX)
            .offsetY(SizeUtils.dp2px(4f))
            .asCustom(pupView)
            .show()

        AppHandlerUtil.getMainHandler().postDelayed({
            if (pupView.isShow) pupView.dismiss()
        }, 3000)
    }

    /**
     * Called on every width update; the tag guard loads the looping emoji bar once per pk phase,
     * until showPKFire clears the tag.
     */
    private fun showPkProgressAnim() {
        if (binding.progressEmojiSvga.tag == SvgaPath.PK_PROGRESS_BAR_EMOJI) return
        binding.progressStartSvga.apply {
            if (isVisible) {
                stopAnimation()
                isVisible = false
            }
        }

        binding.progressEmojiSvga.apply {
            if (!isVisible) isVisible = true
        }

        binding.progressEmojiSvga.tag = SvgaPath.PK_PROGRESS_BAR_EMOJI
        binding.progressEmojiSvga.loops = -1
        SvgaLoader.load(context, binding.progressEmojiSvga, SvgaPath.PK_PROGRESS_BAR_EMOJI)

        // 设置PK标志
        binding.centerIcon.setImageDrawable(AppResourcesUtil.getDrawable(R.drawable.ic_pk_started))

        // 设置进度条
        binding.leftProgress.background = AppResourcesUtil.getDrawable(R.drawable.ic_pk_red_progress_start_radius1)
    }

    /**
     * Stops and clears both bar SVGAs, and hides both heart SVGAs with GONE.
     */
    fun onDestory() {
        binding.progressEmojiSvga.stopAnimation()
        binding.progressEmojiSvga.clear()
        binding.progressEmojiSvga.setImageDrawable(null)

        binding.progressStartSvga.stopAnimation()
        binding.progressStartSvga.clear()
        binding.progressStartSvga.setImageDrawable(null)

        binding.rightHeartSvga.stopAnimAndGonAny()
        binding.leftHeartSvga.stopAnimAndGonAny()
    }

    /**
     * Reads the global entity instead of mPkInfo. During prepare or pk it hides the results;
     * otherwise win, lose or draw images pop in, and both the isZhuang case and the fallback map
     * to draw.
     */
    fun showPKSettlement() {
        val info = ChatVoiceManager.getPkEntity() ?: return
        if (info.isPrepareProgress() || info.isPkProgress()) {
            hidPKResult()
            return
        }

        val (redRes, blueRes) = when {
            info.isRedTeamWin() -> RES_WIN to RES_LOSE
            info.isBlueTeamWin() -> RES_LOSE to RES_WIN
            info.isZhuang() -> RES_DRAW to RES_DRAW
            else -> RES_DRAW to RES_DRAW
        }

        // Re-reads the entity, so the images are skipped if it switched to prepare since the first
        // read.
        if(ChatVoiceManager.getPkEntity()?.isPrepareProgress() == false){
            binding.redResultImage.setResIfMissingOrChanged(redRes)
            binding.blueResultImage.setResIfMissingOrChanged(blueRes)

            popIn(binding.redResultImage)
            popIn(binding.blueResultImage)
        }
    }



    /**
     * Example: flow index 3 with 125 seconds shows "惩罚 02:05"; index 1 ignores time.
     */
    fun updatePkCountDown(time: Long) {
        val pkInfo = mPkInfo ?: return
        val timeStr = formatSecondsToMMSS(time)
        val timeStrContent = when(pkInfo.getFlowIndex()){
            1 -> "准备阶段"
            2 -> " $timeStr"
            3 -> "惩罚 $timeStr"
            else -> timeStr
        }

        binding.statusText.text = timeStrContent
    }

    /**
     * Main entry for each entity update. Null scores count as 0, and a null entity skips the phase
     * branches but still updates the score texts.
     */
    fun updateProgress(pkInfo: PkEntity?) {
        mPkInfo = pkInfo

        val redScore = pkInfo?.stat?.redValue ?: 0L
        val blueScore = pkInfo?.stat?.blueValue ?: 0L

        val lp = layoutParams as ConstraintLayout.LayoutParams
        // Uses 12dp side padding here, while updatePkProgress subtracts 10dp; this width is only
        // used for the prepare-phase half split.
        val roomW = (roomWidth() -
                SizeUtils.dp2px(12f) * 2 -
                (lp.leftMargin + lp.rightMargin))

        when {
            pkInfo?.isPkProgress() == true -> {
                // Previous update was prepare, so the start callback fires once on the transition
                // into pk, with an empty id if pkId is null.
                if (lastFlowIndex == 1){
                    onShowStartPKCallback?.invoke(pkInfo.pkId ?: "")
                }
                hidPKResult()
                updatePkProgress(redScore, blueScore)
                showPKFireLevel(pkInfo)
                showPKCenterIcon()

                val ic = binding.centerIcon
                // The cast requires the center icon to sit in a LinearLayout.
                val params = ic.layoutParams as LinearLayout.LayoutParams
                params.width = mPKWH
                params.height = mPKWH
                ic.layoutParams = params
                binding.statusText.setTextSize(12f)
            }

            pkInfo?.isPrepareProgress() == true -> {
                reset()
                // The prepare phase always shows an even split; layoutParams are only reassigned
                // when the width changes.
                val p = binding.leftProgress.layoutParams as ConstraintLayout.LayoutParams
                val newWidth =  (roomW / 2)
                if (p.width != newWidth) {
                    p.width = newWidth
                    binding.leftProgress.layoutParams = p
                }

                val ic = binding.centerIcon
                val params = ic.layoutParams as LinearLayout.LayoutParams
                val h = params.height
                // Width is updated together with height only when the height is not already the
                // prepare size.
                if (h != (mPrepareH)) {
                    params.height = mPrepareH
                    params.width = mPrepareW
                }

                ic.layoutParams = params

                binding.statusText.setTextSize(10f)
            }
        }

        // Raw scores are shown, including negatives that the bar treats as 0.
        binding.redScoreText.setTextToDinABold(redScore.toString())
        binding.blueScoreText.setTextToDinABold(blueScore.toString())

        when {
            pkInfo?.isPunishProgress() == true -> {
                // 根据上一阶段决定是否回调结算结果
                if (lastFlowIndex == 2) {
                    if (!lastHasMiaoSha){
                        onShowResultCallback?.invoke(true)
                    }
                }else if(lastFlowIndex == 3){
                    //不处理
                }else{
                    onShowResultCallback?.invoke(false)
                }

                updatePkProgress(redScore, blueScore)
                setLeftPKStyle()
                setRihtPKStyle()
                binding.centerIcon.isVisible = false
                binding.redLevelText.isVisible = false
                binding.blueLevelText.isVisible = false
            }

            // The result phase leaves the current visuals untouched.
            pkInfo?.isPKResultPogress() == true -> {}
            else -> {
                hidPKResult()
            }
        }

        // Only non-null entities update the transition state; the status text here overwrites
        // whatever updatePkCountDown last set.
        if (pkInfo != null){
            lastHasMiaoSha = pkInfo.miaoSha != null
            lastFlowIndex = pkInfo.getFlowIndex()
            val timeStr = when(pkInfo.getFlowIndex()){
                2 -> " ${formatSecondsToMMSS(pkInfo.getConputerPkRemainTime())}"
                1 -> "准备阶段"
                3 -> "惩罚 ${formatSecondsToMMSS(pkInfo.getConputerPkPunishTime())}"
                else -> "00:00 "
            }
            binding.statusText.text = timeStr
        }

    }

    /**
     * Animates the red width toward the value from computeTargetX.
     */
    private fun updatePkProgress(r: Long, s: Long) {
        val lp = layoutParams as ConstraintLayout.LayoutParams
        val roomW = (roomWidth() -
                SizeUtils.dp2px(10f) * 2 -
                (lp.leftMargin + lp.rightMargin))
        if (roomW <= 0) return

        val leftLP = binding.leftProgress.layoutParams as ConstraintLayout.LayoutParams
        // Precedence: the measured width, then a positive layoutParams width, then half the bar.
        val currentW = if (binding.leftProgress.width > 0) binding.leftProgress.width else leftLP.width
            .takeIf { it > 0 } ?: roomW / 2

        var targetW = computeTargetX(r, s, roomW)

        val redS = max(0L, r)
        val blueS = max(0L, s)
        // When the clamped target repeats while scores differ, it moves one pixel toward the
        // leader so the change is visible. Example: previous 780 with red ahead gives 781; the
        // next equal result of 780 then differs from 781 and is not nudged.
        if (prevTargetW >= 0 && targetW == prevTargetW && redS != blueS) {
            val dir = if (redS > blueS) 1 else -1
            targetW = (prevTargetW + dir)
                .coerceIn(0, roomW)
        }
        prevTargetW = targetW

        // First render with no distance to cover: the width is applied directly without animating.
        if (targetW == currentW && !hasRenderedOnce) {

            if (binding.leftProgress.background == null || !hasRenderedOnce) {
                applyWidthImmediately(leftLP, targetW)
                showPkProgressAnim()
                hasRenderedOnce = true
            }
            return
        }
        progressAnimator?.cancel()
        showPkProgressAnim()

        val diff = abs(targetW - currentW).toDouble()
        // The duration grows with distance: 100 px gives 140 ms, and 300 px gives 260, which is
        // capped at 240.
        val duration = (80 + diff * 0.6).toLong().coerceIn(80L, 240L)
        progressAnimator = ValueAnimator.ofInt(currentW, targetW).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            // Writes into the same leftLP instance on every frame and reassigns it to trigger
            // layout.
            addUpdateListener { va ->
                val w = va.animatedValue as Int
                leftLP.width = w
                binding.leftProgress.layoutParams = leftLP
            }

            addListener(object : Animator.AnimatorListener {
                // Android also calls this after cancel on a started animator, so an interrupted
                // first animation still sets the flag.
                override fun onAnimationEnd(p0: Animator) {
                    hasRenderedOnce = true
                }

                override fun onAnimationStart(p0: Animator) {}
                override fun onAnimationCancel(p0: Animator) {}
                override fun onAnimationRepeat(p0: Animator) {}

            })
            start()
        }
    }


}
