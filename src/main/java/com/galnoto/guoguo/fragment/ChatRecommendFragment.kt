/*
 * Hosts one child RecommendFragment in R.id.fragment_container and passes it the "tab" and
 * "tabName" strings this fragment received. newInstance puts those strings into the arguments
 * bundle. onCreated reads them back and forwards them in a new bundle, so the child gets values
 * only when this fragment was built with such arguments.
 */
package com.galnoto.guoguo.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import cn.calravio.common.base.DataBindingFragment
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.FragmentChatBinding
import com.galnoto.guoguo.fragment.childfag.RecommendFragment

class ChatRecommendFragment(private val mLayoutId: Int = R.layout.fragment_chat) :
    DataBindingFragment<FragmentChatBinding>() {

    override fun getMLayoutId(): Int = mLayoutId
    companion object {
        fun newInstance(tab: String, tabName: String): Fragment {
            val fragment: Fragment = ChatRecommendFragment()
            val bundle = Bundle()
            bundle.putString("tab", tab)
            bundle.putString("tabName", tabName)
            fragment.setArguments(bundle)
            return fragment
        }
    }

    override fun onCreated() {
        //添加RecommendFragment
        val tab = arguments?.getString("tab")
        val tabName = arguments?.getString("tabName")
        val bundle = Bundle().apply {
            putString("tab", tab)
            putString("tabName", tabName)
        }
        // The transaction uses replace, so running onCreated again swaps the existing child for a
        // new one rather than stacking a second one; the transaction is also recorded on the child
        // back stack as "recommendFragment".
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fragment_container,
                RecommendFragment::class.java,
                bundle
            )
            .setReorderingAllowed(true)
            .addToBackStack("recommendFragment")
            .commit()
    }
}
