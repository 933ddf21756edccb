/*
 * Single-method callback that receives a NetworkManager.NetworkType when a network state change is
 * reported.
 */
package com.solvimex.im.framework.imbase.net

interface NetWorkObserver {
  fun netStateChange(networkType: NetworkManager.NetworkType)
}
