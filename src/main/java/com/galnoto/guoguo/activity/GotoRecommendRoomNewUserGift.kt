/*
 * New-user-gift action of the recommend dialog; opens the first-recharge flow.
 */
package com.galnoto.guoguo.activity

class GotoRecommendRoomNewUserGift(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.gotoFirstRecharge()
    }
}
