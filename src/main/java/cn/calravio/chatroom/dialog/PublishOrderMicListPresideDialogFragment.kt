/*
 * Shows a bottom-anchored dialog with a view pager. The first page is always a MicListFragment; a
 * second page describing the order requirement is added when a request with a nonzero category is
 * present. newInstance sets the fields and also copies them into the arguments bundle. onCreate
 * reads them back from saved state or arguments, and onSaveInstanceState writes them again, so the
 * values survive the fragment being recreated. The invite button takes the list from the mic-list
 * page, sends it through the view model and reloads that page on success.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogPublishOrderMicListPresideBinding
import cn.calravio.chatroom.entity.RequirementsInfo
import cn.calravio.chatroom.fragment.MicListFragment
import cn.calravio.chatroom.fragment.OrderRequirementDescriptionFragment
import cn.calravio.chatroom.vm.MicListViewModel
import cn.calravio.common.adapter.MyFragmentPagerAdapter
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.extension.value
import cn.calravio.common.utils.LoadingPopupViewUtils
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.common.utils.ToastUtils
import com.alibaba.fastjson.JSON
import org.koin.androidx.viewmodel.ext.android.viewModel

class PublishOrderMicListPresideDialogFragment(override val mlayoutId: Int = R.layout.dialog_publish_order_mic_list_preside) : DataBindingDialogFragment<DialogPublishOrderMicListPresideBinding>() {
    private val viewModel by viewModel<MicListViewModel>()
    var mRequest: RequirementsInfo? = null
    var roomId = ""
    var mWaitMicType = BUDDY
    var micListFragment: MicListFragment? = null
    private val fragments = ArrayList<Fragment>()
    private var tabs = arrayOf("试音排麦", "当前需求")
    var mIsEnableUpMic = true
    var mIsHideMicBtn = false
    /**
     * True only when newInstance received a non-null request. After recreation, this tells a
     * request whose JSON failed to parse apart from a dialog that never had a request.
     */
    private var hadRequest = false

    private var adapter: MyFragmentPagerAdapter? = null

    init {
        setDialogNavBarColor(Color.parseColor("#1b1e28"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state, when present, is read instead of arguments. Each key falls back to the
        // field's current value, so a missing key leaves the default in place.
        val args = savedInstanceState ?: arguments
        roomId = args?.getString("roomId") ?: roomId
        mIsEnableUpMic = args?.getBoolean("isEnableUpMic", mIsEnableUpMic) ?: mIsEnableUpMic
        mWaitMicType = args?.getString("waitMicType") ?: mWaitMicType
        mIsHideMicBtn = args?.getBoolean("isHideMicBtn", mIsHideMicBtn) ?: mIsHideMicBtn
        hadRequest = args?.getBoolean("hadRequest", hadRequest) ?: hadRequest
        // A parse failure becomes null through runCatching and leaves mRequest unchanged. After
        // recreation that value is null, so onViewCreated then dismisses the dialog because
        // hadRequest is true.
        mRequest = args?.getString("requestJson")
            ?.let { runCatching { JSON.parseObject(it, RequirementsInfo::class.java) }.getOrNull() }
            ?: mRequest

        setStyle(DialogFragment.STYLE_NORMAL, R.style.common_dialog_style)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
        outState.putBoolean("isEnableUpMic", mIsEnableUpMic)
        outState.putString("waitMicType", mWaitMicType)
        outState.putBoolean("isHideMicBtn", mIsHideMicBtn)
        outState.putBoolean("hadRequest", hadRequest)
        outState.putString("requestJson", requestSnapshot())
    }

    override fun onStart() {
        super.onStart()
        //获取当前的window
        val window = dialog!!.window!!
        window.setGravity(Gravity.BOTTOM)
        // The window spans the full screen width, wraps its content's height and sits at the
        // bottom.
        val size = ScreenDisplayUtils.getPhoneScreenWidth(context)
        window.setLayout(size, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog!!.setCanceledOnTouchOutside(true) //点击外部可取消
        dialog!!.setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Example: a blank roomId, or hadRequest true with mRequest null after a failed parse,
        // shows the toast and closes the dialog before any page is built.
        if (roomId.isBlank() || (hadRequest && mRequest == null)) {
            ToastUtils.show("派单信息已失效，请重新打开麦位列表")
            dismissAllowingStateLoss()
            return
        }
        fragments.clear()
        val frag = MicListFragment.newInstance(roomId, mIsEnableUpMic, mWaitMicType)
        micListFragment = frag

        fragments.add(frag)
        // No request, or a category of 0, leaves a single page. The tab titles are cut to one
        // entry so they stay the same length as fragments when both are passed to the tab layout.
        if (mRequest == null || mRequest!!.category.value() == 0) {
            tabs = arrayOf("试音排麦")
            binding?.tabLayout?.visibility = View.INVISIBLE
            binding?.tvName?.text = "等待上麦"
        } else {
            fragments.add(OrderRequirementDescriptionFragment.newInstance(roomId, mRequest, mWaitMicType))
        }

        binding?.apply {
            // The invite button is hidden when there is no request or when going on mic is
            // enabled. Only a request combined with mIsEnableUpMic false leaves its visibility as
            // the layout sets it.
            if (mRequest == null) {
                tvInviteAllMic.visibility = View.INVISIBLE
            } else if (mIsEnableUpMic) {
                tvInviteAllMic.visibility = View.INVISIBLE
            }

            adapter = MyFragmentPagerAdapter(childFragmentManager, fragments).also {
                viewPager.adapter = it
            }
            tabLayout.setViewPager(viewPager, tabs)
            imgClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            tvInviteAllMic.setOnClickListener {
                operateMic()
            }
        }
    }

    private fun operateMic() {
        // micListFragment is assigned in onViewCreated before this click listener is set, so it is
        // non-null by the time this runs. Both callbacks dismiss the loading popup; only success
        // reloads the mic list.
        val listInfo = micListFragment!!.getMicList()
        viewModel.holdOnMic(roomId, mWaitMicType, listInfo, {
            ToastUtils.show("操作成功")
            LoadingPopupViewUtils.dismiss()
            micListFragment?.loadData()
        }, {
            LoadingPopupViewUtils.dismiss()
            ToastUtils.show(it.errorMessage)
        })
    }


    companion object {
        const val BUDDY = "buddy"
        const val BOSS = "boss"
        fun newInstance(
            roomId: String? = "",
            isEnableUpMic: Boolean,
            request: RequirementsInfo?,
            waitMicType: String? = BUDDY,
            isHideMicBtn: Boolean? = false
        ): PublishOrderMicListPresideDialogFragment {
            val fragment = PublishOrderMicListPresideDialogFragment()
            // Input is trimmed, and an empty result or the text "null" in any case becomes empty.
            // Example: " null " gives "", while " 42 " gives "42".
            fragment.roomId = roomId?.trim()?.takeIf { it.isNotEmpty() && !it.equals("null", ignoreCase = true) }.orEmpty()
            fragment.mIsEnableUpMic = isEnableUpMic
            fragment.mRequest = request
            fragment.hadRequest = request != null
            // Example: a null request, or one with category 0, forces BOSS whatever waitMicType
            // was passed. Otherwise a null waitMicType falls back to BUDDY.
            fragment.mWaitMicType = if (request == null || request.category == 0) BOSS else waitMicType ?: BUDDY
            fragment.mIsHideMicBtn = isHideMicBtn.value()
            // Set initial parameters
            val args = Bundle().apply {
                putString("roomId", fragment.roomId)
                putBoolean("isEnableUpMic", fragment.mIsEnableUpMic)
                putString("waitMicType", fragment.mWaitMicType)
                putBoolean("isHideMicBtn", fragment.mIsHideMicBtn)
                putBoolean("hadRequest", fragment.hadRequest)
                // Holds null when there is no request; onCreate then keeps mRequest as it is.
                putString("requestJson", fragment.requestSnapshot())
            }
            fragment.arguments = args
            return fragment
        }
    }

    // The ninth and tenth properties are cleared before the request is serialized
    private fun requestSnapshot() = mRequest?.let {
        // The copy passes the first eight components through unchanged by position and fills the
        // last two with null, so only the copy is modified and mRequest itself keeps its values.
        JSON.toJSONString(
            it.copy(
                it.component1(), it.component2(), it.component3(), it.component4(),
                it.component5(), it.component6(), it.component7(), it.component8(),
                null, null
            )
        )
    }

}
