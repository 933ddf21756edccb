/*
 * Shows a bottom-anchored hourly ranking for a room: a list of ranked entries, a row for the
 * user's own entry and a countdown to the next top of the hour. onViewCreated starts a
 * CountDownTimer, builds the adapter, observes chatViewModel.hourRankData and requests the ranking
 * for roomId. When a countdown ends, the timer sends message 0 to WeakReferenceHandler. The
 * handler reloads the ranking through refData and starts a fresh timer for the following hour, so
 * the cycle repeats while the dialog is showing. Dismissing cancels the timer and drops pending
 * messages, which ends the cycle.
 */
package cn.calravio.chatroom.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.content.DialogInterface
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogHourChartBinding
import cn.calravio.chatroom.entity.HourChart
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.ToastUtils
import cn.calravio.entity.ExitRoomEvent

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.lang.ref.WeakReference
import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.setTextToDinABold

class HourChartDialog : DataBindingDialogFragment<DialogHourChartBinding>() {
    val chatViewModel by viewModel<ChatViewModel>()
    /**
     * Room whose ranking is requested. It is restored from saved state in onCreate, and a null or
     * blank value makes onViewCreated close the dialog with a toast.
     */
    var roomId: String? = null
    /**
     * Created in onViewCreated. It receives message 0 from each timer's onFinish, and its pending
     * messages are removed on dismiss.
     */
    private var handler: WeakReferenceHandler? = null
    /**
     * Backing list shared by the adapter and the click listener. The observer refills it in place,
     * so click positions match the rows shown.
     */
    var hourChart: MutableList<HourChart>? = null
    var adapter: BaseQuickAdapter<HourChart, BaseViewHolder>? = null
    /**
     * Replaced by WeakReferenceHandler at each hourly restart; onDismiss cancels whichever timer
     * is current.
     */
    var timer: CountDownTimer? = null

    override val mlayoutId: Int
        get() = R.layout.dialog_hour_chart

    // Formats the remaining time as mm:ss
    fun millis2FitTimeSpan(millis: Long, precision: Int): String? {
        val units = intArrayOf(86400000, 3600000, 60000, 1000, 1)
        val sb = StringBuilder()
        val minutes = millis / units[2]
        if (minutes < 10) sb.append("0$minutes") else sb.append(minutes.toString())
        val seconds = millis % units[2] / units[3]
        sb.append(":")
        if (seconds < 10) sb.append("0$seconds") else sb.append(seconds.toString())
        return sb.toString()
    }

