/*
 * Shows the greeting texts fetched through the view model and lets the user switch into an edit
 * mode, where checked items can be deleted in bulk, or open the edit and add screens through
 * ARouter. The isEdit flag and the adapter's data list are the shared state: every load, edit
 * toggle and delete recomputes the add layout's visibility and the apply button's alpha from them.
 * The footer holding the apply button is added in onCreated before the adapter is attached. Data
 * reloads on every onResume, so returning from the add or edit screens refreshes the list.
 */
package cn.calravio.usercenter.activity

import android.view.View

import androidx.recyclerview.widget.SimpleItemAnimator

import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.SayHelloTextAdapter
import cn.calravio.usercenter.data.SayHelloTextBean
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySayhelloTextBinding
import cn.calravio.usercenter.databinding.ModuleUsercenterItemSayHelloTextFooterBinding
import cn.calravio.usercenter.vm.SayHelloTextViewModel

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 打招呼文案 Activity
 */
@Route(path = "/module_usercenter/skill/say_hello_text_activity")
class SayHelloTextActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_activity_sayhello_text
) :
    BaseActivity<ModuleUsercenterActivitySayhelloTextBinding>() {

    /**
     * Edit mode flag, flipped by the edit button, reset by setEditStatus and copied onto each bean
     * on load.
     */
    private var isEdit = false

    private val viewModel by viewModel<SayHelloTextViewModel>()

    private val adapter = SayHelloTextAdapter()

    /**
     * Inflated once on first use; this same instance becomes the adapter footer, so its button is
     * the one the edit toggle shows and hides.
     */
    private val footerBinding by lazy(LazyThreadSafetyMode.NONE) {
        ModuleUsercenterItemSayHelloTextFooterBinding.inflate(layoutInflater)
    }

    /**
     * 判断是否能新增文案：
     * 1. 编辑模式下不允许添加
     * 2. 列表数量达到上限时不允许添加
     */
    private fun canAddText(): Boolean {
        if (isEdit) return false
        // With MAX_TEXT_COUNT at 10, nine items still allow adding, while ten hide the add layout.
        return adapter.data.size < MAX_TEXT_COUNT
    }

    fun checkCheckChange() {
        val anySelected = adapter.data.any { action ->
            action.isCheck == true
        }
        // Alpha only dims the button; clicks still reach the handler, which rejects an empty
        // selection itself.
        footerBinding.btnApply.alpha = if (anySelected) 1f else .3f
    }

    fun loadData() {
        viewModel.getSayHelloText(success = { list ->
            val items = list ?: emptyList()
            items.forEach { action ->
                action.isEdit = isEdit
                // Checks are cleared on every reload, so a selection never survives a refresh.
                action.isCheck = false
            }
            adapter.setList(items)
            if (items.isEmpty() && isEdit) {
                // An empty list leaves edit mode; setEditStatus also refreshes the add layout.
                setEditStatus()
            }
            updateAddButtonVisibility()
            checkCheckChange()
        }, error = {
            ToastUtils.show("加载失败，请稍后重试")
        })
    }

    /**
     * Forces view mode without calling adapter.setEditMode; it is reached only when the list is
     * empty.
     */
    fun setEditStatus() {
        isEdit = false
        binding?.editButton?.text = getString(R.string.edit)
        footerBinding.btnApply.visibility = View.GONE
        footerBinding.btnApply.isEnabled = false
        updateAddButtonVisibility()
    }

    private fun setListener() {

        binding?.backLayout?.setOnClickListener { finish() }

        binding?.editButton?.setOnClickListener {
            if (isEdit) {
                binding?.editButton?.text = getString(R.string.edit)
                footerBinding.btnApply.visibility = View.GONE
                footerBinding.btnApply.isEnabled = false
            } else {
                binding?.editButton?.text = getString(R.string.exit_edit)
                footerBinding.btnApply.visibility = View.VISIBLE
                footerBinding.btnApply.isEnabled = true
            }
            // The flag flips after the labels change, so the branch above reads the old mode,
            // while the adapter and add layout follow the new one.
            isEdit = !isEdit
            adapter.setEditMode(isEdit)
            updateAddButtonVisibility()
            checkCheckChange()
        }


        adapter.setOnItemListener(object : SayHelloTextAdapter.OnItemClickListener {
            override fun onItemClick(item: SayHelloTextBean) {
                // Only the status "activated" counts as in use; a null or any other status passes
                // false.
                val isUsed = item.status.equals("activated")
                ARouter.getInstance()
                    .build("/module_usercenter/skill/say_hello_edit_activity")
                    .withString("params_sayhello_text", item.text.toString())
                    .withBoolean("params_sayhello_is_used", isUsed)
                    .withString("params_sayhello_image_url", item.imageUrl)
                    .navigation()
            }

            override fun onCheckChange() {
                checkCheckChange()
            }


        })


        binding?.addButton?.setOnClickListener {
            if (!canAddText()) {
                return@setOnClickListener
            }
            ARouter.getInstance()
                .build("/module_usercenter/skill/say_hello_add_activity")
                .navigation()
        }

        footerBinding.btnApply.setOnClickListener {
            val selectedItems = adapter.data.filter { it.isCheck == true }
            if (selectedItems.isEmpty()) {
                ToastUtils.show("请选择要删除的内容")
                return@setOnClickListener
            }

            // Deletion is keyed by text, so blank texts are dropped and duplicates collapse; two
            // beans with the same text send one entry.
            val selectedTexts = selectedItems
                .mapNotNull { bean ->
                    bean.text?.takeIf { it.isNotBlank() }
                }
                .distinct()

            if (selectedTexts.isEmpty()) {
                ToastUtils.show("请选择有效文案")
                return@setOnClickListener
            }

            showLoading()
            viewModel.delMoreSayHelloText(
                selectedTexts.toMutableList(),
                success = {
                    dismissLoadingDialog()
                    ToastUtils.show(getString(R.string.del_successful))
                    val deleteSet = selectedTexts.toHashSet()
                    for (index in adapter.data.lastIndex downTo 0) {
                        // Walking from the last index down keeps the unvisited indices valid as
                        // removeAt shifts later items.
                        val text = adapter.data[index].text
                        // Any bean whose text matches is removed, including an unchecked one
                        // sharing that text.
                        if (deleteSet.contains(text)) {
                            adapter.removeAt(index)
                        }
                    }
                    if (adapter.data.isEmpty()) {
                        // Local removal updates the screen at once; the loadData after this branch
                        // then replaces the list with the fetched one.
                        setEditStatus()
                    } else {
                        checkCheckChange()
                    }
                    loadData()
                },
                error = {
                    dismissLoadingDialog()
                    ToastUtils.show(it.errorMessage)
                }
            )

        }
    }

    private fun updateAddButtonVisibility() {
        binding?.addLayout?.visibility =
            if (canAddText()) View.VISIBLE
            else View.GONE
    }

    override fun onCreated() {
        statusBarDarkModeSkin()
        // Turning off change animations lets check and edit updates rebind items without the
        // change cross-fade.
        binding?.let {
            (it.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
                false
            val footerView = footerBinding.root
            // The footer is added before the adapter is set on the RecyclerView.
            adapter.addFooterView(footerView)
            it.recyclerView.adapter = adapter
        }
        setListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs after creation too, so this is also the first load.
        loadData()
    }

    private companion object {
        private const val MAX_TEXT_COUNT = 10
    }
}
