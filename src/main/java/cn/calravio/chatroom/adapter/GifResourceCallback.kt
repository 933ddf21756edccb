/*
 * Finishes a gift GIF at one seat position. The callback detaches itself, drops the GIF from the
 * adapter's active list and clears that position's interacting flag. It then hides giftEmote and
 * sets giftEmote1's visibility from the adapter's per-position flags.
 */
package cn.calravio.chatroom.adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.load.resource.gif.GifDrawable

 class GifResourceCallback(
    private val resource: GifDrawable,
    private val adapter: MikeMultipleItemQuickAdapter2,
    private val position: Int,
    private val giftEmote: ImageView,
    private val giftEmote1: ImageView
) :
    Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        resource?.unregisterAnimationCallback(this)
        adapter.giftGifs.remove(resource)
        adapter.giftGifInteracts.put(position, false)

        if (adapter.context is Activity && !(adapter.context as Activity).isFinishing) {
            giftEmote.visibility = View.GONE
            // giftEmote1 is shown only when giftGifMap is true and giftWebpsMap is not true for
            // this position. A missing entry counts as false through the == true comparison.
            if (adapter.giftGifMap.get(position) == true) {
                if (adapter.giftWebpsMap.get(position) == true) {
                    giftEmote1.visibility = View.GONE
                } else {
                    giftEmote1.visibility = View.VISIBLE
                }
            }else{
                giftEmote1.visibility = View.GONE
            }
        }
    }
}
