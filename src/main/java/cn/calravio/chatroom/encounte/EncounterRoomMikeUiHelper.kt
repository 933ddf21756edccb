/*
 * Drives the per-seat overlays and stage controls of the encounter room. Sparse arrays indexed by
 * seat position track emote and chest playback. Two main-thread handlers step through those queues
 * one message per seat at a time. The compere-only buttons and the stage-2 countdown follow
 * ChatVoiceManager.flowIndex(). Timed dialogs dismiss themselves after a delay. initView wires
 * observers and clicks; onDestory stops emote messages, drawables and the team-dialog job; release
 * and resetTimeCount stop the countdown.
 */
package cn.calravio.chatroom.encounte

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import cn.calravio.chatroom.R
import cn.calravio.chatroom.dialog.EditSubjectTalkDialog
import cn.calravio.chatroom.dialog.RoomCommSettingsDialog
import cn.calravio.chatroom.dialog.RoomManageDialog
import cn.calravio.chatroom.encounte.dialog.EncounterSuccessDialog
import cn.calravio.chatroom.encounte.dialog.EstablishRelationshipDialog
import cn.calravio.chatroom.encounte.dialog.EstablishTopTeamDialog
import cn.calravio.chatroom.encounte.dialog.LinkGroupFailedDialog
import cn.calravio.chatroom.encounte.dialog.SelectionRelationRewardDialog
import cn.calravio.chatroom.entity.ChestBean
import cn.calravio.chatroom.entity.GiftPosition
import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.LowGiftBean
import cn.calravio.chatroom.entity.MikeMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.event.ApplyRoomEvent
import cn.calravio.chatroom.event.GetUserInfoEvent
import cn.calravio.chatroom.pk.ChatVoiceManager
import cn.calravio.chatroom.pk.EncounterModelOperationControl
import cn.calravio.chatroom.pk.VoiceMikeView
import cn.calravio.chatroom.pk.VoicePkHelper
import cn.calravio.chatroom.utils.GiftAnimationUtils
import cn.calravio.chatroom.utils.RoomManagerUtils
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.config.ServerEnvManager
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvimex.im.framework.imbase.widget.gone
import com.solvimex.im.framework.imbase.widget.visible
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.ResettableCountDown

/**
 * The only overrides from EncounterModelOperationControl are initView and release; every other
 * entry point is called directly by the room screen, and all per-seat state below uses the seat
 * index as its key.
 */
