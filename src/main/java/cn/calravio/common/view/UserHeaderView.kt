/*
 * Shows a round avatar, an optional decorative frame around it and a bottom badge, all inside a
 * FrameLayout whose measured size is forced to the avatar width. setHW, or the head_width
 * attribute, sizes the avatar, scales the frame by a ratio and stores the width that onMeasure
 * reports, so setRatio only takes effect if it is called before setHW. The avatar and frame views
 * keep the last loaded URL or resource id in their tags, which lets the show and set methods skip
 * reloading the same source. clearHeadFrame and detaching from the window reset those tags so the
 * next call loads again.
 */
package cn.calravio.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.calravio.common.R
import cn.calravio.common.databinding.LayoutUserHeadViewBinding
import cn.calravio.common.extension.hwOffsetV2
import cn.calravio.common.extension.isPngOrJpgUrl
import cn.calravio.common.extension.isSvgaUrl
import cn.calravio.common.extension.isWebpUrl
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.SvgaLoader

/**
 *    desc   : 头像框+勋章view
 */
class UserHeaderView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {
    private var mFrameW = 0
    /**
     * Avatar side in pixels from setHW; onMeasure reports it as both width and height, so the view
     * measures 0x0 until setHW runs.
     */
    private var mWidth = 0
    /**
     * Frame-to-avatar multiplier used by setHW; e.g. a 100 px avatar gets a (100 * 1.65).toInt() =
     * 165 px frame.
     */
    private var HEAER_RATIO = 1.65
    /**
     * Inflated on first access, which is the addView call in init, so the children exist before
     * setHW changes their layout params.
     */
    private val binding: LayoutUserHeadViewBinding by lazy { LayoutUserHeadViewBinding.inflate(LayoutInflater.from(context)) }

