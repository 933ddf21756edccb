/*
 * Shows a full-screen transparent dialog for claiming a red packet. It displays the sender's
 * avatar and name and pops the card in with a scale animation. Tapping rob sends the stored room
 * and packet ids to ChatViewModel.redPacketGet, with callbacks that show or hide a loading dialog
 * on the top activity. When the redPacketGet LiveData emits, the unopened layout is swapped for
 * the result layout, a RedPacketGetEvent is posted, and the summary, status text and claimer list
 * are filled. The ids, avatar, name and identity must be set before showing; they survive
 * recreation through the saved instance state.
 */
package cn.calravio.chatroom.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogRobRedEnvelopeBinding
import cn.calravio.chatroom.entity.RedPacketGetUser
import cn.calravio.chatroom.event.RedPacketGetEvent
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.RunningActivityManager
import cn.calravio.common.utils.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.setTextToDinABold
import java.util.ArrayList

class RobRedEnvelopeDialog : DataBindingDialogFragment<DialogRobRedEnvelopeBinding>() {
    val chatViewModel: ChatViewModel by viewModel()

    var identity: String = ""

    // 房间id
    var roomId: String? = null

    // 红包 id
    var packetId: String? = null

    // 用户头像
    var avatar: String? = null

    // 用户昵称
    var name: String? = null

    // 抢到的结果
    var robResult: MutableList<RedPacketGetUser>? = null

    var adapter: BaseQuickAdapter<RedPacketGetUser, BaseViewHolder>? = null

    override val mlayoutId: Int
        get() = R.layout.dialog_rob_red_envelope

