/*
 * Draws one microphone seat's avatar area for the chat room screens: avatar and frame images, the
 * speaking ripple, the mute, rank, order-number and audition labels, and the empty-seat picture.
 * Sizes are read once from styled attributes in init and scaled from the header size. Most setters
 * then branch on which room activity hosts the view, so the same call can draw different art in
 * different rooms. The speaking ripple is an SVGA load guarded by a generation counter, so
 * callbacks from a replaced load are ignored, and the seat entity's speaker flag follows the
 * ripple's visibility. Audition state lives in three fields plus a main-thread timeout, and
 * resetting, detaching and onDestory all cancel that timeout without running its action.
 */
package cn.calravio.chatroom.view

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.AuctionRoomActivity
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivity
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivityV2
import cn.calravio.chatroom.activity.GameRoomActivity
import cn.calravio.chatroom.databinding.ModuleChartroomItemHeaderBinding
import cn.calravio.chatroom.encounte.EncounterLayoutSize
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.interactgift.VoiceMikeViewLike
import cn.calravio.common.extension.hwOffsetV2
import cn.calravio.common.extension.setCompoundDrawable
import cn.calravio.common.extension.setGone
import cn.calravio.common.extension.setVisible
import cn.calravio.common.extension.toSafeLong
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.AppHandlerUtil
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.MD5Utils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.NumberFormatUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.SimpleSVGALoaderCallback
import cn.calravio.common.utils.SvgaLoader
import cn.calravio.common.utils.TUIConfig
import cn.calravio.common.utils.UserUtils
import cn.calravio.gift.utils.GiftPlayUilts
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.solvimex.im.framework.imbase.widget.gone
import java.io.File

/**
 * Serves VoiceMikeViewLike callers by handing out the gift emote views and the seat effect
 * container from its inflated binding.
 */
