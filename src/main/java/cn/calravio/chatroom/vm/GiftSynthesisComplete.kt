/*
 * Marks completion by setting a fresh empty object on getGiftSynthesisComplete.
 */
package cn.calravio.chatroom.vm

suspend fun giftSynthesisComplete(auction: ChatViewModelAuction){
    auction.getGiftSynthesisComplete.setValue(Any())
}
