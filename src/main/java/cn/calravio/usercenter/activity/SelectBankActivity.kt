/*
 * Shows the user's bound bank cards and lets them pick one card to withdraw the routed amount to,
 * or switch to edit mode to multi-select cards and delete them. ARouter injects the phone and
 * money route parameters in onCreated and again in onNewIntent. setListener wires the views and
 * observers once, and onResume refetches the card list every time the screen returns to the front,
 * including after the footer's bind-card screen. Selection is held in each adapter bean's select
 * flag, and setBtnStatus recomputes the buttons from those flags after every change. A successful
 * withdrawal shows a prompt that posts ModifyIntegralEvent and finishes.
 */
package cn.calravio.usercenter.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.common.Constants
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.statusBarDarkMode
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.BankListAdapter
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySelectBankBinding
import cn.calravio.usercenter.databinding.ModuleUsercenterItemBankFooterBinding
import cn.calravio.usercenter.dialog.WithdrawAgreementDialogFragment
import cn.calravio.usercenter.event.ModifyIntegralEvent
import cn.calravio.usercenter.vm.RechargeViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/usercenter/select_bank_activity")
class SelectBankActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_select_bank) :BaseActivity<ModuleUsercenterActivitySelectBankBinding>() {

    private val viewmodel: RechargeViewModel by viewModel()

    /**
     * Injected from the params_phone extra and stays empty if the extra is absent; it is forwarded
     * unchanged to the bind-card screen.
     */
    @Autowired(name = "params_phone")
    @JvmField
    var phone: String = ""

    /**
     * Amount passed as is to applyWithdraw; it is 0 when the params_money extra is missing.
     */
    @Autowired(name = "params_money")
    @JvmField
    var money: Int = 0

    /**
     * When true, a tap toggles a card for multi-select deletion; when false, a tap single-selects
     * a card for withdrawal. Only editButton changes it.
     */
    var editStatus: Boolean = false

    /**
     * The confirm lambda collects the ids of every selected card. The bindCardDel observer in
     * setListener handles the result, and cancelling does nothing.
     */
    private fun delPrompt() {
        val dialog = CommDialog()
        dialog.setListener("提示","确定删除银行卡吗？",{}, {
            val ids = (binding?.bankRecyclerView?.adapter as? BankListAdapter)?.data?.filter { it.select }?.map { it.id }
            // With no adapter, an empty id list is still sent.
            viewmodel.bindCardDel(mutableMapOf("ids" to (ids ?: arrayListOf())))
        })
        dialog.show(supportFragmentManager,"withdrawPrompt")
    }

    /**
     * Both buttons are enabled exactly when at least one card is selected; the edit mode decides
     * which of the two is visible.
     */
    private fun setBtnStatus() {
        binding?.run {
            val selectedCount = (bankRecyclerView.adapter as? BankListAdapter)?.data?.filter { it.select }?.size ?: 0
            actionButton.isEnabled = selectedCount > 0
            deleteButton.isEnabled = selectedCount > 0
        }
    }

