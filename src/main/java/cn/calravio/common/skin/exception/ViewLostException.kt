/*
 * Unchecked exception whose message carries the id of the view that was not found.
 */
package cn.calravio.common.skin.exception

import androidx.annotation.IdRes

class ViewLostException(@IdRes viewId: Int): RuntimeException("not find view by id [ $viewId ]")
