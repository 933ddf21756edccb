/*
 * Wraps a single-column wheel picker from the pickerview library in a themed bottom dialog that
 * shows a title and reports the chosen string through resultCallback. The constructor builds and
 * fills the picker at once, so show can be called straight away. The finish button calls
 * returnData, which hands the current index to the builder's select listener, and then dismisses
 * the dialog. After cancel drops the reference, show and both buttons do nothing.
 */
package cn.calravio.common.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.calravio.common.R
import cn.calravio.common.extension.EdgeToEdgeExt
import cn.calravio.common.skin.basic.utils.getColorResource

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView

class CustomPickerDialog(
    context: Context,
    private val title: String,
    private val itemArray: List<String>,
    private val resultCallback: (selectedText: String) -> Unit
) {

    /**
     * Nullable so cancel can release it; every use goes through a safe call, which turns any call
     * after cancel into a no-op.
     */
    private var optionsPickerView: OptionsPickerView<String>? = null

    init {
        // The wheel only loops when there are more than five items
        val isLoop = itemArray.size > 5
        // The chosen index is looked up in itemArray, so the list passed to setPicker below must be
        // this same list.
        optionsPickerView = OptionsPickerBuilder(context) { options1, _, _, _ ->
            resultCallback.invoke(itemArray[options1])
        }
            .setContentTextSize(16)
            .setCyclic(isLoop, false, false)
            .setItemVisibleCount(5)
            .setLineSpacingMultiplier(2.5f)
            .setCancelColor(getColorResource(R.color.color_999999_skin_66FFFFFF))
            .setTextColorOut(getColorResource(R.color.color_666666_skin_99ff))
            .setTextColorCenter(getColorResource(R.color.color_222222_skin_ffffff))
            .setSubmitColor(getColorResource(R.color.color_0FE7CC_skin_5C99FF))
            .setBgColor(getColorResource(R.color.white_bg_skin_1C1B31))
            .setDividerColor(getColorResource(R.color.color_F0F0F0_skin_1CFFFFFF))
            .setOutSideCancelable(true)
            .setLabels("", "", "")
            .isAlphaGradient(true)
            .isCenterLabel(false)
            .setTypeFace(Typeface.DEFAULT)
            .setLayoutRes(R.layout.view_custom_one_picker_layout) { view: View ->
                EdgeToEdgeExt.applyDecorNavigationBarPadding((view as? ViewGroup)?.getChildAt(0) ?: view)
                // The !! assertions require the custom layout to hold TextViews with ids tv_title,
                // tv_finish and text_cancel, or building the picker throws.
                view.findViewById<TextView>(R.id.tv_title)!!.text = this.title
                view.findViewById<TextView>(R.id.tv_finish)!!.apply {
                    setOnClickListener {
                        // returnData hands the current wheel index to the listener above before
                        // the dialog closes, so picking the third item passes itemArray[2] to
                        // resultCallback.
                        optionsPickerView?.returnData()
                        optionsPickerView?.dismiss()
                    }
                }
                view.findViewById<TextView>(R.id.text_cancel)!!.apply {
                    // Cancel only dismisses, so resultCallback is not invoked.
                    setOnClickListener {
                        optionsPickerView?.dismiss()
                    }
                }
            }
            .build()

        // Only the first column is filled, which matches the listener reading options1 alone.
        optionsPickerView?.setPicker(itemArray)
    }

    /**
     * Dismisses and drops the picker, so this instance cannot be shown again.
     */
    fun cancel() {
        optionsPickerView?.dismiss()
        optionsPickerView = null
    }

    /**
     * Does nothing once cancel has run.
     */
    fun show() {
        optionsPickerView?.show()
    }
}
