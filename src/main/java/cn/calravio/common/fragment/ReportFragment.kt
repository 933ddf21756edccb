/*
 * A report screen in which the user picks one reason from a list, types a supplementary
 * description, attaches uploaded screenshots and then submits them through UserReportViewModel.
 * onViewCreated wires two RecyclerViews: a single-select reason list, and a horizontal photo list
 * that shares the `result` list and carries an add-image footer. Picking an image uploads it
 * through AliOSSUpload and appends the returned value to `result`. The commit button validates the
 * input, shows the loading popup and calls viewModel.report. The `report` and `apiError` observers
 * dismiss the popup again, and onDestroyView dismisses it too.
 */
package cn.calravio.common.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.R
import cn.calravio.common.adapter.ReportReasonAdapter
import cn.calravio.common.adapter.ReportReasonImageAdapter
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.databinding.BaseReportBinding
import cn.calravio.common.databinding.ItemReprotReasonAddImageBinding
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.pictureselector.PictureselectorManger
import cn.calravio.common.upload.AliOSSUpload
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.LoadingPopupViewUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.vm.UserReportViewModel
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The layout can be swapped through the constructor, but the binding type stays BaseReportBinding,
 * so any replacement layout must produce that same binding.
 */
class ReportFragment(private val layoutId: Int = R.layout.base_report) :
    DataBindingFragment<BaseReportBinding>() {

    override fun getMLayoutId(): Int = layoutId

    var roomId:String? = null
    val viewModel: UserReportViewModel by viewModel()

    /**
     * Finishes the host activity only when it is attached and not already finishing or destroyed;
     * the success dialog's confirm button calls it.
     */
    private fun finishReportActivity() {
        activity?.let { act ->
            if (!act.isFinishing && !act.isDestroyed) {
                act.finish()
            }
        }
    }

    var identity = ""
    private val pictureselectorManger = PictureselectorManger()

    /**
     * Filled from the "toId" argument in onViewCreated; if it is empty, commit returns without
     * sending or showing any message.
     */
    var toId = ""

    /**
     * Holds the value each successful upload returns. The same list instance is handed to
     * ReportReasonImageAdapter and sent as "pics", so any change here must be followed by an
     * adapter notify call.
     */
    private val result: MutableList<String?> = mutableListOf()

    private fun requestSendImage() {
        uploadPhoto()
    }

    /**
     * Up to two items can be picked, but only the first entry of the result is uploaded. An empty
     * or null result skips the upload and leaves the loading popup hidden.
     */
    private fun uploadPhoto() {

        val act = requireActivity()


        pictureselectorManger.openAlbum(
            context = act,
            onResult = {
                if (!it.isNullOrEmpty()) {
                    val fileName = it[0]?.fileName?:""
                    val compressPath = it[0]?.compressPath?:""
                    // fall back to the original file when no compressed copy exists
                    var realPath = if (TextUtils.isEmpty(compressPath)) (it[0]?.realPath ?: "") else compressPath
                    LoadingPopupViewUtils.showLoading(requireActivity())
                    // Both callbacks go through activity?.runOnUiThread, so they are dropped once
                    // the fragment is detached, and view work runs on the main thread.
                    AliOSSUpload.updaload(fileName, realPath, {
                       activity?.runOnUiThread {
                           LoadingPopupViewUtils.dismiss()
                           ToastUtils.show(R.string.upload_successful)

                           // `it` here is the uploaded value, not the picked list.
                           // notifyDataSetChanged also fires the footer observer below, so a third
                           // image removes the add button.
                           result.add(it)
                           binding?.photoRecyclerView?.adapter?.notifyDataSetChanged()
                       }

                    }, {
                        activity?.runOnUiThread {
                            LoadingPopupViewUtils.dismiss()
                            ToastUtils.show(R.string.upload_fail)
                        }
                    })
                }
            },
            onCancel = {

            },
            selectionMode = 2,
            maxSelectNum = 2,
            isCrop = false
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreated() {

    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Detaching adapters and layout managers lets the RecyclerViews release their items with the
     * view. Dismissing the popup stops a pending upload or submit from leaving it on screen.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding?.accountRecyclerView?.adapter = null
        binding?.photoRecyclerView?.adapter = null
        binding?.accountRecyclerView?.layoutManager = null
        binding?.photoRecyclerView?.layoutManager = null
        LoadingPopupViewUtils.dismiss()


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toId = arguments?.getString("toId") ?: ""

        binding?.btnBack?.setOnClickListener {
            requireActivity().finish()
        }
        binding?.accountRecyclerView?.layoutManager = LinearLayoutManager(requireActivity())
        binding?.accountRecyclerView?.run {
            val adapter = ReportReasonAdapter(viewModel.initReasonList().toMutableList())
                .apply {
                    // Enforces single selection: every reason is cleared, then the tapped one is
                    // marked. Commit therefore finds at most one selected reason.
                    setOnItemClickListener { adapter, view, position ->
                        for (v in data) {
                            v.select = false
                        }
                        data[position].select = true
                        notifyDataSetChanged()
                    }
                }
            this.adapter = adapter
        }
        binding?.photoRecyclerView?.run {
            layoutManager = LinearLayoutManager(requireActivity()).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }

        val inflater = LayoutInflater.from(requireActivity())
        // Inflated with the RecyclerView as parent but not attached, so it gets proper layout
        // params. The same root is reused whenever the footer is re-added.
        val footerViewBinding = DataBindingUtil.inflate<ItemReprotReasonAddImageBinding>(
            inflater,
            R.layout.item_reprot_reason_add_image,
            binding?.photoRecyclerView,
            false
        ).apply {
            addImage.setOnClickListener {
                requestSendImage()
            }
        }
        val root = footerViewBinding.root
        binding?.photoRecyclerView?.run {
            val adapter = ReportReasonImageAdapter(result)
            // Re-adds the footer if the three-image limit had removed it, then deletes the item at
            // the tapped position. For example, with 3 images and no footer, closing one leaves 2
            // and the add button returns. notifyItemRemoved does not call onChanged, so the footer
            // is not removed again here.
            adapter.onCloseClickListener = (object : ReportReasonImageAdapter.OnCloseClickListener {
                override fun onCloseClick(item: String?, layoutPosition: Int) {
                    if (!adapter.hasFooterLayout()) {
                        adapter.addFooterView(root)
                    }
                    result.removeAt(layoutPosition)
                    adapter.notifyItemRemoved(layoutPosition)

                }
            })
            adapter.addFooterView(root)
            // Copies the non-null values into an ArrayList, which is Serializable, and opens the
            // preview route with them. Nothing happens if none remain.
            adapter.setOnItemClickListener { adapter, view, position ->
                val imgs = arrayListOf<String>()
                result.forEach {
                    if (it!= null) {
                        imgs.add(it)
                    }
                }
                if (imgs.size > 0) {
                    imgs.let { urls ->
                        ARouter.getInstance().build("/common/common_image_preview_activity")
                            .withSerializable("params_image_preview_url_list", urls)
                            .navigation()
                    }
                }
            }
            // hide the add-image footer once three images are present
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                // Runs only on notifyDataSetChanged, that is after an upload, never after a
                // removal.
                override fun onChanged() {
                    super.onChanged()
                    if (adapter.data.size >= 3) {
                        adapter.removeFooterView(footerViewBinding.root)
                    }
                }
            })
            this.adapter = adapter
        }
        // "ret" must be a Boolean. When it is true, the popup stays up for 800 ms before the
        // dialog appears, and the dialog is shown only while the activity is still alive. When it
        // is false, a failure toast is shown. Any other value just dismisses the popup.
        viewModel.report.observe(viewLifecycleOwner) {
            if (it["ret"] is Boolean) {
                if (it["ret"] == true) {
                    // Uses the fragment's lifecycleScope rather than the view's, so the delayed
                    // block can still run after the view is gone; it checks the activity before
                    // showing the dialog.
                    lifecycleScope.launch {
                        delay(800)
                        LoadingPopupViewUtils.dismiss()
                        val dialog = CommDialog()
                        dialog.setListener(
                            title = "提交成功",
                            message = "您的举报已提交成功，系统会进行\n审核，感谢你的反馈",
                            cancelListener = {},
                            affirmListener = {
                                finishReportActivity()
                            },
                            showKnow = true,
                            knowText = "我知道了"
                        )
                        activity?.let { act ->
                            if (!act.isFinishing && !act.isDestroyed) {
                                dialog.show(
                                    act.supportFragmentManager,
                                    "CommDialog"
                                )
                            }
                        }

                    }
                } else {
                    LoadingPopupViewUtils.dismiss()
                    ToastUtils.show("提交失败")
                }
            } else {
                LoadingPopupViewUtils.dismiss()
            }
        }
        // Any API error from the view model shows its message and ends the loading state.
        viewModel.apiError.observe(viewLifecycleOwner) {
            ToastUtils.show(it.errorMessage)
            LoadingPopupViewUtils.dismiss()
        }


        binding?.btnCommit?.setOnClickListener {
            // Returns early when ClickUtils.isClickAvalible(1000) reports false.
            if (!ClickUtils.isClickAvalible(1000)) return@setOnClickListener
            val adapter =
                binding?.accountRecyclerView?.adapter as? ReportReasonAdapter
            // Checks run in this order: reason, description, screenshot, then toId. The first
            // check that fails stops the submit, and each of the first three shows its own toast.
            val reasonList = adapter?.data?.filter { it.select } ?: emptyList()
            if (reasonList.isNullOrEmpty()) {
                ToastUtils.show("请选择举报理由")
                return@setOnClickListener
            }
            val reason = binding?.inputReason?.text?.toString() ?: ""
            if (TextUtils.isEmpty(reason)) {
                ToastUtils.show("请输入补充原因")
                return@setOnClickListener
            }
            if (result.isEmpty()) {
                ToastUtils.show("请上传截图")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(toId)) {
                return@setOnClickListener
            }
            LoadingPopupViewUtils.showLoading(requireActivity())
            // Only the first selected reason is sent. "pics" is the live `result` list itself, not
            // a copy.
            viewModel.report(
                mutableMapOf(
                    "to" to toId,
                    "reason" to reasonList[0].reason,
                    "reasonDesc" to reason,
                    "pics" to result
                )
            )
        }
    }


}
