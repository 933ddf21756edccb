/*
 * Data-binding base activity that inflates mLayoutId through DataBindingUtil and feeds the
 * config's view model and extra variables into the binding. It registers itself with
 * RunningActivityManager in onCreate and removes itself in onDestroy.
 */
package cn.calravio.common.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.calravio.common.adaptive.AdaptiveWindow
import cn.calravio.common.skin.basic.activity.ScopedActivity
import cn.calravio.common.utils.RunningActivityManager

abstract class DataBindingActivity<VB : ViewDataBinding> : ScopedActivity() {
    /**
     * Always 0, so the layout has to come from mLayoutId.
     */
    override val layoutId: Int
        get() = 0
    @get:JvmName("binding")
    var binding: VB? = null

    fun getBinding(): VB? = binding

    open fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RunningActivityManager.addActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        RunningActivityManager.removeActivity(this)
    }

    override fun viewBinding() {
        super.viewBinding()
        val dataBindingConfig = getDataBindingConfig()
        // Inflates the layout and sets it as the content view in one step.
        val binding = DataBindingUtil.setContentView<VB>(this, mLayoutId)
        // The view model is bound only when a variable id is given; each extra param is then set
        // under its own key.
        dataBindingConfig.vmVariableId?.let {
            binding.setVariable(it, dataBindingConfig.stateViewModel)
        }
        val bindingParams = dataBindingConfig.bindingParams
        for (i in 0 until bindingParams.size()) {
            binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
        }
        this.binding = binding
        // Registers the root view with AdaptiveWindow once the binding is stored.
        binding?.root?.let { AdaptiveWindow.bindPage(this, it) }
    }
}