    init {
        setDialogNavBarColor(
            Color.parseColor("#1A2130")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Prefers the saved roomId but keeps any value already set when the bundle holds none.
        savedInstanceState?.let {
            roomId = it.getString("roomId") ?: roomId
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        timer?.cancel()
        // Removing message 0 stops an already queued finish from restarting the countdown after
        // dismissal.
        handler?.removeMessages(0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val params = it.attributes
            params.dimAmount = 0f
            // A dim amount of 0 with FLAG_DIM_BEHIND set leaves the content behind the dialog
            // undimmed, and bottom gravity at full app width makes the dialog a sheet along the
            // screen bottom.
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            params.gravity = Gravity.BOTTOM
            params.width = ScreenUtils.getAppScreenWidth()
            it.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (roomId.isNullOrBlank()) {
            ToastUtils.show("房间信息已失效，请重新打开小时榜")
            dismissAllowingStateLoss()
            return
        }
        handler = WeakReferenceHandler(this)
        // Targets the next top of the hour. At 14:37:12, adding an hour and zeroing the smaller
        // fields gives 15:00:00.000. The span from now in unit 1 is then 1368000 ms, shown as
        // "22:48".
        val instance = Calendar.getInstance()
        //添加一个小时
        instance.add(Calendar.HOUR_OF_DAY, 1)
        instance.set(Calendar.MINUTE, 0)
        instance.set(Calendar.SECOND, 0)
        instance.set(Calendar.MILLISECOND, 0)
        val milliseconds: Long = TimeUtils.getTimeSpanByNow(instance.timeInMillis, 1)
        val s: String? = millis2FitTimeSpan(milliseconds, 4)
        binding?.timeText?.text = s
        // Ticks once per second. onFinish hands over to the handler instead of restarting here, so
        // each restart goes through the handler's checks on the activity and dialog.
        timer = object : CountDownTimer(milliseconds, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val timeSpan: String? = millis2FitTimeSpan(millisUntilFinished, 4)
                binding?.timeText?.text = timeSpan
            }

            override fun onFinish() {
                handler?.sendEmptyMessage(0)
            }
        }
        timer?.start()
        binding?.recyclerView?.let {
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            it.layoutManager = linearLayoutManager
        }
        hourChart = arrayListOf()
        adapter = object : BaseQuickAdapter<HourChart, BaseViewHolder>(R.layout.item_hour_chart, hourChart) {
            @SuppressLint("SetTextI18n")
            override fun convert(holder: BaseViewHolder, item: HourChart) {
                val rankImg = holder.getView<ImageView>(R.id.rank)
                val rank = holder.getView<TextView>(R.id.rankText)
                val cover: ImageView = holder.getView(R.id.cover)
                val name: TextView = holder.getView(R.id.name)
                val desc: TextView = holder.getView(R.id.desc)
                val giftValue: TextView = holder.getView(R.id.giftValue)
                item.let {
                    // Ranks 1 to 3 show a drawable named by rank; for example, rank 2 loads
                    // ic_rank_img_2. INVISIBLE rather than GONE keeps the hidden view's layout
                    // space.
                    if (item.rank in 1..3) {
                        rank.visibility = View.INVISIBLE
                        rankImg.visibility = View.VISIBLE
                        rankImg.setImageResource(ResourceUtils.getDrawableIdByName("ic_rank_img_" + item.rank))
                    } else {
                        rank.visibility = View.VISIBLE
                        rankImg.visibility = View.INVISIBLE
                        rank.text = "${item.rank}"
                    }
                    GlideUtils.loadRoundImage(
                        cover.context,
                        item.cover,
                        6,
                        cover,
                        44.toFloat(),
                        0.toFloat(),
                        R.drawable.moudule_chart_room_load_image_placeholder_black
                    )
                    name.text = item.name ?: ""
                    desc.text = item.desc ?: ""
                    giftValue.setTextToDinABold(item.giftValueStr)
                }

            }
        }

        // An item in this dialog's own room just closes the dialog. An item in a room that also
        // differs from LiveRoomHolder's current room posts ExitRoomEvent, then opens the chat room
        // activity for it. Otherwise the user is told they are already there. Items with a null
        // roomId do nothing.
        adapter?.setOnItemClickListener { _, _, position ->
            val itemRoomId = hourChart?.get(position)?.roomId
            if (itemRoomId != null) {
                if (itemRoomId == roomId){
                    dismiss()
                }else if (!AppStringUtils.equals(itemRoomId, LiveRoomHolder.getInstance().roomId)) {
                    EventBus.getDefault().post(ExitRoomEvent(""))
                    ARouter.getInstance().build("/module_chatroom/chatroom_actiivty").withString("params_room_id", itemRoomId).navigation()
                } else {
                    ToastUtils.show("您已在房间中啦")
                }
            }
        }
        binding?.recyclerView?.adapter = adapter
        val hourRankData = chatViewModel.hourRankData
        hourRankData.observe(this) {
            // Clears and refills the same list object the adapter was built with, then redraws
            // every row; a null result empties the list.
            hourChart?.clear()
            val list = it?.list ?: arrayListOf()
            hourChart?.addAll(list)
            adapter?.notifyDataSetChanged()
            val self = it?.self
            // A missing self entry and rank 0 both show "50+"; any other rank is shown as its
            // number.
            if ((self?.rank ?: 0) == 0) {
                binding?.hourChartItem?.rankText?.text = "50+"
            } else {
                binding?.hourChartItem?.rankText?.text = "${self?.rank}"
            }
            binding?.hourChartItem?.cover?.let { coverView ->
                context?.let { ctx ->
                    GlideUtils.loadRoundImage(
                        ctx,
                        self?.cover,
                        6,
                        coverView,
                        44.toFloat(),
                        0.toFloat(),
                        R.drawable.moudule_chart_room_load_image_placeholder_black
                    )
                }
            }
            binding?.hourChartItem?.name?.text = self?.name ?: ""

            binding?.hourChartItem?.desc?.text = self?.desc ?: ""

            // The gift value falls back to "0" when there is no self entry or no value.
            binding?.hourChartItem?.giftValue?.setTextToDinABold(self?.giftValueStr ?: "0")
        }
        // The four callbacks are empty, so the list and the self row are filled only through the
        // hourRankData observer registered above.
        chatViewModel.hourRank(mutableMapOf<String, Any>("roomId" to (roomId ?: "")),
            {
            },
            {
            }, {
            }, {
            })
    }


    /**
     * Runs on the main looper, so timer restarts and view updates happen on the UI thread. It
     * holds the dialog only weakly, so a queued message does not keep the dialog reachable.
     */
    class WeakReferenceHandler(instance: HourChartDialog) : Handler(Looper.getMainLooper()) {
        private val mRef: WeakReference<HourChartDialog>
        override fun handleMessage(msg: Message) {
            val hourChartDialog = mRef.get()
            if (hourChartDialog != null) {
                // Stops the cycle when the dialog is gone, its activity is missing or finishing,
                // or the dialog is no longer showing, so no new timer starts.
                if (hourChartDialog.activity == null || hourChartDialog.activity!!.isFinishing) {
                    return
                }
                if (!hourChartDialog.isDialogShowing()) {
                    return
                }
                // Repeats the work of onViewCreated: it reloads the ranking, counts down to the
                // next top of the hour and, on finish, posts message 0 back to this handler.
                if (msg.what == 0) {
                    //刷新数据
                    hourChartDialog.refData()
                    //倒计时
                    val instance = Calendar.getInstance()
                    //添加一个小时
                    instance.add(Calendar.HOUR_OF_DAY, 1)
                    instance.set(Calendar.MINUTE, 0)
                    instance.set(Calendar.SECOND, 0)
                    instance.set(Calendar.MILLISECOND, 0)
                    val milliseconds: Long = TimeUtils.getTimeSpanByNow(instance.timeInMillis, 1)
                    val s: String? = hourChartDialog.millis2FitTimeSpan(milliseconds, 4)
                    hourChartDialog.binding?.timeText?.text = s
                    hourChartDialog.timer = object : CountDownTimer(milliseconds, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            val timeSpan: String? = hourChartDialog.millis2FitTimeSpan(millisUntilFinished, 4)
                            hourChartDialog.binding?.timeText?.text = timeSpan
                        }

                        override fun onFinish() {
                            hourChartDialog.handler?.sendEmptyMessage(0)
                        }
                    }
                    hourChartDialog.timer?.start()
                }

            }

        }

        init {
            mRef = WeakReference(instance)
        }
    }

    /**
     * Sends the same request as onViewCreated, with a null roomId sent as an empty string; results
     * reach the screen only through the hourRankData observer.
     */
    fun refData() {
        chatViewModel.hourRank(mutableMapOf<String, Any>("roomId" to (roomId ?: "")),
            {
            },
            {
            }, {
            }, {
            })
    }
}
