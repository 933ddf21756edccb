/*
 * Shows a tabbed pager of lite games. loadGames runs on creation and on pull-to-refresh; it asks
 * FriendViewModel for the top games, refills games and installs a new GamePagerAdapter. Each page,
 * when instantiated, builds its own RecyclerView with a CasualGameAdapterV2 and requests that
 * game's list by gameId. Errors show a toast and end the refresh.
 */
package com.galnoto.guoguo.activity

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.utils.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.CasualGameAdapterV2
import com.galnoto.guoguo.databinding.ActivityCasualGameBinding
import com.galnoto.guoguo.entity.LiteGame
import com.galnoto.guoguo.viewmodel.FriendViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 休闲游戏：每个游戏一页，列出正在玩这个游戏的房间，点进房间。
 */
@Route(path = "/app/CasualGameActivity")
class CasualGameActivity(override var mLayoutId: Int = R.layout.activity_casual_game) :
    BaseActivity<ActivityCasualGameBinding>() {

    private val viewModel: FriendViewModel by viewModel()
    /**
     * Shared by loadGames and the pager adapter, which reads it live for count, titles and
     * gameIds.
     */
    private val games = mutableListOf<LiteGame>()

    override fun onCreated() {
        val binding = binding ?: return
        binding.titleBar.setOnClickBackCallback { finish() }
        binding.refreshLayout.setOnRefreshListener { loadGames() }
        loadGames()
    }

    private fun loadGames() {
        viewModel.getTopLiteGameList({ entity ->
            binding?.refreshLayout?.finishRefresh()
            games.clear()
            games.addAll(entity.list.orEmpty())
            val binding = binding ?: return@getTopLiteGameList
            // A new adapter on each load makes the pages rebuild from the refilled list.
            binding.vpFriendHome.adapter = GamePagerAdapter()
            // With an empty result the tab layout is not rebound.
            if (games.isNotEmpty()) {
                binding.friendsTabLayout.setViewPager(binding.vpFriendHome, games.map { it.name.orEmpty() }.toTypedArray())
            }
        }, {
            binding?.refreshLayout?.finishRefresh()
            ToastUtils.show(it.errorMessage)
        })
    }

    /** 一个游戏一页：该游戏的房间列表 */
    private inner class GamePagerAdapter : PagerAdapter() {
        override fun getCount(): Int = games.size

        /**
         * Each page's object is the RecyclerView that instantiateItem returns.
         */
        override fun isViewFromObject(view: View, item: Any): Boolean = view === item

        override fun getPageTitle(position: Int): CharSequence = games[position].name.orEmpty()

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val adapter = CasualGameAdapterV2()
            val list = RecyclerView(container.context).apply {
                layoutManager = LinearLayoutManager(container.context)
                this.adapter = adapter
            }
            container.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The request runs on every instantiation, so a page that is recreated after swiping
            // loads its list again.
            viewModel.getLiteGameList(games[position].gameId, null, { adapter.setList(it.list.orEmpty()) })
            return list
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // Removes the RecyclerView that instantiateItem added and returned.
            container.removeView(item as View)
        }
    }
}
