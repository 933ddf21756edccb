/*
 * Forwards requirement-order requests to PublishOrderService: skill lists, demand options,
 * publishing an order and setting its note. Each request returns the service's ApiResponse
 * unchanged.
 */
package cn.calravio.chatroom.repository

import cn.calravio.chatroom.api.PublishOrderService
import cn.calravio.chatroom.entity.PublicOrderList
import cn.calravio.common.core.data.GameCategoryDTO
import cn.calravio.common.net.ApiResponse
import cn.calravio.common.net.BaseRepository

import retrofit2.http.Body

class PublishOrderResitory(val service: PublishOrderService) : BaseRepository() {

    //获取需求订单的各个支持技能
    suspend fun getRequirementOptions(): ApiResponse<PublicOrderList> {
        return service.getRequirementOptions()
    }

    //获取需求订单的各个支持技能
    suspend fun getAllSkillTypeInfo(hide: String): ApiResponse<GameCategoryDTO> {
        return service.getAllSkillTypeInfo(hide)
    }

    //获取技能需求内容
    suspend fun getRequirementOptions(map: Map<String, Any>): ApiResponse<Any> {
        return service.demandOption(map)
    }

    //发布需求订单-竞技陪玩订单
    suspend fun publishRequirement(@Body map: Map<String, Any>): ApiResponse<Any> {
        return service.publishRequirement(map)
    }

    //设置订单信息
    suspend fun setRequirementNote(@Body map: Map<String, Any>): ApiResponse<Any> {
        return service.setRequirementNote(map)
    }
}
