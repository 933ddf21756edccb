/*
 * Declares a data event pairing a nullable conversation id with a greeting hint.
 */
package com.galnoto.guoguo.event

import com.galnoto.guoguo.entity.SayHelloMsgHint

data class SayHelloMsgEvent(
    var conversationId:String?,
    var content:SayHelloMsgHint){

}
