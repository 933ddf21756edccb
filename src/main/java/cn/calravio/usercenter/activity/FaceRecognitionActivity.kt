/*
 * Runs the NetEase AliveDetector action-based liveness check on this screen's SurfaceView. When
 * the detector reports a pass, the token goes to RealNameAuthViewModel.livePersonRecheck.
 * onCreated injects the ARouter extras and initialises the detector with the surface. It then
 * registers the listener and starts detection, in that order. onDestroy stops and releases the
 * detector. Apart from onError, which only logs, only the pass result and the action tips change
 * the UI.
 */
package cn.calravio.usercenter.activity

import android.graphics.PixelFormat
import android.util.Log
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkMode
import cn.calravio.common.utils.LoadingPopupViewUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityFaceRecognitionBinding
import cn.calravio.usercenter.vm.RealNameAuthViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.netease.nis.alivedetected.ActionType
import com.netease.nis.alivedetected.AliveDetector
import com.netease.nis.alivedetected.DetectedListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlin.LazyThreadSafetyMode

@Route(path = "/usercenter/face_recognition_activity")
class FaceRecognitionActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_face_recognition) :
    BaseActivity<ModuleUsercenterActivityFaceRecognitionBinding>() {
    /**
     * Nullable so onDestroy can drop it. If binding was null, it is never set, and every later ?.
     * call does nothing.
     */
    private var aliveDetector: AliveDetector? = null
    private val TAG = "FaceRecognition_"

    @Autowired(name = "params_nickname")
    @JvmField
    var name: String = ""

    @Autowired(name = "params_id_card")
    @JvmField
    var idCard: String = ""

    private val viewmodel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<RealNameAuthViewModel>() }

    override fun onCreated() {
        statusBarDarkMode(this)
        ARouter.getInstance().inject(this)
        binding?.run {
            // The surface format is set before the surface is handed to the detector in init.
            surfaceView.holder.setFormat(PixelFormat.TRANSLUCENT)
            aliveDetector = AliveDetector.getInstance()
            aliveDetector?.init(this@FaceRecognitionActivity, surfaceView, "YOUR_ALIVE_DETECTOR_BUSINESS_ID")
            // btnAut only closes the screen.
            btnAut.setOnClickListener { finish() }
        }
        // Registered before startDetect so callbacks produced once detection starts reach this
        // listener.
        aliveDetector?.setDetectedListener(object : DetectedListener {
            override fun onActionCommands(actionTypes: Array<out ActionType>?) {

            }

            override fun onCheck() {

            }

            // Errors are only logged: no toast is shown, and the activity stays open.
            override fun onError(code: Int, msg: String?, token: String?) {
                Log.i(TAG, "onError()")
            }

            override fun onOverTime() {

            }

            // isPassed is the local pass result. Only a pass sends token to livePersonRecheck; a fail shows
            // the fail toast with no request.
            override fun onPassed(isPassed: Boolean, token: String?) {
                Log.i(TAG, "onPassed(),p0=$isPassed")
                if (isPassed) {
                    // Both recheck callbacks dismiss this loading popup. Neither one finishes the
                    // activity.
                    LoadingPopupViewUtils.showLoading(this@FaceRecognitionActivity)
                    viewmodel.livePersonRecheck(token, {
                        ToastUtils.show(getString(R.string.module_usercenter_auth_pass))
                        LoadingPopupViewUtils.dismiss()
                    }, {
                        ToastUtils.show(getString(R.string.module_usercenter_auth_unpass))
                        LoadingPopupViewUtils.dismiss()
                    })
                } else {
                    ToastUtils.show(getString(R.string.module_usercenter_auth_unpass))
                }
            }

            override fun onReady(initSuccess: Boolean) {
            }

            override fun onStateTipChanged(actionType: ActionType?, stateTip: String?) {
                // The tip text comes from the ActionType itself. A null type leaves the previous
                // text in place.
                actionType?.let {
                    binding?.tvStatus?.text = actionType.actionTip
                }
            }
        })
        aliveDetector?.startDetect()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The detector is stopped and destroyed whenever this instance goes away; a recreated
        // activity initialises and starts it again in onCreated.
        aliveDetector?.stopDetect()
        aliveDetector?.destroy()
        // Clearing the field turns any later ?. call on the detector into a no-op.
        aliveDetector = null
    }
}
