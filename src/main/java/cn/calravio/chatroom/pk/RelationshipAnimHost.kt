/*
 * Hooks for relationship animations from JSON strings and a welcome popup, all empty by default.
 */
package cn.calravio.chatroom.pk

interface RelationshipAnimHost {
    fun playRelationShipGiftAnim(json: String) {}
    fun playRelationShipAnim(json: String) {}
    fun showWelcomePopup(sayHi: String) {}
}
