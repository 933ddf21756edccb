/*
 * Lists a room's mic waiting queue and lets the current user join or leave it with one button,
 * while tapping invite on an entry sends a hold-on-mic request for that uid. Room id, wait type
 * and flags come from newInstance's arguments or saved state in onCreate, before onCreated builds
 * the adapter and calls loadData. Join, leave and invite each show a loading popup, dismiss it in
 * both view model callbacks and call loadData on success, so the button's text and click action
 * are rebuilt from the fresh queue.
 */
package cn.calravio.chatroom.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.adapter.PublishOrderMicListAdapter
import cn.calravio.chatroom.databinding.FragmentMicListBinding
import cn.calravio.chatroom.vm.MicListViewModel
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.extension.value
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.LoadingPopupViewUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.view.CommonEmptyTips
import org.koin.androidx.viewmodel.ext.android.viewModel

class MicListFragment(private val mLayoutId: Int = R.layout.fragment_mic_list) :
    DataBindingFragment<FragmentMicListBinding>() {
    override fun getMLayoutId(): Int = mLayoutId

    var adapter: PublishOrderMicListAdapter? = null
    /**
     * When false, onCreated hides the request button and builds the adapter with the inverted
     * value, true.
     */
    var mIsEnableUpMic = false
    var mIsHideMicBtn = false
    private val viewModel by viewModel<MicListViewModel>()

    var isPreside = true
    /**
     * While blank, loadData returns at once, so nothing is fetched.
     */
    var mRoomId: String = ""
    /**
     * Sent with the list, join and hold requests; cancelWaitMic sends only the room id.
     */
    var mWaitMicType: String = "buddy"

    /**
     * 取消等待麦位队列
     */
    private fun cancelWaitMic() {
        // On success the text is reset before reloading, and loadData then sets it again from the
        // server's queue.
        viewModel.cancelMikeQueue(mRoomId, {
            LoadingPopupViewUtils.dismiss()
            binding?.requestMicButton?.text = "我要上麦"
            loadData()
        }, {
            LoadingPopupViewUtils.dismiss()
            ToastUtils.showCenter(it.errorMessage)
        })
    }

    private fun operateMic(uid: String) {
        // Sends a one-element uid list with the current wait type.
        viewModel.holdOnMic(mRoomId, mWaitMicType, arrayListOf(uid),
            sucess = {
                ToastUtils.show("操作成功")
                LoadingPopupViewUtils.dismiss()
                loadData()
            },
            error = {
                LoadingPopupViewUtils.dismiss()
                ToastUtils.show(it.errorMessage)
            })
    }

    private fun showEmpty() {
        // Returns without an empty view when the fragment has no context.
        val context = context ?: return
        val emptyTips = CommonEmptyTips(context)
        emptyTips.setMainLayoutHeight(DimensionUtils.dp2px(300))
        emptyTips.setDescriptionText("暂无等待上麦的嘉宾")
        emptyTips.setSize(188.hwOffset(), 124.hwOffset())
        emptyTips.setDescriptionTextColor(AppResourcesUtil.getColor(R.color.white_alpha_30))
        emptyTips.setMainBackgroundColor(Color.TRANSPARENT)
        emptyTips.setIconDrawable(AppResourcesUtil.getDrawable(R.mipmap.img_empty_data_holder))
        // The negative margin moves the status tips up by 30dp inside the 300dp layout.
        emptyTips.setStatusTipsMarginTop(DimensionUtils.dp2px(-30))
        adapter?.setEmptyView(emptyTips)
    }


    private fun waitMic() {
        viewModel.enterMikeQueue(mRoomId, mWaitMicType, {
            LoadingPopupViewUtils.dismiss()
            binding?.requestMicButton?.text = "等待中..."
            loadData()
        }, {
            LoadingPopupViewUtils.dismiss()
            ToastUtils.showCenter(it.errorMessage)
        })
    }


    /**
     * The adapter is only created when binding is non-null; later adapter calls use safe calls and
     * do nothing without it.
     */
    override fun onCreated() {
        binding?.let {
            adapter = PublishOrderMicListAdapter(!mIsEnableUpMic)
            it.recyclerView.layoutManager = LinearLayoutManager(context)
            it.recyclerView.adapter = adapter
        }

        if (!mIsEnableUpMic) {
            binding?.requestMicButton?.visibility = View.GONE
        }

        adapter?.setOnBtnClickListener(object : PublishOrderMicListAdapter.OnBtnClickListener {
            override fun onInvite(uid: String) {
                LoadingPopupViewUtils.showLoading(requireContext())
                operateMic(uid)
            }

        })


        loadData()
    }

    /**
     * Returns uids in adapter order, or an empty list when there is no adapter.
     */
    fun getMicList(): MutableList<String> {
        val data: MutableList<String> = mutableListOf()

        adapter?.data?.let {
            for (item in it) {
                data.add(item.uid)
            }
        }
        return data
    }

    fun loadData() {
        if (mRoomId.isBlank()) {
            return
        }
        viewModel.getMickList(mRoomId, mWaitMicType, { info ->
            val mikeQueue = info.mikeQueue
            // setList runs first so the emptiness check below reads the new data and covers a null
            // queue as well as an empty one.
            adapter?.setList(mikeQueue)
            val uid = UserUtils.getUserInfo().uid
            if (adapter?.data.isNullOrEmpty()) {
                showEmpty()
            }

            if (mikeQueue.isNullOrEmpty()) {
                binding?.requestMicButton?.text = "我要上麦"
                binding?.requestMicButton?.setOnClickListener {
                    LoadingPopupViewUtils.showLoading(requireContext())
                    waitMic()
                }
            } else {
                var isMine = false
                // The loop does not stop on a match. For a queue [A, B], user B gets the cancel
                // label and action; user C falls through to the join branch below.
                mikeQueue.forEach {
                    if (uid == it.uid) {
                        binding?.requestMicButton?.text = "取消排麦"
                        binding?.requestMicButton?.setOnClickListener {
                            LoadingPopupViewUtils.showLoading(requireContext())
                            cancelWaitMic()
                        }
                        isMine = true
                    }
                }

                if (!isMine) {
                    binding?.requestMicButton?.text = "我要上麦"
                    binding?.requestMicButton?.setOnClickListener {
                        LoadingPopupViewUtils.showLoading(requireContext())
                        waitMic()
                    }
                }


            }
        }, {
            // On failure the button text is left as it was and a click retries loadData instead of
            // joining.
            ToastUtils.showCenter(it.errorMessage)
            binding?.requestMicButton?.setOnClickListener {
                loadData()
            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments, and each value falls back to its current field when the
        // key is absent.
        val bundle = savedInstanceState ?: arguments
        mRoomId = bundle?.getString("roomId") ?: mRoomId
        mIsEnableUpMic = bundle?.getBoolean("isEnableUpMic", mIsEnableUpMic) ?: mIsEnableUpMic
        mWaitMicType = bundle?.getString("waitMicType") ?: mWaitMicType
        mIsHideMicBtn = bundle?.getBoolean("isHideMicBtn", mIsHideMicBtn) ?: mIsHideMicBtn
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onCreate.
        outState.putString("roomId", mRoomId)
        outState.putBoolean("isEnableUpMic", mIsEnableUpMic)
        outState.putString("waitMicType", mWaitMicType)
        outState.putBoolean("isHideMicBtn", mIsHideMicBtn)
    }

    companion object {
        fun newInstance(
            roomId: String,
            isEnableUpMic: Boolean,
            waitMicType: String? = "buddy",
            isHideMicBtn: Boolean? = false
        ): MicListFragment {
            // Fields are set directly and also written to arguments, so onCreate reapplies the
            // same values and they outlive recreation.
            val fragment = MicListFragment()
            fragment.mRoomId = roomId
            fragment.mIsEnableUpMic = isEnableUpMic
            // A null wait type becomes "buddy", matching the field's default.
            fragment.mWaitMicType = waitMicType ?: "buddy"
            fragment.mIsHideMicBtn = isHideMicBtn.value()
            val args = Bundle()
            args.putString("roomId", roomId)
            args.putBoolean("isEnableUpMic", isEnableUpMic)
            args.putString("waitMicType", waitMicType ?: "buddy")
            args.putBoolean("isHideMicBtn", isHideMicBtn.value())

            fragment.arguments = args
            return fragment
        }
    }
}