class VoiceMikeHeaderView(
    context: Context, attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet), VoiceMikeViewLike {

    /**
     * Inflated with attachToParent false, so the views only become visible once init adds
     * binding.root to this layout.
     */
    val binding: ModuleChartroomItemHeaderBinding by lazy {
        ModuleChartroomItemHeaderBinding.inflate(LayoutInflater.from(context), this, false)
    }
    /**
     * Top margin for the avatar frame and relationship images. Init must read it before calling
     * setByHeaderCommonSize, which passes it on. The value -1 means the attribute is absent, and
     * then the layout's own margin stays.
     */
    private var mHeaderFrameMarginTop = 0
    /**
     * Incremented by every resetSpeakerAnimation. A loader callback acts only while both this
     * counter and speakerSource still equal the values it captured when its load began.
     */
    private var speakerLoadGeneration = 0L
    private var speakerSource: String? = null
    /**
     * True from the start of a load until onAnimationStart or onError. It lets
     * playSingleRippleFill skip starting a second load of the same source.
     */
    private var speakerLoading = false
    /**
     * Decides whether onAnimationStart shows the ripple. prepareSpeakerAnimation leaves it false,
     * so a prepared animation stays hidden until playSingleRippleFill asks for it.
     */
    private var speakerRequested = false
    /**
     * Entity whose content.speaker flag mirrors the ripple's visibility. The flag is set to false
     * and this field is dropped on end, error or reset.
     */
    private var speakerItem: MikeMultipleEntity? = null
    /**
     * Set together by showMicAution only when a mic number and a non-empty uid are both given. The
     * runnable, onDestory and onDetachedFromWindow clear all three together.
     */
    private var auditionMicNumber: Int? = null
    private var auditionUid: String? = null
    private var auditionTimeoutAction: (() -> Unit)? = null
    /**
     * Border width used for the seat at position 1 in auction rooms.
     */
    private val borderW = DimensionUtils.dp2px(2f)
    /**
     * Audition timeout posted by showMicAution. State is cleared before the saved action runs, so
     * isMicAuditioning is already false inside the action, and the action may start a new
     * audition. The null check makes a late run after clearing do nothing.
     */
    private val runnable = Runnable {
        if (auditionMicNumber != null) {
            auditionMicNumber = null
            auditionUid = null
            val action = auditionTimeoutAction
            auditionTimeoutAction = null
            setVisible(binding.mikeNum)
            setGone(binding.tvMicOrderaudition)
            action?.invoke()
        }
    }
    /**
     * Built once per view and given to the mike number label by setDistrcbutionMikeNum only when
     * that label has no background yet.
     */
    private val mikeNumBackground: GradientDrawable =
        ShapeDrawableUtil.getShapeDrawable("#191378", "#BDBDBD", DimensionUtils.dp2px(7), DimensionUtils.dp2px(1))

    /**
     * For example, a load begun at generation 5 for "a.svga" is ignored once a reset moves the
     * counter to 6, even if the source name is the same.
     */
    private fun isCurrentSpeakerLoad(generation: Long, source: String?): Boolean {
        return generation == speakerLoadGeneration && source == speakerSource
    }

    /**
     * Unlike prepareSpeakerAnimation, this also marks the ripple as requested and records the
     * item. The effect is that the first onAnimationStart shows the ripple and sets the item's
     * speaker flag.
     */
    private fun loadSpeakerAnimation(source: String, item: MikeMultipleEntity?) {
        resetSpeakerAnimation()
        val generation = speakerLoadGeneration
        speakerSource = source
        speakerLoading = true
        speakerRequested = true
        speakerItem = item
        // A single loop means onAnimationEnd arrives after one pass, and that call hides the
        // ripple again.
        binding.rippleFill.loops = 1
        SvgaLoader.load(context, binding.rippleFill, source, speakerLoaderCallback(generation, source))
    }

    /**
     * Starts the load with speakerRequested left false by the reset, so onAnimationStart only
     * clears the loading flag and the ripple stays invisible.
     */
    private fun prepareSpeakerAnimation(source: String) {
        resetSpeakerAnimation()
        val generation = speakerLoadGeneration
        speakerSource = source
        speakerLoading = true
        binding.rippleFill.loops = 1
        SvgaLoader.load(context, binding.rippleFill, source, speakerLoaderCallback(generation, source))
    }

    /**
     * Picks the ripple source in three steps. An empty mikePos gives the default file name. An
     * empty voiceId falls back to the room-specific name from getSpeakSvga. Otherwise a local
     * ".svga" file for the voiceId is preferred, and the stored string is used when that file is
     * missing.
     */
    private fun resolveSpeakSource(voiceId: String?, mikePos: String?, position: Int): String {
        val source = when {
            mikePos.isNullOrEmpty() -> null
            voiceId.isNullOrEmpty() -> getSpeakSvga(position, mikePos)
            else -> {
                val svgaFile = GiftPlayUilts.playWebpAni(voiceId, ".svga")
                if (svgaFile?.exists() == true) {
                    svgaFile.absolutePath
                } else {
                    // A missing or empty stored value yields null, so the default name below is
                    // used in this branch.
                    MmkvHelper.getString(voiceId)?.takeIf { it.isNotEmpty() }
                }
            }
        }
        // Any null result from the branches above ends up as the default name, so callers always
        // get a non-null source.
        return source ?: "normalspeaking.svga"
    }

    /**
     * Order matters here: the views are added and clipped first, then every attribute is read
     * before recycle, and mHeaderFrameMarginTop is set before setByHeaderCommonSize reads it.
     */
    init {
        addView(binding.root)
        binding.zhuChiImage.setOval(true)
        binding.zhuChiImage.setScaleType(ImageView.ScaleType.CENTER_CROP)
        // Clips to a circle that matches the view's current bounds, so it stays correct after
        // setSize changes the dimensions.
        val circleOutlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        binding.zhuChiImage.setOutlineProvider(circleOutlineProvider)
        binding.zhuChiImage.setClipToOutline(true)
        binding.maiweiImageLayout.setOutlineProvider(circleOutlineProvider)
        binding.maiweiImageLayout.setClipToOutline(true)
        // Every dimension defaults to -1 when the attribute is absent. setSize ignores
        // non-positive sizes and negative margins, so the sizes from the layout file are kept.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.MikeHeaderView)
        val mikeHeaderSize =
            typedArray.getDimensionPixelSize(R.styleable.MikeHeaderView_mike_header_size, -1)
        mHeaderFrameMarginTop =
            typedArray.getDimensionPixelSize(R.styleable.MikeHeaderView_mike_header_frame_margin_top, -1)
        setByHeaderCommonSize(mikeHeaderSize)
        setSize(binding.giftEmote1, typedArray.getDimensionPixelSize(R.styleable.MikeHeaderView_mike_giftEmoteT_size, -1))
        setSize(binding.giftChest, typedArray.getDimensionPixelSize(R.styleable.MikeHeaderView_mike_giftChest_size, -1))
        setSize(binding.lowGiftV, typedArray.getDimensionPixelSize(R.styleable.MikeHeaderView_mike_lowGiftV_size, -1))
        setSize(binding.emptyWheatImage, typedArray.getDimensionPixelSize(R.styleable.MikeHeaderView_mike_emptyWheatImage_size, -1))
        setSize(binding.lowGiftVV2, typedArray.getDimensionPixelSize(R.styleable.MikeHeaderView_mike_lowGiftVV2_size, -1))
        setSize(
            binding.bossImage,
            typedArray.getDimensionPixelSize(R.styleable.MikeHeaderView_mike_bossImage_width, -1),
            typedArray.getDimensionPixelSize(R.styleable.MikeHeaderView_mike_bossImage_height, -1),
            bottom = typedArray.getDimensionPixelSize(R.styleable.MikeHeaderView_mike_bossImage_marginBottom, -1)
        )
        setSize(
            binding.micCloseImg,
            typedArray.getDimensionPixelSize(R.styleable.MikeHeaderView_mike_micCloseImg_size, -1),
            typedArray.getDimensionPixelSize(R.styleable.MikeHeaderView_mike_micCloseImg_size, -1),
            bottom = typedArray.getDimensionPixelSize(R.styleable.MikeHeaderView_mike_micCloseImg_margin_bottom, -1)
        )
        setSize(binding.likaizuowei, typedArray.getDimensionPixelSize(R.styleable.MikeHeaderView_mike_likaizuowei_size, -1))
        setSize(binding.huidaoweizuo, typedArray.getDimensionPixelSize(R.styleable.MikeHeaderView_mike_huidaoweizuo_size, -1))
        // Width and height of 0 are ignored by setSize, so this call only adjusts the bottom
        // margin.
        setSize(
            binding.tvMicOrderNum,
            0,
            0,
            bottom = typedArray.getDimensionPixelSize(R.styleable.MikeHeaderView_mike_order_num_margin_bottom, -1)
        )

        // Recycled only after the last getDimensionPixelSize, because the typed array must not be
        // read after recycle.
        typedArray.recycle()

        // The two distribution order rooms and the auction room get ic_boss2; every other host
        // gets ic_boss.
        binding.bossImage.setImageDrawable(
            AppResourcesUtil.getDrawable(
                if (context !is DistributionOrdersRoomActivity && context !is AuctionRoomActivity && context !is DistributionOrdersRoomActivityV2) {
                    R.drawable.ic_boss
                } else R.mipmap.ic_boss2
            )
        )
    }

    private fun setSize(view: View, size: Int) {
        setSize(view, size, size)
    }

    /**
     * Applies only the positive sizes and the non-negative margins. Margins are set only when the
     * params are MarginLayoutParams; otherwise they are silently dropped.
     */
    private fun setSize(
        view: View,
        width: Int,
        height: Int,
        top: Int = -1,
        bottom: Int = -1
    ) {
        // Without existing params, new FrameLayout params are built from the raw arguments. A -1
        // argument then equals MATCH_PARENT in that constructor.
        val params = view.layoutParams ?: FrameLayout.LayoutParams(width, height)
        if (width > 0) params.width = width
        if (height > 0) params.height = height
        (params as? ViewGroup.MarginLayoutParams)?.apply {
            if (top >= 0) topMargin = top
            if (bottom >= 0) bottomMargin = bottom
        }
        view.layoutParams = params
    }

    /**
     * Every callback first checks isCurrentSpeakerLoad, so one that belongs to a load already
     * replaced or reset leaves the shared state alone.
     */
    private fun speakerLoaderCallback(generation: Long, source: String): SimpleSVGALoaderCallback {
        return object : SimpleSVGALoaderCallback() {
            override fun onAnimationStart() {
                if (!isCurrentSpeakerLoad(generation, source)) return
                speakerLoading = false
                if (speakerRequested) {
                    speakerItem?.content?.speaker = true
                    binding.rippleFill.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd() {
                if (!isCurrentSpeakerLoad(generation, source)) return
                speakerRequested = false
                speakerItem?.content?.speaker = false
                speakerItem = null
                binding.rippleFill.visibility = View.INVISIBLE
            }

            /**
             * Handled like onAnimationEnd, except that it also ends the loading phase, because
             * onAnimationStart never ran.
             */
            override fun onError(cause: Throwable) {
                if (!isCurrentSpeakerLoad(generation, source)) return
                speakerLoading = false
                speakerRequested = false
                speakerItem?.content?.speaker = false
                speakerItem = null
                binding.rippleFill.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Hides the empty-seat picture first. A null or empty id, or a V2 order room seat below 8,
     * hands the frame view to clearAvatarFrame. Otherwise a local ".webp" file for the id is
     * played, with the stored string for the id as the fallback.
     */
    fun playAvatarIdImg(avatarId: String?, position: Int) {
        setGone(binding.emptyWheatImage)
        val avatarIdImg = binding.avatarIdImg
        if (avatarId.isNullOrEmpty()) {
            GiftPlayUilts.clearAvatarFrame(avatarIdImg)
            return
        }
        // 新版排单房前 8 个麦位不显示头像框
        if (context is DistributionOrdersRoomActivityV2 && position < 8) {
            GiftPlayUilts.clearAvatarFrame(avatarIdImg)
            return
        }
        // Only INVISIBLE is changed to VISIBLE; a frame view that is GONE stays GONE.
        if (avatarIdImg.visibility == View.INVISIBLE) avatarIdImg.visibility = View.VISIBLE
        val file = GiftPlayUilts.playWebpAni(avatarId, ".webp")
        if (file != null) {
            GiftPlayUilts.playAvatar(context, file, avatarIdImg)
        } else {
            val url = MmkvHelper.getString(avatarId)
            GiftPlayUilts.playAvatar(context, url, avatarIdImg)
        }
    }

    /**
     * Resolves the stored URL for the id and prefers a non-empty cached ".webp" file named from
     * that URL. It skips the reload when the same frame is already showing.
     */
    fun playAvatarIdImg2(avatarId: String?, position: Int) {
        setGone(binding.emptyWheatImage)
        val avatarIdImg = binding.avatarIdImg
        if (avatarId.isNullOrEmpty()) {
            GiftPlayUilts.clearAvatarFrame(avatarIdImg)
            return
        }
        if (context is DistributionOrdersRoomActivityV2 && position < 8) {
            GiftPlayUilts.clearAvatarFrame(avatarIdImg)
            return
        }
        avatarIdImg.visibility = View.VISIBLE
        val rawUrl = MmkvHelper.getString(avatarId)
        val url = ImageLoader.replaceOssUrl(rawUrl)
        if (url.isNullOrEmpty()) {
            GiftPlayUilts.clearAvatarFrame(avatarIdImg)
            return
        }
        // The cache name falls back to the URL's hashCode if MD5Utils.enCode throws, so a name is
        // always produced.
        val cacheName = try {
             MD5Utils.enCode(url)
         } catch (_: Throwable) {
             url.hashCode().toString()
         }
        val cacheFile = File(File(TUIConfig.getGiftMp4Dir()), "$cacheName.webp")
        // The same existence and size check decides both this comparison value and, further down,
        // which source is played.
        val displayModel: Any = if (cacheFile.exists() && cacheFile.length() > 0) {
            cacheFile.absolutePath
        } else {
            url
        }
        val currentAvatarId = avatarIdImg.getTag(R.id.tag_avatar_frame_id) as? String
        val currentModel = avatarIdImg.getTag(R.id.tag_avatar_frame_model) as? String
        val currentDrawable = avatarIdImg.drawable
        // V2 order rooms count the frame as ready only when it is a WebpDrawable; other rooms
        // accept any drawable.
        var drawableReady = true
        if (context is DistributionOrdersRoomActivityV2) {
            drawableReady = currentDrawable is WebpDrawable
        } else {
            drawableReady = currentDrawable != null
        }
        // 使用 avatarId + 模型路径联合判断：相同且有效时跳过重新加载
        if (currentAvatarId == avatarId && currentModel == displayModel && drawableReady) {
            avatarIdImg.visibility = View.VISIBLE
            if (currentDrawable is WebpDrawable && !currentDrawable.isRunning) currentDrawable.start()
            return
        }
        // In V2 rooms, a matching frame whose drawable is not yet a WebpDrawable is cleared first,
        // so the new load starts from an empty view.
        if (context is DistributionOrdersRoomActivityV2 && currentAvatarId == avatarId && currentModel == displayModel) {
            GiftPlayUilts.clearAvatarFrame(avatarIdImg)
        }
        // Only the id tag is written here; the model tag read above is compared as it stands.
        avatarIdImg.setTag(R.id.tag_avatar_frame_id, avatarId)
        if (cacheFile.exists() && cacheFile.length() > 0) {
            GiftPlayUilts.playAvatar(context, cacheFile, avatarIdImg)
        } else {
            GiftPlayUilts.playAvatar(context, url, avatarIdImg)
        }
    }


    /**
     * Always shows the PK level view and hands the id to ImageLoader.withWebp; nothing clears the
     * view when the id is null.
     */
    fun playAvatarPKLevelImg(avatarId: String?) {
        setGone(binding.emptyWheatImage)
        val avatarIdImg = binding.avatarPkLevelImg
        if (avatarIdImg.visibility != View.VISIBLE) avatarIdImg.visibility = View.VISIBLE
        ImageLoader.withWebp(context, avatarIdImg, avatarId)
    }


    /**
     * Preloads the source that matches this seat but keeps it hidden. A later playSingleRippleFill
     * with the same source reuses the loaded drawable.
     */
    fun playRippleFill(mikePosDetail: MikePosDetail?, position: Int) {
        val mikePos = mikePosDetail?.mikePos
        prepareSpeakerAnimation(resolveSpeakSource(mikePosDetail?.voiceId, mikePos, position))
    }

    /**
     * Position 0 is passed to resolveSpeakSource. Without a voiceId, a V2 order room therefore
     * gets "order_normalspeaking_v3.svga", and DistributionOrdersRoomActivity gets
     * "order_normalspeaking.svga".
     */
    fun playSingleRippleFill(item: MikeMultipleEntity?) {
        val mikePos = item?.content?.mikePos
        if (mikePos.isNullOrEmpty()) return
        val contet = item?.content
        val speakUrl = resolveSpeakSource(contet?.voiceId, mikePos, 0)
        val rippleFill = binding.rippleFill
        // Set before the early returns, so a load of the same source that is still running will
        // show the ripple and flag this item when it starts.
        speakerRequested = true
        speakerItem = item
        if (speakerLoading && speakerSource == speakUrl) return
        // The drawable is already loaded for this source, so the ripple restarts from frame 0
        // without a new load. A ripple that is still playing is left as it is.
        if (speakerSource == speakUrl && rippleFill.drawable != null) {
            if (rippleFill.isAnimating) return
            rippleFill.stepToFrame(0, false)
            item?.content?.speaker = true
            rippleFill.visibility = View.VISIBLE
            rippleFill.startAnimation()
            return
        }
        loadSpeakerAnimation(speakUrl, item)
    }

    /**
     * Incrementing the generation makes every earlier loader callback stale before the view is
     * released. Any item left flagged is also unmarked.
     */
    fun resetSpeakerAnimation() {
        speakerLoadGeneration++
        speakerSource = null
        speakerLoading = false
        speakerRequested = false
        speakerItem?.content?.speaker = false
        speakerItem = null
        SvgaLoader.releaseView(binding.rippleFill)
        binding.rippleFill.visibility = View.INVISIBLE
    }

    /**
     * Only item view type 2 is handled. Positions 2, 3 and 4 get the first, second and third rank
     * art and text colours; other positions are left untouched. Both views are hidden when the
     * seat has no uid.
     */
    fun setMikeRankUI(itemViewType: Int, item: MikeMultipleEntity, position: Int) {
        if (itemViewType == 2) {
            val rank2TextView = binding.rank2
            val rank1TextView = binding.rank1
            var rankValue = item.rankIndexText ?: ""
            // An empty value or "0" is shown as it is; any other value is formatted by
            // fomatNumberW from its toSafeLong number.
            if (rankValue.isNotEmpty() && rankValue != "0") {
                rankValue =
                    NumberFormatUtils.fomatNumberW(rankValue.toSafeLong())
            }
            when (position) {
                2 -> {
                    rank1TextView.setImageResource(R.mipmap.img_auction_rank_1)
                    rank2TextView.setBackgroundResource(R.mipmap.img_auction_rank1_1)
                    rank2TextView.text = rankValue
                    rank2TextView.setTextColor(Color.parseColor("#FFE9A9"))
                    setVisible(rank1TextView, rank2TextView)
                }

                3 -> {
                    rank1TextView.setImageResource(R.mipmap.img_auction_rank_2)
                    rank2TextView.setBackgroundResource(R.mipmap.img_auction_rank1_2)
                    rank2TextView.text = rankValue
                    rank2TextView.setTextColor(Color.parseColor("#C6E5FF"))
                    setVisible(rank1TextView, rank2TextView)
                }

                4 -> {
                    rank1TextView.setImageResource(R.mipmap.img_auction_rank_3)
                    rank2TextView.setBackgroundResource(R.mipmap.img_auction_rank1_3)
                    rank2TextView.text = rankValue
                    rank2TextView.setTextColor(Color.parseColor("#FFD8B4"))
                    setVisible(rank1TextView, rank2TextView)
                }
            }
            if (item.content?.uid.isNullOrEmpty()) {
                setGone(rank1TextView, rank2TextView)
            }
        }
    }

    fun setRankUIGone(itemViewType: Int) {
        if (itemViewType == 2) {
            setGone(binding.rank2, binding.rank1)
        }
    }

    fun setZhuChiImageVisibile(isVisible: Boolean) {
        if (isVisible) setVisible(binding.zhuChiImage) else setGone(binding.zhuChiImage)
    }

    /**
     * Applies only in auction rooms to seats marked notInRoom. The current user sees huidaoweizuo
     * and others see likaizuowei; every other case hides both.
     */
    fun showInRoomStatus(item: MikeMultipleEntity) {
        if (item.content?.notInRoom == true && context is AuctionRoomActivity) {
            if (item.content?.uid == UserUtils.getUserInfo().uid) {
                setVisible(binding.huidaoweizuo)
            } else {
                setVisible(binding.likaizuowei)
            }
        } else {
            setGone(binding.huidaoweizuo, binding.likaizuowei)
        }
    }

    /**
     * Any pending timeout is cancelled first, so at most one is ever pending. For example, (true,
     * 3, "") has an empty uid, so the state is cleared, the label is GONE and no timer is posted.
     * A full call posts the runnable for 2500 ms.
     */
    fun showMicAution(
        isVisible: Boolean,
        micNumber: Int? = null,
        uid: String? = null,
        onTimeout: (() -> Unit)? = null
    ) {
        val mainHandler = AppHandlerUtil.getMainHandler()
        mainHandler.removeCallbacks(runnable)
        val shouldAudition = isVisible && micNumber != null && !uid.isNullOrEmpty()
        auditionMicNumber = if (shouldAudition) micNumber else null
        auditionUid = if (shouldAudition) uid else null
        auditionTimeoutAction = if (shouldAudition) onTimeout else null
        binding.tvMicOrderaudition.visibility = if (shouldAudition) View.VISIBLE else View.GONE
        if (shouldAudition) {
            mainHandler.postDelayed(runnable, 2500)
        }
    }

    /**
     * Passing false does nothing, so hiding the flag is left to other code. The drawable and
     * padding are applied only when the flag goes from hidden to visible.
     */
    fun setMicZhuchiFlaVisible(isVisible: Boolean) {
        if (isVisible) {
            val mikeZhuchiFlagView = binding.tvMicZhuchiFlag
            if (mikeZhuchiFlagView.visibility != View.VISIBLE) {
                setVisible(binding.tvMicZhuchiFlag)
                binding.tvMicZhuchiFlag.setCompoundDrawable(R.drawable.ic_zhuchi_mai)
                mikeZhuchiFlagView.compoundDrawablePadding = DimensionUtils.dp2px(2)
            }
        }
    }

    /**
     * Screens whose smallest width is at least 600dp put the flag below maiweiImageLayout and lift
     * it by seat(context, 8). Narrower screens pin it to the parent's bottom with an
     * hwOffsetV2(10) margin. The constraints are reapplied on every call.
     */
    fun setMicXiangQinZhuchiFlaVisible(isVisible: Boolean) {
        if (!isVisible) return
        val wide = resources.configuration.smallestScreenWidthDp >= 600
        val mikeZhuchiFlagView = binding.tvMicZhuchiFlag
        if (mikeZhuchiFlagView.visibility != View.VISIBLE) {
            setVisible(binding.tvMicZhuchiFlag)
            mikeZhuchiFlagView.setBackgroundResource(R.drawable.icon_encounter_zhuchi_flag)
            mikeZhuchiFlagView.setText("")
        }
        (mikeZhuchiFlagView.layoutParams as ConstraintLayout.LayoutParams).apply {
            if (wide) {
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                topToBottom = binding.maiweiImageLayout.id
                topMargin = 0
                bottomMargin = 0
                width = EncounterLayoutSize.seat(context, 30)
            } else {
                topToBottom = ConstraintLayout.LayoutParams.UNSET
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                topMargin = 0
                bottomMargin = hwOffsetV2(10)
                width = hwOffsetV2(30)
            }
            mikeZhuchiFlagView.layoutParams = this
        }
        mikeZhuchiFlagView.translationY = if (wide) -EncounterLayoutSize.seat(context, 8).toFloat() else 0f
    }

    /**
     * An empty value, or "选择" at step 4, shows the mike number instead. "选择" and numeric orders
     * swap the two background shapes between V2 order rooms and other rooms; for example, "3" in a
     * V2 room gets shape_mic_order_num2. The audition label is always hidden.
     */
    fun setOrderNumbers(orderNums: String?, step: Int?) {
        val tvMicOrderNum = binding.tvMicOrderNum
        val isDistribution = context is DistributionOrdersRoomActivityV2
        if (orderNums.isNullOrEmpty() || (step == 4 && orderNums == "选择")) {
            setGone(tvMicOrderNum)
            setVisible(binding.mikeNum)
        } else if (orderNums == "选择") {
            setVisible(tvMicOrderNum)
            setGone(binding.mikeNum)
            tvMicOrderNum.text = orderNums
            tvMicOrderNum.setBackgroundResource(if (isDistribution) R.drawable.shape_mic_order_num else R.drawable.shape_mic_order_num2)
        } else {
            setVisible(tvMicOrderNum)
            setGone(binding.mikeNum)
            tvMicOrderNum.text = orderNums
            tvMicOrderNum.setBackgroundResource(if (isDistribution) R.drawable.shape_mic_order_num2 else R.drawable.shape_mic_order_num)
        }
        setGone(binding.tvMicOrderaudition)
    }


    fun setMuteUI(position: Int, mikePosDetail: MikePosDetail?, itemCount: Int) {
        // In the older order, auction and game rooms the last seat never shows the icon; with
        // itemCount 9, position 8 stays unmuted. V2 order rooms exclude checkstand mics as judged
        // by LiveRoomHolder. Every other room follows isMute alone.
        val isMuteFilter: Boolean = when {
            // 最后一个麦位不显示静音图标
            context is DistributionOrdersRoomActivity || context is AuctionRoomActivity || context is GameRoomActivity -> {
                (mikePosDetail != null && mikePosDetail.isMute == true && position != itemCount - 1)
            }

            context is DistributionOrdersRoomActivityV2 -> { // 新版排单
                ((mikePosDetail != null
                        && mikePosDetail.isMute == true)
                        && !LiveRoomHolder.isV2CheckstandMic(mikePosDetail.mikePos)
                        )
            }

            else -> {
                (mikePosDetail?.isMute == true)
            }
        }
        // The unmuted branch also hides the audition label.
        if (isMuteFilter)
            setVisible(binding.micCloseImg) else setGone(binding.micCloseImg, binding.tvMicOrderaudition)
    }

    fun setBossImgVisible(isVisible: Boolean) {
        if (isVisible) setVisible(binding.bossImage) else setGone(binding.bossImage)
    }

    /**
     * Only V2 order rooms show the number. Its text is replaced only when it differs, and the
     * shared background is set once. Showing it hides the order number and audition labels.
     */
    fun setDistrcbutionMikeNum(mikeNum: Int, isVisible: Boolean) {
        if (context is DistributionOrdersRoomActivityV2) {
            binding.mikeNum.visibility = if (isVisible) View.VISIBLE else View.GONE
            if (binding.mikeNum.visibility == View.VISIBLE) {
                setGone(binding.tvMicOrderNum, binding.tvMicOrderaudition)
                if (binding.mikeNum.text.toString() != mikeNum.toString()) {
                    binding.mikeNum.text = mikeNum.toString()
                }
                if (binding.mikeNum.background == null) {
                    binding.mikeNum.background = mikeNumBackground
                }
            }
        } else {
            binding.mikeNum.gone()
        }
    }

    /**
     * Does the same cleanup as onDetachedFromWindow. The audition action is dropped without being
     * called.
     */
    fun onDestory() {
        resetSpeakerAnimation()
        AppHandlerUtil.getMainHandler().removeCallbacks(runnable)
        auditionMicNumber = null
        auditionUid = null
        auditionTimeoutAction = null
    }

    /**
     * Detaching cancels the pending timeout, so its onTimeout action never runs for this view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetSpeakerAnimation()
        AppHandlerUtil.getMainHandler().removeCallbacks(runnable)
        auditionMicNumber = null
        auditionUid = null
        auditionTimeoutAction = null
    }

    /**
     * Returns true only for a non-null number and a non-empty uid that both match the current
     * audition.
     */
    fun isMicAuditioning(micNumber: Int?, uid: String?): Boolean {
        return micNumber != null && !uid.isNullOrEmpty() && auditionMicNumber == micNumber && auditionUid == uid
    }

    /**
     * Shows the audition label again for the audition still in progress, after setters such as
     * setOrderNumbers or setMuteUI have hidden it.
     */
    fun restoreMicAuditionUi(micNumber: Int, uid: String?) {
        if (!isMicAuditioning(micNumber, uid)) return
        setGone(binding.mikeNum, binding.tvMicOrderNum)
        setVisible(binding.tvMicOrderaudition)
    }

    /**
     * Clears the avatar through Glide only when clearOtherMaiWei is true. The mike number is
     * always restored and the audition label hidden before the empty picture is chosen.
     */
    fun setEmptyMikeUI(isLock: Boolean? = false, zhuchikongwei: Boolean? = false, clearOtherMaiWei: Boolean? = true) {
        if (clearOtherMaiWei == true) {
            setGone(binding.zhuChiImage)
            Glide.with(context).clear(binding.zhuChiImage)
        }
        setGone(binding.tvMicOrderaudition)
        setVisible(binding.mikeNum)
        setEmptyWheatImage(isLock, zhuchikongwei)
    }

    /**
     * A lock always shows ic_suo. Encounter seats use their own colours and empty icon. Otherwise
     * game rooms, or seats with zhuchikongwei, show ic_zhuchikongwei, and all others show
     * ic_sofa_boss.
     */
    fun setEmptyWheatImage(isLock: Boolean?, zhuchikongwei: Boolean?, isEncoubter: Boolean? = false) {
        val emptyWheatImage = binding.emptyWheatImage
        setVisible(emptyWheatImage)
        if (isEncoubter==true) {
            binding.maiweiImageLayout.setSolidColor(Color.parseColor("#AB61FF"))
            binding.maiweiImageLayout.setBackgroundColor(Color.parseColor("#5118A6"))
            if (isLock == true) {
                emptyWheatImage.setImageResource(R.drawable.ic_suo)
            } else {
                emptyWheatImage.setImageResource(R.drawable.icon_encoubter_kong_mai)
            }
        } else {
            if (context is DistributionOrdersRoomActivityV2) {
                // The fill colour follows bossImage's visibility at this moment, so
                // setBossImgVisible has to run first for the colour to match.
                binding.maiweiImageLayout.setSolidColor(if (binding.bossImage.visibility == View.VISIBLE) Color.parseColor("#FFCB42") else Color.parseColor("#8CBDBDBD"))
            }
            if (isLock == true) {
                emptyWheatImage.setImageResource(R.drawable.ic_suo)
            } else {
                if (UserUtils.roomtype == "/module_chatroom/GameRoomActivity" || zhuchikongwei == true) {
                    emptyWheatImage.setImageResource(R.drawable.ic_zhuchikongwei)
                } else {
                    emptyWheatImage.setImageResource(R.drawable.ic_sofa_boss)
                }
            }
        }
    }

    /**
     * For example, a 100 px header gives a 165 px ripple (145 px in game rooms), 165 px frame and
     * relationship images, a 260 px PK level image and a 125 px emote. A size of -1 gives negative
     * values, which setSize ignores.
     */
    fun setByHeaderCommonSize(mikeHeaderSize: Int) {
        setSize(binding.maiweiImageLayout, mikeHeaderSize)
        setSize(binding.likaizuowei, mikeHeaderSize)
        setSize(binding.huidaoweizuo, mikeHeaderSize)

        val rippleSize = if (UserUtils.roomtype != "/module_chatroom/GameRoomActivity") mikeHeaderSize * 1.65f else mikeHeaderSize * 1.45f
        val frameSize = mikeHeaderSize * 1.65f
        val pkLevelSize = mikeHeaderSize * 2.6f
        val emoteSize = mikeHeaderSize * 1.25f
        setSize(binding.rippleFill, rippleSize.toInt())
        setSize(
            binding.avatarIdImg,
            frameSize.toInt(),
            frameSize.toInt(),
            top = mHeaderFrameMarginTop
        )
        setSize(
            binding.relastionshipImg,
            frameSize.toInt(),
            frameSize.toInt(),
            top = mHeaderFrameMarginTop
        )
        setSize(binding.avatarPkLevelImg, pkLevelSize.toInt())
        setSize(binding.giftEmote, emoteSize.toInt())
    }

    /**
     * Switches the seat to its occupied look before loading the avatar. Borders depend on the room
     * and position; in DistributionOrdersRoomActivity, seat 8 with a step shows a gift box image
     * instead of an avatar, and step 3 selects icon_gift_box2.
     */
    fun setAvatarImage(
        mikePosDetail: MikePosDetail?,
        position: Int,
        step: Int? = null,
        giftTips: ImageView? = null,
        isAudition: Boolean? = false
    ) {
        setOccupiedMikeUI()
        binding.zhuChiImage.setOval(true)
        if (position == 1 && context is AuctionRoomActivity) {
            binding.zhuChiImage.setBorderColor(Color.parseColor("#FFDF8A"));
            binding.zhuChiImage.setBorderWidth(borderW)
        } else if (UserUtils.roomtype == "/module_chatroom/GameRoomActivity") {
            binding.zhuChiImage.setBorderColor(Color.parseColor("#457AFF"));
            binding.zhuChiImage.setBorderWidth(DimensionUtils.dp2px(1f))
            binding.zhuChiImage.setOval(true)
        }

        if (context is DistributionOrdersRoomActivity && position == 8 && step != null) {
            setGone(view1 = giftTips)
            binding.zhuChiImage.setImageResource(if (step == 3) R.mipmap.icon_gift_box2 else R.mipmap.icon_gift_box)
        } else {
            if (isAudition == true) {
                GlideUtils.loadAvatar(binding.zhuChiImage, mikePosDetail?.avatar, mikePosDetail?.isDynamicAvatar)
            } else {
                GlideUtils.loadAvatar(binding.zhuChiImage, mikePosDetail?.avatar, mikePosDetail?.isDynamicAvatar)
            }
        }

        // In V2 order rooms, seat 10 gets a gold border, and seats 0 to 8 without an avatarId get
        // a grey one.
        if (context is DistributionOrdersRoomActivityV2) {
            var hasBorder = false
            if (position == 10) {
                hasBorder = true
            } else if (position in 0..8 && mikePosDetail?.avatarId.isNullOrEmpty()) {
                hasBorder = true
            }
            if (hasBorder) {
                binding.zhuChiImage.setBorderColor(Color.parseColor(if (position == 10) "#FFCB42" else "#8CBDBDBD"))
                binding.zhuChiImage.setBorderWidth(DimensionUtils.dp2px(1f))
                binding.zhuChiImage.setOval(true)
            }
        }
    }

    fun setOccupiedMikeUI() {
        setGone(binding.emptyWheatImage)
        setVisible(binding.zhuChiImage)
    }

    /**
     * In V2 order rooms, positions 8 and 10 keep the default, 9 gets the v2 file and every other
     * position the v3 file. In DistributionOrdersRoomActivity, positions below 6 get
     * "order_normalspeaking.svga", and every other case gets the default.
     */
    fun getSpeakSvga(position: Int, mikePos: String? = null): String {
        var speakSvga = "normalspeaking.svga"
        if (context is DistributionOrdersRoomActivityV2) {
            speakSvga = when (position) {
                8, 10 -> speakSvga
                9 -> "order_normalspeaking_v2.svga"
                else -> "order_normalspeaking_v3.svga"
            }
        } else if (context is DistributionOrdersRoomActivity && position < 6) {
            speakSvga = "order_normalspeaking.svga"
        }
        return speakSvga
    }

    fun clearZhuChiImage() {
        Glide.with(context).clear(binding.zhuChiImage)
    }

    override fun giftEmote1(): ImageView {
        return binding.giftEmote1
    }

    fun emptyWheatImage(): ImageView {
        return binding.emptyWheatImage
    }

    fun giftChest(): ImageView {
        return binding.giftChest
    }

    /**
     * Returns the same view as giftChest.
     */
    fun giftFiftChest(): ImageView {
        return binding.giftChest
    }

    override fun giftEmote(): ImageView {
        return binding.giftEmote
    }

    override fun getSeatEffectContainer(): FrameLayout = binding.seatEffectContainer

    fun micCloseImg(): ImageView {
        return binding.micCloseImg
    }

    fun pkLevelImgIsVisible() = binding.avatarPkLevelImg.visibility == View.VISIBLE

    /**
     * An empty value leaves both rank views untouched, and "0" is shown unformatted. Unlike
     * setMikeRankUI, neither the item view type nor the position is checked.
     */
    fun upateRankUI(rankIndexText: String?) {
        var rankValue = rankIndexText ?: ""
        if (rankValue.isNotEmpty()) {
            rankValue =
                if (rankValue != "0") NumberFormatUtils.fomatNumberW(rankValue.toSafeLong()) else rankValue
            binding.rank2.text = rankValue
            setVisible(binding.rank2, binding.rank1)
        }
    }

}
