/*
 * Shows the synthesis rule text held in synthesisContent in a centred dialog with a close button.
 * The text can be set before or after the view exists, and it is saved and restored across
 * recreation.
 */
package cn.calravio.chatroom.dialog

import android.view.Gravity
import android.view.View
import android.os.Bundle
import android.view.ViewGroup
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ModuleChartroomDialogSynthesisGiftDescriptionBinding
import cn.calravio.common.base.DataBindingDialogFragment
import com.blankj.utilcode.util.ScreenUtils

/**
 * The synthesis rules that the synthesis list sent with its data ([setSynthesisContent]).
 */
class SynthesisGiftDescriptionDialog : DataBindingDialogFragment<ModuleChartroomDialogSynthesisGiftDescriptionBinding>() {
    override val mlayoutId: Int
        get() = R.layout.module_chartroom_dialog_synthesis_gift_description
    private var synthesisContent: String? = null

    /**
     * Before the view exists binding is null, so only the field is stored and onViewCreated shows
     * it later; once the view exists the text updates at once.
     */
    fun setSynthesisContent(synthesisContent: String?) {
        this.synthesisContent = synthesisContent
        binding?.contentText?.text = synthesisContent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { synthesisContent = it.getString("synthesisContent") }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("synthesisContent", synthesisContent)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = window.attributes
            lp.gravity = Gravity.CENTER
            // The width is 84% of the app screen width, so 720 px gives 604 px.
            lp.width = (ScreenUtils.getAppScreenWidth() * 0.84).toInt()
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // A null content leaves the text view empty.
            it.contentText.text = synthesisContent
            it.close.setOnClickListener { dismiss() }
        }
    }
}
