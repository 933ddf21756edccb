/*
 * Four plain connection states with no data attached to any of them.
 */
package com.solvimex.im.framework.imbase.net

enum class NetworkState {
  CONNECTED, DISCONNECTED, WEAK, RECONNECTING
}
