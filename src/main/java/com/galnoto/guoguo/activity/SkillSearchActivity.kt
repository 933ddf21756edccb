/*
 * Drives a search screen made of a cancel button, an input box, a per-user list of recent queries
 * and a three-page tab pager of result fragments. onCreated builds the pager, then loads the
 * stored history, and only then wires the listeners, so the history click handler attaches to the
 * adapter that getHistory creates. A query from the keyboard or a history chip goes through
 * search, which strips whitespace, calls the view model, sends the result to every fragment
 * implementing SearchUserListener and records the query in MMKV as a JSON array. EventBus events
 * switch the pager to a given page, and registration lasts from onCreated to onDestroy.
 */
package com.galnoto.guoguo.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import cn.calravio.common.adapter.MyFragmentPagerAdapter
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AudioPlayer
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.view.tablayout.listener.OnTabSelectListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.SearchAllUserAdapter
import com.galnoto.guoguo.adapter.SkillSearchHistoryAdapter
import com.galnoto.guoguo.databinding.ActivitySkillSerachBinding
import com.galnoto.guoguo.event.SearchMasterEvent
import com.galnoto.guoguo.event.SearchRoomEvent
import com.galnoto.guoguo.event.SearchUserEvent
import com.galnoto.guoguo.fragment.SearchAllUserFragment
import com.galnoto.guoguo.fragment.SearchRoomFragment
import com.galnoto.guoguo.fragment.SearchUserFragment
import com.galnoto.guoguo.listener.SearchUserListener
import com.galnoto.guoguo.view.itemdecoration.SkillSearchHistoryItemSpaceDecoration
import com.galnoto.guoguo.viewmodel.GameGangupViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 全局搜索
 */
