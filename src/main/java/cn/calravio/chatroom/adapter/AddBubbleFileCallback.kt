/*
 * Applies a loaded nine-patch as the message row's background. Its (NinePatchDrawable?) -> Unit
 * type fits the block of BubbleResourceListener, which passes null on any failure.
 */
package cn.calravio.chatroom.adapter

import android.graphics.drawable.NinePatchDrawable

import androidx.constraintlayout.widget.ConstraintLayout

import cn.calravio.chatroom.R

/**
 * 气泡加载成功后设置为背景；失败使用 **默认气泡**。
 */
internal class AddBubbleFileCallback(private val content: ConstraintLayout) : (NinePatchDrawable?) -> Unit {
    override fun invoke(nine: NinePatchDrawable?) {
        nine?.let {
            content.background = it
        } ?: run {
            content.setBackgroundResource(R.drawable.qipao3)
        }
    }
}
