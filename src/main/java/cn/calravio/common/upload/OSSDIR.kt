/*
 * Lists OSS directory prefixes, each kept as a slash-terminated path string.
 */
package cn.calravio.common.upload

enum class OSSDIR (val value:String){
    AVATAR("customAvatar/"),
    CHAT("chat/");
}
