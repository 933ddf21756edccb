/*
 * Hooks the chat module into the messaging library's service initialization, logging each time
 * init runs.
 */
package com.bralazo.chat.service

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.solvimex.im.nimlib.ServiceInitializer

class ChatServiceContentProvider: ServiceInitializer() {


    private val TAG = "ChatServiceContent"

    private val messageViewHolderMap: HashMap<Int, Class<out RecyclerView.ViewHolder?>> = HashMap()


    private fun addTypeItem(){

    }



    override fun init(context: Context?) {
        // Base setup runs first, so the log line marks its completion.
        super.init(context)
        Log.i(TAG, "init()")

    }
}
