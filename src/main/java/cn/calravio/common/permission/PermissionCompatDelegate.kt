/*
 * Acts as an ActivityCompat permission delegate that, on each non-empty request, shows a dim
 * overlay describing the first requested permission over the activity's content view, yet returns
 * false so the normal system request still goes ahead. requestPermissions stores the activity and
 * registers this object for its lifecycle and a LiveDataBus observer on the main thread, then adds
 * the overlay 300 ms later. Tapping the overlay or a bus event with code 1001 calls
 * removePermissionLayer, which detaches the view and drops the activity and both observers;
 * ON_DESTROY only clears references.
 */
package cn.calravio.common.permission

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import cn.calravio.common.R
import cn.calravio.common.notify.Event
import cn.calravio.common.notify.LiveDataBus
import cn.calravio.common.utils.AppHandlerUtil
import cn.calravio.common.utils.AppResourcesUtil

class PermissionCompatDelegate : ActivityCompat.PermissionCompatDelegate, LifecycleObserver {
    /**
     * Volatile because requestPermissions may run off the main thread while the posted work reads
     * these fields on it.
     */
    @Volatile
    private var mActivity: Activity? = null
    @Volatile
    private var mLayer: View? = null
    @Volatile
    private var mLayerRemoved: Boolean = false
    /**
     * Kept so the forever bus observer can be unregistered, since it is not tied to any lifecycle.
     */
    private var removeViewOberver: LiveNotifyObserver? = null

    companion object {
        /**
         * Setting this lets exactly one following request pass without an overlay;
         * requestPermissions resets it.
         */
        var skip: Boolean = false
    }

    /**
     * Only a FragmentActivity gets lifecycle and bus observers, so for other activities ON_DESTROY
     * and code 1001 never reach this object.
     */
    private fun addObserver() {
        mActivity?.let {
            if (it is FragmentActivity) {
                it.lifecycle.addObserver(this)

                val observer = object : LiveNotifyObserver {
                    override fun onChanged(event: Event) {
                        // 1001: 移除权限遮罩层
                        if (event.code == 1001) {
                            mActivity?.let {
                                removePermissionLayer(it)
                            }
                        }
                    }

                }
                // Drops any observer left by an earlier request so repeated requests do not stack
                // observers on the bus.
                removeNotifyObserver()
                removeViewOberver = observer
                LiveDataBus.observeForever(observer)
            }
        }
    }

    private fun removeNotifyObserver() {
        removeViewOberver?.let {
            LiveDataBus.removeObserveForever(it)
            removeViewOberver = null
        }
    }

    override fun onActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): Boolean {
        return false
    }


    override fun requestPermissions(activity: Activity, permissions: Array<out String>, requestCode: Int): Boolean {
        if (skip) {
            skip = false
            return false
        }
        // An empty array changes no state and shows nothing.
        if (permissions.isNotEmpty()) {
            mLayerRemoved = false
            this@PermissionCompatDelegate.mActivity = activity
            if (AppHandlerUtil.isMainThread()) {
                addObserver()
            } else {
                AppHandlerUtil.getMainHandler().post { addObserver() }
            }
            // The flag is set even when showPermissionLayer returns early and adds no view.
            AppHandlerUtil.getMainHandler().postDelayed({
                showPermissionLayer(activity, permissions[0])
                PermissionManager.showPermissionLayer = true
            }, 300)
        }
        // False tells ActivityCompat the delegate did not handle the request, so the real
        // permission request still runs.
        return false
    }

    /**
     * 显示权限遮罩层
     *
     * @param permission      权限
     */
    private fun showPermissionLayer(act: Activity, permission: String) {
        var desc: String? = ""
        if (permission.isNotEmpty()) {
            try {
                // Only these three permissions have a description; any other permission returns
                // with no overlay.
                desc = when (permission) {
                    READ_PHONE_STATE -> AppResourcesUtil.getString(R.string.permission_phone_state)
                    CAMERA -> AppResourcesUtil.getString(R.string.permission_camera)
                    RECORD_AUDIO -> AppResourcesUtil.getString(R.string.permission_audio_record)
                    else -> {
                        return
                    }
                }
                if (desc.isNullOrEmpty()) {
                    return
                }
                // Detaches an overlay still attached from an earlier request so two never stack.
                if (mLayer?.parent != null) {
                    (mLayer?.parent as? ViewGroup)?.removeView(mLayer)
                }
                mLayer = LayoutInflater.from(act).inflate(R.layout.layout_permission_layer, null)
                val llPermissoinTip = mLayer?.findViewById<LinearLayout>(R.id.ll_permission_tip)!!
                // Places the tip just below the status bar; if the system dimension is missing,
                // the lookup throws and the catch below skips the overlay.
                val statusBarHeight =
                    act.resources.getDimensionPixelSize(act.resources.getIdentifier("status_bar_height", "dimen", "android"))
                val layoutPara = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP
                )
                layoutPara.topMargin = statusBarHeight
                llPermissoinTip?.layoutParams = layoutPara
                val tvPermissoinTip = mLayer?.findViewById<TextView>(R.id.tv_permission_tip)!!
                tvPermissoinTip?.text = desc
                mLayer?.setBackgroundColor(Color.parseColor("#80000000"))
                mLayer?.visibility = View.VISIBLE
                // A clickable full-screen overlay takes the touches meant for views beneath it,
                // and a tap removes it.
                mLayer?.isClickable = true
                mLayer?.isEnabled = true

                mLayer?.setOnClickListener({
                    removePermissionLayer(act)
                })

                val decorView = act.findViewById<ViewGroup>(android.R.id.content)!!
                // Added with MATCH_PARENT on both axes, overriding the null-root inflation, so the
                // overlay covers the whole content area.
                act.runOnUiThread { decorView.addView(mLayer, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)) }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        mActivity = null
        mLayer = null
        removeNotifyObserver()
    }

    /**
     * 移除权限遮罩层
     *
     * @param activity
     */
    fun removePermissionLayer(activity: Activity) {
        // A second call finds mLayer and the bus observer already null and only repeats the
        // lifecycle removal; any exception is ignored.
        try {
            mLayerRemoved = true
            if (mLayer != null) {
                mLayer?.visibility = View.GONE
                (mLayer?.parent as? ViewGroup)?.removeView(mLayer)
            }
            mLayer = null
            this@PermissionCompatDelegate.mActivity = null
            if (activity is FragmentActivity) {
                // After this, ON_DESTROY no longer reaches this object, so all cleanup has to
                // happen here.
                activity.lifecycle.removeObserver(this@PermissionCompatDelegate)
            }
            removeNotifyObserver()
        } catch (e: Exception) {
        }
    }
}
