/*
 * Shows the weekly-star banner. setData fills in the avatar and name, a countdown to the end of
 * Sunday taken from the device clock, and a single-line scrolling description; tapping anywhere on
 * the banner passes the uid to callBack. The countdown is computed once per setData call, so the
 * text only changes when setData runs again. clear blanks the images and name and hides the
 * avatar.
 */
package cn.calravio.chatroom.relationship.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.calravio.chatroom.databinding.ModuleCartroomDialogGiftWeekrankTipsBinding
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.utils.GlideUtils
import com.blankj.utilcode.util.SpanUtils
import java.util.Calendar

/**
 * 周星活动
 */
class WeekRankGiftBannerView : FrameLayout {

    private val binding: ModuleCartroomDialogGiftWeekrankTipsBinding by lazy {
        ModuleCartroomDialogGiftWeekrankTipsBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Called with the uid from the most recent setData when the banner is tapped.
     */
    var callBack: ((String) -> Unit)? = null

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        this.addView(binding.root)
    }

    private fun getBannerBg(relatives: String): Pair<String, String> {
        return Pair(
            "https://h5.chatapp.example/static/domain/concern/img/panel_$relatives.png",
            "https://h5.chatapp.example/static/domain/concern/img/panel_${relatives}_detail.png"
        )
    }

    /**
     * 获取距周日23时59分59秒的剩余时间文本
     */
    private fun getWeekRemainingTime(): String {
        // Calendar.getInstance uses the default time zone and locale, so the target Sunday follows
        // the locale's first day of week. Where weeks start on Monday, setting SUNDAY lands on the
        // coming Sunday. Where they start on Sunday, it lands on the past Sunday, and the check
        // below moves it a week ahead.
        val currentCalendar = Calendar.getInstance()
        val sundayCalendar = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 0)
        }
        // 如果当前时间已经超过本周的周日23时59分59秒，则取下一个周日
        if (sundayCalendar.timeInMillis <= currentCalendar.timeInMillis) {
            // For example, on Sunday at 23:59:59.500 the target is already past, so the next
            // Sunday is used.
            sundayCalendar.add(Calendar.WEEK_OF_YEAR, 1)
        }
        val remainingMillis = sundayCalendar.timeInMillis - currentCalendar.timeInMillis
        if (remainingMillis <= 0) {
            return "0分后冠名结束"
        }
        // Whole minutes, rounded down. For example, 90,060,000 ms is 1,501 minutes, giving 1 day,
        // 1 hour and 1 minute. Days and hours appear only when non-zero, so 2 days and 5 minutes
        // reads 2天5分. Minutes always appear, as 0 in the last 60 seconds.
        val remainingMinutes = remainingMillis / (1000 * 60)
        val days = remainingMinutes / 1440
        val hours = (remainingMinutes % 1440) / 60
        val minutes = remainingMinutes % 60
        val sb = StringBuilder()
        if (days > 0) {
            sb.append("${days}天") // 显示剩余天数
        }
        if (hours > 0) {
            sb.append("${hours}小时") // 显示剩余小时数
        }
        sb.append("${minutes}分后冠名结束") // 显示剩余分钟数
        return sb.toString()
    }

    fun setData(avatar: String, userName: String, uid: String, relatives: String,time:String) {
        binding.ivUserAvatar.visibility = View.VISIBLE
        GlideUtils.loadImage(context, avatar, binding.ivUserAvatar)
        binding.relativesTitle.text = userName
        // 更新剩余时间显示
        binding.cobrandingTimeText.text = getWeekRemainingTime()
        // 设置描述部分的文本
        SpanUtils.with(binding.weekRankDesc)
            .append("本周送出") // 开头文本
            .setForegroundColor(Color.WHITE) // 设置颜色
            .append("周星礼物Top1") // 开头文本
            .setForegroundColor(Color.parseColor("#FFEB96")) // 设置礼物名称的颜色
            .append("将获得下周礼物冠名") // 结尾文本
            .create()
        // Marquee scrolling runs only while the TextView is selected and single-line; a repeat
        // limit of -1 keeps it looping without end.
        binding.weekRankDesc.apply {
            isSelected = true
            isFocusable = true
            isFocusableInTouchMode = true
            ellipsize = TextUtils.TruncateAt.MARQUEE  // 设置跑马灯效果
            marqueeRepeatLimit = -1                  // 设置循环次数为-1，表示无限循环
            isSingleLine = true
        }
        // The listener is set on the whole view, not on an inner icon. Each setData replaces it
        // with one that carries the new uid.
        this.clickWithTrigger {
            callBack?.invoke(uid)
        }
    }

    /**
     * Unlike setData, this leaves the countdown and description texts as they are, until the next
     * setData overwrites them.
     */
    fun clear(){
        binding.bannerBg.setImageDrawable(null)
        binding.goDetailIcon.setImageDrawable(null)
        binding.ivUserAvatar.setImageDrawable(null)
        binding.ivUserAvatar.visibility = View.GONE
        binding.relativesTitle.text = ""
    }
}
