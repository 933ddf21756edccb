/*
 * Shows a say-hello text with an optional rounded image and a switch that turns the text on or off
 * through the view model. onCreated injects the route arguments and only then fills the views from
 * them. The switch listener calls updateStatus, which disables the switch and sends an activate or
 * deactivate request. On success isUse takes the new value; on failure restoreStatus puts the
 * switch back to isUse and shows the error. The flags restoringSwitch and statusChangeInFlight
 * make the listener ignore that rollback and any change while a request is pending.
 */
package cn.calravio.usercenter.activity

import android.view.View
import android.widget.LinearLayout
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySayhelloTextEditBinding
import cn.calravio.usercenter.vm.SayHelloTextViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * SayHello编辑页面
 */
@Route(path = "/module_usercenter/skill/say_hello_edit_activity")
class SayHelloEditActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_sayhello_text_edit) :
    BaseActivity<ModuleUsercenterActivitySayhelloTextEditBinding>() {

    companion object {
        const val TAG = "SayHelloEditActivity_"
    }

    private val viewModel: SayHelloTextViewModel by viewModel()

    @Autowired(name = "params_sayhello_text")
    @JvmField
    var text: String? = ""

    @Autowired(name = "params_sayhello_image_url")
    @JvmField
    var imageUrl: String? = null

    // 是否启用
    @Autowired(name = "params_sayhello_is_used")
    @JvmField
    var isUse: Boolean = false
    /**
     * True only around the programmatic isChecked change in restoreStatus, so the listener does
     * not send a request for the rollback.
     */
    private var restoringSwitch = false

    /**
     * True from updateStatus until the success or failure callback runs.
     */
    private var statusChangeInFlight = false

    /**
     * 展示打招呼图片
     */
    private fun renderImage() {
        val binding = binding ?: return
        // A null or blank URL counts as no image.
        val hasImage = !imageUrl.isNullOrBlank()
        binding.helloImage.visibility = if (hasImage) View.VISIBLE else View.GONE
        (binding.textIntroduction.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
            params.marginStart = resources.getDimensionPixelSize(
                if (hasImage) R.dimen.dp_8 else R.dimen.dp_15
            )
            // The start margin is 8dp with an image and 15dp without; reassigning layoutParams
            // makes the view apply it.
            binding.textIntroduction.layoutParams = params
        }
        if (hasImage) {
            GlideUtils.loadRoundImage(imageUrl, 6, binding.helloImage)
        } else {
            // Clearing through Glide cancels any pending load and drops a previously shown image.
            Glide.with(binding.helloImage).clear(binding.helloImage)
        }
    }

    override fun onCreated() {
        statusBarDarkModeSkin()
        // Injection must come before the fields are read below, otherwise text, imageUrl and isUse
        // keep their defaults.
        ARouter.getInstance().inject(this)

        binding?.textIntroduction?.text = text
        renderImage()

        // Set before the listener is attached, so the initial value does not start a request.
        binding?.switchButton?.isChecked = isUse
        binding?.statusText?.visibility = if (isUse) View.VISIBLE else View.GONE
        binding?.switchButton?.setOnCheckedChangeListener { _, isChecked ->
            // 回滚开关状态或请求进行中时忽略回调
            if (restoringSwitch || statusChangeInFlight) {
                return@setOnCheckedChangeListener
            }
            updateStatus(isChecked)
        }

        binding?.backLayout?.setOnClickListener { finish() }
        binding?.textLayout?.setOnClickListener {
            val route = ARouter.getInstance().build("/module_usercenter/skill/say_hello_add_activity")
                .withString("params_sayhello_text", text)
            route.withString("params_sayhello_image_url", imageUrl)
            route.navigation()
            // The add page gets the current text and image URL, and this page closes.
            finish()
        }
    }

    private fun restoreStatus(errorMessage: String?) {
        statusChangeInFlight = false
        // The switch and statusText return to isUse, undoing the state that updateStatus showed
        // for the request.
        restoringSwitch = true
        binding?.switchButton?.isChecked = isUse
        restoringSwitch = false
        binding?.switchButton?.isEnabled = true
        binding?.statusText?.visibility = if (isUse) View.VISIBLE else View.GONE
        ToastUtils.show(errorMessage)
    }

    private fun updateStatus(checked: Boolean) {
        statusChangeInFlight = true
        binding?.switchButton?.isEnabled = false
        // statusText follows the requested state before the reply arrives.
        binding?.statusText?.visibility = if (checked) View.VISIBLE else View.GONE
        val onSuccess: () -> Unit = {
            isUse = checked
            statusChangeInFlight = false
            binding?.switchButton?.isEnabled = true
        }
        // For example, turning the switch on calls activateText; if it fails, isUse is still
        // false, so the switch goes back off.
        if (checked) {
            viewModel.activateText(text, onSuccess) { restoreStatus(it.errorMessage) }
        } else {
            viewModel.deactivateText(text, onSuccess) { restoreStatus(it.errorMessage) }
        }
    }
}
