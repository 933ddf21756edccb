/*
 * Hands the BlockInfoDTO unchanged to the caller's success callback, with nothing else done.
 */
package com.bralazo.chat.view.viewholder

import cn.calravio.common.core.data.BlockInfoDTO

internal inline fun blockInfoSuccess(it: BlockInfoDTO, crossinline success: (BlockInfoDTO) -> Unit) {
    success(it)
}