@Route(path = "/app/SkillSearchActivity")
class SkillSearchActivity(override var mLayoutId: Int = R.layout.activity_skill_serach) :
    BaseActivity<ActivitySkillSerachBinding>() {

    /**
     * Injected through Koin; its serachMasterInfo call is the single request whose result feeds
     * all pages.
     */
    private val viewmodel: GameGangupViewModel by viewModel()

    private var fragmentAdapter: MyFragmentPagerAdapter? = null
    /**
     * Page shown when the pager is built; tab selection updates it, but only onCreated reads it.
     */
    private var currentIndex = 0
    private val tabs = arrayOf("综合", "聊天室", "用户")
    /**
     * Order matters: indexes 1 and 2 are the pages the EventBus handlers jump to.
     */
    private val fragments = ArrayList<Fragment>()

    override fun onCreated() {
        statusBarDarkModeSkin()
        EventBus.getDefault().register(this)

        binding?.let {
            it.tvCancel.setOnClickListener { finish() }

            // Cleared before filling so the list holds exactly three pages, one per tab title.
            fragments.clear()
            fragments.add(SearchAllUserFragment.newInstance())
            fragments.add(SearchRoomFragment.newInstance())
            fragments.add(SearchUserFragment.newInstance())
            fragmentAdapter = MyFragmentPagerAdapter(supportFragmentManager, fragments)

            binding?.let { pagerBinding ->
                pagerBinding.viewPager.adapter = fragmentAdapter
                // With three pages, a limit of 3 keeps every page alive, so swiping does not tear
                // down a fragment that later receives results.
                pagerBinding.viewPager.offscreenPageLimit = 3
                pagerBinding.tabLayout.setViewPager(pagerBinding.viewPager, tabs)
                // Passing false jumps straight to the page without the scroll animation.
                pagerBinding.viewPager.setCurrentItem(currentIndex, false)
            }
        }

        // Must run before setListener, because the history click listener is attached to
        // historyAdapter, which getHistory creates.
        getHistory()
        setListener()
    }

    var historyAdapter: SkillSearchHistoryAdapter? = null
    /**
     * Holds the whitespace-stripped text of the latest search.
     */
    private var mKey = ""

    /**
     * Writes an empty string instead of removing the key; getHistoryList treats empty as no
     * history, so the old shared key is checked again on the next read.
     */
    private fun clearHistory() {
        try {
            MmkvHelper.put(getKey(), "")
            historyAdapter?.setList(ArrayList())
            binding?.llHistory?.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getHistory() {
        try {
            val historyList = getHistoryList()
            if (!historyList.isNullOrEmpty()) {
                // The stored list is oldest first, so reversing it shows the newest query first;
                // for example, [a, b, c] displays as c, b, a.
                var mDatas = Gson().fromJson<ArrayList<String>>(historyList, object : TypeToken<ArrayList<String>>() {}.type)
                mDatas!!.reverse()
                if (binding != null) {
                    historyAdapter = SkillSearchHistoryAdapter()
                    // Chips are laid out left to right and wrap onto new rows when a row is full.
                    val layoutManager = FlexboxLayoutManager(this@SkillSearchActivity)
                    layoutManager.flexDirection = FlexDirection.ROW
                    layoutManager.flexWrap = FlexWrap.WRAP
                    binding!!.recyclerViewHistory.layoutManager = layoutManager
                    binding!!.recyclerViewHistory.addItemDecoration(
                        SkillSearchHistoryItemSpaceDecoration(
                            DimensionUtils.dp2px(10),
                            0,
                        ),
                    )
                    binding!!.recyclerViewHistory.adapter = historyAdapter
                }
                historyAdapter?.setList(mDatas)
            }
            // The block is shown only when the adapter holds at least one entry; with no stored
            // history the adapter stays null, the size falls back to 0 and the block is hidden.
            binding?.llHistory?.visibility = if (historyAdapter?.data?.size ?: 0 > 0) View.VISIBLE else View.GONE
        } catch (e: Exception) {
            // On a parse failure an empty adapter on a three-column grid is installed instead, and
            // llHistory visibility is left unchanged.
            e.printStackTrace()
            if (binding != null) {
                historyAdapter = SkillSearchHistoryAdapter()
                binding!!.recyclerViewHistory.layoutManager = GridLayoutManager(
                    this,
                    3,
                )
                binding!!.recyclerViewHistory.addItemDecoration(
                    SkillSearchHistoryItemSpaceDecoration(DimensionUtils.dp2px(10)),
                )
                binding!!.recyclerViewHistory.adapter = historyAdapter
            }
        }
    }

    private fun getHistoryList(): String? {
        // Reads the per-user key first; if it is empty, any value under the old shared key is
        // copied to the per-user key and the shared key is deleted, so the move happens once.
        var historyList = MmkvHelper.getString(getKey(), "")
        if (TextUtils.isEmpty(historyList)) {
            historyList = MmkvHelper.getString("params_sp_serach_skill_history_list", "")
            if (!TextUtils.isEmpty(historyList)) {
                MmkvHelper.put(getKey(), historyList)
                MmkvHelper.remove("params_sp_serach_skill_history_list")
            }
        }
        return historyList
    }

    /**
     * Scopes the history to the account; for example, uid 42 gives
     * params_sp_serach_skill_history_list_42.
     */
    private fun getKey(): String = "params_sp_serach_skill_history_list_${UserUtils.userInfo.uid}"

    private fun saveSearchKeys(keys: String) {
        try {
            val historyList = getHistoryList()
            if (historyList.isNullOrEmpty()) {
                // With no stored history, the first query is saved as a one-element JSON array.
                val list = JSONArray()
                list.add(keys)
                val jsonArray = JSON.parseArray(JSON.toJSONString(list))
                MmkvHelper.put(getKey(), jsonArray.toJSONString())
            } else {
                val mDatas = Gson().fromJson<ArrayList<String>>(historyList, object : TypeToken<ArrayList<String>>() {}.type)
                // A query that is already stored is neither moved nor added again, so the stored
                // order stays unchanged.
                if (mDatas!!.contains(keys)) {
                    return
                }
                // At 10 entries, the first (oldest) element is dropped before the append, so the
                // size stays at 10.
                if (mDatas.size >= 10) {
                    mDatas.removeAt(0)
                }
                mDatas.add(keys)
                val jsonArray = JSON.parseArray(JSON.toJSONString(mDatas))
                MmkvHelper.put(getKey(), jsonArray.toJSONString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun search(key: String) {
        // The first search swaps the history view for the tabs and pager; later searches skip this
        // because the pager is already visible.
        if (binding?.viewPager?.visibility != View.VISIBLE) {
            binding?.tabLayout?.visibility = View.VISIBLE
            binding?.viewPager?.visibility = View.VISIBLE
            binding?.llHistory?.visibility = View.GONE
            binding?.recyclerViewHistory?.visibility = View.GONE
        }
        // This check runs after the view swap, so a call that ClickUtils rejects within the 2000
        // ms window still reveals the result pages but sends no request.
        if (!ClickUtils.isClickAvalible(2000)) {
            return
        }
        // Every whitespace character is removed, not just the ends; for example, "a b " becomes
        // "ab", and the stripped text is what gets searched and saved.
        val regex = Regex("\\s")
        val text = regex.replace(key, "")
        showLoading()
        searchData(text)
        mKey = text
        saveSearchKeys(text)
    }

    private fun searchData(search: String) {
        // SearchAllUserAdapter keeps searchKey at class level, so it is set to the current query
        // before the request starts.
        SearchAllUserAdapter.searchKey = search
        viewmodel.serachMasterInfo(search, { result ->
            dismissLoadingDialog()
            // Each fragment implementing SearchUserListener gets the same result, and
            // SearchRoomFragment is also handed the query before its results.
            fragments.forEach {
                if (it is SearchUserListener) {
                    (it as? SearchRoomFragment)?.setSearchKey(search)
                    it.searchData(result)
                }
            }
        }, {
            // On failure the loading dialog is closed and the error message is shown as a centered
            // toast.
            dismissLoadingDialog()
            ToastUtils.showCenter(it.errorMessage)
        })
    }

    private fun setListener() {
        if (binding != null) {
            binding?.txtSearch?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // The clear icon is visible only while the input box holds text.
                    if (binding?.txtSearch?.text.toString().isNotEmpty()) {
                        binding?.imgClose?.visibility = View.VISIBLE
                    } else {
                        binding?.imgClose?.visibility = View.GONE
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            binding?.txtSearch?.let { editText ->
                editText.setOnEditorActionListener(
                    object : TextView.OnEditorActionListener {
                        override fun onEditorAction(
                            v: TextView?,
                            actionId: Int,
                            event: KeyEvent?,
                        ): Boolean {
                            // Only the keyboard search action is consumed; other actions return
                            // false so their default handling still runs.
                            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                                KeyboardUtils.hideSoftInput(this@SkillSearchActivity)
                                val s = editText.text.toString()
                                if (!TextUtils.isEmpty(s)) {
                                    search(s)
                                } else {
                                    // An empty input sends no search and shows a prompt instead.
                                    ToastUtils.showCenter(AppResourcesUtil.getString(R.string.module_usercenter_search_prompt2))
                                }
                                return true
                            }
                            return false
                        }
                    },
                )
            }
            binding?.imgClose?.setOnClickListener {
                binding?.txtSearch?.setText("")
            }
        }
        // Attached only when getHistory created an adapter; tapping a chip reruns search with that
        // query and writes it back into the input box.
        historyAdapter?.setOnItemClickListener { adapter, _, position ->
            val key = adapter.getItemOrNull(position) as? String
            showLoading()
            search(key.toString())
            binding?.txtSearch?.setText(key)
        }
        // Clears both the stored list and the chips, and hides the history block.
        binding?.llDelHistory?.setOnClickListener { clearHistory() }
        binding?.tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {}
            override fun onTabSelect(position: Int) {
                // Records the selected tab in currentIndex.
                currentIndex = position
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreated so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this)
        // Stops the shared AudioPlayer instance if it is still playing when the screen closes.
        if (AudioPlayer.getInstance().isPlaying)
            AudioPlayer.getInstance().stopPlay()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SearchMasterEvent) {
        // The size check guards the index before jumping to page 1.
        if (fragments.size > 1) {
            binding?.viewPager?.setCurrentItem(1)
            fragments[1] is SearchUserListener
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SearchRoomEvent) {
        // Page 1 is the chat room tab.
        if (fragments.size > 1) {
            binding?.viewPager?.setCurrentItem(1)
            fragments[1] is SearchUserListener
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SearchUserEvent) {
        // The size check guards the index before jumping to page 2, the last of the three pages.
        if (fragments.size > 2) {
            binding?.viewPager?.setCurrentItem(2)
            fragments[2] is SearchUserListener
        }
    }
}
