/*
 * A serializable filter option with a selection flag; isPrce is true only when type is 4.
 */
package cn.calravio.common.core.data

import java.io.Serializable

data class ItemFilterBean(val type: Int,var name:String? = "",var isSelected:Boolean = false) : Serializable {

    fun isPrce():Boolean{
        return type == 4
    }
}
