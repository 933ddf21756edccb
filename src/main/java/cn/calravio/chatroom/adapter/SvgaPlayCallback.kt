/*
 * Implements SVGAParser.PlayCallback with an onPlay that ignores its file list.
 */
package cn.calravio.chatroom.adapter

import com.opensource.svgaplayer.SVGAParser
import java.io.File

class SvgaPlayCallback : SVGAParser.PlayCallback {
    override fun onPlay(file: List<File>) {
    }
}
