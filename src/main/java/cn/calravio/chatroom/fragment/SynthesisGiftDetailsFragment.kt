/*
 * Shows a bottom-anchored full-screen dialog where the user picks a quantity of one target gift
 * and chooses backpack gifts as materials to synthesize it. The arguments supply the target gift,
 * a service-fee percentage and a starting material total. ChatViewModel.giftBackpack then fills
 * adapterList, which the adapter shows and edits in place. Edits to the quantity field, adapter
 * text changes and loaded recommendations all call compute(), which refreshes the required and
 * paid totals and the synthesis button. Synthesis and recommendation requests each show a loading
 * dialog first, and their LiveData results dismiss it, show the success dialog or rewrite the
 * selection.
 */
package cn.calravio.chatroom.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.adapter.SynthesisGiftAdapter
import cn.calravio.chatroom.databinding.ModuleChartroomDialogSyntheticDetailsBinding
import cn.calravio.chatroom.dialog.SyntheticGiftDialog
import cn.calravio.chatroom.dialog.SyntheticSucceedDialog
import cn.calravio.chatroom.entity.GiftBean
import cn.calravio.chatroom.entity.GiftSynthesis
import cn.calravio.chatroom.event.RefGiftSynthesisEvent
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.dialog.LoadingDialogFragment
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import java.math.BigDecimal
import java.math.RoundingMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class SynthesisGiftDetailsFragment :
    DataBindingDialogFragment<ModuleChartroomDialogSyntheticDetailsBinding>() {
    /**
     * A Koin-provided view model. Every request made here and every result observed here goes
     * through it.
     */
    val chatViewModel by viewModel<ChatViewModel>()

    override val mlayoutId: Int
        get() = R.layout.module_chartroom_dialog_synthetic_details

    companion object {
        /**
         * The bundle keys written here must match the keys read in onViewCreated. Null values are
         * stored as they are, and compute() later treats a null fee as "0".
         */
        fun newInstance(
            giftSynthesis: GiftSynthesis?,
            serviceFee: String?,
            materialDiamonds: String?
        ): SynthesisGiftDetailsFragment {
            val fragment = SynthesisGiftDetailsFragment()
            val bundle = Bundle()
            bundle.putParcelable("GiftSynthesis", giftSynthesis)
            bundle.putString("serviceFee", serviceFee)
            bundle.putString("materialDiamonds", materialDiamonds)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because a DialogFragment has to receive it before its
        // dialog is created.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the outside tap and the back button, so subscribers
        // to RefGiftSynthesisEvent can refresh.
        EventBus.getDefault().post(RefGiftSynthesisEvent())
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Registration is tied to the resumed state, so events arrive only between onResume and
        // onPause. It must stay paired with the unregister in onPause.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThreadModeThreadMode(event: String?) {
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (null != window) {
                window.setBackgroundDrawableResource(android.R.color.transparent)
                val layoutParams = window.attributes
                // A dim amount of 0 keeps FLAG_DIM_BEHIND set while leaving the content behind the
                // dialog undimmed.
                layoutParams.dimAmount = 0f
                layoutParams.flags =
                    layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                layoutParams.gravity = Gravity.BOTTOM
                layoutParams.width = width
                window.attributes = layoutParams
                fitBottomSheet("#00000000", binding?.bottomLayout)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.isClickable = true
        // The list area is fixed at 0.76 × ScreenUtils.getScreenHeight().
        binding?.container?.layoutParams?.height = (ScreenUtils.getScreenHeight() * 0.76f).toInt()

        // Tapping outside first closes the SyntheticGiftDialog tagged "syntheticGiftDialog" in the
        // activity, if there is one, and then closes this dialog.
        binding?.outSide?.setOnClickListener {
            if (isAdded)
                (requireActivity().supportFragmentManager.findFragmentByTag("syntheticGiftDialog") as? SyntheticGiftDialog)?.dismiss()
            dismiss()
        }
        // The arguments are read before compute() below, because compute() uses serviceFee and
        // giftSynthesis.diamonds.
        giftSynthesis = arguments?.getParcelable("GiftSynthesis")
        materialDiamonds = arguments?.getString("materialDiamonds")
        serviceFee = arguments?.getString("serviceFee")

        // adapterList is still null at this point, so the paid total starts at 0 and only the
        // required total reflects the field.
        compute()

        adapterList = ArrayList()
        adapter = SynthesisGiftAdapter(adapterList)
        // Lowers a material's count by one but never below 0. The row is refreshed with the
        // "refNum" payload, and a selectNum that is not numeric makes BigDecimal throw, which is
        // caught and logged.
        adapter?.subtractClickListener = { mAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            try {
                val selectNum = adapterList?.get(position)?.selectNum ?: "0"
                if (BigDecimal(selectNum) > BigDecimal.ZERO) {
                    val subtract = BigDecimal(selectNum).subtract(BigDecimal.ONE)
                    adapterList?.get(position)?.selectNum = subtract.toString()
                    mAdapter.notifyItemChanged(position, "refNum")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Lets the adapter report edits to material counts so that both totals are recomputed.
        adapter?.afterTextChanged = { compute() }
        // Raises a material's count by one with no upper limit in this code. Like the decrement,
        // it only refreshes the row and does not call compute() itself.
        adapter?.addNumClickListener = { mAdapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            try {
                val selectNum = adapterList?.get(position)?.selectNum ?: "0"
                val add = BigDecimal(selectNum).add(BigDecimal.ONE)
                adapterList?.get(position)?.selectNum = add.toString()
                mAdapter.notifyItemChanged(position, "refNum")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // An emptied quantity field falls back to 1
        binding?.center?.doAfterTextChanged {
            if (it != null) {
                if (it.length == 0) {
                    binding?.center?.setText("1")
                    // The cursor is put after the restored "1". That setText fires this listener
                    // again, and the non-empty branch then calls compute().
                    binding?.center?.setSelection(1)
                } else {
                    compute()
                }
            } else {
                binding?.center?.setText("1")
            }
        }

        if (isAdded) binding?.giftImage?.let {
            GlideUtils.loadImage(requireActivity(), "${giftSynthesis?.coverUrl}", it)
        }
        binding?.title?.text = giftSynthesis?.giftName
        binding?.materialPrice?.text = giftSynthesis?.diamonds
        binding?.materialTotalPrice?.text = materialDiamonds

        binding?.add?.setOnClickListener {
            try {
                val string = binding?.center?.text.toString()
                // Setting the text fires the quantity listener, which recomputes the totals. For
                // example, "4" becomes "5" and the cursor moves to index 1.
                val add = BigDecimal(string).add(BigDecimal.ONE)
                binding?.center?.setText("${add}")
                binding?.center?.setSelection("$add".length)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding?.subtract?.setOnClickListener {
            try {
                val string = binding?.center?.text.toString()
                // The quantity is only lowered while it is above 1, so this button never takes it
                // below 1.
                if ((BigDecimal(string) > BigDecimal.ONE)) {
                    val subtract = BigDecimal(string).subtract(BigDecimal.ONE)
                    binding?.center?.setText("$subtract")
                    binding?.center?.setSelection("$subtract".length)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireActivity()).also {
            it.orientation = LinearLayoutManager.VERTICAL
        }
        binding?.recyclerView?.adapter = adapter
        // Keep the list clear of the bottom panel
        binding?.bottomLayout?.post {
            // This is posted so that f has been measured. The list's bottom margin becomes f's
            // height plus SizeUtils.dp2px(15.0f).
            val i = binding?.bottomLayout?.getHeight()!! + SizeUtils.dp2px(15.0f)
            (binding?.recyclerView?.getLayoutParams() as LinearLayout.LayoutParams).setMargins(
                0, 0, 0, i
            )
            // Assigning the same params object again requests a new layout, so the changed margin
            // takes effect.
            binding?.recyclerView?.layoutParams = binding?.recyclerView?.layoutParams
        }

        binding?.buttonBack?.setOnClickListener {
            EventBus.getDefault().post(RefGiftSynthesisEvent())
            dismiss()
        }

        chatViewModel.getGiftSynthesis.observe(this@SynthesisGiftDetailsFragment) {
            // When "ret" is true, any success dialog still showing is dismissed, and a new one is
            // opened with the target gift and the quantity currently in the field.
            if (it.getBoolean("ret") == true) {
                if (isAdded) {
                    (childFragmentManager.findFragmentByTag("SyntheticSucceedDialog") as? SyntheticSucceedDialog)?.dismiss()
                    val syntheticSucceedDialog = SyntheticSucceedDialog().apply {
                        giftSynthesis = this@SynthesisGiftDetailsFragment.giftSynthesis
                        num = this@SynthesisGiftDetailsFragment.binding?.center?.text?.toString() ?: "0"
                    }
                    if (syntheticSucceedDialog.isResumed)
                        return@observe
                    syntheticSucceedDialog.show(
                        childFragmentManager, "SyntheticSucceedDialog"
                    )
                    // Closing the success dialog reloads the backpack. The giftEntity observer in
                    // loadData then refills the list and resets the quantity, and
                    // giftBackpackComplete closes this loading dialog.
                    syntheticSucceedDialog.setOnDismissListener {
                        if (isAdded) {
                            LoadingDialogFragment().show(
                                childFragmentManager, "loading"
                            )
                            chatViewModel.giftBackpack(linkedMapOf())
                        }
                    }
                }
            } else {
                // Any other value of "ret", including a missing one, shows the failure toast.
                ToastUtils.showCenter("礼物合成失败")
            }
        }
        chatViewModel.getGiftSynthesisComplete.observe(this@SynthesisGiftDetailsFragment) {
            if (isAdded) {
                // Every LoadingDialogFragment child is dismissed, because several can be shown
                // under the same "loading" tag.
                for (fragment in childFragmentManager.fragments) {
                    if (fragment is LoadingDialogFragment) {
                        fragment.dismiss()
                    }
                }
            }
        }
        binding?.buttonSynthesis?.setOnClickListener {
            // The confirmation message quotes the paid total exactly as compute() last displayed
            // it.
            val consumption = binding?.payPrice?.getText().toString()
            val num = binding?.center?.getText().toString()
            val commDialog = CommDialog()
            commDialog.setListener("提示",
                "您将消耗 $consumption 钻石的材料，合成\n${giftSynthesis?.giftName}x$num",
                {},
                {
                    val num = binding?.center?.getText()?.toString() ?: "0"
                    val hashMap = LinkedHashMap<String, Any?>()
                    hashMap["targetGiftId"] = "${giftSynthesis?.giftId}"
                    // BigDecimal.toInt drops any fraction, so a quantity of "2.5" would be sent as
                    // 2.
                    hashMap["num"] = BigDecimal(num).toInt()
                    // Only materials with a positive count go into "detail". For example, counts
                    // 0, 2 and 1 produce two entries of giftId and num.
                    hashMap["detail"] = adapterList?.filter { any ->
                        BigDecimal(any.selectNum ?: "0") > BigDecimal.ZERO
                    }?.map { any ->
                        JSONObject().apply {
                            put("giftId", "${any.giftId}")
                            put("num", BigDecimal(any.selectNum ?: "0").toInt())
                        }
                    }
                    if (isAdded) LoadingDialogFragment().show(
                        childFragmentManager, "loading"
                    )
                    chatViewModel.getGiftSynthesis(hashMap as Map<String, Any>)
                })
            commDialog.showNow(
                requireActivity().supportFragmentManager, "CommDialog"
            )
        }

        // Replace the current selection with the recommended materials
        chatViewModel.getGiftSynthesisRecommend.observe(this@SynthesisGiftDetailsFragment) {
            try {
                // The selection is cleared first, so materials missing from the recommendation end
                // up at 0 instead of keeping a count the user entered.
                adapterList?.forEachIndexed { index, giftBean ->
                    if (BigDecimal(giftBean.selectNum ?: "0") != BigDecimal.ZERO) {
                        giftBean.selectNum = "0"
                        adapter?.notifyItemChanged(index, "refNum")
                    }
                }
                // A num that is not numeric throws, and the catch below then stops the remaining
                // updates.
                val jsonArray = it.getJSONArray("list")
                jsonArray?.forEachIndexed { index, _ ->
                    val jsonObject = jsonArray.getJSONObject(index)
                    val giftId = jsonObject?.getString("giftId")
                    val num = jsonObject?.getString("num")
                    adapterList?.forEachIndexed { adapterIndex, giftBean ->
                        if (giftId.equals(giftBean.giftId)) {
                            // A recommended num of "3.0" is stored as "3". Gift ids that match no
                            // listed material are ignored.
                            giftBean.selectNum = BigDecimal(num).toInt().toString()
                            adapter?.notifyItemChanged(adapterIndex, "refNum")
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        chatViewModel.getGiftSynthesisRecommendComplete.observe(this@SynthesisGiftDetailsFragment) {
            if (isAdded) {
                for (fragment in childFragmentManager.fragments) {
                    if (fragment is LoadingDialogFragment) {
                        fragment.dismiss()
                    }
                }
            }
            // Once loading ends, the list scrolls to the first material with a positive count, if
            // any, and compute() updates the totals for the new counts.
            val indexOfFirst = adapterList?.indexOfFirst { any ->
                BigDecimal(any.selectNum ?: "0") > BigDecimal.ZERO
            } ?: -1
            if (indexOfFirst != -1) {
                binding?.recyclerView?.smoothScrollToPosition(indexOfFirst)
            }
            compute()
        }
        binding?.buttonRecommend?.setOnClickListener {
            // Only the target gift and the quantity are sent. The current material selection is
            // left out of this request.
            val hashMap = LinkedHashMap<String, Any>()
            val num = binding?.center?.getText()?.toString() ?: "0"
            hashMap["targetGiftId"] = "${giftSynthesis?.giftId}"
            hashMap["num"] = BigDecimal(num).toInt()

            if (isAdded) LoadingDialogFragment().show(
                childFragmentManager, "loading"
            )
            chatViewModel.getGiftSynthesisRecommend(hashMap)
        }

        loadData()
    }

    /**
     * Set from the arguments. Its diamonds field is the unit price used by compute(), and its
     * giftId identifies the target in both requests.
     */
    var giftSynthesis: GiftSynthesis? = null

    private var materialDiamonds: String? = null

    /**
     * A percentage string, for example "5" for a 5% fee, read by compute().
     */
    private var serviceFee: String? = null

    /**
     * Shared by the adapter, both count listeners and compute(). The giftEntity observer replaces
     * its contents in place.
     */
    var adapterList: MutableList<GiftBean>? = null

    // Compares the required diamonds (including the service fee) with the value of the selected materials
    fun compute() {
        val num = binding?.center?.text?.toString() ?: "0"
        val num1 = BigDecimal(giftSynthesis?.diamonds ?: "0")
        // The unit price times the quantity is rounded up to whole diamonds. For example, diamonds
        // "99.5" with quantity 3 gives 298.5, which becomes 299.
        val multiply =
            num1.multiply(BigDecimal(num)).setScale(0, RoundingMode.UP)

        // The fee is divided by 100 to two decimals rounding up, then rounded up to a whole number
        // and added. With 299 and a fee of "2.5", that gives 7.475, then 7.48, then 8, so 307 is
        // required.
        val multiply2 = multiply.add(
            multiply.multiply(BigDecimal(serviceFee ?: "0")).divide(BigDecimal("100"), 2, RoundingMode.UP).setScale(0, RoundingMode.UP))

        binding?.needDesc?.text = String.format(
            "%s", "所需材料：" + "$multiply2" + "钻石(含$serviceFee" + "%服务费）"
        )

        var all: BigDecimal = BigDecimal("0")
        // The paid total sums count times unit price over every listed material. For example,
        // counts 2 and 1 at 100 and 120 diamonds give 320.
        adapterList?.forEach {
            all = all.add(
                BigDecimal("${it.selectNum ?: "0"}").multiply(BigDecimal("${it.diamonds ?: "0"}"))
            )
        }
        binding?.payPrice?.text = String.format("%s", "$all")

        // The button is enabled once the paid total reaches or exceeds the required total. For
        // example, 307 paid against 307 required enables it.
        binding?.buttonSynthesis?.isEnabled = (all > multiply2) || all.compareTo(multiply2) == 0
    }

    private var adapter: SynthesisGiftAdapter? = null

    /**
     * Registers the backpack observers and then starts the first backpack request, so it runs
     * after adapterList and the adapter exist.
     */
    private fun loadData() {
        // API errors from any ChatViewModel request are shown as a centered toast.
        chatViewModel.apiError.observe(this@SynthesisGiftDetailsFragment) {
            ToastUtils.showCenter(it.errorMessage)
        }
        chatViewModel.giftBackpackComplete.observe(this@SynthesisGiftDetailsFragment) {
            if (isAdded) {
                for (fragment in childFragmentManager.fragments) {
                    if (fragment is LoadingDialogFragment) {
                        fragment.dismiss()
                    }
                }
            }
        }
        chatViewModel.giftEntity.observe(this@SynthesisGiftDetailsFragment) {
            adapterList?.clear()
            // Materials without a positive unit price are left out of the list, so they never
            // count toward the paid total.
            adapterList?.addAll(it?.list?.filter { any ->
                BigDecimal(any.diamonds ?: "0") > BigDecimal.ZERO
            } ?: mutableListOf())
            adapter?.clear()
            adapter?.notifyDataSetChanged()
            // The backpack's total replaces the materialDiamonds value that was taken from the
            // arguments.
            binding?.materialTotalPrice?.text = it?.totalDiamonds
            // Resetting the quantity to "1" fires the quantity listener, which recomputes both
            // totals for the refreshed list.
            binding?.center?.setText("1")
        }
        if (isAdded)
            LoadingDialogFragment().show(
                childFragmentManager, "loading"
            )
        chatViewModel.giftBackpack(linkedMapOf())
    }
}
