/*
 * Renders one microphone seat of a voice chat room, with an avatar head and a bottom label row,
 * both taken from child views. setMikeData compares the incoming MikePosDetail with the previous
 * one and then builds either an occupied or an empty layout. Each layout has encounter, PK and
 * normal variants, chosen from the XML attributes and from the room state in LiveRoomHolder.
 * Several features run beside binding: the speaking ripple (startSpeak/stopSpeak), the PK weapon
 * animation (deduplicated through the head view's tag), one-shot magic emotes, per-seat relation
 * popups and the seat-number label (updateMaiWeiNum). All of these share mMikePosDetail and the
 * bindings set up during construction.
 */
package cn.calravio.chatroom.pk

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ModuleChartroomItemBottomBinding
import cn.calravio.chatroom.databinding.ModuleChartroomItemHeaderBinding
import cn.calravio.chatroom.databinding.ModuleChartroomVoiceMikeItemBinding
import cn.calravio.chatroom.encounte.EncounterLayoutSize
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.interactgift.VoiceMikeViewLike
import cn.calravio.chatroom.relationship.popup.PopupTask
import cn.calravio.chatroom.relationship.popup.WelcomePopupQueues
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.hwOffsetV2
import cn.calravio.common.extension.offset
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.SimpleSVGALoaderCallback
import cn.calravio.common.utils.SvgaLoader
import cn.calravio.gift.utils.GiftPlayUilts

import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.solvimex.im.framework.imbase.widget.gone
import com.solvimex.im.framework.imbase.widget.isVisible

import java.lang.ref.WeakReference

import unnamed.setTextToDinABold

/**
 * The seat view behind VoiceMikeViewLike. The JvmOverloads constructor allows XML inflation, and
 * its attributes are read from the VoiceCompereMikeView styleable.
 */
open class VoiceMikeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), VoiceMikeViewLike {
    /**
     * Inflated with attachToRoot false and added by hand in init. Because init touches it first,
     * the lazy value is created during construction.
     */
    val binding: ModuleChartroomVoiceMikeItemBinding by lazy {
        ModuleChartroomVoiceMikeItemBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Both bindings are assigned in initView from the child views' own bindings. Any method that
     * reads them works only after construction, which init completes.
     */
    lateinit var bootomBinding: ModuleChartroomItemBottomBinding
    lateinit var headBinding: ModuleChartroomItemHeaderBinding
    /**
     * A cache used only by updateMaiWeiNum to skip label updates whose inputs have not changed
     * since the last call.
     */
    private var lastKey: String? = null
    private var lastTopText: CharSequence? = null
    private var lastBottomText: String? = null

    //麦位尺寸
    var mikeSize = SizeUtils.dp2px(80.0f)

    //头像尺寸
    var mikeHeadSize = SizeUtils.dp2px(46.0f)

    //主持位尺寸
    val mPresidemikeSize = SizeUtils.dp2px(129.0f)

    //麦位数据
    var mMikePosDetail: MikePosDetail? = null

    /**
     * An emulator that is not a tablet gets 7sp, and every other device gets 9sp. The value is
     * computed once per view.
     */
    private val emptySeatTextSizeSp: Float by lazy {
        if (AppInfoUtils.isEmulator() && !AppInfoUtils.isTablet()) 7.0f else 9.0f
    }

    /**
     * enableRightAlign and isEncounter come from XML attributes in init, before initView runs.
     * isPreside is recomputed from mikePos on every setMikeData.
     */
    var enableRightAlign = false
    var isEncounter = false
    var isPreside = false

    /**
     * Shadows the common extension of the same name inside this class. In encounter mode sizes
     * come from EncounterLayoutSize.seat, otherwise from the extension. Every hwOffsetV2 call
     * below passes through here, so isEncounter decides how all those sizes scale.
     */
    private fun hwOffsetV2(size: Int): Int = if (isEncounter) {
        EncounterLayoutSize.seat(context, size)
    } else {
        cn.calravio.common.extension.hwOffsetV2(size)
    }

    /**
     * mItemClickListener fires on a topView click with the bound position and item.
     * mItemMikeEmptuListener fires every time an empty seat is bound.
     */
    var mItemClickListener: ((Int, MikePosDetail) -> Unit)? = null
    var mItemMikeEmptuListener: ((Int, MikePosDetail) -> Unit)? = null
    /**
     * The seat ordinal shown before the name in encounter labels. Only updateMaiWeiNum sets it, so
     * it stays 0 until that method is called.
     */
    private var mNum = 0

    /**
     * Only a starting value; setMikeData reads LiveRoomHolder again on every bind.
     */
    var isPKMoodel = LiveRoomHolder.isPKModel()

    /**
     * True from the moment startSpeak begins a load until the animation ends or stopSpeak runs. It
     * stops overlapping SVGA loads on the same ripple view.
     */
    private var isLoadingSpeak = false
    val mikePosDetai: MikePosDetail?
        get() = mMikePosDetail

    val mikePosDetail: MikePosDetail?
        get() = mMikePosDetail

    private val isEmu: Boolean by lazy { AppInfoUtils.isEmulator() }
    /**
     * An emulator gets one tab between the number and the name, and other devices get two.
     * applyHasVoiceState repeats the same rule inline.
     */
    private val sep: String by lazy { if (isEmu) "\t" else "\t\t" }

    /**
     * The attributes must be read before initView, because initView branches on isEncounter and
     * enableRightAlign.
     */
    init {
        addView(binding.root)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.VoiceCompereMikeView)
            enableRightAlign = typedArray.getBoolean(R.styleable.VoiceCompereMikeView_enableRightAlign, false)
            isEncounter = typedArray.getBoolean(R.styleable.VoiceCompereMikeView_isEncounter, false)
            typedArray.recycle()
        }

