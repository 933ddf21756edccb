/*
 * Shows the room's play rules either as a web page or as an image, and picks the source once the
 * view is created. A distribution-orders flag, kept both in a field and in the arguments, selects
 * the web path. On that path Aria downloads the rules page into a local HTML file, and the WebView
 * shows the remote URL until that copy exists, then the local file. Otherwise Glide loads an
 * image, from a fixed URL when ChatVoiceManager.isXiangQin() is true, else from the cached room
 * rule or a default; taskComplete gets download completions after registration, and onDestroy
 * tears down the WebView and unregisters.
 */
package cn.calravio.chatroom.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View

import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivityV2
import cn.calravio.chatroom.databinding.FragmentPlayingDetailsBinding
import cn.calravio.chatroom.pk.ChatVoiceManager
import cn.calravio.common.BaseApplication
import cn.calravio.common.SvgaPath
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.RunningActivityManager
import cn.calravio.common.utils.TUIConfig
import cn.calravio.entity.ContentEntity

import com.alibaba.fastjson.JSON
import com.arialyy.annotations.Download
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask

import java.io.File

class PlayingDetailsFragment(private val layoutId: Int = R.layout.fragment_playing_details) :
    DataBindingFragment<FragmentPlayingDetailsBinding>(){

    /**
     * These are instance values, so newInstance reads them through the new fragment to build the
     * arguments.
     */
    val MY_TAB_TYPE = "tab_type"
    val ROOMID = "roomId"

    override fun getMLayoutId(): Int = layoutId


    override fun onCreated() {

    }

    var mIsDistributionOrders: Boolean = false

    /**
     * The WebView is stopped, cleared and destroyed before super.onDestroy; the Aria listener is
     * unregistered even when the web path never registered it.
     */
    override fun onDestroy() {
        binding?.webView?.run {
            stopLoading()
            clearHistory()
            clearCache(true)
            destroy()
        }
        super.onDestroy()
        Aria.download(this).unRegister()
    }

    companion object {
        /**
         * tabType and roomId go into the arguments bundle under the field keys;
         * isDistributionOrders is set on the field directly and also kept in the arguments.
         */
        fun newInstance(tabType: Int, roomId: String?, isDistributionOrders: Boolean = false): PlayingDetailsFragment {
            val fragment = PlayingDetailsFragment()
            fragment.mIsDistributionOrders = isDistributionOrders
            val args = Bundle()
            args.putInt(fragment.MY_TAB_TYPE, tabType)
            args.putString(fragment.ROOMID, roomId)
            args.putBoolean("isDistributionOrders", isDistributionOrders)
            fragment.setArguments(args)
            return fragment
        }
    }

    private var roomId = ""

    private var tabType = 0



    override fun onViewCreated(view: View, savedInstanceState: Bundle?)  {
        super.onViewCreated(view, savedInstanceState)
        // The argument wins over the field, and the field is the fallback. For example, if the
        // fragment is rebuilt without newInstance, the field is false again, but arguments holding
        // true restore it.
        mIsDistributionOrders = arguments?.getBoolean("isDistributionOrders", mIsDistributionOrders) ?: mIsDistributionOrders

        // This reads room.roomRule from the cached content JSON; a parse error or a missing "room"
        // object throws, and the result is null.
        var roomRule = try {
            JSON.parseObject(ContentEntity.picContentCache).getJSONObject("room").getString("roomRule")
        }catch (e:Exception){
            e.printStackTrace()
            null
        }


        if(mIsDistributionOrders){

            var url = "https://h5.voiceapp.example/static/h5Rules/room-paidan/convention.html"
            val fileName: String
            // The top activity picks the pair: under the V2 activity it is paidan_v2.html with the
            // convention page, otherwise paidan.html with the introduce page.
            if (RunningActivityManager.getTopActivity() is DistributionOrdersRoomActivityV2) {
                fileName = "paidan_v2.html"
            } else {
                fileName = "paidan.html"
                url = "https://assets.voiceapp.example/act/introduce.html"
            }
            binding?.image?.visibility = View.GONE
            binding?.webView?.visibility = View.VISIBLE
            binding?.webView?.setBackgroundColor(Color.parseColor("#1b1e28"));
            binding?.webView?.settings?.run {
                javaScriptEnabled = true
                allowFileAccess = true
            }

            // The HTML copy is stored in the gift directory; if creating it throws, the method
            // returns and nothing is loaded.
            val dirPath = TUIConfig.getGiftMp4Dir()
            val file = File(dirPath)
            if (!file.exists()) {
                try {
                    file.mkdirs()
                }catch (e: Exception){
                    return
                }
            }

            // Registering lets the @Download.onTaskComplete method below receive this download's
            // callbacks.
            Aria.download(this).register()
            val filePath = dirPath + File.separator + fileName
            val file1 = File(filePath)
            // On the first visit the download starts and the remote page is shown meanwhile; once
            // the file exists, later visits load it from disk.
            if (!file1.exists()) {
                Aria.download(BaseApplication.applicationContext)
                    .load(url) //读取下载地址
                    .setFilePath(file1.absolutePath, false) //设置文件保存的完整路径
                    .ignoreCheckPermissions() //忽略权限检测
                    .create() //启动下载
                binding?.webView?.loadUrl(url)
            }else{
                val filePath = TUIConfig.getGiftMp4Dir() + File.separator + fileName
                binding?.webView?.loadUrl("file:///"+filePath)

            }

        }else
            if(ChatVoiceManager.isXiangQin()){
                binding?.image?.visibility = View.VISIBLE
                binding?.webView?.visibility = View.GONE
                binding?.image?.let {
                    GlideUtils.loadImage(
                        requireActivity(),
                        SvgaPath.XIANGQIN_WAN_FA_URL,
                        it,
                        750f,0,true)
                }
            } else{
                // With no cached room rule, a fixed image URL is used as the default.
                if(roomRule.isNullOrEmpty()){
                    binding?.image?.visibility = View.VISIBLE
                    binding?.webView?.visibility = View.GONE
                    roomRule = if(RunningActivityManager.getTopActivity() is DistributionOrdersRoomActivityV2){
                        "https://cdn.voiceapp.example/wanfashuoming.png"
                    }else{
                        if (mIsDistributionOrders) {
                            "https://assets.voiceapp.example/act/introduce.html"
                        }else{
                            "https://cdn.voiceapp.example/wanfashuoming.png"
                        }
                    }
                    GlideUtils.loadImage(requireActivity(),roomRule,binding?.image!!)
                }else {
                    binding?.image?.visibility = View.VISIBLE
                    binding?.webView?.visibility = View.GONE
                    GlideUtils.loadImage(requireActivity(),roomRule,binding?.image!!)
                }
            }
    }

    /**
     * Only a completed download of the introduce page swaps the WebView to the local paidan.html;
     * completions with any other key are ignored.
     */
    @Download.onTaskComplete
    fun taskComplete(task: DownloadTask?) {
        val filePath = TUIConfig.getGiftMp4Dir() + File.separator + "paidan.html"

        if(task?.key == "https://assets.voiceapp.example/act/introduce.html"){
            binding?.webView?.loadUrl("file:///"+filePath)
        }
    }


}