    private fun setListener() {
        binding?.run {
            backLayout.setOnClickListener {
                finish()
            }
            editButton.setOnClickListener {
                // With no cards, the click does nothing, so edit mode cannot be entered on an
                // empty list.
                val size = (binding?.bankRecyclerView?.adapter as? BankListAdapter)?.data?.size ?: 0
                if (size > 0) {
                    if (editStatus) {
                        editStatus = false
                        (binding?.bankRecyclerView?.adapter as? BankListAdapter)?.setEditStatus(editStatus)
                        editButton.text = "编辑"
                        actionButton.visibility = View.VISIBLE
                        deleteButton.visibility = View.GONE
                    } else {
                        editStatus = true
                        (binding?.bankRecyclerView?.adapter as? BankListAdapter)?.setEditStatus(editStatus)
                        editButton.text = "退出编辑"
                        actionButton.visibility = View.INVISIBLE
                        deleteButton.visibility = View.VISIBLE
                    }
                    (binding?.bankRecyclerView?.adapter as? BankListAdapter)?.data?.forEach {
                        if (it.select) {
                            it.select = false
                        }
                    }
                    (binding?.bankRecyclerView?.adapter as? BankListAdapter)?.notifyItemRangeChanged(0,size,"select")
                    setBtnStatus()
                }
            }
            // The footer is inflated without a parent and attached as the adapter footer; tapping
            // it opens the bind-card screen with phone.
            val fg = DataBindingUtil.inflate<ModuleUsercenterItemBankFooterBinding>(
                LayoutInflater.from(this@SelectBankActivity),
                R.layout.module_usercenter_item_bank_footer,
                null,
                false
            )
            // Gives 10dp corners, a white fill, a grey shadow, 2dp translationZ and 3dp elevation.
            // The footer has no parent yet, so the clipChildren step in setViewBackground is
            // skipped.
            fg.footerLayout.setViewBackground(this@SelectBankActivity, RectF(SizeUtils.dp2px(10f).toFloat(),SizeUtils.dp2px(10f).toFloat(),SizeUtils.dp2px(10f).toFloat(),SizeUtils.dp2px(10f).toFloat()), Color.parseColor("#FFFFFF"),Color.parseColor("#D2D2D2"),SizeUtils.dp2px(2f).toFloat(),SizeUtils.dp2px(3f).toFloat())
            fg.root.setOnClickListener {
                ARouter.getInstance().build("/usercenter/bind_bank_info_activity")
                    .withString("params_phone",phone)
                    .navigation()
            }
            bankRecyclerView.layoutManager = LinearLayoutManager(this@SelectBankActivity).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            bankRecyclerView.adapter = BankListAdapter(arrayListOf()).apply {
                setFooterView(fg.root)
            }
            (binding?.bankRecyclerView?.adapter as? BankListAdapter)?.setOnItemClickListener { adapter, view, position ->
                if (editStatus) {
                    (binding?.bankRecyclerView?.adapter as? BankListAdapter)?.data?.get(position)?.select =
                        !((binding?.bankRecyclerView?.adapter as? BankListAdapter)?.data?.get(position)?.select ?: false)
                    adapter.notifyItemChanged(position,"select")
                } else {
                    (binding?.bankRecyclerView?.adapter as? BankListAdapter)?.data?.forEachIndexed { index, bankBean ->
                        if (bankBean.select) {
                            bankBean.select = false
                            adapter.notifyItemChanged(index,"select")
                        }
                    }
                    (binding?.bankRecyclerView?.adapter as? BankListAdapter)?.data?.get(position)?.select = true
                    adapter.notifyItemChanged(position,"select")
                }
                setBtnStatus()
            }
            viewmodel.bindCardDel.observe(this@SelectBankActivity) {
                // The list is refreshed only when "ret" is the Boolean true; a missing,
                // non-Boolean or false value shows the failure toast.
                val suc = it?.get("ret")
                if (suc is Boolean) {
                    if (suc) {
                        // The reload goes through the bindCardList observer. The deleted cards
                        // were the selected ones, so their ids no longer match and nothing stays
                        // selected, except the single-card auto-select outside edit mode.
                        viewmodel.bindCardList()
                    } else {
                        ToastUtils.show("删除失败")
                    }
                } else {
                    ToastUtils.show("删除失败")
                }
            }
            viewmodel.bindCardDelError.observe(this@SelectBankActivity) {
                ToastUtils.show(it.errorMessage)
            }
            deleteButton.setOnClickListener {
                this@SelectBankActivity.delPrompt()
            }
            actionButton.setOnClickListener {
                // Uses the first selected card's id, or an empty string when nothing is selected.
                var id = (binding?.bankRecyclerView?.adapter as? BankListAdapter)?.data?.filter { it.select }?.firstOrNull()?.id ?: ""
                if (id.isEmpty()) {
                    ToastUtils.show("请选择一张银行卡")
                } else {
                    // The agreement dialog is shown each time unless the MMKV flag is already
                    // true; this screen never sets the flag.
                    if (!MmkvHelper.getBool(Constants.PARAMS_SP_IS_SHOW_WITHDRAW_AGREEMENT_DIALOG,false)){
                        val newInstanceDialog = WithdrawAgreementDialogFragment.newInstance()
                        supportFragmentManager.beginTransaction()
                            .add(newInstanceDialog, "WithdrawAgreementDialogFragment")
                            .commitAllowingStateLoss()

                        // The withdrawal starts only from the dialog's confirm callback. On
                        // success, withdrawPrompt runs; on error, the message is shown as a toast.
                        newInstanceDialog.onConfirm = {
                            newInstanceDialog.dismissAllowingStateLoss()
                            showLoading()
                            viewmodel.applyWithdraw(money,id,{
                                dismissLoadingDialog()
                                this@SelectBankActivity.withdrawPrompt()
                            }){
                                dismissLoadingDialog()
                                ToastUtils.show(it.errorMessage)
                            }
                        }
                    }else{
                        // The agreement was already accepted, so the withdrawal starts immediately
                        // with the same callbacks.
                        showLoading()
                        viewmodel.applyWithdraw(money,id,{
                            dismissLoadingDialog()
                            this@SelectBankActivity.withdrawPrompt()
                        }){
                            dismissLoadingDialog()
                            ToastUtils.show(it.errorMessage)
                        }
                    }
                }

            }
        }
    }

