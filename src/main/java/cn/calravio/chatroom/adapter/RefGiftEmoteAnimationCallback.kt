/*
 * End handler for a seat's one-shot emote GIF. It unregisters itself, removes the GIF from the
 * adapter's live list and marks the seat as no longer interacting. If the Activity is still alive,
 * it then hides the emote and sets whether the companion view is visible.
 */
package cn.calravio.chatroom.adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import cn.calravio.common.extension.setGone
import cn.calravio.common.extension.setVisible
import com.bumptech.glide.load.resource.gif.GifDrawable

class RefGiftEmoteAnimationCallback(
    private val resource: GifDrawable,
    private val adapter: BaseMultipleItemQuickAdapter,
    private val position: Int,
    private val giftEmote: ImageView,
    private val giftEmote1: ImageView
) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        resource.unregisterAnimationCallback(this)
        adapter.giftGifs.remove(resource)
        adapter.giftGifInteracts.put(position, false)
        val context = adapter.context
        if (context !is Activity) return
        if (context.isFinishing) return
        setGone(giftEmote)
        // The companion view is shown only when giftGifMap is true for this position and
        // giftWebpsMap is not; any other combination hides it.
        val given = adapter.giftGifMap.get(position) == true
        val hasProd = adapter.giftWebpsMap.get(position) == true
        if (given) {
            if (hasProd) {
                setGone(giftEmote1)
            } else {
                setVisible(giftEmote1)
            }
        } else {
            setGone(giftEmote1)
        }
    }
}
