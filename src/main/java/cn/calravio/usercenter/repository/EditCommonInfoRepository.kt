/*
 * Declares no members, so it offers only what BaseRepository provides.
 */
package cn.calravio.usercenter.repository

import cn.calravio.common.net.BaseRepository
import cn.calravio.common.net.service.BaseService

class EditCommonInfoRepository(service: BaseService) : BaseRepository() {
}
