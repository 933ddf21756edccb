/*
 * Shows a full-width bottom dialog that lists entries through PublishOrderMicListAdapter in a
 * vertical RecyclerView. Its only state is mIsEnableUpMic. newInstance sets it,
 * onSaveInstanceState saves it and onCreate restores it, so a recreated dialog builds its adapter
 * with the same flag. Each time the view is built, onViewCreated creates a fresh adapter from that
 * flag and exposes it through adapter.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.adapter.PublishOrderMicListAdapter
import cn.calravio.chatroom.databinding.DialogPublishOrderMicListBinding
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.ScreenDisplayUtils

class PublishOrderMicListDialogFragment(override val mlayoutId: Int = R.layout.dialog_publish_order_mic_list) :
    DataBindingDialogFragment<DialogPublishOrderMicListBinding>() {

    /**
     * The flag is passed to the adapter's constructor, so changing it after onViewCreated does not
     * affect the current adapter.
     */
    var mIsEnableUpMic = false

    var adapter: PublishOrderMicListAdapter? = null

    init {
        setDialogNavBarColor(Color.parseColor("#1b1e28"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.common_dialog_style)
        // The default argument keeps the current value when the key is missing from the bundle.
        savedInstanceState?.let { mIsEnableUpMic = it.getBoolean(KEY_IS_ENABLE_UP_MIC, mIsEnableUpMic) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_IS_ENABLE_UP_MIC, mIsEnableUpMic)
    }

    override fun onStart() {
        super.onStart()

        dialog!!.window!!.setGravity(Gravity.BOTTOM)

        val widthPixels = ScreenDisplayUtils.getPhoneScreenWidth(context)

        dialog!!.window!!.setLayout(widthPixels, LinearLayout.LayoutParams.WRAP_CONTENT)

        dialog!!.setCanceledOnTouchOutside(true) //点击 Dialog 之外的地方，Dialog 消失

        dialog!!.setCancelable(true) //返回键可关闭 Dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {

            // The adapter is built after onCreate has run, so it sees the restored flag.
            adapter = PublishOrderMicListAdapter(mIsEnableUpMic)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter

            imgClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }


    companion object {
        private const val KEY_IS_ENABLE_UP_MIC = "is_enable_up_mic"

        /**
         * A null argument is treated as false.
         */
        fun newInstance(isEnableUpMic: Boolean? = false) =
            PublishOrderMicListDialogFragment().apply {
                mIsEnableUpMic = isEnableUpMic ?: false
            }
    }
}
