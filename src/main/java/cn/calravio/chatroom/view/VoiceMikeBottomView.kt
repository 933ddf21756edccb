/*
 * Shows the bottom strip of a voice-room mic seat: seat number, host name, gift income, and
 * identity, noble and room-VIP badges. The constructor inflates a view binding, adds it as the
 * only child, and applies optional sizes from the MikeBottomView styleable attributes. Callers
 * then push seat data through the public setters. Most setters check whether the hosting Context
 * is DistributionOrdersRoomActivityV2 or GameRoomActivity and hide or reshape parts for that room.
 * The one timed behavior is a delayed host-name hide, which is cancelled on detach.
 */
package cn.calravio.chatroom.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivityV2
import cn.calravio.chatroom.activity.GameRoomActivity
import cn.calravio.chatroom.databinding.ModuleChartroomItemBottomBinding
import cn.calravio.common.extension.clearImage
import cn.calravio.common.extension.setGone
import cn.calravio.common.extension.setVisible
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.UserUtils
import unnamed.setTextToDinABold

class VoiceMikeBottomView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    /**
     * Inflated with attachToRoot false so that init can add the root itself; every setter reads
     * views through this binding.
     */
    val binding by lazy { 
        ModuleChartroomItemBottomBinding.inflate(LayoutInflater.from(context), this, false) 
    }
    
    /**
     * Posted by setMikeZhuchiName and removed on detach, so at most one pending hide of the host
     * name exists per view.
     */
    private val hideNameRunnable = Runnable {
        setGone(binding.zhuChiName)
    }

    /**
     * Each size attribute defaults to -1 when it is absent, and the positive checks in setSize and
     * setFontSize turn that into "keep the layout's own value".
     */
    init {
        addView(binding.root)
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.MikeBottomView)

        setSize(binding.ivGuizu, typedArray.getDimensionPixelSize(R.styleable.MikeBottomView_mike_guizu_size, -1))

        setSize(
            binding.identityImg,
            typedArray.getDimensionPixelSize(R.styleable.MikeBottomView_mike_identityImg_width, -1),
            typedArray.getDimensionPixelSize(R.styleable.MikeBottomView_mike_identityImg_height, -1)
        )
        setSize(binding.roomVIPCardLabel, typedArray.getDimensionPixelSize(R.styleable.MikeBottomView_mike_roomvip_size, -1))

        setFontSize(binding.maiWei, typedArray.getDimensionPixelSize(R.styleable.MikeBottomView_mike_maiwei_textSize, -1).toFloat())
        setFontSize(binding.zhuChiName, typedArray.getDimensionPixelSize(R.styleable.MikeBottomView_mike_zhuchiname_textsize, -1).toFloat())
        // In the distribution-orders room the gift icon is swapped at construction, so the Context
        // type decides it once and it is never reset.
        if (context is DistributionOrdersRoomActivityV2) {
            binding.imageView2.setImageDrawable(AppResourcesUtil.getDrawable(R.drawable.ic_liwu02))
        }
        // The typed array is recycled only after every attribute has been read.
        typedArray.recycle()
    }

    private fun setSize(view: View, size: Int) {
        setSize(view, size, size)
    }

    private fun setSize(view: View, width: Int, height: Int) {
        if (width > 0 && height > 0) {
            // Existing LinearLayout or ConstraintLayout params are resized in place. Any other
            // params type, or none, is replaced by new ConstraintLayout params of the given size.
            // Both dimensions must be positive, so a width of 24 with a height of -1 changes
            // nothing.
            view.layoutParams =
                (view.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    this.width = width
                    this.height = height
                } ?: (view.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    this.width = width
                    this.height = height
                } ?: ConstraintLayout.LayoutParams(width, height)
        }
    }

    fun setFontSize(textView: TextView, fontSize: Float) {
        // A missing attribute arrives as -1f and is skipped; sizes are raw pixels because they
        // come from getDimensionPixelSize.
        if (fontSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        }
    }

    fun hideRoomVIPCard() {
        setGone(binding.roomVIPCardLabel)
    }

    /**
     * In both special rooms the badge is hidden and its image cleared, so a recycled seat shows no
     * stale logo.
     */
    fun loadGuizuLogo(guiZuLogo1: String?) {
        if (context is DistributionOrdersRoomActivityV2 || context is GameRoomActivity) {
            setGone(binding.ivGuizu)
            clearImage(binding.ivGuizu)
            return
        }
        val safeUrl = guiZuLogo1.orEmpty()
        binding.ivGuizu.isVisible = context !is GameRoomActivity && safeUrl.isNotEmpty()
        if (binding.ivGuizu.isVisible) {
            // The view tag holds the last URL that was loaded, so repeated binds with the same URL
            // skip reloading the image.
            if (binding.ivGuizu.tag != safeUrl) {
                ImageLoader.with(context, binding.ivGuizu, safeUrl)
                binding.ivGuizu.tag = safeUrl  // 缓存URL
            }
        }
    }

    fun loadGuizuLogo2(guiZuLogo: String?, position: Int) {
        // Position 9 is the only seat in the distribution-orders room that can still show the
        // second noble badge.
        if ((context is DistributionOrdersRoomActivityV2 && position != 9) || context is GameRoomActivity) {
            setGone(binding.ivGuizu2)
            clearImage(binding.ivGuizu2)
            return
        }
        val safeUrl = guiZuLogo.orEmpty()
        binding.ivGuizu2.isVisible = context !is GameRoomActivity && safeUrl.isNotEmpty()
        if (binding.ivGuizu2.isVisible) {
            if (binding.ivGuizu2.tag != safeUrl) {
                ImageLoader.with(context, binding.ivGuizu2, safeUrl)
                binding.ivGuizu2.tag = safeUrl  // 缓存URL
            }
        }
    }

    fun setMaiWeiNum(string: String?, textColor: String?) {
        binding.maiWei.text = string
        // Only values starting with "#" are tried, and a string that cannot be parsed leaves the
        // current color unchanged.
        textColor?.takeIf { it.startsWith("#") }?.let {
            try {
                binding.maiWei.setTextColor(Color.parseColor(it))
            } catch (e: Exception) {
            }
        }
    }

    /**
     * 设置麦位昵称颜色
     *
     * @param textColor 颜色字符串，支持 "#RRGGBB" 或 "RRGGBB"，空或非法则忽略
     */
    fun setMikNameTextColor(textColor: String?) {
        val safe = textColor?.trim().orEmpty()
        if (safe.isEmpty()) return
        try {
            // "FF0000" becomes "#FF0000"; surrounding whitespace is trimmed first, and an empty
            // result returns before parsing.
            val hex = if (safe.startsWith("#")) safe else "#$safe"
            binding.zhuChiName.setTextColor(Color.parseColor(hex))
        } catch (e: Exception) {
        }
    }

    fun setMikeLiWuNum(incomeStr: String?) {
        val income = incomeStr.orEmpty()
        binding.liWuNum.setTextToDinABold(income)
        binding.liWuNum1.setTextToDinABold(income)
        if (context is DistributionOrdersRoomActivityV2) {
            // Hiding uses INVISIBLE so the layout keeps its space. Visibility changes only on a
            // transition: an income of "0" while the layout is shown hides it, and "12" while it
            // is hidden shows it again.
            val shouldHide = income.isEmpty() || income == "0"
            if (binding.liWuNumLayout.isVisible && shouldHide) {
                binding.liWuNumLayout.isInvisible = true
                binding.liWuNum1.isInvisible = true
                binding.liWuNum.isInvisible = true
            } else if (!binding.liWuNumLayout.isVisible && !shouldHide) {
                binding.liWuNumLayout.isVisible = true
                binding.liWuNum1.isVisible = true
                binding.liWuNum.isVisible = true
            }
        }
    }

    fun setMikeZhuchiName(name: String?, reName: String?, position: Int) {
        binding.zhuChiName.isVisible = true
        binding.zhuChiName.text = name
        setMikNameTextColor(reName)
        // The second argument is used as the name's text color.
        if (context is DistributionOrdersRoomActivityV2) {
            if (position != 9) {
                binding.zhuChiName.setMaxEms(5)
            }
            binding.zhuChiName.ellipsize = null
            // For seats 0 to 7 the gift layout is removed and the name disappears 2.5 s later.
            // Removing the callback first restarts the delay on each call instead of queuing
            // several hides.
            if (position in 0..7) {
                setliWuNumLayout(false)
                binding.zhuChiName.removeCallbacks(hideNameRunnable)
                binding.zhuChiName.postDelayed(hideNameRunnable, 2500L)
            }
        }
    }

    fun setUserIdentity(identity: String?) {
        if (context is DistributionOrdersRoomActivityV2) {
            setGone(binding.identityImg)
            clearImage(binding.identityImg)
            return
        }
        // Any identity other than the three listed, including null, hides the badge and clears its
        // image.
        when (identity) {
            "superAdmin" -> {
                setVisible(binding.identityImg)
                binding.identityImg.setImageResource(R.drawable.ic_room_supperadmin)
            }

            "master" -> {
                setVisible(binding.identityImg)
                binding.identityImg.setImageResource(R.drawable.ic_room_master)
            }

            "admin" -> {
                setVisible(binding.identityImg)
                binding.identityImg.setImageResource(R.drawable.ic_guanli01)
            }

            else -> {
                setGone(binding.identityImg)
                clearImage(binding.identityImg)
            }
        }
    }

    fun setliWuNumLayout(isVisible: Boolean) {
        // Showing restores only liWuNum, while hiding removes both liWuNumLayout and liWuNum.
        if (isVisible) {
            setVisible(binding.liWuNum)
        } else {
            setGone(binding.liWuNumLayout, binding.liWuNum)
        }
    }

    fun showRoomVIPCardLabel(vipLabel: String?) {
        // This check reads room state from UserUtils rather than from the Context type that the
        // other setters test.
        if (UserUtils.isDistribuOrdersRoom()) {
            setGone(binding.roomVIPCardLabel)
            return
        }
        if (vipLabel.isNullOrEmpty()) {
            binding.roomVIPCardLabel.visibility = View.GONE
        } else {
            binding.roomVIPCardLabel.visibility = View.VISIBLE
            GlideUtils.loadImage(context, vipLabel, binding.roomVIPCardLabel)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels a pending name hide so the runnable does not run on a view that has left the
        // window.
        binding.zhuChiName.removeCallbacks(hideNameRunnable)
    }
}
