/*
 * Shows a room-versus-room PK in a centered dialog: both rooms' names, IDs, scores and top-three
 * seats, a countdown, and a bar whose blue part tracks the left room's share of the total. The
 * caller sets roomId, pkRoomDetail and identity before showing it. onViewCreated builds the seat
 * lists first, then passes pkRoomDetail to setTimer and updatePkInfo, and updatePkInfo ends by
 * calling setProgress to animate the bar. These fields are saved to the Bundle and read back in
 * onCreate, so a recreated dialog redraws the same PK, and a confirmed give-up closes the dialog
 * once the view model reports success.
 */
package cn.calravio.chatroom.dialog

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogChartRoomPkBinding
import cn.calravio.chatroom.entity.InPkRoom
import cn.calravio.chatroom.entity.PkRank
import cn.calravio.chatroom.entity.PkRoomDetail
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.utils.GlideUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.setTextToDinABold

class RoomPkDialog : DataBindingDialogFragment<DialogChartRoomPkBinding>() {
    val chatViewModel by viewModel<ChatViewModel>()
    /**
     * Compared with the from and to room IDs in updatePkInfo to pick which room is drawn on the
     * blue left side, and sent as roomId in the give-up request.
     */
    var roomId: String? = null
    var title: String? = null
    var pkRoomDetail: PkRoomDetail? = null
    /**
     * A non-empty value makes the give-up button visible in onViewCreated; an empty value hides
     * it.
     */
    var identity: String = ""

    var op: String = ""
    var updateTime: String = ""
    var rmPosition: Int = -1

    var blueSeatList: MutableList<PkRank>? = null
    var redSeatList: MutableList<PkRank>? = null
    var blueSeatAdapter: BaseQuickAdapter<PkRank, BaseViewHolder>? = null
    var redSeatAdapter: BaseQuickAdapter<PkRank, BaseViewHolder>? = null
    /**
     * At most one timer runs at a time: setTimer cancels the old one before starting a new one,
     * and onDismiss cancels it.
     */
    private var countDownTimer: TimeCount? = null

    /**
     * Writes the remaining time into countdownText on each tick and switches to the settling text
     * when time runs out; every write goes through getBinding()?, so nothing happens if the
     * binding is gone.
     */
    inner class TimeCount(val dialog: DialogFragment, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            getBinding()?.countdownText?.text = "结算中"
        }

        /**
         * @param millisUntilFinished 剩余的毫秒数
         */
        override fun onTick(millisUntilFinished: Long) {
            // For example, 125000 ms left formats as 02:05.
            getBinding()?.countdownText?.text = TimeUtils.millis2String(millisUntilFinished, SimpleDateFormat("mm:ss", Locale.CHINA))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a recreated fragment gets a Bundle here; the keys match those written in
        // onSaveInstanceState, and the PK detail is rebuilt from its Gson JSON form.
        savedInstanceState?.let {
            roomId = it.getString("roomId")
            title = it.getString("title")
            it.getString("pkRoomDetail")?.let { detail ->
                pkRoomDetail = Gson().fromJson(detail, PkRoomDetail::class.java)
            }
            identity = it.getString("identity") ?: ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        countDownTimer?.cancel() // 关闭Dialog移除倒计时
    }

    override val mlayoutId: Int get() = R.layout.dialog_chart_room_pk

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
        outState.putString("title", title)
        // Skipped when there is no detail, so onCreate then finds no pkRoomDetail key and leaves
        // the field null.
        pkRoomDetail?.let { outState.putString("pkRoomDetail", Gson().toJson(it)) }
        outState.putString("identity", identity)
    }

