/*
 * Binds customer-service chat rows: type 1 rows show the sender's avatar and text at once, while
 * type 2 rows type their reply out one character at a time the first time their position is bound.
 * Typing runs on a main-thread Handler that appends a character every 50 ms. When it ends, it
 * reports the question id through callBack and, if the reply carries a keyword and a type, turns
 * the first occurrence of the keyword into a tappable blue link. lastAnimatedPosition is shared
 * across bindings and decides whether a row animates or is filled in full, so rows bound again
 * after scrolling show finished text and their link straight away.
 */
package com.galnoto.guoguo.adapter

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.calravio.common.extension.clipData
import cn.calravio.common.utils.GlideUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnoto.guoguo.R
import com.galnoto.guoguo.servicecenter.bean.ServiceMessageBean

class CustomServiceCenterMessageAdapter : BaseMultiItemQuickAdapter<ServiceMessageBean, BaseViewHolder>(null) {

    /**
     * Item types 1 and 2 map to their own layouts, and convert branches on the same two numbers,
     * so it fills only these types.
     */
    init {
        addItemType(1, R.layout.custom_servicer_center_message_sender_item)
        addItemType(2, R.layout.custom_servicer_center_message_revier_item)
    }

    private fun animateTextWithAnimator(
        textView: TextView,
        content: String,
        duration: Long = 2000L, // 动画总时长（毫秒）
        callBack:((isStart: Boolean) -> Unit) ?= null
    ) {
        textView.text = ""
        // The animator runs an index from 0 to content.length over duration, and each frame shows
        // that many leading characters; a 10-character string over 2000 ms gains about one
        // character every 200 ms.
        val animator = ValueAnimator.ofInt(0, content.length).apply {
            this.duration = duration
            addUpdateListener { animation ->
                val index = animation.animatedValue as Int
                textView.text = content.substring(0, index)
            }
        }
        animator.start()
    }

    /**
     * Highest adapter position already typed out; it starts at -1 so position 0 animates on its
     * first bind, and it only ever rises.
     */
    private var lastAnimatedPosition = -1
    /**
     * Invoked with (true, questionId) when a typed reply finishes; rows filled in full never
     * trigger it.
     */
    var callBack: ((isFinish: Pair<Boolean, String>) -> Unit)? = null

    private fun scrollToBottom(lastIndex: Int) {
        // Scrolls to the row before lastIndex, and only when lastIndex is positive; the scroll is
        // posted so it runs later on the view's queue rather than inside the current call.
        if (lastIndex > 0) {
            recyclerView.post {
                recyclerView.smoothScrollToPosition(lastIndex - 1)
            }
        }
    }

    fun animateText(
        textView: TextView,
        content: String,
        id: String,
        keyWord: String?,
        type: String?,
        target: String?,
    ) {
        textView.text = "" // 清空文字
        val handler = Handler(Looper.getMainLooper())
        // At one character per 50 ms tick, a 40-character reply takes about 2 seconds before the
        // callback and link run.
        val delay = 50L // 每个字延迟 50ms
        var currentIndex = 0
        // The view remembers which typing it shows, so an earlier typing stops once the row is
        // bound again.
        val typing = Any()
        textView.tag = typing
        handler.postDelayed(object : Runnable {
            override fun run() {
                // The token check ends this chain of posts as soon as convert clears or replaces
                // the tag, so two typings never append into one view.
                if (textView.tag !== typing) return
                if (currentIndex < content.length) {
                    textView.append(content[currentIndex].toString()) // 逐字添加
                    currentIndex++
                    handler.postDelayed(this, delay)
                }else {
                    // The link is applied only after the last character, because setClickableLink
                    // searches the text already on screen.
                    callBack?.invoke(Pair(true,id))
                    if (type != null && keyWord != null){
                        textView.setClickableLink(keyWord, type,target)
                    }
                }
            }
        }, delay)
    }


    fun TextView.setClickableLink(
        keyWord: String,
        type: String,
        target: String?
    ) {
        val fullText = text.toString()
        // Only the first occurrence is linked, and keyWord must match the shown text exactly or
        // nothing is linked.
        val start = fullText.indexOf(keyWord)
        if (start == -1) return // 关键词不存在则直接返回

        val spannableString = SpannableString(fullText)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // settingPage and answerLink open screens through ARouter, link copies target via
                // clipData, and the answer types and any other type do nothing on tap.
                when (type) {
                    "answer", "answerRedirect" -> {

                    }
                    "settingPage" -> {
                        //跳转用户设置界面
                        ARouter.getInstance().build("/usercenter/usersetting_activity")
                            .navigation()
                    }
                    "answerLink" ->{
                        // target is passed on as the web page URL even when it is null.
                        ARouter.getInstance().build("/common/common_webview_activity")
                            .withString("params_webview_url", target)
                            .navigation()
                    }
                    "link" -> {
                        view.clipData(target)
                    }
                    else -> {

                    }
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false // 去除下划线
                ds.color = Color.parseColor("#14B7FF") // 设置超链接颜色
            }
        }

        // The span covers start up to start + keyWord.length, and EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge outside the link.
        spannableString.setSpan(clickableSpan, start, start + keyWord.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = spannableString
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        movementMethod = LinkMovementMethod.getInstance() // 设置点击事件
    }


    override fun convert(holder: BaseViewHolder, item: ServiceMessageBean) {
        when (item.itemType) {
            1 -> {
                val img = holder.itemView.findViewById<ImageView>(R.id.imgAvatar)!!
                GlideUtils.loadCircleImage120x120(
                    holder.itemView.context,
                    item.userInfo?.avatar,
                    img
                )

                val tvMsgContent = holder.itemView.findViewById<TextView>(R.id.tvMsgContent)!!
                tvMsgContent.text = "${item.content ?: ""}"
            }

            2 -> {
                val img = holder.itemView.findViewById<ImageView>(R.id.imgAvatar)!!
                GlideUtils.loadCircleImage120x120(
                    holder.itemView.context,
                    item.userInfo?.avatar,
                    img
                )
                val type = item.questionBean?.type
                val keyword = item.questionBean?.answer?.keyWord
                val target = item.questionBean?.answer?.target
                val tvMsgContent = holder.itemView.findViewById<TextView>(R.id.tvMsgContent)!!
                // 只在新添加时执行动画
                if (holder.bindingAdapterPosition > lastAnimatedPosition) {
                    animateText(tvMsgContent, "${item.content ?: ""}", item.questionId, keyword, type, target)
                    lastAnimatedPosition = holder.bindingAdapterPosition
                } else {
                    // 已经显示过的直接设置全部文本
                    tvMsgContent.tag = null
                    tvMsgContent.text = "${item.content ?: ""}"
                    if (type != null && keyword != null) {
                        tvMsgContent.setClickableLink(keyword, type, target)
                    }
                }
            }
        }
    }
}
