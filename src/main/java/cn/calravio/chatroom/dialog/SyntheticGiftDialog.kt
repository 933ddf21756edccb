/*
 * Shows a bottom-anchored dialog that lists gift-synthesis entries in two three-column grids: one
 * for the index's enable list, and one for its disable list drawn in grayscale. onViewCreated
 * builds the views and adapters first, then initData subscribes to ChatViewModel and requests the
 * index, so the backing lists exist before any result is copied in. Each request, including one
 * triggered by a RefGiftSynthesisEvent, shows a loading dialog that the completion LiveData later
 * dismisses. The service fee and material diamonds from the latest index are kept so a tapped
 * entry can open a details fragment with them.
 */
package cn.calravio.chatroom.dialog

import android.content.DialogInterface
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ModuleChartroomDialogSyntheticGiftBinding
import cn.calravio.chatroom.entity.GiftSynthesis
import cn.calravio.chatroom.event.RefGiftSynthesisEvent
import cn.calravio.chatroom.fragment.SynthesisGiftDetailsFragment
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.dialog.LoadingDialogFragment
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

class SyntheticGiftDialog :
    DataBindingDialogFragment<ModuleChartroomDialogSyntheticGiftBinding>() {
    /**
     * The adapter is built over canExchangeList, so initData clears and refills that same list
     * instance and then notifies the adapter.
     */
    private var canExchangeAdapter: BaseQuickAdapter<GiftSynthesis, BaseViewHolder>? = null
    private var canExchangeList: MutableList<GiftSynthesis>? = null
    private var canNotExchangeAdapter: BaseQuickAdapter<GiftSynthesis, BaseViewHolder>? = null
    private var canNotExchangeList: MutableList<GiftSynthesis>? = null
    /**
     * Copied from each index result and passed unchanged to
     * SynthesisGiftDetailsFragment.newInstance on an item tap; it is null until the first result
     * arrives.
     */
    private var serviceFee: String? = null
    private var materialDiamonds: String? = null
    val chatViewModel by viewModel<ChatViewModel>()
    /**
     * Text handed to SynthesisGiftDescriptionDialog when the description button is tapped; it is
     * only assigned through setSynthesisContent.
     */
    private var synthesisContent: String? = null
    /**
     * Weak references let a dismissed dialog be collected without this fragment holding it; reads
     * and writes go through the loading and synthesisGiftDescriptionDialog properties.
     */
    private var loadingRef: WeakReference<LoadingDialogFragment>? = null
    private var synthesisGiftDescriptionDialogRef: WeakReference<SynthesisGiftDescriptionDialog>? =
        null
    private var isSoftInputVisible = false

    /**
     * Observers use the fragment itself as owner, which is why onDestroyView removes them by hand;
     * the request is sent last, after every observer exists.
     */
    private fun initData() {
        chatViewModel.getGiftSynthesisIndex.observe(this) {
            binding?.materialPrice?.text = it.materialDiamonds
            binding?.giftNum?.text = it.enableNum
            binding?.notGiftNum?.text = it.disableNum
            // Clearing before refilling makes a repeated request replace the entries instead of
            // appending duplicates; a null enable or disable field leaves that list empty.
            canExchangeList?.clear()
            it.enable?.let { enabledGifts -> canExchangeList?.addAll(enabledGifts) }
            canNotExchangeList?.clear()
            it.disable?.let { disabledGifts -> canNotExchangeList?.addAll(disabledGifts) }
            serviceFee = it.serviceFee
            materialDiamonds = it.materialDiamonds
            canExchangeAdapter?.notifyDataSetChanged()
            canNotExchangeAdapter?.notifyDataSetChanged()
        }
        // Dismisses every LoadingDialogFragment among the child fragments, not only the one held
        // in loading, so one completion closes loaders stacked by overlapping requests.
        chatViewModel.getGiftSynthesisIndexComplete.observe(this) {
            if (isAdded) {
                childFragmentManager.fragments.forEach { fragment ->
                    if (fragment is LoadingDialogFragment) {
                        fragment.dismiss()
                    }
                }
            }
        }

        // This observer only shows a toast; it does not dismiss the loading dialog.
        chatViewModel.apiError.observe(this) {
            ToastUtils.showCenter(it.errorMessage)
        }
        // isAdded guards only the childFragmentManager access; the request below is sent either
        // way.
        if (isAdded) {
            LoadingDialogFragment().also {
                loading = it
                it.show(childFragmentManager, "loading")
            }
        }
        chatViewModel.getGiftSynthesisIndex()
    }

    /**
     * Runs at construction, before onCreate.
     */
    init {
        // 将对话框导航栏颜色设置为 #211f48
        setDialogNavBarColor(android.graphics.Color.parseColor("#211f48"))
    }
    private fun initView() {
        binding?.run {
            // A tap on the area outside the sheet closes the whole dialog.
            outSide.setOnClickListener {
                dismiss()
            }
            // The container height is 76% of ScreenUtils.getScreenHeight(); for example, 2000 gives 1520.
            container.layoutParams.height = (ScreenUtils.getScreenHeight() * 0.76f).toInt()
            // The new description dialog is stored weakly so onDestroyView can close it; showNow
            // commits the transaction immediately rather than later.
            buttonDesc.setOnClickListener {
                if (isAdded) {
                    SynthesisGiftDescriptionDialog().also {
                        synthesisGiftDescriptionDialog = it
                        it.setSynthesisContent(synthesisContent)
                        it.showNow(childFragmentManager, "SynthesisGiftDescriptionDialog")
                    }
                }
            }
            // Both lists are created here, before the adapters that wrap them and before initData
            // can deliver data.
            canExchangeList = mutableListOf()
            canNotExchangeList = mutableListOf()
            canExchangeAdapter = object : BaseQuickAdapter<GiftSynthesis, BaseViewHolder>(
                R.layout.module_chartroom_item_can_exchange, canExchangeList
            ) {
                override fun convert(holder: BaseViewHolder, item: GiftSynthesis) {
                    val imageView = holder.getView<ImageView>(R.id.imageView)
                    val textView = holder.getView<TextView>(R.id.textView)
                    val giftPrice = holder.getView<TextView>(R.id.giftPrice)
                    GlideUtils.loadImage(context, item?.coverUrl, imageView)
                    textView.text = item?.giftName
                    giftPrice.text = item?.diamonds
                }
            }.also {
                // position indexes canExchangeList, which is the adapter's own data list, so the
                // entry matches the tapped cell. The details fragment is shown on the activity's
                // fragment manager rather than childFragmentManager.
                it.setOnItemClickListener { adapter, view, position ->
                    if (isAdded){
                        val fragment = SynthesisGiftDetailsFragment.newInstance(
                            canExchangeList?.get(
                                position
                            ), serviceFee, materialDiamonds
                        )
                        fragment.show(requireActivity().supportFragmentManager, "SynthesisGiftDetailsFragment")
                    }
                }
            }
            canNotExchangeAdapter = object : BaseQuickAdapter<GiftSynthesis, BaseViewHolder>(
                R.layout.module_chartroom_item_can_not_exchange, canNotExchangeList
            ) {
                override fun convert(holder: BaseViewHolder, item: GiftSynthesis) {
                    val imageView = holder.getView<ImageView>(R.id.imageView)
                    val textView = holder.getView<TextView>(R.id.textView)
                    val giftPrice = holder.getView<TextView>(R.id.giftPrice)
                    GlideUtils.loadImage(context, item?.coverUrl, imageView)
                    textView.text = item?.giftName
                    giftPrice.text = item?.diamonds
                    // 去色处理
                    val colorMatrix = ColorMatrix()
                    // Saturation 0 turns the image gray to mark entries in the disable list; the
                    // filter is set on every bind.
                    colorMatrix.setSaturation(0f)
                    imageView.colorFilter = ColorMatrixColorFilter(colorMatrix)
                }
            }
            recyclerView1.run {
                // Three columns: seven entries fill rows of 3, 3 and 1.
                layoutManager = GridLayoutManager(requireActivity(), 3).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
            }
            recyclerView2.run {
                layoutManager = GridLayoutManager(requireActivity(), 3).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
            }
            recyclerView1.adapter = canExchangeAdapter
            recyclerView2.adapter = canNotExchangeAdapter
        }
    }


    override val mlayoutId: Int
        get() = R.layout.module_chartroom_dialog_synthetic_gift

    /**
     * Window attributes are reapplied on every start. The background is transparent and the window
     * is placed at the bottom. FLAG_DIM_BEHIND is set, but dimAmount 0 leaves the content behind
     * undarkened.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            attributes.run {
                dimAmount = 0f
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                gravity = Gravity.BOTTOM
                width = this@SyntheticGiftDialog.width
                window.attributes = this
            }
            fitBottomSheet(
                "#00000000",
                binding?.container1
            )
        }
    }

    /**
     * Setting null clears the reference. Reading returns null once the referenced dialog has been
     * garbage-collected.
     */
    private var loading: LoadingDialogFragment?
        get() = loadingRef?.get()
        set(value) {
            loadingRef = value?.let {
                WeakReference(value)
            }
        }


    /**
     * Same weak-reference wrapping as loading; onDestroyView reads it to close the description
     * dialog.
     */
    private var synthesisGiftDescriptionDialog: SynthesisGiftDescriptionDialog?
        get() = synthesisGiftDescriptionDialogRef?.get()
        set(value) {
            synthesisGiftDescriptionDialogRef = value?.let {
                WeakReference(value)
            }
        }


    /**
     * Delivered on the main thread. It repeats the loader-then-request sequence from initData and
     * does not read the event's contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainRefGiftSynthesisEvent(refGiftSynthesisEvent: RefGiftSynthesisEvent?) {
        if (isAdded) {
            LoadingDialogFragment().also {
                loading = it
                it.show(childFragmentManager, "loading")
            }
        }
        chatViewModel.getGiftSynthesisIndex()

    }

    /**
     * Registration here pairs with unregister in onDestroy, so events can be delivered between
     * onDestroyView and onDestroy as well.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
        EventBus.getDefault().register(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The loader is dismissed with state loss allowed, since state may already be saved by now,
     * and it is skipped if it is already being removed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loading?.run {
            if (isAdded && !this.isRemoving) {
                dismissAllowingStateLoss()
            }
        }
        loading = null
        // The three observers registered in initData are removed explicitly as the view goes away.
        chatViewModel.getGiftSynthesisIndex.removeObservers(this)
        chatViewModel.getGiftSynthesisIndexComplete.removeObservers(this)
        chatViewModel.apiError.removeObservers(this)
        // 清理 RecyclerView 的 Adapter 和 LayoutManager
        canExchangeAdapter = null
        canNotExchangeAdapter = null
        // Detaching adapter and layoutManager releases the old RecyclerViews; onViewCreated builds
        // fresh ones on the next view.
        binding?.recyclerView1?.adapter = null
        binding?.recyclerView1?.layoutManager = null
        binding?.recyclerView2?.adapter = null
        binding?.recyclerView2?.layoutManager = null
        // 关闭 SynthesisGiftDescriptionDialog
        synthesisGiftDescriptionDialog?.dismissDialog()
        synthesisGiftDescriptionDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    /**
     * Plain accessors and mutators. Replacing a list through a setter does not rebind an adapter,
     * which keeps the list it was constructed with.
     */
    fun getCanExchangeAdapter(): BaseQuickAdapter<GiftSynthesis, BaseViewHolder>? {
        return canExchangeAdapter
    }

    fun getCanExchangeList(): MutableList<GiftSynthesis>? {
        return canExchangeList
    }

    fun getCanNotExchangeAdapter(): BaseQuickAdapter<GiftSynthesis, BaseViewHolder>? {
        return canNotExchangeAdapter
    }

    fun getCanNotExchangeList(): MutableList<GiftSynthesis>? {
        return canNotExchangeList
    }

    fun getSynthesisContent(): String? {
        return synthesisContent
    }

    fun isSoftInputVisible(): Boolean {
        return isSoftInputVisible
    }

    fun setCanExchangeAdapter(canExchangeAdapter: BaseQuickAdapter<GiftSynthesis, BaseViewHolder>?) {
        this.canExchangeAdapter = canExchangeAdapter
    }

    fun setCanExchangeList(canExchangeList: MutableList<GiftSynthesis>?) {
        this.canExchangeList = canExchangeList
    }

    fun setCanNotExchangeAdapter(canNotExchangeAdapter: BaseQuickAdapter<GiftSynthesis, BaseViewHolder>?) {
        this.canNotExchangeAdapter = canNotExchangeAdapter
    }

    fun setCanNotExchangeList(canNotExchangeList: MutableList<GiftSynthesis>?) {
        this.canNotExchangeList = canNotExchangeList
    }

    fun setSoftInputVisible(softInputVisible: Boolean) {
        isSoftInputVisible = softInputVisible
    }

    fun setSynthesisContent(synthesisContent: String?) {
        this.synthesisContent = synthesisContent
    }
}