        initView()
        initEvent()
    }

    val relastionshipImgView: ImageView
        get() = headBinding.relastionshipImg

    val mikeHeadView: View
        get() = headBinding.zhuChiImage

    //头像- view
    val maiweiImageLayout: View
        get() = headBinding.maiweiImageLayout

    /**
     * Screen coordinates of the avatar's top-left corner, taken from getLocationOnScreen. They are
     * meaningful only once the view has been laid out.
     */
    val headPoint: Point
        get() {
            val position = IntArray(2)
            headBinding.zhuChiImage.getLocationOnScreen(position)
            return Point(position[0], position[1])
        }

    override fun getSeatEffectContainer(): FrameLayout = headBinding.seatEffectContainer

    /**
     * isNewPosItem and isUserChanged are computed against the previous item before it is
     * overwritten. On the first bind the previous item is null, so isUserChanged is true, and
     * isNewPosItem is true unless item.mikePos is also null.
     */
    open fun setMikeData(item: MikePosDetail, position: Int) {
        val isNewPosItem = this.mMikePosDetail?.mikePos != item.mikePos
        // A change in any of these fields reloads the avatar and the name. Other fields, such as
        // incomeStr, are rewritten on every bind without this check.
        val isUserChanged = this.mMikePosDetail?.let {
            it.uid != item.uid ||
                it.avatarId != item.avatarId ||
                it.name != item.name ||
                it.reName != item.reName ||
                it.isMute != item.isMute ||
                it.isLock != item.isLock ||
                it.avatar != item.avatar
        } ?: true
        this.mMikePosDetail = item
        isPKMoodel = LiveRoomHolder.isPKModel()
        isPreside = LiveRoomHolder.isV2PresideMic(item.mikePos)
        val hasUserInMike = !item.uid.isNullOrEmpty()
        //麦位判断
        val isBossMike = !isPKMoodel && LiveRoomHolder.isV2BossMic(item.mikePos)

        applyBossStyle(isBossMike)
        // The listener is registered again on every bind so the click reports the latest position
        // and item instead of the ones captured earlier.
        headBinding.topView.clickWithTrigger {
            mItemClickListener?.invoke(position, item)
        }

        // An empty seat shows maiWei and emptyWheatImage. An occupied seat shows zhuChiImage and
        // zhuChiGroup; zhuChiGroup is set INVISIBLE rather than GONE, so it keeps its space.
        bootomBinding.maiWei.visibility = if (!hasUserInMike) VISIBLE else GONE
        bootomBinding.zhuChiGroup.visibility = if (!hasUserInMike) INVISIBLE else VISIBLE
        headBinding.zhuChiImage.visibility = if (hasUserInMike) VISIBLE else GONE
        headBinding.emptyWheatImage.visibility = if (!hasUserInMike) VISIBLE else GONE
        // isMute is nullable, so a null value is treated as not muted.
        headBinding.micCloseImg.visibility = if (item.isMute == true) VISIBLE else GONE
        // Only for an encounter seat that is not the presiding one: the mic-off icon's bottom
        // margin is set again on every bind.
        if ((isEncounter && !isPreside)) {
            val layoutParams = headBinding.micCloseImg.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = hwOffsetV2(15)
            headBinding.micCloseImg.layoutParams = layoutParams
        }
        binding.voiceMikeHead.setBossImgVisible(isBossMike)
        if (hasUserInMike) {
            applyHasVoiceState(item, position, isNewPosItem, isUserChanged, isBossMike)
        } else {
            applyEmptyState(item, position, isBossMike)
        }
    }

    /**
     * A boss seat gets a 1.5dp border in its own color. Any other seat gets the translucent
     * background and a zero border width from resetBossStyle.
     */
    private fun applyBossStyle(isBossMike: Boolean) {
        if (isBossMike) {
            headBinding.zhuChiImage.setBorderWidth(DimensionUtils.dp2px(1.5f))
            headBinding.zhuChiImage.setBorderColor(Color.parseColor("#FFDF8A"))
            headBinding.maiweiImageLayout.setSolidColor(Color.parseColor("#FFDF8A"))
        } else {
            resetBossStyle()
        }
    }

    private fun resetBossStyle() {
        headBinding.maiweiImageLayout.setSolidColor(Color.parseColor("#1AFFFFFF"))
        headBinding.zhuChiImage.setBorderWidth(0f)
    }

    private fun applyHasVoiceState(
        mikeData: MikePosDetail,
        position: Int,
        isNewPosItem: Boolean,
        isUserChanged: Boolean,
        isBossMike: Boolean
    ) {
        // A seat change stops any ripple that was started while the view showed the previous seat.
        if (isNewPosItem) {
            stopSpeak()
        }
        // Hides gift emote views that were left visible with no drawable.
        clearGiftEmotesIfEmpty()
        // The avatar, name and avatarId image are reloaded only when a compared user field
        // changed, so refreshes with the same user skip the image loads.
        if (isUserChanged) {
            GlideUtils.loadAvatar(headBinding.zhuChiImage, mikeData.avatar, mikeData.isDynamicAvatar)
            val maiMingText = mikeData.name ?: ""
            // The name is formatted in one of four ways. Encounter preside: the plain name,
            // ellipsized with a size argument of 70. Encounter seat: the number and then the name,
            // so mNum 3 and "Amy" on a phone give "3\t\tAmy", ellipsized at 44. Normal PK seat:
            // the plain name at 54. Any other case: plain text with no ellipsizing.
            val (decoratedText, decoratedSize) = when {
                isEncounter && isPreside -> maiMingText to 70f
                isEncounter && !isPreside -> (if (AppInfoUtils.isEmulator()) "${mNum}\t${maiMingText}" else "${mNum}\t\t${maiMingText}") to 44f
                !isEncounter && !isPreside && isPKMoodel -> maiMingText to 54f
                else -> null to null
            }
            if (decoratedText != null && decoratedSize != null) {
                bootomBinding.zhuChiName.setEllipsizedText(decoratedText, decoratedSize)
            } else {
                bootomBinding.zhuChiName.text = maiMingText
            }
            setMikNameTextColor(mikeData.reName, bootomBinding.zhuChiName)
            // The avatarId image plays only on a presiding seat or outside encounter mode.
            if (isPreside || !isEncounter) {
                binding.voiceMikeHead.playAvatarIdImg2(mikeData.avatarId, position)
            }
        }
        // Every occupied bind stops and hides the ripple; it becomes visible again only through
        // startSpeak.
        if (headBinding.rippleFill.isAnimating) {
            headBinding.rippleFill.stopAnimation()
        }
        headBinding.rippleFill.visibility = INVISIBLE
        // The PK level image and the PK seat-number label appear only in PK mode, and only on a
        // seat that is not presiding.
        headBinding.avatarPkLevelImg.visibility = if (isPKMoodel && !isPreside) VISIBLE else GONE
        bootomBinding.tvPkMaiWeiNum.visibility = if (!isPreside && isPKMoodel) VISIBLE else GONE

        // Encounter mode is checked first, so it wins even during PK. A presiding seat in PK mode
        // falls through to the normal branch.
        when {
            isEncounter -> applyEncounterOccupied(mikeData)
            !isPreside && isPKMoodel -> {
                binding.voiceMikeBottom.hideRoomVIPCard()
                binding.voiceMikeBottom.loadGuizuLogo("")
                binding.voiceMikeBottom.setUserIdentity("")
                bootomBinding.tvPkMaiWeiNum.text = mikeData.mikePos
                // A null mikePos becomes an empty string, which makes checkPKWeaponAnima clear the
                // animation.
                checkPKWeaponAnima(mikeData.mikePos ?: "", mikeData.uid)
            }
            else -> applyNormalOccupied(mikeData)
        }
        // Reads back the visibility set a few lines above, so the background is set only when the
        // label is shown.
        if (bootomBinding.tvPkMaiWeiNum.visibility == VISIBLE) {
            setPkMaiWeiNumBg(mikeData.mikePos)
        }
    }

    /**
     * In encounter mode the VIP card, the noble logo and the identity are cleared. A null or blank
     * income is shown as "0" in both income views.
     */
    private fun applyEncounterOccupied(mikeData: MikePosDetail) {
        binding.voiceMikeBottom.apply {
            hideRoomVIPCard()
            loadGuizuLogo("")
            setUserIdentity("")
        }
        val incomeText = mikeData.incomeStr?.takeIf { it.isNotBlank() } ?: "0"
        bootomBinding.liWuNum.setTextToDinABold(incomeText)
        bootomBinding.liWuNum1.setTextToDinABold(incomeText)
        if (!isPreside) {
            // 平板下clMikBottomLayout需要单独设置
            if (context.resources.configuration.smallestScreenWidthDp >= 720) {
                val rootLayoutParams =
                    bootomBinding.clMikBottomLayout.layoutParams as FrameLayout.LayoutParams
                rootLayoutParams.topMargin = 0
                bootomBinding.clMikBottomLayout.layoutParams = rootLayoutParams
            }
            // Turning off clipping on both containers lets the avatar and its border draw outside
            // their bounds.
            headBinding.maiweiImageLayout.clipChildren = false
            clipChildren = false
            headBinding.zhuChiImage.setBorderWidth(SizeUtils.dp2px(1.5f).toFloat())
            // sex "2" selects one border color and one name background; any other value, including
            // null, selects the other pair.
            if (this.mMikePosDetail?.sex == "2") {
                headBinding.zhuChiImage.setBorderColor(Color.parseColor("#FF64D6"))
                bootomBinding.zhuChiName.background =
                    AppResourcesUtil.getDrawable(R.drawable.icon_encoubter_maik_female_seated_bg)
            } else {
                headBinding.zhuChiImage.setBorderColor(Color.parseColor("#6170FF"))
                bootomBinding.zhuChiName.background =
                    AppResourcesUtil.getDrawable(R.drawable.icon_encoubter_maik_male_seated_bg)
            }
        }
    }

    /**
     * The identity, VIP label and noble logo come from the data. A null income shows "0", but a
     * blank one is shown as it is, unlike the encounter branch.
     */
    private fun applyNormalOccupied(mikeData: MikePosDetail) {
        binding.voiceMikeBottom.setUserIdentity(mikeData.identity)
        binding.voiceMikeBottom.showRoomVIPCardLabel(mikeData.vipLabel)
        binding.voiceMikeBottom.loadGuizuLogo(mikeData.guiZuLogo1)
        val incomeText = mikeData.incomeStr ?: "0"
        bootomBinding.liWuNum.setTextToDinABold(incomeText)
        bootomBinding.liWuNum1.setTextToDinABold(incomeText)
    }

    /**
     * Clears queued welcome popups for this seat number and notifies the empty listener. It then
     * tears down the PK image, emotes, name, avatarId image and ripple.
     */
    private fun applyEmptyState(mikeData: MikePosDetail, position: Int, isBossMike: Boolean) {
        WelcomePopupQueues.clear(mikeData.mikePos.toSafeInt())
        mItemMikeEmptuListener?.invoke(position, mikeData)
        //清空映射
        binding.voiceMikeHead.setTag(null)
        headBinding.avatarPkLevelImg.clearAnimation()
        headBinding.avatarPkLevelImg.setImageDrawable(null)
        headBinding.giftEmote.gone()
        headBinding.avatarPkLevelImg.gone()
        // Removes pending messages whose what equals the position. The call is skipped while the
        // view has no handler, which is the case when it is detached.
        this.handler?.removeMessages(position)
        headBinding.giftEmote1.setImageBitmap(null)
        headBinding.giftEmote1.visibility = GONE
        bootomBinding.roomVIPCardLabel.visibility = GONE
        bootomBinding.zhuChiName.text = ""
        binding.voiceMikeBottom.setMikNameTextColor("#ffffffff")
        headBinding.avatarIdImg.setImageDrawable(null)
        stopSpeak()

        if (isEncounter) {
            applyEncounterEmpty()
        } else {
            applyNormalEmpty(isBossMike)
        }

        // Passes the lock state, whether the seat is not a boss seat, and the encounter flag to
        // the head view.
        binding.voiceMikeHead.setEmptyWheatImage(mikeData.isLock, !isBossMike, isEncounter)
    }

    /**
     * A presiding seat shows its flag. A regular seat resizes maiWei to 52x13 scaled units with
     * 8sp centered text, applies the computed top margin and shows "<mNum><sep>未上座".
     */
    private fun applyEncounterEmpty() {
        if (isPreside) {
            binding.voiceMikeHead.setMicXiangQinZhuchiFlaVisible(true)
        } else {
            bootomBinding.maiWei.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = hwOffsetV2(52)
                    height = hwOffsetV2(13)
                }
                setPadding(hwOffsetV2(2), 0, hwOffsetV2(2), 0)
                gravity = Gravity.CENTER
                textSize = 8f
                background =
                    AppResourcesUtil.getDrawable(R.drawable.icon_encoubter_maik_not_seated_bg)
            }
            bootomBinding.clMikBottomLayout.apply {
                val rootLayoutParams = layoutParams as FrameLayout.LayoutParams
                rootLayoutParams.topMargin = calcEncounterEmptyTopMargin()
                layoutParams = rootLayoutParams
            }
            binding.voiceMikeBottom.setMaiWeiNum("${mNum}${sep}未上座", "#ffffff")
        }
    }
    /**
     * Screens with a smallest width of at least 720dp get 0. A plain phone gets -6. Tablets and
     * emulators are matched on the exact float value of offset, in order, so a phone emulator at
     * 2.88 gets -1 before the generic 2.88 case (-4) is reached. Any value not listed falls
     * through to -8.
     */
    private fun calcEncounterEmptyTopMargin(): Int {
        val smallestWidthDp = context.resources.configuration.smallestScreenWidthDp
        if (smallestWidthDp >= 720) return 0
        val aiu = AppInfoUtils
        return when {
            !aiu.isTabletOrEmulator() -> hwOffsetV2(-6)

            aiu.isPhoneEmulator() && offset == 2.88f -> hwOffsetV2(-1)

            offset == 1.92f -> hwOffsetV2(-2)

            offset == 1.44f -> hwOffsetV2(-5)

            offset == 2.88f -> hwOffsetV2(-4)

            else -> hwOffsetV2(-8)
        }
    }

    /**
     * A boss seat shows a prompt in its own color. Any other seat shows its mikePos followed by
     * 号麦位.
     */
    private fun applyNormalEmpty(isBossMike: Boolean) {
        if (isBossMike) {
            binding.voiceMikeBottom.setMaiWeiNum("点击上座", "#FFC846")
        } else {
            binding.voiceMikeBottom.setMaiWeiNum("${mMikePosDetail?.mikePos}号麦位", "#80ffffff")
        }
    }


    /**
     * The comparison is on exact strings: "1", "2", "5" and "6" get one color, and every other
     * value, including null, gets the other.
     */
    private fun setPkMaiWeiNumBg(mikePos: String?) {
        val mikePos2 = setOf("1", "2", "5", "6")
        bootomBinding.tvPkMaiWeiNum.setBackgroundColor(
            Color.parseColor(
        if (mikePos in mikePos2)  "#FE76B6" else  "#76BFFE"))

    }

    /**
     * Does nothing for an empty value or for an encounter seat that is not presiding. A missing
     * "#" is added, so "FF0000" becomes "#FF0000". A parse failure is caught and printed, and the
     * current color stays.
     */
    private fun setMikNameTextColor(ReName: String?, textView: TextView) {
        if (ReName.isNullOrEmpty()) return
        if (isEncounter && !isPreside) {
            return
        }
        try {
            textView.setTextColor(Color.parseColor(if (!ReName.startsWith("#")) "#$ReName" else ReName))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only hides these views; it does not clear their drawables.
     */
    private fun clearGiftEmotesIfEmpty() {
        if (headBinding.giftEmote1.visibility == VISIBLE && headBinding.giftEmote1.drawable == null) {
            headBinding.giftEmote1.gone()
        }
        if (headBinding.giftEmote.visibility == VISIBLE && headBinding.giftEmote.drawable == null) {
            headBinding.giftEmote.gone()
        }
    }


    /**
     * Ignored on a presiding seat. It forces both income views visible and then checks the weapon
     * animation again, so a PK value update can start or clear that animation.
     */
    open fun setPKValue(value: String) {
        if (LiveRoomHolder.isV2PresideMic(mMikePosDetail?.mikePos)) return
        if (!bootomBinding.liWuNum.isVisible()) bootomBinding.liWuNum.visibility = VISIBLE
        if (!bootomBinding.liWuNum1.isVisible()) bootomBinding.liWuNum1.visibility = VISIBLE
        bootomBinding.liWuNum.setTextToDinABold(value)
        bootomBinding.liWuNum1.setTextToDinABold(value)
        mMikePosDetail?.let { detail ->
            checkPKWeaponAnima(detail.mikePos ?: "", detail.uid)
        }
    }

    /**
     * The animation plays only when mikePos and uid are both non-empty, a PK is in progress and
     * the seat is not presiding. In every other case the image and the dedupe tag are cleared.
     */
    private fun checkPKWeaponAnima(mikePos: String, uid: String?) {
        val pkSwitch = ChatVoiceManager.getPkEntity()?.isPkProgress() == true
        val isPresideMic = LiveRoomHolder.isV2PresideMic(mikePos)
        if (mikePos.isNotEmpty() && !uid.isNullOrEmpty() && pkSwitch && !isPresideMic) {
            playPKLevelAnim(ChatVoiceManager.getPKWeaponAnimaUrl(mikePos))
        } else {
            headBinding.avatarPkLevelImg.clearAnimation()
            headBinding.avatarPkLevelImg.setImageDrawable(null)
            headBinding.avatarPkLevelImg.gone()
            binding.voiceMikeHead.setTag(null)
        }
    }

    /**
     * A null or empty URL clears the image only if it is currently visible. A URL equal to the
     * stored tag returns early, so repeated setPKValue calls do not restart the animation.
     */
    private fun playPKLevelAnim(animImage: String?) {
        if (animImage.isNullOrEmpty()) {
            if (headBinding.avatarPkLevelImg.visibility == VISIBLE) {
                headBinding.avatarPkLevelImg.clearAnimation()
                headBinding.avatarPkLevelImg.setImageDrawable(null)
                headBinding.avatarPkLevelImg.gone()
                binding.voiceMikeHead.setTag(null)
            }
            return
        }
        if (binding.voiceMikeHead.getTag() == animImage) return
        binding.voiceMikeHead.playAvatarPKLevelImg(animImage)
        binding.voiceMikeHead.setTag(animImage)
    }


    /**
     * 播放魔法表情
     * @param emoteUrl
     * @param retryRemain 加载失败时剩余重试次数
     */
    fun playMagicExpress(emoteUrl: String, retryRemain: Int = 2) {
        // The view is shown before loading. Each failure retries after 500ms with one fewer retry
        // left, so the default of 2 allows up to three attempts; the last failure hides the view.
        // Returning true from onLoadFailed and onResourceReady stops Glide from updating the
        // target itself, which is why the drawable is set by hand.
        val magicExpressView = binding.voiceMikeHead.giftEmote()
        magicExpressView.visibility = VISIBLE
        GlideUtils.loadGifDrawable(
            context,
            emoteUrl,
            magicExpressView,
            object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    if (retryRemain > 0) {
                        magicExpressView.postDelayed({
                            playMagicExpress(emoteUrl, retryRemain - 1)
                        }, 500L)
                    } else {
                        magicExpressView.visibility = GONE
                    }
                    return true
                }

                override fun onResourceReady(
                    resource: GifDrawable,
                    model: Any,
                    target: Target<GifDrawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    try {
                        magicExpressView.setImageDrawable(resource)

                        // 设置循环次数为1
                        resource.setLoopCount(1)
                        // With a loop count of 1, the emote plays once and then reaches
                        // onAnimationEnd.
                        resource.start()
                        // 播放结束后隐藏
                        resource.registerAnimationCallback(object :
                            Animatable2Compat.AnimationCallback() {
                            // The callback removes itself first. It skips hiding the view when the
                            // hosting Activity is finishing.
                            override fun onAnimationEnd(drawable: Drawable?) {
                                //动画播放完成后移除回调
                                resource.unregisterAnimationCallback(this)
                                if ((context as? Activity)?.isFinishing == true) return
                                magicExpressView.visibility = GONE
                            }
                        })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
            })
    }

    /**
     * 弹出关系回复
     * @param anchor 锚点
     * @param relastionshipImg 关系图标
     */
    fun showRelationPopupPrecise(
        anchor: View,
        relastionshipImg: ImageView? = null,
        seatId: Int,
        userName: String,
        relationship: String,
        animationUrl: String,
        displayUrl: String,
        isThank: Boolean,
        marginDp: Int = 6,
        autoDismissMs: Long = 3000L
    ) {
        // The anchor and the icon are held through WeakReference, so a queued task does not keep
        // those views from being collected. Tasks are queued per seatId, and applyEmptyState
        // clears that seat's queue.
        val task = PopupTask(
            WeakReference(anchor),
            WeakReference(relastionshipImg),
            userName,
            relationship,
            animationUrl,
            displayUrl,
            marginDp,
            autoDismissMs,
            isThank
        )
        WelcomePopupQueues.enqueue(seatId, task)
    }

    /**
     * 说话动画
     */
    fun startSpeak(voiceId: String) {
        // Visibility and loops are set before the guard, so repeated calls keep the ripple shown
        // while an animation is playing or loading. The source is chosen in order: a local .svga
        // file for voiceId, then a stored http URL for that key, then the bundled
        // normalspeaking.svga.
        val progressImage = binding.voiceMikeHead.binding.rippleFill
        progressImage.visibility = VISIBLE
        progressImage.setLoops(1)
        if (progressImage.isAnimating || isLoadingSpeak) return
        isLoadingSpeak = true
        val file = if (voiceId.isNotEmpty()) GiftPlayUilts.playWebpAni(
            voiceId,
            ".svga"
        ) else null
        var fileString = file?.absolutePath
        if (fileString == null && voiceId.isNotEmpty()) {
            fileString = MmkvHelper.getString(voiceId).takeIf { it?.startsWith("http") == true }
        }
        SvgaLoader.load(
            context,
            progressImage,
            fileString ?: "normalspeaking.svga",
            object : SimpleSVGALoaderCallback() {
                // When the animation ends, the ripple is hidden, the bound data is marked as not
                // speaking and the load guard is released.
                override fun onAnimationEnd() {
                    super.onAnimationEnd()
                    progressImage.visibility = INVISIBLE
                    mMikePosDetail?.speaker = false
                    isLoadingSpeak = false
                }
            })
    }

    /**
     * Also clears the video item and the drawable, so the next startSpeak loads its source again
     * instead of resuming the old one.
     */
    fun stopSpeak() {
        headBinding.rippleFill.apply {
            if (isAnimating) stopAnimation()
            visibility = INVISIBLE
            loops = 1
            setVideoItem(null)
            setImageDrawable(null)
        }
        isLoadingSpeak = false
    }

    /**
     * Runs from init and again from refreshEncounterSize. It assigns sizes and layout params as
     * absolute values, so running it twice gives the same result.
     */
    private fun initView() {
        val mikeBinding = binding.voiceMikeHead
        headBinding = mikeBinding.binding
        bootomBinding = binding.voiceMikeBottom.binding

        if (isEncounter) {
            // A right-aligned encounter view shows the presiding flag, turns off clipping, and
            // sets the name to a width of 70 scaled units at 10sp.
            if (enableRightAlign) {
                binding.voiceMikeHead.setMicXiangQinZhuchiFlaVisible(true)
                bootomBinding.llzhuChiName.clipChildren = false
                bootomBinding.clMikBottomLayout.clipChildren = false
                val nickWidth = hwOffsetV2(70)
                bootomBinding.zhuChiName.apply {
                    val lp = layoutParams as LinearLayout.LayoutParams
                    lp.width = nickWidth
                    layoutParams = lp
                }
                bootomBinding.zhuChiName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            } else {
                // An encounter seat uses a 54-unit head and an 80-unit seat, scaled by
                // EncounterLayoutSize, with a name box of 54x13 units.
                mikeHeadSize = hwOffsetV2(54)
                mikeSize = hwOffsetV2(80)
                bootomBinding.maiWei.setTextSize(TypedValue.COMPLEX_UNIT_SP, emptySeatTextSizeSp)
                bootomBinding.zhuChiName.setTextSize(TypedValue.COMPLEX_UNIT_SP, emptySeatTextSizeSp)
                bootomBinding.zhuChiName.apply {
                    val lp = layoutParams as LinearLayout.LayoutParams
                    lp.width = hwOffsetV2(54)
                    lp.height = hwOffsetV2(13)
                    layoutParams = lp
                    textSize = emptySeatTextSizeSp
                    setPadding(hwOffsetV2(3), 0, hwOffsetV2(3), 0)
                    gravity = Gravity.CENTER
                }
                if (context.resources.configuration.smallestScreenWidthDp >= 720) {
                    bootomBinding.llzhuChiName.apply {
                        val lp2 = layoutParams as ConstraintLayout.LayoutParams
                        lp2.height = hwOffsetV2(16)
                        layoutParams = lp2
                    }
                }
            }
        }


        // For a seat that is not presiding, the seat is made square, the income row gets a 1dp top
        // margin and the head is sized to mikeHeadSize.
        if (!isPreside) {
            binding.voiceMikeLayout.apply {
                val layoutParams = layoutParams as FrameLayout.LayoutParams
                val size = if (isPreside) mPresidemikeSize else mikeSize
                layoutParams.width = size
                layoutParams.height = size
                requestLayout()
            }
            bootomBinding.liWuNumLayout.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = DimensionUtils.dp2px(1)
                layoutParams = params
            }
            binding.voiceMikeHead.setByHeaderCommonSize(mikeHeadSize)
        }
    }

    private fun initEvent() {
    }

    // giftEmote 和 giftChest 的getter方法
    override fun giftEmote(): ImageView = binding.voiceMikeHead.giftEmote()
    override fun giftEmote1(): ImageView = binding.voiceMikeHead.giftEmote1()
    fun giftChest(): ImageView = binding.voiceMikeHead.giftChest()

    /**
     * After this call mMikePosDetail is null, so the next setMikeData is treated as a first bind.
     */
    fun onDestroy(){
        headBinding.avatarPkLevelImg.clearAnimation()
        headBinding.avatarPkLevelImg.setImageDrawable(null)
        headBinding.avatarPkLevelImg.gone()
        stopSpeak()
        mMikePosDetail = null
        binding.voiceMikeHead.onDestory()
    }

    /**
     * Does nothing outside encounter mode. It recomputes sizes and then either applies the empty
     * encounter layout again or reloads the avatar.
     */
    fun refreshEncounterSize() {
        if (!isEncounter) return
        initView()
        if (!isPreside && mMikePosDetail?.uid.isNullOrEmpty()) {
            applyEncounterEmpty()
            return
        }
        mMikePosDetail?.let {
            GlideUtils.loadAvatar(headBinding.zhuChiImage, it.avatar, it.isDynamicAvatar)
        }
    }

    /**
     * The key joins the number, occupancy, uid and name; for example, num 2 with uid "u1" and name
     * "Amy" gives "2|true|u1|Amy". An unchanged key returns early. The number and separator format
     * is applied whether or not isEncounter is set.
     */
    fun updateMaiWeiNum(num: Int) {
        mNum = num
        // 复用入口进一步减抖：序号或状态/文本未变时直接返回
        val hasUser = !mMikePosDetail?.uid.isNullOrEmpty()
        val name = mMikePosDetail?.name ?: ""
        val key = "${num}|${hasUser}|${mMikePosDetail?.uid}|${name}"
        if (key == lastKey) return
        lastKey = key
        if (hasUser) {
            val top = "${num}${sep}${name}"
            if (top != lastTopText) {
                lastTopText = top
                bootomBinding.zhuChiName.setEllipsizedText(top, 44f)
            }
        } else {
            val bottom = "${num}${sep}未上座"
            if (bottom != lastBottomText) {
                lastBottomText = bottom
                binding.voiceMikeBottom.setMaiWeiNum(bottom, "#ffffff")
            }
        }

    }
}
