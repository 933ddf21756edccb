/*
 * Edits a guild introduction reached through ARouter with a type extra, then posts the text as a
 * ModifyGuildIntroductionEvent and closes. onCreated injects type, binds the shared
 * EditCommonInfoViewModel and wires the back and save clicks. It sets the title, editable flag,
 * 100-character max length and hint only when type equals MODIFY_INTRODUCTION. On save,
 * editTextContent is read, and a null or empty value closes the screen without posting.
 */
package cn.calravio.usercenter.activity

import android.util.Log
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityEditCommonTextBinding
import cn.calravio.usercenter.event.ModifyGuildIntroductionEvent
import cn.calravio.usercenter.vm.EditCommonInfoViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/usercenter/edit_common_text_activity")
class EditCommonTextActivity(
    override var mLayoutId: Int =
        R.layout.module_usercenter_activity_edit_common_text
) : BaseActivity<ModuleUsercenterActivityEditCommonTextBinding>() {

    /**
     * Defaults to 0, which is not MODIFY_INTRODUCTION; then the layout stays unconfigured and save
     * posts nothing.
     */
    @Autowired(name = PARAMS_TYPE)
    @JvmField
    var type = 0


    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<EditCommonInfoViewModel>()
    }

    private val TAG = "EditCommonEextActivity"

    private val size = SizeUtils.dp2px(22f)


    override fun onCreated() {

        statusBarDarkModeSkin(this)

        // Must come before the type check, or type still reads 0.
        ARouter.getInstance().inject(this)

        binding?.llBack?.clickWithTrigger {

            finish()

        }

        binding?.viewModel = viewModel

        binding?.lifecycleOwner = this

        if (type == MODIFY_INTRODUCTION) {

            binding?.title = getString(R.string.module_usercenter_guild_introduction)
            binding?.editable = true
            // Passed to the layout binding as the limit for the introduction text.
            binding?.maxLength = 100
            binding?.hint = getString(R.string.module_usercenter_edit_guild_introduction)

        }

        binding?.tvSave?.setOnClickListener {

            val content = viewModel.editTextContent.value

            // Only null or "" skip the event. Whitespace-only text such as "  " is posted as it
            // is, unlike in EditCommonInfoActivity.
            if (content.isNullOrEmpty()) {

                finish()

                return@setOnClickListener

            }

            if (type == MODIFY_INTRODUCTION) {

                // content is smart-cast to non-null by the isNullOrEmpty check above.
                EventBus.getDefault().post(ModifyGuildIntroductionEvent(content))

            }

            finish()

        }
        // Only logs each value once the activity is started.
        viewModel.editTextContent.observe(this) {
            Log.i(TAG, it)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {

        const val PARAMS_TYPE = "params_type"

        /**
         * The only type code this screen handles.
         */
        const val MODIFY_INTRODUCTION = 1

    }

}
