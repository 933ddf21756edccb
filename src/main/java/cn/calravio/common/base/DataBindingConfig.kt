/*
 * Holds the view model and extra variable values that a data-binding activity pushes into its
 * binding.
 */
package cn.calravio.common.base

import android.util.SparseArray
import androidx.lifecycle.ViewModel

class DataBindingConfig(val vmVariableId:Int?, val stateViewModel:ViewModel?) {
    constructor(): this(null,null)
    val bindingParams: SparseArray<Any> = SparseArray()

    fun addBindingParam(variableId: Int, data: Any):DataBindingConfig{
        // First value wins: addBindingParam(5, a) followed by addBindingParam(5, b) keeps a.
        if (bindingParams[variableId] == null) {
            bindingParams.put(variableId, data)
        }
        return this@DataBindingConfig
    }
}
