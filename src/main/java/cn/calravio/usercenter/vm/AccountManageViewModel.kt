/*
 * Sends account requests to AccountManageRepository through the base class's request builder,
 * which takes a block to run plus success and error handlers. One call fetches the accounts for a
 * phone and code; the other reports an account switch.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.base.Base64Util
import cn.calravio.common.core.data.UserInfoDTO
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.repository.AccountManageRepository

/**
 * 账户相关的ViewModel
 */
class AccountManageViewModel(val accountManageRepository: AccountManageRepository) :
    BaseViewModel(accountManageRepository) {

    /**
     * 获取账户列表
     */
    fun getAccounts(phone: String, code: String, success: (UserInfoDTO) -> Unit, error: (ApiException) -> Unit) {
        request<UserInfoDTO> {
            // The phone is Base64-encoded from its default-charset bytes before sending, while the
            // code is passed as is.
            setOnBlock { accountManageRepository.getAccoutList(Base64Util.encode(phone.toByteArray()), code) }
            setOnSuccess { success(it) }
            setOnError {
                error(it)
            }
        }
    }

    /**
     * 上报切换账户操作
     */
    fun reportAction() {
        val param = hashMapOf<String, Any>(
            "action" to "changeAccount"
        )
        request<Any?> {
            setOnBlock { accountManageRepository.reportAction(param) }
            // The empty handler discards the report's result.
            setOnSuccess {}
        }
    }
}
