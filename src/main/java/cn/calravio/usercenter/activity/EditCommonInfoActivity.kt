/*
 * Lets the user edit one short text value (nickname, signature, guild name or room name), picked
 * by the routed type extra, and sends the result out as an EventBus event before closing. ARouter
 * fills type and lastText. onCreated then sets the bound layout's title, editable flag, inputType
 * and content for that type. It also seeds the view model's editTextContent with lastText and
 * wires the back and save clicks. On save, the handler reads editTextContent, rejects blank input,
 * strips newlines and posts the event class that matches type. A type outside 1–4 leaves the
 * layout unconfigured and posts nothing, but save still closes the screen.
 */
package cn.calravio.usercenter.activity

import android.text.TextUtils
import android.util.Log
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityEditCommonInfoBinding
import cn.calravio.usercenter.event.ModifyGuildNickNameEvent
import cn.calravio.usercenter.event.ModifyNIckNameEvent
import cn.calravio.usercenter.event.ModifyRoomNameEvent
import cn.calravio.usercenter.event.ModifySignatureEvent
import cn.calravio.usercenter.vm.EditCommonInfoViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.getViewModel

@Route(path = "/usercenter/edit_common_info_activity")
class EditCommonInfoActivity(
    override var mLayoutId: Int =
        R.layout.module_usercenter_activity_edit_common_info
) : BaseActivity<ModuleUsercenterActivityEditCommonInfoBinding>() {

    /**
     * Filled from the PARAMS_TYPE extra by ARouter.inject. It stays 0 when absent, which matches
     * none of the MODIFY_ constants, so neither when block takes a branch.
     */
    @Autowired(name = PARAMS_TYPE)
    @JvmField
    var type = 0

    /**
     * Previous value used to prefill the editor. An empty string, whether defaulted or passed in,
     * leaves editTextContent as the view model created it.
     */
    @Autowired(name = PARAMS_LAST_TEXT)
    @JvmField
    var lastText = ""


    /**
     * Resolved through Koin on first access, which is the binding assignment in onCreated.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<EditCommonInfoViewModel>()
    }

    private val TAG = "EditCommonInfoActivity_"


    override fun onCreated() {
        statusBarDarkModeSkin(this)
        // Must run before the when on type and the lastText check; otherwise both read their
        // defaults and no branch or prefill happens.
        ARouter.getInstance().inject(this)

        // Leaves without posting any event, so the caller's value is unchanged.
        binding?.firstLayout?.clickWithTrigger {
            finish()
        }

        binding?.viewModel = viewModel
        // Lets the layout's LiveData bindings track this activity's lifecycle, so editTextContent
        // changes reach the views.
        binding?.lifecycleOwner = this

        when (type) {

            MODIFY_NIKE_NAME -> {

                binding?.title = getString(R.string.nickname)
                binding?.editable = true
                binding?.inputType = 12
                // content receives a hint resource, not the old value; the old value goes through
                // the view model below.
                binding?.content =
                    getString(R.string.module_usercenter_text_hint_input_nickname)

            }

            MODIFY_NIKE_SIGNATURE -> {

                binding?.title = getString(R.string.signature)
                binding?.editable = true
                binding?.inputType = 100
                binding?.content = getString(R.string.module_usercenter_text_hint_input_signature)

            }

            MODIFY_GUILD_NIKE_NAME -> {

                binding?.title = getString(R.string.guild_name)
                binding?.editable = true
                binding?.inputType = 10
                binding?.content = getString(R.string.module_usercenter_intput_guild_name)

            }

            MODIFY_ROOM_NAME -> {

                binding?.title = getString(R.string.room)
                binding?.editable = true
                binding?.inputType = 10
                binding?.content =
                    getString(R.string.module_usercenter_text_hint_input_room_nickname)

            }

        }

        // Runs after the when, so the prefill lands in editTextContent whatever the type was.
        if (!TextUtils.isEmpty(lastText)) {

            binding?.viewModel?.editTextContent?.value = lastText

        }

        binding?.valueTextView?.setOnClickListener {

            var content = viewModel.editTextContent.value

            // TextUtils.isEmpty treats null as empty, so a null value returns here.
            // Whitespace-only input such as "  " also returns here after trim.
            if (TextUtils.isEmpty(content?.trim())) {

                ToastUtils.showCenter("输入内容不能为空")

                return@setOnClickListener

            }

            // Only newlines are removed, so "a\nb" is posted as "ab".
            content = content?.replace("\n", "")

            if (TextUtils.isEmpty(content?.trim())) {

                ToastUtils.showCenter("输入内容不能为空")

                return@setOnClickListener

            }

            // Picks the event class by type; whoever subscribes to that class on the default bus
            // receives the new text.
            when (type) {

                MODIFY_NIKE_NAME -> {

                    // content cannot be null here, because null already returned at the first
                    // check.
                    EventBus.getDefault().post(ModifyNIckNameEvent(content ?: ""))

                }
                MODIFY_NIKE_SIGNATURE -> {

                    EventBus.getDefault().post(ModifySignatureEvent(content ?: ""))

                }
                MODIFY_GUILD_NIKE_NAME -> {

                    EventBus.getDefault().post(ModifyGuildNickNameEvent(content))

                }
                MODIFY_ROOM_NAME -> {

                    EventBus.getDefault().post(ModifyRoomNameEvent(content))

                }

            }

            // Runs for every type after a non-blank save, even when no branch matched.
            finish()

        }

        // Only logs. Once started, the observer also receives the current value, including a
        // lastText prefill.
        viewModel.editTextContent.observe(this) {

            Log.i(TAG, it)

        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Extra keys and type codes that callers put in the route; the type passed must equal one of
     * these codes.
     */
    companion object {

        const val PARAMS_TYPE = "params_type"

        const val PARAMS_LAST_TEXT = "params_last_text"

        const val MODIFY_NIKE_NAME = 1

        const val MODIFY_NIKE_SIGNATURE = 2

        const val MODIFY_GUILD_NIKE_NAME = 3

        const val MODIFY_ROOM_NAME = 4


    }

}
