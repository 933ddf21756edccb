/*
 * Shows the host seat in an order chat room: an avatar head with a ripple animation, a name row
 * below it, and an optional text block describing the order request. The sizes of the ripple, the
 * head and the inner image layout are set at construction and again on every size change, using
 * density-scaled dp in large windows and calculateActualSize otherwise. setAudition binds the seat
 * and, unless the call is an update, plays the ripple, which a posted runnable stops after 2500 ms
 * and reports through mRippleFillCallBack. Detaching stops the animation and clears the bound
 * avatar key and the callback, so the next bind reloads the avatar.
 */
package cn.calravio.chatroom.orderv2.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import cn.calravio.chatroom.databinding.ModuleChartroomItemAnchorAuditionBinding
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.RequirementsInfo
import cn.calravio.common.adaptive.AdaptiveWindow
import cn.calravio.common.extension.calculateActualSize
import cn.calravio.common.extension.setGone
import cn.calravio.common.extension.setInvisible
import cn.calravio.common.extension.setVisible
import cn.calravio.common.extension.value
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.SimpleSVGALoaderCallback
import cn.calravio.common.utils.SvgaLoader
import com.blankj.utilcode.util.ScreenUtils
import com.opensource.svgaplayer.SVGAImageView
import com.snail.antifake.jni.EmulatorDetectUtil
import kotlin.math.roundToInt

class AnchorAuditionView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {



    /**
     * Inflated without a parent, so init must add its root; the first access, in init, triggers
     * the inflation.
     */
    private val binding by lazy {
        ModuleChartroomItemAnchorAuditionBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * Last uid and avatar pair that was bound. setAudition compares it by data-class equality, so
     * the avatar is reloaded only when either value changes; null forces the next bind to load the
     * avatar.
     */
    private var avatarBindKey: AvatarBindKey? = null
    /**
     * Receives true when the scheduled stop ends a running ripple; releaseSvga stops the ripple
     * without calling it.
     */
    var mRippleFillCallBack: ((Boolean) -> Unit)? = null


    /**
     * Posted on the ripple view. When the ripple has already stopped, a late run does nothing, so
     * it neither hides the view nor fires the callback.
     */
    private val mRunnable = Runnable {
        binding.anchorMikeHead.binding.rippleFill.let {
            if (it.isAnimating) {
                it.stopAnimation()
                it.setVisibility(INVISIBLE)
                mRippleFillCallBack?.invoke(true)
            }
        }
    }


    init {
        addView(binding.root)
        updateAuditionSizes()
    }

    /**
     * Returns a square size in pixels. In a large window, 140 at density 3 gives 420 x 420;
     * otherwise the calculateActualSize result is truncated by toInt.
     */
    private fun auditionSize(designSize: Float, largeWindow: Boolean): Pair<Int, Int> {
        if (largeWindow) {
            val size = (designSize * resources.displayMetrics.density).roundToInt()
            return size to size
        }
        val size = calculateActualSize(designSize, designSize)
        return size.first.toInt() to size.second.toInt()
    }

    private fun playRippleFill(mikePosDetail: MikePosDetail?, position: Int) {
        val rippleFill = binding.anchorMikeHead.binding.rippleFill
        // A ripple that is already running is not restarted; only its stop is moved to 2500 ms
        // from now.
        if (rippleFill.isAnimating) {
            scheduleStopAnimation(rippleFill, 2500)
            return
        }
        // Clears the old frame and any pending stop before loading, so the early returns below
        // leave the ripple visible but empty.
        resetRippleFill(rippleFill)
        val svga = binding.anchorMikeHead.getSpeakSvga(9, mikePosDetail?.mikePos) ?: return
        if (svga.isBlank()) {
            return
        }
        SvgaLoader.load(context, rippleFill, svga, object : SimpleSVGALoaderCallback() {
            override fun onAnimationStart() {
                super.onAnimationStart()
                // The 2500 ms window starts when playback begins, not when the load was requested.
                scheduleStopAnimation(rippleFill, 2500)
            }

            override fun onError(cause: Throwable) {
                super.onError(cause)
                releaseSvga()
            }
        })
    }

    private fun resetRippleFill(rippleFill: SVGAImageView) {
        if (rippleFill.isAnimating) {
            rippleFill.stopAnimation()
        }
        setVisible(rippleFill)
        rippleFill.loops = -1
        // Dropping the old video item and drawable keeps the previous ripple's frame from showing
        // while the next one loads.
        rippleFill.setVideoItem(null)
        rippleFill.setImageDrawable(null)
        rippleFill.removeCallbacks(mRunnable)
    }

    private fun scheduleStopAnimation(rippleFill: SVGAImageView, delay: Long) {
        // Removing first keeps at most one pending stop, so repeated calls move the deadline
        // instead of stacking runnables.
        rippleFill.removeCallbacks(mRunnable)
        rippleFill.postDelayed(mRunnable, delay)
    }

    private fun updateAuditionSizes() {
        // A context that is not an Activity is treated as a normal window.
        val largeWindow = (context as? Activity)?.let(AdaptiveWindow::isLargeWindow) == true

        binding.anchorMikeHead.binding.rippleFill.let { resize(it, largeWindow, 140f) }
        // In normal windows where isEmulator reports true and ScreenUtils.getScreenHeight() is at least 1920,
        // the head uses 140 instead of 124; the ripple is 140 in every case.
        if (!largeWindow && EmulatorDetectUtil.isEmulator(AppUtils.getContext()) && ScreenUtils.getScreenHeight() >= 1920) {
            binding.anchorMikeHead.let { resize(it, largeWindow, 140f) }
            binding.anchorMikeHead.binding.maiweiImageLayout.let { resize(it, largeWindow, 80f) }
            return
        }

        binding.anchorMikeHead.let { resize(it, largeWindow, 124f) }
        binding.anchorMikeHead.binding.maiweiImageLayout.let { resize(it, largeWindow, 80f) }
    }

    private fun resize(target: View, largeWindow: Boolean, designSize: Float) {
        val size = auditionSize(designSize, largeWindow)
        val width = size.first
        val height = size.second
        // Precondition: the target's parent must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        val layoutParams = target.layoutParams as ConstraintLayout.LayoutParams
        // The params are reassigned only when the size changes, because assigning layoutParams
        // requests a new layout.
        if (layoutParams.width != width || layoutParams.height != height) {
            layoutParams.width = width
            layoutParams.height = height
            target.layoutParams = layoutParams
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseForRecycle()
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Sizes depend on the window state, so they are recomputed only when the dimensions
        // actually differ.
        if (w != oldw || h != oldh) {
            updateAuditionSizes()
        }
    }

    /**
     * Because avatarBindKey is cleared, the next setAudition reloads the avatar; the caller must
     * set mRippleFillCallBack again after this.
     */
    fun releaseForRecycle() {
        releaseSvga()
        avatarBindKey = null
        mRippleFillCallBack = null
    }

    data class AvatarBindKey(val uid: String?, val avatar: String?)

    fun releaseSvga() {
        val s = binding.anchorMikeHead.binding.rippleFill
        s.removeCallbacks(mRunnable)
        if (s.isAnimating) {
            s.stopAnimation()
            s.setVisibility(INVISIBLE)
        }
    }

    fun setAudition(item: MikeMultipleEntity?, position: Int, isUpdate: Boolean) {
        // A null item or null content leaves the view as it was.
        val content = item?.content ?: return
        val nextAvatarBindKey = AvatarBindKey(content.uid, content.avatar)
        if (avatarBindKey != nextAvatarBindKey) {
            avatarBindKey = nextAvatarBindKey
            binding.anchorMikeHead.let {
                it.setAvatarImage(content, 0, null, null, true)
            }
        }
        setVisible(binding.anchorMikeBottom.binding.zhuChiGroup,binding.anchorMikeBottom,binding.anchorMikeHead)
        setGone(binding.anchorMikeBottom.binding.maiWei)
        setInvisible(binding.anchorMikeBottom.binding.liWuNumLayout)
        binding.anchorMikeHead.alpha = 1.0f
        // Updates rebind the visibility and the name without replaying the ripple.
        if (!isUpdate) {
            playRippleFill(item.content, position)
        }
        binding.anchorMikeBottom.setMikeZhuchiName(content.name, content.reName, position)
    }

    fun setRequest(request: RequirementsInfo?) {
        if (request == null) return
        // Builds one text with the request name, a gender part and a rank part, then a blank line
        // and the note. The gender part shows the unrestricted label when the sex list is null,
        // empty or has two entries; with exactly one entry it shows one label for 1 and the other
        // label for any other value. A null rank or a rank with an empty name shows the
        // unrestricted label, and an empty note shows the none label.
        val title = StringBuilder()
            .append("诉求: " + request.name)
            .append("\t\t")
            .append(
                if (!request.sex.isNullOrEmpty()) {
                    if (value(request.sex?.size) == 2) {
                        "性别不限"
                    } else {
                        ""
                    }
                } else {
                    "性别不限"
                }
            )
            .append(if (value(request.sex?.size) == 1) if (request.sex?.get(0) == 1) "男" else "女" else "")
            .append("\t")
            .append("段位")
            .append(if (request.duan != null) if (!TextUtils.isEmpty(request.duan?.name)) request.duan?.name ?: "" else "不限" else "不限")
            .let { StringBuilder(it) }
            .apply {
                append("\n\n")
                append("备注: " + if (!TextUtils.isEmpty(request.note)) request.note ?: "" else "无")
            }
            .toString()
        // The text view becomes visible only after a non-null request arrives.
        binding.tvContent.let {
            it.visibility = VISIBLE
            it.text = title
        }
    }
}