class EncounterRoomMikeUiHelper(
    private val mActivity: BaseActivity<*>,
    private val mMikeContainer: EncounterVoiceMemberView,
    private val viewModel: ChatViewModel
) : EncounterModelOperationControl {
    /**
     * Last stage index applied by setEncounterStatus; a repeat call with the same index is skipped
     * unless load is true. It starts at 0, so the first real stage always applies.
     */
    private var currIndex = 0

    /**
     * Per seat, true while the emote handler is still stepping through a queue. It is set on every
     * handled step with items left and cleared when the queue runs dry. onPlayMagicGift and
     * hidGiftChest read it.
     */
    private val giftGifMap = SparseBooleanArray()
    /**
     * Per seat, the recipient uid stored when an emote sequence was queued. It is removed when
     * that seat's queue drains, which lets the next gift start a fresh sequence.
     */
    private val giftGifUids = SparseArray<String>()
    /**
     * Per seat flag set to true when a chest sequence is kicked off and back to false when the
     * chest view is hidden.
     */
    private val giftWebpsMap = SparseBooleanArray()
    /**
     * Recipient uid recorded when a chest sequence starts for a seat; cleared wholesale in
     * onDestory.
     */
    private val giftWebpsUids = SparseArray<String>()
    /**
     * Per seat FIFO of chests waiting to play. The head is only peeked while it plays and is
     * removed after its animation ends or its load fails; the next chestHandler message then plays
     * the new head.
     */
    private val giftWebps = SparseArray<ConcurrentLinkedQueue<ChestBean>>()
    /**
     * When true for a seat, hidGiftChest reveals its second view argument instead of the third
     * after a chest sequence ends.
     */
    private val giftGifInteracts = SparseBooleanArray()
    /**
     * Insertion-ordered WebP drawables that onDestory stops and clears.
     */
    private val activeAnimations: MutableMap<Int, WebpDrawable> = LinkedHashMap()
    /**
     * Lazily created; onDestory touching it creates it if nothing used it before.
     */
    val mVoicePkHelper by lazy {
        VoicePkHelper()
    }


    init {
        giftGifMap.clear()
    }

    /**
     * Steps emote queues one item per message. what is the seat index and obj is the array built
     * in onPlayMagicGift: [queue, view to draw into, sibling view, delay in ms]. Each step polls
     * one item, shows it, and reposts the same payload after the delay. Example: 3 items with a
     * 30000 ms delay show at 0 s, 30 s and 60 s, and the seat is cleared at 90 s.
     */
    private var handler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Dropping the message here without reposting ends that seat's cycle once the activity
            // is going away.
            if (mActivity.isFinishing || mActivity.isDestroyed) {
                return
            }
            // Only seat indices 0..8 are handled; any other what value is ignored.
            if (msg.what in 0..8) {
                // Unchecked casts that depend on the element order in onPlayMagicGift's arrayOf; a
                // different order fails with ClassCastException.
                val ar = msg.obj as Array<*>
                val queue = ar[0] as ConcurrentLinkedQueue<*>
                val imageAnim = ar[1] as ImageView
                val ivWebp = ar[2] as ImageView
                val duration = ar[3] as Long

                if (!queue.isEmpty()) {
                    // The emote is drawn only while the sibling view is hidden; otherwise the
                    // queue keeps being consumed with the emote view hidden.
                    if (ivWebp.visibility != View.VISIBLE) {
                        imageAnim.visibility = View.VISIBLE
                    } else {
                        imageAnim.visibility = View.GONE
                    }
                    // Marks the seat busy so onPlayMagicGift knows a repost is pending and can
                    // cancel it.
                    giftGifMap.put(msg.what, true)
                    // poll returns null if the concurrent queue was emptied since the isEmpty
                    // check, hence the null guard.
                    val data = queue.poll()
                    if (data != null) {
                        GlideUtils.loadDrawable(mActivity, data.toString(), imageAnim)
                    }

                    // Reuses the same what and obj, so handler.removeMessages(seatIndex) in
                    // onPlayMagicGift cancels exactly this pending step.
                    val hmsg = handler?.obtainMessage()
                    hmsg?.what = msg.what
                    hmsg?.obj = msg.obj
                    hmsg?.let { this.sendMessageDelayed(it, duration) }
                } else {
                    // Queue drained: clearing the busy flag and uid lets the next gift for this
                    // seat start a new sequence instead of being filtered out.
                    giftGifMap.put(msg.what, false)
                    giftGifUids.remove(msg.what)
                    imageAnim.setImageBitmap(null)
                    imageAnim.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Converts a design size to the seat-scaled pixel size; setEncounterStatus uses it for button
     * margins and the reset button size.
     */
    private val hwOffsetV2: (Int) -> Int = { size ->
        EncounterLayoutSize.seat(mActivity, size)
    }

    /**
     * Each message, with what set to the seat position, runs one chest step for that seat.
     * playChestGiftAnima sends the first message. advanceChest and the end of the AnimatorSet send
     * the following ones, which chains the chests one after another.
     */
    private var chestHandler: Handler? = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (mActivity.isFinishing || mActivity.isDestroyed) {
                return
            }
            if (msg.what !in 0..8) return
            // Direct list indexing, so the seat position must exist in listVoiceMikeView or this
            // throws.
            val mike = mMikeContainer.listVoiceMikeView[msg.what]
            handleChestAnimation(msg.what, mike)
        }
    }

    /**
     * One of three outcomes per call. With no queue for the seat, the chest view is hidden and the
     * seat is flagged off. With an empty queue, hidGiftChest restores the emote views. Otherwise
     * the head chest's WebP plays once, its cover then scales in over 500 ms and is held 2500 ms,
     * and the next step is posted. Example: two queued chests play as webp1, cover1 for 3 s,
     * webp2, cover2 for 3 s, then the chest view is hidden.
     */
    private fun handleChestAnimation(position: Int, mike: VoiceMikeView) {
        val giftEmote = mike.giftEmote()
        val giftEmote1 = mike.giftEmote1()
        val giftChest = mike.giftChest()

        val bean = giftWebps[position]
        if (bean != null) {
            if (!bean.isEmpty()) {
                // peek rather than poll keeps the chest in the queue while it plays, so
                // playChestGiftAnima sees a non-empty queue and only appends instead of starting a
                // second chain.
                val next = bean.peek()
                giftChest.apply {
                    val options = CenterInside()
                    if (visibility != View.VISIBLE) {
                        visibility = View.VISIBLE
                    }
                    // Both emote views stay hidden while a chest plays; hidGiftChest decides which
                    // one comes back afterwards.
                    giftEmote.visibility = View.GONE
                    giftEmote1.visibility = View.GONE
                    if (mActivity.isFinishing || mActivity.isDestroyed) {
                        return
                    }
                    // The rewritten URL feeds both the load and the disk-cache choice, and the
                    // memory cache is bypassed for these animations.
                    val replaceOssUrl = ImageLoader.replaceOssUrl(next?.mikeAnimationUrl)
                    Glide.with(mActivity)
                        .load(replaceOssUrl)
                        .diskCacheStrategy(ImageLoader.getDiskCacheStrategy(replaceOssUrl.orEmpty()))
                        .skipMemoryCache(true)
                        .optionalTransform(options)
                        .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(options))
                        .into(object :
                            CustomTarget<Drawable>() {
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                            // A failed load drops this chest and moves on, so one bad URL cannot
                            // stall the seat's queue.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                advanceChest(position, bean, next)
                            }
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                // Only an animated WebP is played; any other drawable is skipped
                                // through advanceChest without being shown.
                                if (resource is WebpDrawable) {
                                    // Stops the drawable and drops earlier callbacks before
                                    // setting one loop, so only the callback registered below
                                    // reacts to the end of this single play.
                                    resource.stop()
                                    resource.setLoopCount(1)
                                    resource.clearAnimationCallbacks()

                                    val animationCallback = object : Animatable2Compat.AnimationCallback() {
                                        override fun onAnimationEnd(drawable: Drawable?) {
                                            super.onAnimationEnd(drawable)
                                            // Unregisters itself so the chain continues only once
                                            // per chest.
                                            resource.unregisterAnimationCallback(this)
                                            if (mActivity.isFinishing) {
                                                return
                                            }
                                            // The WebP is cleared. scaleX and scaleY then grow
                                            // from 0 to 1 together over 500 ms. The alpha 1→1 step
                                            // changes nothing on screen and only holds the cover
                                            // for 2500 ms before the end listener runs, 3000 ms in
                                            // total.
                                            giftChest.setImageDrawable(null)
                                            val anim1 = ObjectAnimator.ofFloat(giftChest, "scaleX", 0f, 1f).apply {
                                                duration = 500
                                            }
                                            val anim2 = ObjectAnimator.ofFloat(giftChest, "scaleY", 0f, 1f).apply {
                                                duration = 500
                                            }
                                            val anim3 = ObjectAnimator.ofFloat(giftChest, "alpha", 1f, 1f).apply {
                                                duration = 2500
                                            }
                                            AnimatorSet().apply {
                                                play(anim1).with(anim2).before(anim3)
                                                addListener(object : android.animation.Animator.AnimatorListener {
                                                    // Swaps in the gift's cover image just as the
                                                    // scale-in begins, so the pop-in shows the cover
                                                    // rather than the finished WebP.
                                                    override fun onAnimationStart(p0: android.animation.Animator) {
                                                        if (mActivity.isFinishing) {
                                                            return
                                                        }
                                                        giftChest.visibility = View.VISIBLE
                                                        giftChest.setImageDrawable(null)
                                                        GlideUtils.loadImage(
                                                            mActivity,
                                                            next.giftBean?.coverUrl, giftChest
                                                        )
                                                    }
                                                    override fun onAnimationCancel(p0: android.animation.Animator) {}
                                                    override fun onAnimationRepeat(p0: android.animation.Animator) {}
                                                    override fun onAnimationEnd(animation: android.animation.Animator) {
                                                        // Removes the finished chest and posts the next step
                                                        // for the same seat, which either plays the
                                                        // following chest or hides the view.
                                                        bean.remove(next)
                                                        val chestMsg = chestHandler?.obtainMessage()
                                                        chestMsg?.what = position
                                                        chestMsg?.let { chestHandler?.sendMessage(it) }
                                                    }
                                                })
                                            }.start()
                                        }
                                    }
                                    // Registered before start so the end of this play is always
                                    // observed.
                                    resource.registerAnimationCallback(animationCallback)
                                    resource.setLoopCount(1)
                                    if (mActivity.isFinishing) {
                                        return
                                    }
                                    if (visibility != View.VISIBLE) {
                                        visibility = View.VISIBLE
                                    }
                                    setImageDrawable(resource)
                                    resource.start()
                                } else {
                                    advanceChest(position, bean, next)
                                }
                            }
                        })
                }
            } else {
                // Queue drained: hand the seat back to whichever emote is still active.
                hidGiftChest(giftChest, giftEmote, giftEmote1, position)
            }
        } else {
            // No queue was ever created for this seat, so just reset the chest view.
            giftWebpsMap.put(position, false)
            giftChest.apply {
                visibility = View.GONE
                this.setImageDrawable(null)
            }
        }
    }

    /**
     * Clears the chest view. If giftGifInteracts is set for the seat, the second view argument is
     * shown and the third hidden. Otherwise the third is shown only while giftGifMap marks an
     * emote cycle as running. With neither set, both stay hidden. handleChestAnimation passes
     * mike.giftEmote() as the second argument and mike.giftEmote1() as the third.
     */
    private fun hidGiftChest(giftChest: ImageView, giftEmote1: ImageView, giftEmote2: ImageView, position: Int) {
        giftWebpsMap.put(position, false)
        giftChest.visibility = View.GONE
        giftChest.setImageDrawable(null)
        val gif2Anim = giftGifInteracts[position]
        val gifAnim = giftGifMap[position]
        if (gif2Anim) {
            if (giftEmote1.visibility != View.VISIBLE) {
                giftEmote1.visibility = View.VISIBLE
            }
            giftEmote2.visibility = View.GONE
        } else {
            if (gifAnim) {
                if (giftEmote2.visibility != View.VISIBLE) {
                    giftEmote2.visibility = View.VISIBLE
                }
            }
        }


    }

    /**
     * Removes by equality rather than polling, so exactly the chest that just finished or failed
     * leaves the queue. Then the next step is posted for the seat.
     */
    private fun advanceChest(position: Int, queue: ConcurrentLinkedQueue<ChestBean>, done: ChestBean) {
        queue.remove(done)
        val chestMsg = chestHandler?.obtainMessage()
        chestMsg?.what = position
        chestMsg?.let { chestHandler?.sendMessage(it) }
    }

    /**
     * Minutes are not capped at 59: 125 gives "02:05" and 3725 gives "62:05".
     */
    private fun formatSecondsToMMSS(seconds: Long): String {
        val minutes = seconds / 60
        val secs = seconds % 60
        return String.format("%02d:%02d", minutes, secs)
    }

    /**
     * Any existing instance is dismissed first so only one is shown, and showNow adds the new one
     * synchronously. After 5 s it is closed, but only if the activity is at least STARTED;
     * otherwise it stays open. The coroutine is tied to the activity's lifecycleScope.
     */
    private fun showEstablishRelationshipDialog() {
        val fragmentManager = mActivity.supportFragmentManager
        val dialog =
            fragmentManager.findFragmentByTag(ESTABLISH_DIALOG_TAG) as? EstablishRelationshipDialog
        dialog?.dismissAllowingStateLoss()

        EstablishRelationshipDialog().apply {
            showNow(fragmentManager, ESTABLISH_DIALOG_TAG)
        }

        mActivity.lifecycleScope.launch {
            delay(5000)
            if (!mActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return@launch
            val dialog2 =
                fragmentManager.findFragmentByTag(ESTABLISH_DIALOG_TAG) as? EstablishRelationshipDialog
            dialog2?.dismissAllowingStateLoss()
        }
    }

    /**
     * The listener is only invoked, always with true, from the callback passed to setListener;
     * nothing here calls it with false.
     */
    private fun showFinishTips(tips: String, listener: ((Boolean) -> Unit)? = null) {
        CommDialog.newInstance().apply {
            setListener("提示", tips, null, {
                listener?.invoke(true)
            })
            showDialog(mActivity.supportFragmentManager, "showFinishTips")
        }
    }

    /**
     * The !! throws if the activity layout lacks lowGiftAnimationView. The work is posted to the
     * seat container so it runs later on the main thread rather than inside the caller.
     */
    fun addGiftAnimView(giftAnimViewList: MutableList<LowGiftBean>) {
        val lowGiftAnimationView: FrameLayout = mActivity.findViewById<FrameLayout>(R.id.lowGiftAnimationView)!!
        mMikeContainer.post {
            GiftAnimationUtils.addGiftAnimViewCommon(
                mActivity,
                lowGiftAnimationView,
                giftAnimViewList,
                mMikeContainer.listVoiceMikeView,
                mMikeContainer.voiceMikeViewSize
            )
        }
    }

    /**
     * The current user counts as compere when their uid matches the compere seat's uid. The three
     * stage buttons are shown only to the compere. setEncounterStatus is then forced with
     * load=true so the buttons match the stage even if currIndex already equals it.
     */
    fun checkPresideEncounterStatus() {
        val isCompere = mMikeContainer.binding.voiceCompereMike.mikePosDetai?.uid == UserUtils.userInfo.uid
        mMikeContainer.binding.ivEncounterHeartConnection.visibility = if (isCompere) View.VISIBLE else View.GONE
        mMikeContainer.binding.ivEncounterResetBtn.visibility = if (isCompere) View.VISIBLE else View.GONE
        mMikeContainer.binding.ivSweetEncounter.visibility = if (isCompere) View.VISIBLE else View.GONE
        setEncounterStatus(ChatVoiceManager.flowIndex(), true)
        val mvpUser = ChatVoiceManager.getMvpUser()
        showMVP(
            mvpUser?.avatar,
            mvpUser?.isDynamicAvatar
        )
    }

    /**
     * Screen coordinates of each seat's lowGiftVV2 view. Seats without that view are dropped by
     * filterNotNull, so positions in the result can shift relative to seat indices. A null seat
     * list gives an empty list.
     */
    fun getLowGiftVV2PKGiftPositions(): List<GiftPosition> {

        return mMikeContainer.listVoiceMikeView?.mapIndexed { _, voiceMikeView ->
            val target = voiceMikeView?.findViewById<View?>(R.id.lowGiftVV2)
            target?.let {
                val location = IntArray(2)
                it.getLocationOnScreen(location)
                GiftPosition(location[0], location[1], it.width, it.height)
            }
        }?.filterNotNull() ?: listOf()

    }

    fun hidSelectionRelationRewardDialog() {
        val fragmentManager = mActivity.supportFragmentManager
        val dialog =
            fragmentManager.findFragmentByTag(SELECTION_RELATION_REWARD_DIALOG_TAG) as? SelectionRelationRewardDialog
        dialog?.dismissAllowingStateLoss()
    }

    /**
     * The reset button acts by stage: 2 ends the link, 3 ends the flow, and 1 ends the flow with a
     * success toast. Each action first asks for confirmation, and any other stage does nothing.
     * The heart button starts the link in stage 1, only when a team exists. In stage 2 it extends
     * the time; in other stages it only shows a toast.
     */
    override fun initView() {
        viewModel.xiangQinStatusChange.observe(mActivity) {
            mMikeContainer.setXiangQinMikeListUpdate()
        }
        mMikeContainer.binding.ivEncounterResetBtn.clickWithTrigger {
            when {
                ChatVoiceManager.flowIndex() == 2 -> showFinishTips("确认要结束挑战吗？") {
                    viewModel.linkEnd(ChatVoiceManager.getRoomId())
                }

                ChatVoiceManager.flowIndex() == 3 -> showFinishTips("确认要结束游戏吗？") {
                    viewModel.flowEnd(ChatVoiceManager.getRoomId())
                }

                ChatVoiceManager.flowIndex() == 1 -> showFinishTips("是否确认重置？重置后组队值清零") {
                    viewModel.flowEnd(ChatVoiceManager.getRoomId(), {
                        ToastUtils.show("已重置成功")
                    })
                }
            }
        }
        mMikeContainer.binding.ivEncounterHeartConnection.clickWithTrigger {
            if (ChatVoiceManager.flowIndex() == 1) {
                if (ChatVoiceManager.hasLinkTeam()) {
                    showFinishTips("确认要开启心动连线吗？") {
                        viewModel.linkStart(ChatVoiceManager.getRoomId())
                    }
                } else {
                    ToastUtils.show("当前没有队伍，请组完队再开始心动连线")
                }
            } else if (ChatVoiceManager.flowIndex() == 2) {
                viewModel.linkTTLAdd(ChatVoiceManager.getRoomId())
            } else {
                ToastUtils.show("当前阶段不可增加时长")
            }
        }
    }

    /**
     * Null means no countdown exists; startTimeCount creates it and resetTimeCount drops it.
     * curTimeCount keeps the last remaining value reported by the tick callback.
     */
    private var countDown: ResettableCountDown? = null
    private var curTimeCount = 0L
    /**
     * Clears every pending emote step, stops the tracked WebP drawables, and cancels the top-team
     * job so its follow-up dialog never opens after teardown.
     */
    fun onDestory() {
        giftWebpsUids.clear()
        mVoicePkHelper.cancelRemainCountDown()
        handler?.removeCallbacksAndMessages(null)
        for (entry in activeAnimations.entries) {
            entry.value.stop()
        }
        activeAnimations.clear()
        topTeamJob?.cancel()
        topTeamJob = null
    }

    /**
     * For an empty seat, an ordinary user is told the seat is locked or requests it through
     * ApplyRoomEvent. A seat position of 0 or less gives a no-permission toast instead. Owners and
     * managers get RoomManageDialog. For an occupied seat, a profile request is posted, throttled
     * to one per 1000 ms. Only the user's own seat carries a clickWhere of 1 without identity or 2
     * with one.
     */
    fun onMikeClick(item: MikePosDetail, roomId: String?) {
        val isEmpty = TextUtils.isEmpty(item.uid)
        val isMyself = item.uid == UserUtils.userInfo.uid
        val is_lock_mike = item.isLock ?: false
        val identity =
            RoomManagerUtils.judgeIdentity(UserUtils.userInfo.uid)
        if (isEmpty) {
            if (TextUtils.isEmpty(identity) && "roomSuperManager" != identity) {
                //普通用户
                if (is_lock_mike) {
                    ToastUtils.show("麦位已被锁定")
                } else {
                    if (item.mikePos.toSafeInt() > 0) {
                        //普通用户点击空麦位上麦
                        EventBus.getDefault().post(ApplyRoomEvent(item.mikePos))
                    } else {
                        ToastUtils.show("无权限")
                    }
                }
            } else {
                //房主及管理员
                val dialog =
                    RoomManageDialog()
                dialog.roomId = roomId
                dialog.identity = identity
                dialog.mikePosDetail = item
                if (TextUtils.isEmpty(identity)) {
                    dialog.clickWhere = 1
                } else {
                    dialog.clickWhere = 2
                }
                dialog.showNow(mActivity.supportFragmentManager, "roomManageDialog")
            }
        } else {
            if (isMyself) {
                val clickWhere = if (TextUtils.isEmpty(identity)) 1 else 2
                if (!ClickUtils.isClickAvalible(1000)) {
                    return
                }
                EventBus.getDefault().post(GetUserInfoEvent(item.uid, clickWhere))
            } else {
                if (!ClickUtils.isClickAvalible(1000)) {
                    return
                }
                EventBus.getDefault().post(GetUserInfoEvent(item.uid))
            }
        }
    }

    /**
     * Indices outside the seat views are ignored. A sequence starts or restarts only when the seat
     * has no recorded uid or the incoming sender matches it; gifts from any other sender are
     * dropped. item.duration is in seconds, defaulting to 30, so 5 gives 5000 ms between items.
     * The message is sent at once, so the first item shows immediately.
     */
    fun onPlayMagicGift(index: Int, item: MikeMultipleEntity) {
        val listVoiceMikeView = mMikeContainer.listVoiceMikeView
        if (index !in listVoiceMikeView.indices) return
        val view = listVoiceMikeView[index]
        val handlerItem = view.giftEmote()
        val handlerItem2 = view.giftEmote1()
        if (handlerItem2.visibility != View.VISIBLE) {
            handlerItem2.visibility = View.VISIBLE
        }
        // When the seat is already cycling for the same sender, the pending repost is removed so
        // the new queue replaces the old one instead of two chains running side by side.
        if (giftGifMap[index] && item.cLq != null && !item.content?.uid.isNullOrEmpty() &&
            (giftGifUids[index].isNullOrEmpty() || item.content?.uid == giftGifUids[index])
        ) {
            //如果此礼物已有则移除原有消息
            handler?.removeMessages(index)
        }
        if (!item.content?.uid.isNullOrEmpty()) {
            if (giftGifUids[index].isNullOrEmpty()) {
                if (item.cLq != null) {
                    val newmsg = handler?.obtainMessage()
                    newmsg?.what = index
                    val duration = (item.duration ?: 30L) * 1000L
                    // Order matters: the handler reads element 1 as the view to draw into, which
                    // here is giftEmote1, and element 2, giftEmote, as the sibling that hides it.
                    newmsg?.obj = arrayOf(
                        item.cLq ?: "", handlerItem2, handlerItem, duration
                    )
                    newmsg?.let {
                        handler?.sendMessage(it)
                        giftGifUids.put(index, item.toUid)
                    }
                }
            } else {
                if (item.content?.uid == giftGifUids[index]) {
                    if (item.cLq != null) {
                        val newmsg = handler?.obtainMessage()
                        newmsg?.what = index
                        val duration = (item.duration ?: 30L) * 1000L
                        newmsg?.obj = arrayOf(
                            item.cLq ?: "", handlerItem2, handlerItem, duration
                        )
                        newmsg?.let {
                            handler?.sendMessage(it)
                            giftGifUids.put(index, item.toUid)
                        }

                    }

                }

            }
        }
    }

    /**
     * The seat's queue is created on first use. Only an empty queue triggers a start message;
     * otherwise the bean is appended and the running chain reaches it. If chestBean is null and
     * the queue is empty, the message still goes out, and handleChestAnimation then sees an empty
     * queue and calls hidGiftChest.
     */
    fun playChestGiftAnima(position: Int, item: MikeMultipleEntity) {
        var bean: ConcurrentLinkedQueue<ChestBean>? = giftWebps[position]
        if (bean == null) {
            bean = ConcurrentLinkedQueue()
            giftWebps.put(position, bean)
        }
        if (bean.isEmpty()) {
            if (item.chestBean != null) {
                bean.add(item.chestBean)
            }
            val chestMsg = chestHandler?.obtainMessage()
            chestMsg?.let {
                it.what = position
                giftWebpsUids.put(position, item.toChestUid)
                giftWebpsMap.put(position, true)
                chestHandler?.sendMessage(it)
            }
        } else {
            if (item.chestBean != null) {
                bean.add(item.chestBean)
            }
        }
    }

    fun playGiftNumAnim(giftsMessage: GiftsMessage) {
        // The !! throws if lowGiftAnimationViewV31 is missing from the activity layout.
        val lowGiftAnimationView: FrameLayout = mActivity.findViewById<FrameLayout>(R.id.lowGiftAnimationViewV31)!!
        GiftAnimationUtils.playGiftNumAnim(
            mActivity,
            giftsMessage,
            mMikeContainer.listVoiceMikeView,
            mMikeContainer.getMikList(),
            lowGiftAnimationView
        )
    }

    /**
     * Cancels the timer but keeps the reference; only resetTimeCount clears it so the next start
     * builds a new one.
     */
    override fun release() {
        countDown?.cancel()
    }

    /**
     * Leaves no timer behind, so the next startTimeCount in stage 2 creates a fresh one and shows
     * the label again.
     */
    fun resetTimeCount() {
        countDown?.cancel()
        countDown = null
        curTimeCount = 0
        mMikeContainer.binding.tvCountDown.gone()
    }

    /**
     * Any index other than 2 clears the countdown before the compere check, so non-comperes lose
     * it too. Only the compere then gets new icons and sizes. Index 2 or above uses seat(4)
     * margins and a seat(52)×seat(18) reset button; lower indices use seat(6) and
     * seat(32)×seat(18). The return inside apply leaves the whole method.
     */
    fun setEncounterStatus(index: Int, load: Boolean) {
        val isCompere = mMikeContainer.binding.voiceCompereMike.mikePosDetai?.uid == UserUtils.userInfo.uid
        if (currIndex == index && !load) return
        currIndex = index
        mMikeContainer.binding.apply {
            val is2 = index >= 2
            if (index != 2) resetTimeCount()
            if (!isCompere) return
            val maginStart = hwOffsetV2(if (is2) 4 else 6)
            val ivEncounterResetBtnWidth = hwOffsetV2(if (is2) 52 else 32)
            val ivEncounterResetBtnHeight = hwOffsetV2(18)
            ivSweetEncounter.apply {
                setImageDrawable(
                    AppResourcesUtil.getDrawable(
                        if (is2) R.drawable.icon_encoubter_status2 else R.drawable.icon_encoubter_status1,
                    )
                )
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Reassigning layoutParams makes the view request a new layout so the changed
                    // margin takes effect.
                    this.marginStart = maginStart
                    layoutParams = this
                }
            }
            ivEncounterHeartConnection.apply {
                setImageDrawable(
                    AppResourcesUtil.getDrawable(
                        if (is2) R.drawable.icon_encoubter_heart_connection_addtimeg_btn else R.drawable.icon_encoubter_heart_connection_btn,
                    )
                )
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.marginStart = maginStart
                    layoutParams = this
                }
            }
            // The reset icon follows ChatVoiceManager.flowIndex() at call time, not the index
            // argument: finish for 2, over for 3, reset otherwise.
            ivEncounterResetBtn.apply {
                setImageDrawable(
                    AppResourcesUtil.getDrawable(
                        if (ChatVoiceManager.flowIndex() == 2) R.drawable.icon_encoubter_finish else if (ChatVoiceManager.flowIndex() == 3) R.drawable.icon_encoubter_over else R.drawable.icon_encoubter_reset_btn,
                    )
                )
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.width = ivEncounterResetBtnWidth
                    this.height = ivEncounterResetBtnHeight
                    this.marginStart = maginStart
                    layoutParams = this
                }
            }

        }

    }

    private val ENCOUNTER_SUCCESSDIALOG_TAG = "EncounterSuccessDialog"
    /**
     * Same show-once pattern as the relationship dialog but closed after 3 s, again only if the
     * activity is at least STARTED.
     */
    fun showEncounterSuccessDialog() {
        val fragmentManager = mActivity.supportFragmentManager
        val dialog =
            fragmentManager.findFragmentByTag(ENCOUNTER_SUCCESSDIALOG_TAG) as? EncounterSuccessDialog
        dialog?.dismissAllowingStateLoss()

        EncounterSuccessDialog().apply {
            showNow(fragmentManager, ENCOUNTER_SUCCESSDIALOG_TAG)
        }
        mActivity.lifecycleScope.launch {
            delay(3000)
            if (!mActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return@launch
            val dialog2 =
                fragmentManager.findFragmentByTag(ENCOUNTER_SUCCESSDIALOG_TAG) as? EncounterSuccessDialog
            dialog2?.dismissAllowingStateLoss()
        }
    }

    private val ESTABLISH_DIALOG_TAG = "EstablishRelationshipDialog"

    private val ESTABLISHTOPTEAMDIALOG_TAG = "EstablishTopTeamDialog"

    private var topTeamDialog: EstablishTopTeamDialog? = null
    private var topTeamJob: Job? = null

    /**
     * Shown at most once per opid: the MMKV key stores the opid right after showing, so later
     * calls with the same opid return at the top. The reward dialog, a previous job and a previous
     * top-team dialog are cleared first. After 5 s of started time this dialog closes and
     * showEstablishRelationshipDialog takes over for another 5 s.
     */
    fun showEstablishTopTeamDialog() {
        val fm = mActivity.supportFragmentManager

        // 已展示过则防重
        if (MmkvHelper.getString(" EstablishRelationshipDialog") == ChatVoiceManager.getOpid()) return

        // 清理旧弹窗/任务
        (fm.findFragmentByTag(SELECTION_RELATION_REWARD_DIALOG_TAG) as? SelectionRelationRewardDialog)?.dismissAllowingStateLoss()
        topTeamJob?.cancel().also { topTeamJob = null }
        topTeamDialog?.dismissAllowingStateLoss().also { topTeamDialog = null }

        // 展示新弹窗
        topTeamDialog = EstablishTopTeamDialog().apply { show(fm, ESTABLISHTOPTEAMDIALOG_TAG) }
        MmkvHelper.put(" EstablishRelationshipDialog", ChatVoiceManager.getOpid())

        // 5 秒后关闭并进入下一步
        topTeamJob = mActivity.lifecycleScope.launchWhenStarted {
            delay(5000)
            // This waits until the activity is started again before the next dialog is shown.
            if (mActivity.isDestroyed) return@launchWhenStarted
            topTeamDialog?.dismissAllowingStateLoss().also { topTeamDialog = null }
            showEstablishRelationshipDialog()
        }
    }

    /**
     * A null or empty url shows the empty MVP placeholder. Outside the pre server a click listener
     * is set, replacing the previous one on every call, that toasts the current offset.
     */
    fun showMVP(url: String? = "", dynamicAvatar: Boolean?) {
        if (TextUtils.isEmpty(url)) {
            mMikeContainer.binding.ivEncounterMVP.setHeadResource(R.drawable.icon_encoubter_mvp_empty)
        } else {
            mMikeContainer.binding.ivEncounterMVP.setHeadUrl(url, dynamicAvatar)
        }
        if (!ServerEnvManager.isPreServer) {
            mMikeContainer.binding.ivEncounterMVP.setOnClickListener {
                ToastUtils.show("offset:${AppInfoUtils.getOffset()}")
            }
        }
    }

    /**
     * Nothing happens in PK mode. A user with an identity opens the settings dialog in view type
     * 5, but only when roomInfo is present. Anyone else sees the topic dialog only when both the
     * trimmed title and content are non-empty; otherwise a no-topic toast is shown.
     */
    fun showRoomTopic(identity: String, roomInfo: RoomInfo?) {
        if (LiveRoomHolder.isPKModel()) {
            return
        } else if (!TextUtils.isEmpty(identity)) {
            if (null == roomInfo) {
                return
            }
            val mDialog =
                RoomCommSettingsDialog()
            mDialog.roomId = roomInfo.roomId
            mDialog.roomName = roomInfo.name
            mDialog.roomInfo = roomInfo
            mDialog.viewType = 5
            mDialog.showNow(
                mActivity.supportFragmentManager,
                "RoomCommSettingsDialog4"
            )
        } else {
            val title = roomInfo?.topicTitle?.trim()
            val des = roomInfo?.topicContent?.trim()
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(des)) {
                ToastUtils.show("暂无本期话题")
                return
            } else {
                val description =
                    EditSubjectTalkDialog()
                description.roomInfo = roomInfo
                description.showNow(
                    mActivity.supportFragmentManager,
                    "EditSubjectTalkDialog"
                )
            }
        }
    }

    private val GROUP_FAILE_DDIALOG_TGA = "LinkGroupFailedDialog"
    /**
     * Replaces any open failure dialog and closes it after 3 s. Unlike the other timed dialogs it
     * checks only isDestroyed, so it also closes while the activity is stopped.
     */
    fun showSelectionFailedDialog() {
        val fragmentManager = mActivity.supportFragmentManager
        val dialog =
            fragmentManager.findFragmentByTag(GROUP_FAILE_DDIALOG_TGA) as? LinkGroupFailedDialog
        dialog?.dismissAllowingStateLoss()
        LinkGroupFailedDialog().apply {
            showNow(fragmentManager, GROUP_FAILE_DDIALOG_TGA)
        }
        mActivity.lifecycleScope.launch {
            delay(3000)
            if (mActivity.isDestroyed) return@launch
            val dialog2 =
                fragmentManager.findFragmentByTag(GROUP_FAILE_DDIALOG_TGA) as? LinkGroupFailedDialog
            dialog2?.dismissAllowingStateLoss()
        }
    }

    private val SELECTION_RELATION_REWARD_DIALOG_TAG = "SelectionRelationRewardDialog"
    /**
     * Runs only when ChatVoiceManager reports the current user in a rewarded team. The existing
     * dialog is dismissed before the once-per-opid check, so a repeat call for the same opid
     * closes the open dialog and shows nothing new.
     */
    fun showSelectionRelationRewardDialog() {
        if (ChatVoiceManager.hasSelfInTeamReward()) {
            val fragmentManager = mActivity.supportFragmentManager
            val dialog =
                fragmentManager.findFragmentByTag(SELECTION_RELATION_REWARD_DIALOG_TAG) as? SelectionRelationRewardDialog
            dialog?.dismissAllowingStateLoss()
            if (MmkvHelper.getString(" SelectionRelationRewardDialog") == ChatVoiceManager.getOpid()) return
            SelectionRelationRewardDialog().apply {
                chatViewModel = viewModel
                showNow(fragmentManager, SELECTION_RELATION_REWARD_DIALOG_TAG)
            }
            MmkvHelper.put(" SelectionRelationRewardDialog", ChatVoiceManager.getOpid())
        }
    }

    /**
     * Runs only in stage 2; any other stage clears the countdown instead. An existing timer is
     * reset to the new time and keeps its label. Otherwise the label is shown and a new timer is
     * started in the lifecycle scope. Each tick value is treated as seconds, so 90 shows "01:30".
     * On finish the label reads "00:00" and resetTimeCount hides it and drops the timer.
     */
    fun startTimeCount(time: Long) {
        if (ChatVoiceManager.flowIndex() != 2) {
            resetTimeCount()
            return
        }
        mMikeContainer.binding.apply {
            countDown?.let {
                it.reset(time)
            } ?: kotlin.run {
                tvCountDown.visible()
                countDown =
                    ResettableCountDown(mActivity.lifecycle.coroutineScope, {
                        curTimeCount = it
                        tvCountDown.text = formatSecondsToMMSS(it)
                    }, {
                        curTimeCount = 0L
                        tvCountDown.text = "00:00"
                        resetTimeCount()
                    })
                countDown!!.start(time)
            }
        }
    }

}
