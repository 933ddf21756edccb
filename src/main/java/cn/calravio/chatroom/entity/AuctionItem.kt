/*
 * Mutable menu option whose nullable fields default to empty strings and zero.
 */
package cn.calravio.chatroom.entity

data class AuctionItem (
    var name: String? = "",
    var logo: String? = "",
    var durationStr: String? = "",
    var duration : Int? = 0,
)
