/*
 * Extensions on a nullable NavController. Each one does nothing when the receiver is null.
 * goWithAnim and the NavDirections overload both pass through go, which calls navigate.
 */
package cn.calravio.common.skin.widget

import android.os.Bundle
import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

fun NavController?.back(){
    // The Boolean result of navigateUp is discarded.
    this?.navigateUp()
}

fun NavController?.go(@IdRes destination: Int,
       args: Bundle? = null,
       options: NavOptions? = null
){
    this?.navigate(destination,args,options)
}

fun NavController?.goWithAnim(@IdRes destination: Int,args: Bundle? = null,
@AnimRes @AnimatorRes enter: Int = -1,
@AnimRes @AnimatorRes exit: Int = -1,
@AnimRes @AnimatorRes popEnter: Int = -1,
@AnimRes @AnimatorRes popExit: Int = -1
){
    // Each animation defaults to -1, so a transition the caller leaves out is passed to the
    // builder as -1.
    go(destination,args, NavOptions.Builder().setEnterAnim(enter)
        .setExitAnim(exit).setPopEnterAnim(popEnter).setPopExitAnim(popExit).build())
}

fun NavController?.go(directions: NavDirections){
    // Only the action id and arguments are forwarded, so options stay null here.
    go(directions.actionId,directions.arguments)
}
