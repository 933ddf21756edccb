package cn.ixtelix.uki.framework.ukibase.net

// 指向 assets 目录下文件的 URI 前缀
const val ANDROID_ASSET_SCHEME = "file:///android_asset/"
