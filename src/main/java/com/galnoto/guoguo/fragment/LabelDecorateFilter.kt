/*
 * Predicate that keeps only decorations whose category is exactly "label".
 */
package com.galnoto.guoguo.fragment

import cn.calravio.common.core.data.Decorate

internal object LabelDecorateFilter : (Decorate) -> Boolean {
    override fun invoke(it: Decorate): Boolean = it.category == "label"
}