    /**
     * Captured once when the fragment object is constructed, not when it is shown, and both the
     * loading and dismiss calls use this same activity.
     */
    val topActivity: Activity? = RunningActivityManager.getTopActivity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each getString passes the current field as its default, so a key missing from the bundle
        // keeps whatever value was already set.
        savedInstanceState?.let {
            roomId = it.getString("roomId", roomId)
            packetId = it.getString("packetId", packetId)
            avatar = it.getString("avatar", avatar)
            name = it.getString("name", name)
            identity = it.getString("identity", identity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // 隐藏加载框
        val topActivity = topActivity
        if (topActivity is BaseActivity<*>) {
            topActivity.dismissLoadingDialog()
        }
    }

    /**
     * 保存数据
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
        outState.putString("packetId", packetId)
        outState.putString("avatar", avatar)
        outState.putString("name", name)
        outState.putString("identity", identity)
    }

    override fun onStart() {
        super.onStart()
        // The window is null until the dialog exists, so sizing is skipped in that case.
        val window = dialog?.window ?: return
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val params = window.attributes
        // With dimAmount 0 the FLAG_DIM_BEHIND flag adds no visible shade, and the window is
        // stretched to the app screen size so the transparent background covers it all.
        params.dimAmount = 0f
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.gravity = Gravity.CENTER
        params.width = ScreenUtils.getAppScreenWidth()
        params.height = ScreenUtils.getAppScreenHeight()
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 设置宽度
        binding?.container?.layoutParams?.width = (0.8 * ScreenUtils.getAppScreenWidth()).toInt()

        // Kept hidden until onAnimationStart makes it visible, so the card does not appear at full
        // size before scaling starts from 0.
        binding?.container?.visibility = View.GONE

        val animX = ObjectAnimator.ofFloat(binding?.container, "scaleX", 0f, 1f)
        val animY = ObjectAnimator.ofFloat(binding?.container, "scaleY", 0f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.duration = 300
        // Overshoot lets the scale pass 1 briefly and settle back, giving a pop effect over 300
        // ms.
        animatorSet.interpolator = OvershootInterpolator()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding?.container?.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        animatorSet.playTogether(animX, animY)
        animatorSet.start()

        // 点击关闭
        binding?.btnClose?.setOnClickListener { dismiss() }

        // 设置用户信息
        GlideUtils.loadCircleImage(binding?.sendUserImage!!.context, avatar, binding?.sendUserImage!!, 56f)
        binding?.sendUserName?.text = name

        // A fresh list per view creation, so a recreated view starts with an empty result list.
        robResult = ArrayList()

        /**
         * 红包抢完后结果列表适配器
         */
        adapter = object :
            BaseQuickAdapter<RedPacketGetUser, BaseViewHolder>(R.layout.item_rob_result_red_envelope, robResult) {
            public override fun convert(helper: BaseViewHolder, item: RedPacketGetUser) {
                val image = helper.getView<ImageView>(R.id.image)
                val title = helper.getView<TextView>(R.id.title)
                val subTitle = helper.getView<TextView>(R.id.subTitle)
                val price = helper.getView<TextView>(R.id.price)
                val typeImage = helper.getView<ImageView>(R.id.typeImage)
                GlideUtils.loadCircleImage(requireActivity(), item.avatar, image, 40f)
                title.text = item.name
                subTitle.text = item.outTime
                price.text = "${item.diamonds}钻石"
                // The flags are nullable, so null counts as false; if both are true the crown wins
                // because isMax is checked first.
                val isMax = item.isMax == true
                val isMin = item.isMin == true
                when {
                    isMax -> typeImage.setImageResource(R.drawable.ic_red_result_crown)
                    isMin -> typeImage.setImageResource(R.drawable.ic_red_broken_heart)
                    else -> typeImage.setImageBitmap(null)
                }
            }
        }

        binding?.resultRecyclerView?.let {
            it.layoutManager = LinearLayoutManager(requireActivity()).apply {
                orientation = RecyclerView.VERTICAL
            }
        }
        binding?.resultRecyclerView?.adapter = adapter

        // Each failed claim shows the server's error message as a toast.
        chatViewModel.redPacketGetError.observe(this) { baseRes ->
            ToastUtils.show(baseRes.errorMessage)
        }
        chatViewModel.redPacketGet.observe(this) { result ->
            binding?.redRobedLayout?.visibility = View.VISIBLE
            binding?.redLayout?.visibility = View.INVISIBLE

            EventBus.getDefault().post(RedPacketGetEvent(result))

            // Null fields fall back to empty or zero so the summary always renders, e.g. null
            // outNum with totalNum 5 reads 0/5.
            val status = result.status ?: ""
            val diamonds = result.diamonds ?: 0
            val outNum = result.outNum ?: 0
            val totalNum = result.totalNum ?: 0
            val totalDiamonds = result.totalDiamonds ?: 0

            // 设置结果描述
            SpanUtils.with(binding?.resultDec)
                .append("已领取")
                .append(outNum.toString())
                .append("/")
                .append(totalNum.toString())
                .append("红包，共计")
                .append(totalDiamonds.toString())
                .append("钻石")
                .create()

            // Both "success" and "succeed" are treated as a win. An unknown status keeps the
            // layout's default amount text and size and shows the currency label with an empty
            // result line.
            when (status) {
                "timeout" -> {
                    // 20sp fits the text message, while the win case uses 30sp for the bold
                    // number.
                    binding?.redEnvelopeNum?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                    binding?.currency?.visibility = View.GONE
                    binding?.redEnvelopeNum?.text = "红包已过期"
                    binding?.resultText?.text = "好可惜，下次再来吧～"
                }

                "over" -> {
                    binding?.redEnvelopeNum?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                    binding?.currency?.visibility = View.GONE
                    binding?.redEnvelopeNum?.text = "已领完"
                    binding?.resultText?.text = "好可惜，下次再来吧～"
                }

                "success", "succeed" -> {
                    binding?.redEnvelopeNum?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)
                    binding?.redEnvelopeNum?.setTextToDinABold(diamonds.toString())
                    binding?.currency?.visibility = View.VISIBLE
                    binding?.resultText?.text = "奖励已放入您的账户"
                }

                else -> {
                    binding?.currency?.visibility = View.VISIBLE
                    binding?.resultText?.text = ""
                }
            }

            // 添加抢到的结果
            robResult?.addAll(result.list ?: ArrayList())
            adapter?.notifyDataSetChanged()
        }
        binding?.btnRob?.setOnClickListener {
            // Rapid repeat taps are ignored by the click throttle.
            if (!ClickUtils.isClickAvalible()) return@setOnClickListener

            // Copying into locals lets the isNullOrBlank check smart-cast them to non-null String
            // for the map below.
            var tempRoomId = roomId
            var tempPid = packetId

            // Blank or missing ids mean the dialog was shown without packet data, so the user is
            // told to reopen it and no request is sent.
            if (tempRoomId.isNullOrBlank() || tempPid.isNullOrBlank()) {
                ToastUtils.show("红包信息已失效，请重新打开")
                return@setOnClickListener
            }

            // The first callback shows and the second dismisses the loading dialog on the captured
            // activity. The last two callbacks do nothing.
            chatViewModel.redPacketGet(mutableMapOf<String, String>().apply {
                this["roomId"] = tempRoomId
                this["packetId"] = tempPid
            }, {
                val topActivity = topActivity
                if (topActivity is BaseActivity<*>) {
                    topActivity.showLoading()
                }
            }, {
                val topActivity = topActivity
                if (topActivity is BaseActivity<*>) {
                    topActivity.dismissLoadingDialog()
                }
            }, {}, {})
        }
    }
}
