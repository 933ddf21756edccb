package cn.calravio.chatroom.encounte.wiget

import android.view.View

/**
 * Runs block once, on the next attach of the view it is added to. Detach does nothing.
 */
class RunWhenAttachedListener(private val block: () -> Unit) :
    View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        // remove first so the block runs only once
        v.removeOnAttachStateChangeListener(this)
        block()
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
