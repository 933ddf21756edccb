/*
 * Holds the data for one popup: weak view references, the user and relationship text, two URLs, a
 * margin and an auto-dismiss delay.
 */
package cn.calravio.chatroom.relationship.popup

import android.view.View
import android.widget.ImageView
import java.lang.ref.WeakReference

/**
 * The views are held by WeakReference, so they can be collected while the task waits, and get()
 * may return null.
 */
data class PopupTask(
    val anchorRef: WeakReference<View>,
    val relastionshipImgRef: WeakReference<ImageView>,
    val userName: String,
    val relationship: String,
    val animationUrl: String,
    val displayUrl: String,
    val marginDp: Int,
    val autoDismissMs: Long,
    val isTanks: Boolean,
)
