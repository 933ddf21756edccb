/*
 * Base class whose getCustomContentView inflates getMLayoutId through data binding and makes this
 * fragment the lifecycle owner. It then writes the config's view model under vmVariableId and each
 * bindingParams entry as a binding variable. The binding is kept until onDestroy, not
 * onDestroyView, and is unbound there.
 */
package cn.calravio.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * DataBinding 页面基类：布局 [getMLayoutId] 以数据绑定方式加载，[getDataBindingConfig] 的变量写入绑定
 */
abstract class DataBindingFragment<VB : ViewDataBinding> : DataFragment() {

    @get:JvmName("binding")
    var binding: VB? = null

    fun getBinding(): VB? = binding

    open fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig()
    }

    override fun getCustomContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val binding = DataBindingUtil.inflate<VB>(inflater, getMLayoutId(), container, false)
        binding.lifecycleOwner = this
        val dataBindingConfig = getDataBindingConfig()
        // When vmVariableId is null, no view model variable is set.
        dataBindingConfig.vmVariableId?.let {
            binding.setVariable(it, dataBindingConfig.stateViewModel)
        }
        val bindingParams = dataBindingConfig.bindingParams
        // Walks the sparse array by index, using each key as the variable id and each value as the
        // object set for it.
        for (i in 0 until bindingParams.size()) {
            binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
        }
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
    }
}
