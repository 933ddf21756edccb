/*
 * Lists statement entries, and each entry's itemType picks its layout: 0 is a title row and 1 is a
 * transaction row. The constructor's type decides which amount is shown: 0 shows diamonds, and any
 * other value, including null, shows integral. Each transaction row shows its words and creation
 * time with a signed, colored amount.
 */
package cn.calravio.usercenter.adapter

import androidx.databinding.ViewDataBinding

import cn.calravio.common.extension.value
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.DiamondsAccountStatementBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemDiamondAccountStatementBinding
import cn.calravio.usercenter.databinding.ModuleUsercenterItemDiamondAccountStatementTitleBinding

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class DiamondAccountStatementAdapter(val type:Int? = 0) :
    BaseDelegateMultiAdapter<DiamondsAccountStatementBean, BaseDataBindingHolder<ViewDataBinding>>() {

    init {
        // The delegate reads itemType straight from the entry, so that value must match one of the
        // types registered below.
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<DiamondsAccountStatementBean>() {
            override fun getItemType(data: List<DiamondsAccountStatementBean>, position: Int): Int {
                return data[position].itemType
            }
        })
        getMultiTypeDelegate()?.run {
            addItemType(0, R.layout.module_usercenter_item_diamond_account_statement_title)
            addItemType(1, R.layout.module_usercenter_item_diamond_account_statement)
        }

    }

    override fun convert(
        holder: BaseDataBindingHolder<ViewDataBinding>,
        item: DiamondsAccountStatementBean
    ) {

        // Title rows are recognised by their binding class, but none of their fields are bound
        // here.
        if (holder.dataBinding is ModuleUsercenterItemDiamondAccountStatementTitleBinding) {
            val binding = holder.dataBinding as ModuleUsercenterItemDiamondAccountStatementTitleBinding


        } else if (holder.dataBinding is ModuleUsercenterItemDiamondAccountStatementBinding) {
            val binding = holder.dataBinding as ModuleUsercenterItemDiamondAccountStatementBinding
            binding.tvTitle.text = item.words
            binding.tvDate.text = item.createTime
            when(type){
                0 ->{
                    // Only an exact, case-sensitive "income" counts as income and gets "+" with
                    // color_D95244. Any other value, including null, gets "-" with color_3DC543.
                    if (item.incomeType.equals("income", false)) {
                        binding.tvAmount.text = "+" + item.diamonds.value()
                        binding.tvAmount.setTextColor(context.resources.getColor(R.color.color_D95244))
                    } else {
                        binding.tvAmount.setTextColor(context.resources.getColor(R.color.color_3DC543))
                        binding.tvAmount.text = "-" + item.diamonds.value()
                    }
                }
                else ->{
                    // The same sign and color rule as in the diamond branch, applied here to the
                    // integral amount.
                    if (item.incomeType.equals("income", false)) {
                        binding.tvAmount.text = "+" + item.integral.value()
                        binding.tvAmount.setTextColor(context.resources.getColor(R.color.color_D95244))
                    } else {
                        binding.tvAmount.setTextColor(context.resources.getColor(R.color.color_3DC543))
                        binding.tvAmount.text = "-" + item.integral.value()
                    }
                }
            }

        }
    }
}
