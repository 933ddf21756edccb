/*
 * Keeps only decorations whose category equals the string label exactly, with case counted.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.core.data.Decorate

internal object LabelDecoratePredicate : Function1<Decorate, Boolean> {
    override fun invoke(decorate: Decorate): Boolean {
        return decorate.category == "label"
    }
}
