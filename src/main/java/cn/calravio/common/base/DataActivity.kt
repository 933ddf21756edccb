/*
 * Base activity that picks its content view during creation, keeps adaptive orientation in step
 * with configuration changes, and manages one loading popup at a time. onCreate applies
 * orientation, then hands content setup to viewBinding when mLayoutId is already nonzero or falls
 * back to setContentView with layoutId, then calls onCreated and applies navigation bar insets.
 * Five floating message views are attached to the activity in onStart and detached in onStop.
 */
package cn.calravio.common.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import cn.calravio.common.adaptive.AdaptiveWindow
import cn.calravio.common.dialog.LoadingPopupView
import cn.calravio.common.extension.EdgeToEdgeExt
import cn.calravio.common.view.floatview.MessageFloatingView
import cn.calravio.common.view.floatview.MessageFloatingView2
import cn.calravio.common.view.floatview.MessageFloatingViewOrderSkill
import cn.calravio.common.view.floatview.MessageFloatingViewSayHello
import cn.calravio.common.view.floatview.MessageFloatingViewSendOrder
import com.lxj.xpopup.XPopup

abstract class DataActivity : AppCompatActivity() {

    /**
     * Reads the insets from the content view's root; returns null while the view has no root
     * insets, such as before it is attached.
     */
    private fun FragmentActivity.getWindowInsetsCompat(): WindowInsetsCompat? {
        return ViewCompat.getRootWindowInsets(findViewById<View>(android.R.id.content)!!)
    }

    /**
     * Bottom navigation bar inset in pixels, 0 whenever insets are unavailable.
     */
    val FragmentActivity.navigationBarsHeight: Int
        get() {
            return getWindowInsetsCompat()?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom
                ?: 0
        }

    /**
     * Top status bar inset, with the same 0 fallback.
     */
    val FragmentActivity.statusBarsHeight: Int
        get() {
            return getWindowInsetsCompat()?.getInsets(WindowInsetsCompat.Type.statusBars())?.top
                ?: 0
        }

    abstract fun onCreated()
    /**
     * A nonzero value at onCreate time routes setup to viewBinding; zero makes onCreate copy
     * layoutId here.
     */
    abstract var mLayoutId : Int
    abstract val layoutId : Int
    open fun viewBinding(){}

    var loadingPopup : LoadingPopupView? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-apply orientation and refresh the adaptive layout once the decor view has handled the change
        window.decorView.post {
            AdaptiveWindow.applyOrientation(this)
            AdaptiveWindow.refreshAfterWindowChange(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, and again after every configuration change.
        AdaptiveWindow.applyOrientation(this)
        super.onCreate(savedInstanceState)
        
        // Example: mLayoutId = 0 and layoutId = R.layout.x gives setContentView(R.layout.x); if
        // both are 0, no content view is set here and onCreated still runs.
        if (mLayoutId!=0){
            viewBinding()
        }else{
            mLayoutId = layoutId
            if (mLayoutId!=0){
                setContentView(mLayoutId)
            }
        }
        onCreated()
        EdgeToEdgeExt.applyDefaultNavigationBarInsets(this)
    }

    override fun onStart() {
        super.onStart()
        // Each view attached here is detached in onStop in the same order.
        MessageFloatingView.get().attach(this)
        MessageFloatingView2.get().attach(this)
        MessageFloatingViewSayHello.get().attach(this)
        MessageFloatingViewOrderSkill.get().attach(this)
        MessageFloatingViewSendOrder.get().attach(this)
    }

    override fun onStop() {
        super.onStop()
        MessageFloatingView.get().detach(this)
        MessageFloatingView2.get().detach(this)
        MessageFloatingViewSayHello.get().detach(this)
        MessageFloatingViewOrderSkill.get().detach(this)
        MessageFloatingViewSendOrder.get().detach(this)
    }

    fun showLoading() {
        showLoading(this)
    }

    fun showLoading(context: Context) {
        // Closes any popup still shown, so loadingPopup only tracks the latest one.
        dismissLoadingDialog()
        val loadingDialog = LoadingPopupView(context, 0)
        val builder: XPopup.Builder = XPopup.Builder(context)
            .navigationBarColor(0)
            .hasShadowBg(false)
            .isClickThrough(false)
            .isViewMode(true)
            .hasNavigationBar(false)
            .isDestroyOnDismiss(true)
        builder.asCustom(loadingDialog).show()
        loadingPopup = loadingDialog
    }

    fun dismissLoadingDialog() {
        loadingPopup?.dismiss()
        // Cleared so a second call does nothing.
        loadingPopup = null
    }
}
