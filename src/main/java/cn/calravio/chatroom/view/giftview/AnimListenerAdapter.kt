/*
 * Gives empty AnimationListener callbacks so subclasses override only what they need, as GiftView
 * does with onAnimationEnd.
 */
package cn.calravio.chatroom.view.giftview

import android.view.animation.Animation

/**
 * 动画监听类
 */
open class AnimListenerAdapter : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
