/*
 * Runs once the noble icon has loaded. It appends the icon, if there is one, and then the noble
 * tip text to the shared SpanUtils. A null bitmap only drops the icon.
 */
package cn.calravio.chatroom.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View

import cn.calravio.chatroom.entity.MessageMultipleEntity

import com.blankj.utilcode.util.SpanUtils

/**
 * 贵族开通提示加载贵族图标后续写 Span。
 */
internal class GuizuTipCallback(
    private val spanUtils: SpanUtils,
    private val item: MessageMultipleEntity,
    private val clickableSpan: View.OnClickListener,
) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        bitmap?.let {
            spanUtils.appendImage(it, 2).append(" ")
        }
        // A missing name or title becomes empty text. Each setter styles the segment appended just
        // before it, so the calls must stay in this order. create comes last to finish the built
        // text.
        spanUtils.append(item.guiZuTipsBean?.name ?: "")
            .setClickSpan(Color.parseColor("#8CE7FE"), false, clickableSpan)
            .setForegroundColor(Color.parseColor("#8CE7FE"))
            .append("在房内开通了")
            .setForegroundColor(Color.parseColor("#FFFFFF"))
            .append(item.guiZuTipsBean?.guiZuTitle ?: "")
            .setForegroundColor(Color.parseColor("#FAD457"))
            .create()
    }
}
