/*
 * Forwards diamond and points account-statement queries to DiamondsAccountStatementService. Each
 * statement query has two overloads, with or without a type. Both overloads are paged by a
 * nullable pageToken and return DiamondsAccountStatementDTO. getIntegralDiamondsDetailType fetches
 * the category data.
 */
package cn.calravio.usercenter.repository

import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository
import cn.calravio.usercenter.api.DiamondsAccountStatementService
import cn.calravio.usercenter.data.DiamondsAccountStatementDTO
import cn.calravio.usercenter.data.IntegralDiamondsCategoryBean

/**
 * 钻石余额服务
 */
class DiamondsAccountStatementRepository(val service: DiamondsAccountStatementService) :
    BaseRepository() {

    //钻石账户余额明细
    suspend fun getDiamondsAccountStatement(
        date: String,
        pageToken: String?
    ): ApiResponse<DiamondsAccountStatementDTO> {
        // A null pageToken is passed on as is.
        return service.getDiamondsAccountStatement(date, pageToken)
    }

    //积分账户余额明细
    suspend fun getIntegralAccountStatement(
        date: String,
        pageToken: String?
    ): ApiResponse<DiamondsAccountStatementDTO> {
        return service.getIntegralAccountStatement(date, pageToken)
    }

    /**
     * All four arguments go to the service in the same order.
     */
    suspend fun getIntegralDiamondsDetailType(id: String, op: String, reson: String,type:String): ApiResponse<IntegralDiamondsCategoryBean> {
        return service.getIntegralDiamondsDetailType(id, op, reson,type)
    }

    /**
     * The compiler picks this overload when a type is given, because three parameters versus two
     * keeps the calls apart.
     */
    suspend fun getDiamondsAccountStatement(
        date: String,
        type: String,
        pageToken: String?
    ): ApiResponse<DiamondsAccountStatementDTO> {
        return service.getDiamondsAccountStatement(date, type, pageToken)
    }

    /**
     * Same as the two-parameter points query, with type added to mirror the diamond overload.
     */
    suspend fun getIntegralAccountStatement(
        date: String,
        type: String,
        pageToken: String?
    ): ApiResponse<DiamondsAccountStatementDTO> {
        return service.getIntegralAccountStatement(date, type, pageToken)
    }

}
