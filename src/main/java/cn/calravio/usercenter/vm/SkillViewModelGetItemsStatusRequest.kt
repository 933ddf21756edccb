/*
 * Configures a request whose result is a SkillItemStatus. The object is itself a function taking a
 * RequestHandler: when run, it registers the start, block, success and error callbacks, wrapping
 * the caller's functions and handing viewModel and params on to the block.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.RequestHandler
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.data.SkillItemStatus

class SkillViewModelGetItemsStatusRequest (
    private val onStart: () ->Unit,
    private val  viewModel: SkillViewModel,
    private val params: HashMap<String, Any?>,
    private val onSuccess: (SkillItemStatus) -> Unit,
    private val onError: (ApiException) -> Unit
) : (RequestHandler<SkillItemStatus>) -> Unit {
    override fun invoke(request: RequestHandler<SkillItemStatus>) {
        request.setOnStart(SkillViewModelGetItemsStatusOnStart(onStart))
        request.setOnBlock(SkillViewModelGetItemsStatusBlock(viewModel, params))
        request.setOnSuccess(SkillViewModelGetItemsStatusOnSuccess(onSuccess))
        // Errors go directly to the caller's onError, without a wrapper class like the other three
        // callbacks.
        request.setOnError {
            onError.invoke(it)
        }
    }
}
