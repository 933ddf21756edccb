/*
 * Glide target for an image about to be sent. Once the bitmap loads, its pixel size is read, and
 * an image message carrying the remote URL and that size goes out through the presenter. Every
 * outcome hides the loading dialog.
 */
package com.bralazo.chat.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.solvimex.im.nim.entity.Size

internal class ImageMessageTarget(
    private val activity: ChatActivity,
    private val remoteUrl: String
) : CustomTarget<Bitmap>() {
    override fun onLoadCleared(placeholder: Drawable?) {
        // Clear, failure and success all hide the dialog after 500 ms, posted on the input layout;
        // if binding or the layout is null, nothing is posted.
        activity.binding?.chatInputLayout?.postDelayed(
            { activity.dismissLoadingDialog() },
            500
        )
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        activity.binding?.chatInputLayout?.postDelayed(
            { activity.dismissLoadingDialog() },
            500
        )
    }

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        activity.binding?.chatInputLayout?.postDelayed(
            { activity.dismissLoadingDialog() },
            500
        )
        // Converted to floats for Size: a 1080x1920 bitmap gives Size(1080.0, 1920.0).
        val width = resource.width * 1.0f
        val height = resource.height * 1.0f

        // The bitmap only serves for measuring. The message is dropped if the account changed,
        // chat data has not started, or the activity is finishing or destroyed.
        if (!activity.isActivityAccountCurrent() || !activity.chatDataStarted || activity.isFinishing()
            || activity.isDestroyed()
        ) return
        activity.msgPresnter?.setImageMessage(
            activity.conversationId,
            activity.uid,
            remoteUrl,
            Size(width, height),
            activity.source
        )
    }
}