    override fun onCreated() {
        statusBarDarkMode()
        // Injection runs before any listener or request can read phone or money.
        ARouter.getInstance().inject(this)
        setListener()
        viewmodel.bindCardListError.observe(this) {
            ToastUtils.show(it.errorMessage)
        }
        viewmodel.bindCardList.observe(this) {
            // Keep the selection made before the list was reloaded
            val saveSelect = (binding?.bankRecyclerView?.adapter as? BankListAdapter)?.data?.filter { it.select }?.toMutableList()
            // Copies the select flag onto fresh beans with a matching id. For example, if card "7"
            // was selected before the reload and the new list has a bean with id "7", that bean
            // comes back selected.
            it?.forEach { bean ->
                saveSelect?.forEach { saveBean ->
                    if (saveBean.id == bean.id) {
                        bean.select = saveBean.select
                    }
                }
            }
            (binding?.bankRecyclerView?.adapter as? BankListAdapter)?.setList(it)
            if (!editStatus) {
                // Outside edit mode, a lone card is auto-selected so the user can withdraw without
                // tapping it.
                if (it != null && it.size == 1) it[0].select = true
            }
            // Recomputed after the restore and the auto-select, so the buttons match the new list.
            setBtnStatus()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent is stored before injection so ARouter reads the new extras, not the ones
        // from launch.
        setIntent(intent)
        ARouter.getInstance().inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Fetches the list on every resume, including the first one after onCreated.
        viewmodel.bindCardList()
    }


    /**
     * Both dialog buttons do the same thing: post ModifyIntegralEvent for listeners elsewhere,
     * then close this screen.
     */
    fun withdrawPrompt(){
        val dialog = CommDialog()
        dialog.setListener(getString(R.string.friendly_prompt),getString(R.string.module_usercenter_withdrawal_success),{
            EventBus.getDefault().post(ModifyIntegralEvent())
            finish()
        },{
            EventBus.getDefault().post(ModifyIntegralEvent())
            finish()
        })
        dialog.show(supportFragmentManager,"withdrawPrompt")
    }

    // Rounded, tinted background with an optional shadow; the parent stops clipping so the shadow stays visible
    fun View.setViewBackground(
        context: Context,
        cornerRectF: RectF,
        tintColor: Int,
        shadowColor: Int = 0,
        translationZ: Float = 0f,
        elevation: Float = 0f
    ) {
        // The RectF fields are used as corner sizes: left for top-left, right for top-right, top
        // for bottom-left and bottom for bottom-right.
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCorners(RoundedCornerTreatment())
            .setTopLeftCornerSize(cornerRectF.left)
            .setTopRightCornerSize(cornerRectF.right)
            .setBottomLeftCornerSize(cornerRectF.top)
            .setBottomRightCornerSize(cornerRectF.bottom)
            .build()
        val drawable = MaterialShapeDrawable(shapeAppearanceModel)
        drawable.setTint(tintColor)
        drawable.setPaintStyle(Paint.Style.FILL)
        // ALWAYS makes MaterialShapeDrawable draw its own shadow on every API level, not only
        // where native shadows are missing.
        drawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
        drawable.initializeElevationOverlay(context)
        drawable.setShadowColor(shadowColor)
        drawable.setTranslationZ(translationZ)
        drawable.setElevation(elevation)
        // Clipping is turned off only when a shadow color is given and the view already has a
        // parent, which is assumed to be a ViewGroup.
        if (shadowColor != 0 && parent != null) {
            (parent as ViewGroup).clipChildren = false
        }
        ViewCompat.setBackground(this, drawable)
    }
}
