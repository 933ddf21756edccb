/*
 * Wraps the announcement list, which can be null rather than empty.
 */
package cn.calravio.usercenter.data

data class OfficialAnnouncementDTO(
    val announcement: List<OfficialAnnouncementBean>?
)
