/*
 * Predicate that keeps every sub-tab config except the one whose id matches
 * HappyV2TabFragment.ALL_CATEGORY.
 */
package com.galnoto.guoguo.happyv2.ui

import com.galnoto.guoguo.happyv2.model.HappySubTabConfig

internal object BuildAllItemsFilter : (HappySubTabConfig) -> Boolean {
    override fun invoke(config: HappySubTabConfig) = config.id != HappyV2TabFragment.ALL_CATEGORY.id
}
