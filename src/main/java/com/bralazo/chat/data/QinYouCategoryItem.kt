/*
 * Pairs one QinYouCategory with a Gift in a single entry.
 */
package com.bralazo.chat.data

data class QinYouCategoryItem(
    val qinyouCategory: QinYouCategory,
    val gift: Gift
) {

}
