/*
 * Each call takes one ContentMessage from the front of the queue and shows it in a new
 * DanMuFragment on the UI thread. The fragment is placed at a random vertical offset inside the
 * container. It is given a callback that removes it from the container and then calls
 * onEndCallBack.
 */
package cn.calravio.chatroom.utils

import android.view.ViewGroup
import android.widget.RelativeLayout
import cn.calravio.chatroom.entity.ContentMessage
import cn.calravio.chatroom.fragment.DanMuFragment
import cn.calravio.common.base.BaseActivity
import java.util.LinkedList
import kotlin.random.Random

class DanMuHelper() {

    fun handlerDanMu(
        activity: BaseActivity<*>,
        frameLayout: RelativeLayout,
        list: LinkedList<ContentMessage>,
        onEndCallBack: () -> Unit,
    ) {
        activity.runOnUiThread {
            val danmuView: DanMuFragment? = run {
                val context = activity
                DanMuFragment(context, {
                    frameLayout.removeView(it)
                    onEndCallBack.invoke()
                })
            }
            val lp = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Random.nextInt excludes its upper bound, so the margin is 100 to 399 dp converted to
            // pixels. For example, density 3 and a roll of 200 give 600 px.
            lp.topMargin = (activity.resources.displayMetrics.density * Random.nextInt(
                100,
                400
            )).toInt()
            // The list must be non-empty, because first throws on an empty LinkedList. Each call
            // removes exactly one message.
            val message = list.first
            list.removeFirst()
            danmuView!!.initView(message)
            // The random-margin params are applied on a later pass via post. By then addView has
            // already attached the view with default params.
            danmuView.post {
                danmuView.setLayoutParams(lp)
            }
            frameLayout.addView(danmuView)
        }
    }
}
