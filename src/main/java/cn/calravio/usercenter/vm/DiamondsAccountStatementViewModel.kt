/*
 * Loads diamond and integral account statements and their category list, and hands each result
 * back through callbacks. Every method gives one repository call to the inherited request builder
 * as onBlock. It then forwards the result to the caller's success lambda, or an ApiException to
 * the error lambda. The only state held is the repository passed to the constructor.
 */
package cn.calravio.usercenter.vm

import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.data.DiamondsAccountStatementDTO
import cn.calravio.usercenter.data.IntegralDiamondsCategoryBean
import cn.calravio.usercenter.repository.DiamondsAccountStatementRepository

class DiamondsAccountStatementViewModel(val repos: DiamondsAccountStatementRepository) : BaseViewModel(repos) {

    /**
     * pageToken may be null; it is passed to the repository unchanged, so the paging rules live
     * there.
     */
    fun getDiamondsAccountStatement(date: String, pageToken: String?, success: (DiamondsAccountStatementDTO) -> Unit, error: (ApiException) -> Unit) {
        request<DiamondsAccountStatementDTO> {
            onBlock = { repos.getDiamondsAccountStatement(date, pageToken) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun getIntegralAccountStatement(date: String, pageToken: String?, success: (DiamondsAccountStatementDTO) -> Unit, error: (ApiException) -> Unit) {
        request<DiamondsAccountStatementDTO> {
            onBlock = { repos.getIntegralAccountStatement(date, pageToken) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * 积分/钻石明细的分类类型
     */
    fun getIntegralDiamondsDetailType(
            success: (IntegralDiamondsCategoryBean) -> Unit, error: (ApiException) -> Unit
    ) {
        // The repository always gets the same fixed arguments here, so every call asks for the
        // same category list.
        request<IntegralDiamondsCategoryBean> {
            onBlock = {
                repos.getIntegralDiamondsDetailType(
                        "652f73b24414debd3493db80", "auditPass", "", "")
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * This overload adds a type argument to the repository call and otherwise matches the
     * two-argument version above.
     */
    fun getDiamondsAccountStatement(date: String, type: String, pageToken: String?, success: (DiamondsAccountStatementDTO) -> Unit, error: (ApiException) -> Unit) {
        request<DiamondsAccountStatementDTO> {
            onBlock = { repos.getDiamondsAccountStatement(date, type, pageToken) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * This does the same for integral statements: only the extra type argument differs from the
     * earlier overload.
     */
    fun getIntegralAccountStatement(date: String, type: String, pageToken: String?, success: (DiamondsAccountStatementDTO) -> Unit, error: (ApiException) -> Unit) {
        request<DiamondsAccountStatementDTO> {
            onBlock = { repos.getIntegralAccountStatement(date, type, pageToken) }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }
}