    override fun onStart() {
        super.onStart()
        // Runs once the dialog window exists: a transparent background so the layout's own shape
        // shows, half dimming behind, and 95% of the app screen width, e.g. a 1080 px screen gives
        // 1026 px.
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            val lp = attributes
            lp.dimAmount = 0.5f
            lp.gravity = Gravity.CENTER // 居中显示
            lp.width = (ScreenUtils.getAppScreenWidth() * 0.95).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = lp
        }
    }

    // 初始化座位视图
    private fun initSeatViews() {
        getBinding()?.run {
            //蓝队
            // 常规设置RecyclerView
            blueSeatRecyclerView.layoutManager = LinearLayoutManager(requireActivity()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // 初始化空数据
            blueSeatList = mutableListOf<PkRank>().apply {
                // Three placeholder rows give the list a fixed size of three, so updatePkInfo can
                // set indices 0 to 2 in place without going out of range.
                for (i in 0 until 3) add(PkRank("", 0, null, ""))
            }
            blueSeatAdapter = object : BaseQuickAdapter<PkRank, BaseViewHolder>(R.layout.item_pk_seat, blueSeatList) {
                override fun convert(holder: BaseViewHolder, item: PkRank) {
                    val name = holder.getView<TextView>(R.id.name)
                    val giftNum = holder.getView<TextView>(R.id.giftNum)
                    val image = holder.getView<ImageView>(R.id.image)
                    val ringImg = holder.getView<ImageView>(R.id.ringImg)
                    val crownImg = holder.getView<ImageView>(R.id.crownImg)
                    // A null name marks an empty seat: it shows the waiting text and hides the
                    // gift count.
                    if (item.name == null) {
                        name.text = "虚位以待"
                        giftNum.visibility = View.GONE
                    } else {
                        name.text = item.name
                        giftNum.visibility = View.VISIBLE
                        giftNum.setTextToDinABold(item.giftVal.toString())
                    }
                    // Seat art is chosen by row position: rows 0, 1 and 2 load drawables whose
                    // names end in 1, 2 and 3.
                    val crownResId = ResourceUtils.getDrawableIdByName("ic_blue_crown${holder.layoutPosition + 1}")
                    val ringResId = ResourceUtils.getDrawableIdByName("ic_blue_ring${holder.layoutPosition + 1}")
                    val seatResId = ResourceUtils.getDrawableIdByName("ic_blue_seat${holder.layoutPosition + 1}")
                    ringImg.setImageResource(ringResId)
                    crownImg.setImageResource(crownResId)
                    // Without an avatar, the position's seat drawable fills the image; otherwise
                    // the avatar is loaded as a circle.
                    when (item.avatar.isNullOrEmpty()) {
                        true -> image.setImageResource(seatResId)
                        false -> GlideUtils.loadCircleImage(this@RoomPkDialog.requireActivity(), item.avatar, image, 44F)
                    }
                }
            }
            blueSeatRecyclerView.adapter = blueSeatAdapter

            //红队
            // 常规设置RecyclerView
            redSeatRecyclerView.layoutManager = LinearLayoutManager(requireActivity()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // 初始化空数据
            redSeatList = mutableListOf<PkRank>().apply {
                for (i in 0 until 3) add(PkRank("", 0, null, ""))
            }
            // Binds rows by the same rules as the blue adapter, using the red drawable set.
            redSeatAdapter = object : BaseQuickAdapter<PkRank, BaseViewHolder>(R.layout.item_pk_seat, redSeatList) {
                override fun convert(holder: BaseViewHolder, item: PkRank) {
                    val name = holder.getView<TextView>(R.id.name)
                    val giftNum = holder.getView<TextView>(R.id.giftNum)
                    val image = holder.getView<ImageView>(R.id.image)
                    val ringImg = holder.getView<ImageView>(R.id.ringImg)
                    val crownImg = holder.getView<ImageView>(R.id.crownImg)
                    if (item.name == null) {
                        name.text = "虚位以待"
                        giftNum.visibility = View.GONE
                    } else {
                        name.text = item.name
                        giftNum.visibility = View.VISIBLE
                        giftNum.setTextToDinABold(item.giftVal.toString())
                    }
                    val crownResId = ResourceUtils.getDrawableIdByName("ic_red_crown${holder.layoutPosition + 1}")
                    val ringResId = ResourceUtils.getDrawableIdByName("ic_red_ring${holder.layoutPosition + 1}")
                    val seatResId = ResourceUtils.getDrawableIdByName("ic_red_seat${holder.layoutPosition + 1}")

                    ringImg.setImageResource(ringResId)
                    crownImg.setImageResource(crownResId)

                    when (item.avatar.isNullOrEmpty()) {
                        true -> image.setImageResource(seatResId)
                        false -> GlideUtils.loadCircleImage(this@RoomPkDialog.requireActivity(), item.avatar, image, 44F)
                    }
                }
            }
            redSeatRecyclerView.adapter = redSeatAdapter
        }
    }

    // 设置PK进度条及动画
    private fun setProgress(pkValL: String, pkValR: String, view2: SVGAImageView, view1: View, view3: View) {
        // 执行红蓝方值差动画
        if (BigDecimal(pkValL).compareTo(BigDecimal.ZERO) == 0 && BigDecimal(pkValR).compareTo(BigDecimal.ZERO) == 0) {
            // When both scores are exactly zero, the bar is drawn even: the flash animation plays
            // and the blue part is set to half the container width. Clearing the video item and
            // drawable first leaves the view blank until the new asset has decoded. A score that
            // is not a decimal number makes the BigDecimal constructor throw.
            view2.setVideoItem(null)
            view2.setImageDrawable(null)
            SVGAParser(context).decodeFromAssets("flash.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    view2.setVideoItem(videoItem)
                    view2.startAnimation()
                }

                override fun onError() {
                }
            })
            view1.setBackgroundResource(R.drawable.ic_pk_blue_half)
            // 居中处理
            view3.post {
                //获取视图实际宽度
                val width = view3.width
                // Posted so that view3 has been laid out and reports a real width.
                val layoutParams = getBinding()?.view1?.layoutParams
                layoutParams?.width = width / 2
                getBinding()?.view1?.layoutParams = layoutParams
            }
        } else {
            view2.setVideoItem(null)
            view2.setImageDrawable(null)
            SVGAParser(context).decodeFromAssets("fight.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    view2.setVideoItem(videoItem)
                    view2.startAnimation()
                }

                override fun onError() {
                }
            })
            view1.setBackgroundResource(R.drawable.ic_pk_blue)
            // Any other pair of scores plays the fight animation and sizes the blue part by the
            // left score's share of the total.
            val sum = BigDecimal(pkValL).add(BigDecimal(pkValR))
            val pkValLB = BigDecimal(pkValL)
            // 保留小数，向下取值
            val cWidth = pkValLB.divide(sum, 2, BigDecimal.ROUND_DOWN).toFloat()

            // The share is truncated to two decimals, so scores of 300 and 700 give 0.30, and a
            // 1000 px container then targets 300 px. Both posts wait for layout, so view3 and
            // view1 report real widths.
            view3.post {
                //获取视图实际宽度
                val pwWidth = view3.width
                // Shifts the animation view 27 dp to the left on each update that takes this
                // branch.
                view2.translationX = -SizeUtils.dp2px(27f).toFloat()
                view1.post {
                    val width = view1.width
                    val dw = (pwWidth * cWidth).toInt()
                    // The blue part is never narrower than the SizeUtils.dp2px(54F) floor, so a side
                    // with a tiny share still shows. The animation runs from view1's current width
                    // to this target, so repeated updates move on from the last position.
                    val tw = if (dw < SizeUtils.dp2px(54F)) SizeUtils.dp2px(54f) else dw
                    val valueAnimator: ValueAnimator = ValueAnimator.ofInt(width, tw)
                    valueAnimator.setDuration(1500L)
                    valueAnimator.start()
                    // Each frame writes the animated width into view1's layout params, and setting
                    // them again makes the view lay out at the new width.
                    valueAnimator.addUpdateListener { animation ->
                        val layoutParams = getBinding()?.view1?.layoutParams
                        layoutParams?.width = animation.animatedValue as Int
                        getBinding()?.view1?.layoutParams = layoutParams
                    }
                }
            }
        }
    }

    // 设置倒计时
    fun setTimer(pkRoomDetail: PkRoomDetail) {
        getBinding()?.run {
            // endTime is read as seconds and multiplied by 1000 before the span from now is taken;
            // a missing endTime becomes 0.
            val endTime = pkRoomDetail.endTime ?: 0L
            val status = pkRoomDetail.pkStatus ?: ""
            val countDownTime = TimeUtils.getTimeSpanByNow(endTime * 1000, 1)
            // Only status "in" runs a countdown; any other or missing status cancels a running
            // timer and shows the settling text at once.
            when (status) {
                "in" -> {
                    countDownTimer?.cancel()
                    // A span already at or below zero makes CountDownTimer finish straight away,
                    // which shows the settling text.
                    countDownTimer = TimeCount(this@RoomPkDialog, countDownTime, 1000)
                    countDownTimer?.start()
                }

                else -> {
                    countDownTimer?.cancel()
                    countdownText.text = "结算中"
                }
            }
        }
    }

    // 设置PK基本信息
    fun updatePkInfo(pkRoomDetail: PkRoomDetail) {
        getBinding()?.run {
            subTitle.text = pkRoomDetail.subject

            val currentRoomId = roomId
            var leftRoom: InPkRoom? = null
            var rightRoom: InPkRoom? = null

            // 确定左右方房间
            val fromId = pkRoomDetail.fromRoom?.roomId
            val toId = pkRoomDetail.toRoom?.roomId
            when {
                // If roomId matches neither room, both sides stay null: the names go blank, the
                // IDs read "ID:null", both scores fall back to "0" and the bar is drawn even.
                currentRoomId.equals(fromId) -> {
                    leftRoom = pkRoomDetail.fromRoom
                    rightRoom = pkRoomDetail.toRoom
                }

                currentRoomId.equals(toId) -> {
                    leftRoom = pkRoomDetail.toRoom
                    rightRoom = pkRoomDetail.fromRoom
                }
            }

            // 更新左侧房间信息（蓝方）
            fromRoomName.text = leftRoom?.name
            fromRoomId.text = "ID:${leftRoom?.roomId}"
            val value = leftRoom?.pkVal ?: "0"
            // Scores above 10000 are shown in units of ten thousand with a w suffix, truncated to
            // one decimal here: 123456 gives 12.3w, while exactly 10000 is shown unchanged.
            val valueText = if (BigDecimal(value).compareTo(BigDecimal("10000")) == 1) {
                "${BigDecimal(leftRoom?.pkVal.toString()).divide(BigDecimal("10000"), 1, BigDecimal.ROUND_DOWN)}w"
            } else {
                value
            }
            textPkValL.setTextToDinABold(valueText)
            GlideUtils.loadRoundImage(requireActivity(), leftRoom?.cover, 6, fromRoomImg, 30F)
            // Only the first three ranks are copied into the fixed seat slots; with fewer ranks,
            // the remaining slots keep what they held before, either a placeholder or an entry
            // from an earlier update.
            leftRoom?.rank?.forEachIndexed { index, pkRank ->
                if (index == 0 || index == 1 || index == 2)
                    blueSeatList?.set(index, pkRank)
            }
            blueSeatAdapter?.notifyDataSetChanged()

            // 更新右侧房间信息（红方）
            toRoomName.text = rightRoom?.name
            toRoomId.text = "ID:${rightRoom?.roomId}"
            val value2 = rightRoom?.pkVal ?: "0"
            // Uses the same rule with two decimals, so 123456 gives 12.34w.
            val value2Text = if (BigDecimal(value2).compareTo(BigDecimal("10000")) == 1) {
                "${BigDecimal(rightRoom?.pkVal.toString()).divide(BigDecimal("10000"), 2, BigDecimal.ROUND_DOWN)}w"
            } else {
                value2
            }
            textPkValR.setTextToDinABold(value2Text)
            GlideUtils.loadRoundImage(requireActivity(), rightRoom?.cover, 6, toRoomImg, 30F)
            rightRoom?.rank?.forEachIndexed { index, pkRank ->
                if (index == 0 || index == 1 || index == 2)
                    redSeatList?.set(index, pkRank)
            }
            redSeatAdapter?.notifyDataSetChanged()

            // The raw scores are passed on, so the bar uses the full values rather than the w
            // text.
            setProgress(value, value2, view2, view1, view3)

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts in the even state before any PK data arrives; the 80% screen-width fallback
        // applies only if the binding is gone when the post runs.
        getBinding()?.view1?.setBackgroundResource(R.drawable.ic_pk_blue_half)

        getBinding()?.view3?.post {
            val width = getBinding()?.view3?.width ?: (ScreenUtils.getAppScreenWidth() * 0.8).toInt()
            val layoutParams = getBinding()?.view1?.layoutParams
            layoutParams?.width = width / 2
            getBinding()?.view1?.layoutParams = layoutParams
        }

        // 初始化座位
        initSeatViews()

        getBinding()?.btnClose?.setOnClickListener { dismiss() }

        // The dialog closes only when the result map holds a Boolean true under ret; a null map, a
        // missing key or false keeps it open. Passing the fragment as owner ties the observer to
        // the fragment's lifecycle.
        chatViewModel.roomPkGiveUp.observe(this) {
            if (it != null) {
                if (it["ret"] is Boolean) {
                    if (it["ret"] as Boolean) {
                        dismiss()
                    }
                }
            }
        }

        // 设置点击事件
        getBinding()?.btnGiveUp?.setOnClickListener {
            // Confirming in the CommDialog sends roomId and pkId, with empty strings for either
            // one that is missing; closing this dialog is left to the observer above.
            CommDialog().apply {
                setListener("提示", "确认要认输吗？", {
                    // 取消
                }, {
                    // 确认
                    chatViewModel.roomPkGiveUp(mutableMapOf(
                        "roomId" to (roomId ?: ""),
                        "pkId" to (pkRoomDetail?.pkId ?: "")
                    ), {
                    }, {
                    }, {
                    }, {
                    })
                }, false)
            }.show(requireActivity().supportFragmentManager, "CommDialog")
        }

        // Runs after initSeatViews so the seat lists and adapters already exist; before that,
        // updatePkInfo's null-safe list writes and refreshes would do nothing.
        pkRoomDetail?.let {
            setTimer(it)
            updatePkInfo(it)
        }

        // 有身份时显示认输按钮
        if (!TextUtils.isEmpty(identity)) {
            getBinding()?.btnGiveUp?.visibility = View.VISIBLE
        } else {
            getBinding()?.btnGiveUp?.visibility = View.GONE
        }
    }
}
