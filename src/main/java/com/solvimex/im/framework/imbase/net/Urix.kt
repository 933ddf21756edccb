/*
 * Prefix for file URLs that address files packaged in the app's assets folder.
 */
package com.solvimex.im.framework.imbase.net

const val ANDROID_ASSET_SCHEME="file:///android_asset/"
