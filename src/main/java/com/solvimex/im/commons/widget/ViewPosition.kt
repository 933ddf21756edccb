/*
 * Holds mutable left and top coordinates paired with any data object.
 */
package com.solvimex.im.commons.widget

class ViewPosition(var left: Int, var top: Int, var data: Any)
