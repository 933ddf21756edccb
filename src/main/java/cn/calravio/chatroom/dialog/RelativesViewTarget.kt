/*
 * Glide target that puts a loaded drawable on the relatives TextView as its background.
 */
package cn.calravio.chatroom.dialog

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class RelativesViewTarget(
    val tvRelativesUser: TextView,
    val dialog: UserCardInfoDialog
) : CustomTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        tvRelativesUser.setBackground(resource)

    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // When Glide clears the request, the view goes back to the dialog's tvRelativesUserBg, so
        // it stops holding the released resource.
        tvRelativesUser.setBackground(dialog.tvRelativesUserBg)
    }

}