    init {
        addView(binding.root)
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.UserHeaderView)
        // A missing or zero head_width leaves every size untouched.
        val hw = array.getDimensionPixelOffset(R.styleable.UserHeaderView_head_width, 0)
        if (hw != 0) {
            setHW(hw)
        }
        array.recycle()
        // The frame is larger than the view's measured size, and turning clipping off lets it draw
        // past those bounds.
        clipChildren = false
    }

    /**
     * True when the URL differs from the tag of the last bound URL, or when a null or blank URL is
     * asked for and nothing is shown; e.g. tag "a" with headImg "a" gives false and no reload.
     */
    private fun shouldBindHead(headImg: String?): Boolean {
        return binding.ivUserHeader.tag != headImg || (headImg.isNullOrBlank() && binding.ivUserHeader.drawable == null)
    }

    /**
     * Binds the avatar first, then the frame. When isDynamic is true, the frame always goes
     * through showHeadFrame with clearsAfterDetached turned off, even for an SVGA URL. Otherwise
     * an SVGA URL is loaded through SvgaLoader, and every other value, empty included, goes to
     * showHeadFrame.
     */
    private fun showHead2Internal(
        headImg: String?,
        frameUrl: String?,
        isDynamic: Boolean?,
        useBorder: Boolean,
        isDynamicHeader: Boolean,
        borderColor: Int?
    ) {
        if (useBorder) {
            // 只有真正换了头像资源时才重新加载
            if (shouldBindHead(headImg)) {
                binding.ivUserHeader.tag = headImg
                // Removing the old drawable first stops the previous avatar from showing while the
                // new one loads.
                binding.ivUserHeader.setImageDrawable(null)
                binding.ivUserHeader.setOval(true)
                // Any exception from setBorderColor falls back to a white border.
                try {
                    binding.ivUserHeader.setBorderColor(borderColor ?: Color.WHITE)
                } catch (error: Exception) {
                    binding.ivUserHeader.setBorderColor(Color.WHITE)
                    error.printStackTrace()
                }
                binding.ivUserHeader.setBorderWidth(DimensionUtils.dp2px(1f))
                GlideUtils.loadAvatar(binding.ivUserHeader, headImg, isDynamic)
            }
        } else {
            if (shouldBindHead(headImg)) {
                binding.ivUserHeader.setImageDrawable(null)
                binding.ivUserHeader.setOval(true)
                GlideUtils.loadAvatar(binding.ivUserHeader, headImg, isDynamic)
                binding.ivUserHeader.tag = headImg
            }
        }
        if (isDynamic == true) {
            binding.ivUserHeaderFrame.clearsAfterDetached = false
            showHeadFrame(frameUrl, isDynamicHeader, frameUrl)
        } else {
            if (!frameUrl.isNullOrEmpty()) {
                if (frameUrl.isSvgaUrl()) {
                    // 同一 URL 且正在播放时不重新加载 SVGA
                    if (binding.ivUserHeaderFrame.tag == frameUrl && binding.ivUserHeaderFrame.isAnimating) {
                        return
                    }
                    binding.ivUserHeaderFrame.tag = frameUrl
                    binding.ivUserHeaderFrame.visibility = VISIBLE
                    binding.ivUserHeaderFrame.loops = -1
                    SvgaLoader.load(context, binding.ivUserHeaderFrame, frameUrl)
                } else {
                    showHeadFrame(frameUrl, isDynamicHeader, frameUrl)
                }
            } else {
                showHeadFrame(frameUrl, isDynamicHeader, frameUrl)
            }
        }
    }

    /**
     * Picks the load path from the URL type. WebP loads at once. PNG/JPG and any other non-empty
     * value set the tag first and defer the Glide load with post; the posted block loads only if
     * the tag still matches, so an older load is dropped when a newer URL is bound first. A null
     * or empty value clears the frame and hides it. Both callers pass the same string as frameUrl
     * and frameW.
     */
    private fun showHeadFrame(frameUrl: String?, isDynamicFrame: Boolean, frameW: String?) {
        if (frameUrl.isWebpUrl()) {
            if (binding.ivUserHeaderFrame.tag != frameUrl) {
                binding.ivUserHeaderFrame.visibility = View.VISIBLE
                GlideUtils.loadCircleImage(context, frameUrl, binding.ivUserHeaderFrame)
                // In the WebP branch the tag is written after the load request rather than before
                // it.
                binding.ivUserHeaderFrame.tag = frameUrl
            }
        } else if (frameUrl.isPngOrJpgUrl()) {
            if (binding.ivUserHeaderFrame.tag != frameUrl) {
                binding.ivUserHeaderFrame.visibility = View.VISIBLE
                binding.ivUserHeaderFrame.tag = frameUrl
                binding.ivUserHeaderFrame.post {
                    if (binding.ivUserHeaderFrame.tag == frameUrl) {
                        GlideUtils.loadCircleImage(context, frameUrl, binding.ivUserHeaderFrame)
                    }
                }
            }
        } else {
            if (!frameW.isNullOrEmpty()) {
                if (binding.ivUserHeaderFrame.tag != frameW) {
                    binding.ivUserHeaderFrame.visibility = View.VISIBLE
                    binding.ivUserHeaderFrame.tag = frameW
                    binding.ivUserHeaderFrame.post {
                        if (binding.ivUserHeaderFrame.tag == frameW) {
                            GlideUtils.loadCircleImage(context, frameUrl, binding.ivUserHeaderFrame)
                        }
                    }
                }
            } else {
                // Resetting the tag makes the next non-empty URL count as new.
                binding.ivUserHeaderFrame.clear()
                binding.ivUserHeaderFrame.setTag(null)
                binding.ivUserHeaderFrame.visibility = View.GONE
            }
        }
    }

    /**
     * 清除头像和头像框,恢复至初始状态
     */
    fun clearHeadFrame() {
        // With both tags reset, the next bind reloads even an unchanged URL.
        binding.ivUserHeader.setImageDrawable(null)
        binding.ivUserHeaderFrame.clear()
        binding.ivUserHeaderFrame.setTag(null)
        binding.ivUserHeader.setTag(null)
        binding.ivUserHeaderFrame.visibility = View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // After the view is reattached, the next bind call reloads URLs it would otherwise have
        // skipped as unchanged.
        super.onDetachedFromWindow()
        //离开窗口时清除 tag
        binding.ivUserHeaderFrame.setTag(null)
        binding.ivUserHeader.setTag(null)
        binding.ivUserHeaderFrame.setTag(null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The parent's measurement is replaced by an mWidth square whatever the specs are, so
        // layout reserves only the avatar area.
        setMeasuredDimension(mWidth, mWidth)
    }

    fun setBottomTag(res: Int, w: Int, h: Int) {
        // w and h pass through hwOffsetV2 before use, while setBottomTagSizePx takes values that
        // are already pixels.
        setBottomTagSizePx(hwOffsetV2(w), hwOffsetV2(h))
        binding.ivEncounterMVPFlag.setImageDrawable(AppResourcesUtil.getDrawable(res))
    }

    fun setBottomTagSizePx(widthPx: Int, heightPx: Int) {
        // This cast assumes the badge sits directly in a FrameLayout; assigning the params back
        // makes the new size apply.
        val params = binding.ivEncounterMVPFlag.layoutParams as LayoutParams
        params.width = widthPx
        params.height = heightPx
        binding.ivEncounterMVPFlag.layoutParams = params
    }

    /**
     * For example, hw 120 with the default ratio gives 120 * 1.65 = 198 px for the frame, and
     * mWidth becomes 120.
     */
    fun setHW(hw: Int) {
        var params = binding.ivUserHeader.layoutParams as LayoutParams
        params.width = hw
        params.height = hw
        binding.ivUserHeader.layoutParams = params
        val frameW = (hw * HEAER_RATIO).toInt()
        params = binding.ivUserHeaderFrame.layoutParams as LayoutParams
        params.width = frameW
        params.height = frameW
        binding.ivUserHeaderFrame.layoutParams = params
        mFrameW = frameW
        mWidth = hw
    }

    fun setHeadResource(id: Int) {
        GlideUtils.loadImage(id, binding.ivUserHeader)
        // A null tag differs from any non-null URL, so a later URL call always reloads.
        binding.ivUserHeader.setTag(null)
    }

    /**
     * forceForSizeChange=true 时强制重新加载头像（如 View 尺寸变化）。
     */
    fun setHeadUrl(headImg: String?, dynamicAvatar: Boolean?, forceForSizeChange: Boolean = false) {
        // Only the avatar is touched here, and the tag is written after the load request.
        if (forceForSizeChange || shouldBindHead(headImg)) {
            binding.ivUserHeader.setImageDrawable(null)
            binding.ivUserHeader.setOval(true)
            GlideUtils.loadAvatar(binding.ivUserHeader, headImg, dynamicAvatar)
            binding.ivUserHeader.setTag(headImg)
        }
    }

    fun setHeaderFrameResource(id: Int) {
        // The frame tag is left as it was, so a later call with the URL still held there is
        // skipped and this drawable stays.
        binding.ivUserHeaderFrame.visibility = VISIBLE
        binding.ivUserHeaderFrame.setImageDrawable(AppResourcesUtil.getDrawable(id))
    }

    fun setRatio(ratio: Double) {
        // Frames already sized are not recomputed; the new ratio applies from the next setHW call.
        HEAER_RATIO = ratio
    }

    /**
     * Follows the same flow as showHead2Internal, except that setBorderColor is not guarded here.
     * useWebp is handed to loadAvatar, and when true it also sends the frame to showHeadFrame;
     * webpCache becomes showHeadFrame's isDynamicFrame.
     */
    fun showHead(
        headImg: String?,
        animationUrl: String? = null,
        useWebp: Boolean? = false,
        withBorder: Boolean = false,
        webpCache: Boolean = false,
        borderColor: Int? = null
    ) {
        if (withBorder) {
            if (shouldBindHead(headImg)) {
                binding.ivUserHeader.setTag(headImg)
                binding.ivUserHeader.setImageDrawable(null)
                binding.ivUserHeader.setBorderColor(borderColor ?: Color.WHITE)
                binding.ivUserHeader.setBorderWidth(DimensionUtils.dp2px(1f))
                binding.ivUserHeader.setOval(true)
                GlideUtils.loadAvatar(binding.ivUserHeader, headImg, useWebp)
            }
        } else {
            if (shouldBindHead(headImg)) {
                binding.ivUserHeader.setImageDrawable(null)
                binding.ivUserHeader.setOval(true)
                GlideUtils.loadAvatar(binding.ivUserHeader, headImg, useWebp)
                binding.ivUserHeader.setTag(headImg)
            }
        }
        if (useWebp == true) {
            binding.ivUserHeaderFrame.clearsAfterDetached = false
            showHeadFrame(animationUrl, webpCache, animationUrl)
        } else {
            if (!animationUrl.isNullOrEmpty()) {
                if (animationUrl.isSvgaUrl()) {
                    // This return comes after the avatar is bound, so it skips only the frame
                    // reload.
                    if (binding.ivUserHeaderFrame.tag == animationUrl && binding.ivUserHeaderFrame.isAnimating) {
                        return
                    }
                    binding.ivUserHeaderFrame.tag = animationUrl
                    binding.ivUserHeaderFrame.visibility = VISIBLE
                    binding.ivUserHeaderFrame.loops = -1
                    SvgaLoader.load(
                        context,
                        binding.ivUserHeaderFrame, animationUrl
                    )
                } else {
                    showHeadFrame(animationUrl, webpCache, animationUrl)
                }
            } else {
                showHeadFrame(animationUrl, webpCache, animationUrl)
            }
        }
    }

    /**
     * 公开入口：委托给 showHead2Internal
     */
    fun showHead2(
        headImg: String?,
        animationUrl: String? = null,
        useWebp: Boolean? = false,
        withBorder: Boolean = false,
        webpCache: Boolean = false,
        borderColor: Int? = null
    ) {
        showHead2Internal(headImg, animationUrl, useWebp, withBorder, webpCache, borderColor)
    }

    fun showMysteriousPersonHead() {
        val headFrameId = R.mipmap.ic_mysterious_person_static
        // Using resource ids as tags skips reloads on repeat calls; any later URL call reloads,
        // because an Int tag never equals a String.
        if (binding.ivUserHeader.tag != headFrameId) {
            binding.ivUserHeader.tag = headFrameId
            binding.ivUserHeader.setImageDrawable(null)
            binding.ivUserHeader.setImageDrawable(AppResourcesUtil.getDrawable(headFrameId))
        }
        val headDynamicResId = R.mipmap.ic_mysterious_person
        if (binding.ivUserHeaderFrame.tag != headDynamicResId) {
            binding.ivUserHeaderFrame.visibility = View.VISIBLE
            binding.ivUserHeaderFrame.tag = headDynamicResId
            GlideUtils.loadImage(context, headDynamicResId, binding.ivUserHeaderFrame)
        }
    }
}
