/*
 * Searches chat rooms by keyword, shows the results in a two-column grid, and keeps past keywords
 * as a JSON array stored under the key searchHis. onCreated must build `list` and `adapter` before
 * setListener and initHisSearch run, because those two methods attach listeners to the adapter and
 * read the list through null-safe calls that would otherwise do nothing. Results come back through
 * viewmodel.roomSearch and are handed to the adapter. Three places then walk the visible grid
 * rows, set isStart on each entity and notify the adapter with an "isStart" payload: a new result,
 * an idle scroll and onResume. Dragging, settling and onPause call adapter.clear(), and onDestroy
 * calls adapter.cancel().
 */
package com.galnoto.guoguo.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.floatwindow.FloatWindowService
import cn.calravio.common.BaseApplication
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkMode
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.MultipleItemQuickAdapter
import com.galnoto.guoguo.databinding.ActivityEntertainmentSerachBinding
import com.galnoto.guoguo.entity.QuickMultipleEntity
import com.galnoto.guoguo.viewmodel.RecommendViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Registered with ARouter under this path, so other code opens the screen by path string rather
 * than by class.
 */
@Route(path = "/app/entertainment_serach_activity")
class EntertainmentSearchActivity(override var mLayoutId: Int = R.layout.activity_entertainment_serach) :
    BaseActivity<ActivityEntertainmentSerachBinding>() {
    /**
     * Assigned in onCreated. Every use goes through ?., so a call made before that point is
     * skipped silently.
     */
    var adapter: MultipleItemQuickAdapter? = null
    var adapterHisSearch: BaseQuickAdapter<String, BaseViewHolder>? = null
    /**
     * Passed to the history adapter as its data. Each search appends the keyword only if it is not
     * already present, then writes the whole list to searchHis as JSON, so entries stay unique and
     * in insertion order.
     */
    private val hislist = arrayListOf<String>()
    /**
     * Starts as an empty ArrayList in onCreated. The span lookup, the item click handler and all
     * three isStart loops index into this list.
     */
    var list: MutableList<QuickMultipleEntity>? = null;
    private val viewmodel by viewModel<RecommendViewModel>()
    private fun initHisSearch() {
        // The "[]" default makes a first run parse to an empty list. A parse failure is swallowed,
        // leaving hislist empty while the layout below is still built.
        var content = MmkvHelper.getString("searchHis", "[]")
        try {
            hislist.addAll(JSON.parseArray(content, String::class.java))
            // A non-empty history shows its section. An empty one hides llResult, so the screen
            // starts blank.
            if (hislist.size > 0) {
                binding?.llSearchHistory?.visibility = View.VISIBLE
            } else {
                binding?.llResult?.visibility = View.GONE
            }
        } catch (_: Exception) {

        }
        // Rows flow left to right and wrap, so keyword chips of different widths pack into lines.
        val manager = FlexboxLayoutManager(this)
        manager.flexDirection = FlexDirection.ROW //设置主轴排列方式
        manager.flexWrap = FlexWrap.WRAP //设置是否换行
        manager.justifyContent = JustifyContent.FLEX_START
        binding?.historyRecyclerView?.layoutManager = manager
        adapterHisSearch = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_his, hislist) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tv_name, item)
            }
        }
        // Tapping a chip puts the keyword into the input, moves the cursor to its end, saves the
        // history again and runs the search. An empty entry shows a toast instead.
        adapterHisSearch?.setOnItemClickListener { adapter, view, position ->
            var item = adapterHisSearch?.data?.get(position)
            if (!item.isNullOrEmpty()) {
                binding?.txtSearch?.setText(item)
                binding?.txtSearch?.setSelection(item.length)
                if (!hislist.contains(item)) {
                    hislist.add(item)
                }
                MmkvHelper.put("searchHis", GsonUtils.toJson(hislist))
                search(item)
            } else ToastUtils.show("请输入搜索内容")
        }
        binding?.historyRecyclerView?.adapter = adapterHisSearch
    }

    private fun search(key: String) {
        // Returns without searching when ClickUtils.isClickAvalible(1000) is false. The keyword is
        // sent as the only "keyword" entry of the request map.
        if (!ClickUtils.isClickAvalible(1000)) return
        viewmodel.roomSearch(mutableMapOf("keyword" to "$key"))
    }

    private fun setListener() {
        // The history is written both before and after the new keyword is added. An empty input
        // leaves the stored list unchanged and shows a toast.
        binding?.btnSearch?.setOnClickListener {
            MmkvHelper.put("searchHis", GsonUtils.toJson(hislist))
            var key = binding?.txtSearch?.text.toString()
            if (!TextUtils.isEmpty(key)) {
                if (!hislist.contains(key)) {
                    hislist.add(key)
                }
                MmkvHelper.put("searchHis", GsonUtils.toJson(hislist))
                search(key)
            } else ToastUtils.show("请输入搜索内容")
        }
        // Writing "[]" keeps the stored value parseable, so the next initHisSearch loads an empty
        // list. The adapter is notified because hislist is its data.
        binding?.btnClearHistory?.setOnClickListener {
            MmkvHelper.put("searchHis", "[]")
            binding?.llSearchHistory?.visibility = View.GONE
            hislist.clear()
            adapterHisSearch?.notifyDataSetChanged()
        }
        binding?.imgClearInput?.setOnClickListener {
            binding?.txtSearch?.setText("")
        }
        // Only afterTextChanged acts: the clear-input icon is visible exactly when the field holds
        // text.
        binding?.txtSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    binding?.imgClearInput?.visibility = View.GONE
                } else {
                    binding?.imgClearInput?.visibility = View.VISIBLE
                }
            }

        })
        // Handles the keyboard's search key the same way as btnSearch, but empty input is ignored
        // without a toast. Returning true consumes the search action. Any other action returns
        // false so the default handling still runs.
        binding?.txtSearch?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(this@EntertainmentSearchActivity)
                var content = binding?.txtSearch?.text.toString()
                if (content.isNotEmpty()) {
                    if (!hislist.contains(content)) {
                        hislist.add(content)
                    }
                    MmkvHelper.put("searchHis", GsonUtils.toJson(hislist))
                    search(content)
                }
                return@OnEditorActionListener true
            }
            return@OnEditorActionListener false
        })
        // On error, errorLayout is shown while emptyLayout and llResult are hidden.
        viewmodel.apiError.observe(this) {
            ToastUtils.show(it.errorMessage)
            binding?.errorLayout?.visibility = View.VISIBLE
            binding?.llResult?.visibility = View.GONE
            binding?.emptyLayout?.visibility = View.GONE
        }
        // A result replaces the adapter's data, hides the history section and then picks empty or
        // filled layout.
        viewmodel.roomSearch.observe(this) {
            binding?.llResult?.visibility = View.VISIBLE
            binding?.llSearchHistory?.visibility = View.GONE
            adapter?.setList(it)
            // The branch tests `list`, the list handed to the adapter in onCreated, not the
            // emitted value itself. Empty shows emptyLayout and hides llResult; otherwise
            // emptyLayout and errorLayout are hidden and llResult shown.
            if (list.isNullOrEmpty()) {
                binding?.errorLayout?.visibility = View.GONE
                binding?.emptyLayout?.visibility = View.VISIBLE
                binding?.llResult?.visibility = View.GONE
            } else {
                binding?.emptyLayout?.visibility = View.GONE
                binding?.errorLayout?.visibility = View.GONE
                binding?.llResult?.visibility = View.VISIBLE

                // Posted so the visible positions are read after the RecyclerView has laid out the
                // new items. A negative position, as when nothing is laid out yet, ends the work
                // early.
                binding?.resultRecyclerView?.post {
                    try {
                        val firstVisibleItemPosition: Int =
                            (binding?.resultRecyclerView?.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                        val lastVisibleItemPosition: Int =
                            (binding?.resultRecyclerView?.layoutManager as GridLayoutManager).findLastVisibleItemPosition()

                        if (firstVisibleItemPosition < 0 || lastVisibleItemPosition < 0) {
                            return@post
                        }

                        // 需要上下分别在额外部分预加载一部分
                        val rangeStart = kotlin.math.max(0, firstVisibleItemPosition - 1)
                        val rangeEnd = lastVisibleItemPosition + 1

                        for (position in rangeStart..rangeEnd) {
                            if (position >= (list?.size ?: 0) || position < 0) continue

                            // Setting isStart and notifying with the "isStart" payload lets the
                            // adapter rebind just that part of the row.
                            var entity: QuickMultipleEntity? = list?.get(position)
                            entity?.isStart = true
                            adapter?.notifyItemChanged(position, "isStart")

                        }
                    } catch (_: Exception) {

                    }
                }

            }
        }
        viewmodel.roomSearchList.observe(this) {

        }
        viewmodel.roomSearchListComplete.observe(this) {

        }
        // First sends "action_kill" to the floating-window service, if the app holds a
        // FloatWindowBinder. It then opens the chat room. params_room_reEnter is true only when
        // the tapped room matches the non-empty room id from JobUtils.getRoomId().
        adapter?.setOnItemClickListener({ adapter, view, holder ->
            val binder = BaseApplication.applicationContext.floatIBinder as? FloatWindowService.FloatWindowBinder
            binder?.service?.onCommand("action_kill")
            val roomId = list?.get(holder)?.content?.roomId
            if (roomId != null) {
                if (!TextUtils.isEmpty(JobUtils.getRoomId()) && roomId == JobUtils.getRoomId()) {
                    ARouter.getInstance()
                        .build("/module_chatroom/chatroom_actiivty")
                        .withString("params_room_id", roomId)
                        .withBoolean("params_room_reEnter", true)
                        .navigation()
                } else {
                    ARouter.getInstance()
                        .build("/module_chatroom/chatroom_actiivty")
                        .withString("params_room_id", roomId)
                        .withBoolean("params_room_reEnter", false)
                        .navigation()
                }
            }
        })
        // While the grid moves, adapter.clear() is called. Once it comes to rest, the visible rows
        // are marked with isStart again.
        binding?.resultRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        try {
                            val layoutManager = recyclerView.layoutManager
                            if (layoutManager is GridLayoutManager) {
                                val firstVisibleItemPosition: Int =
                                    layoutManager.findFirstVisibleItemPosition()
                                val lastVisibleItemPosition: Int =
                                    layoutManager.findLastVisibleItemPosition()

                                if (firstVisibleItemPosition < 0 || lastVisibleItemPosition < 0) {
                                    return
                                }

                                // Extends the range one row upward only. For example, if rows 4 to
                                // 9 are visible, positions 3 to 9 are marked. When first is 0, the
                                // -1 position is skipped by the bounds check below.
                                for (position in firstVisibleItemPosition - 1..lastVisibleItemPosition) {
                                    if (position >= (list?.size
                                            ?: 0) || position < 0
                                    ) continue

                                    var entity: QuickMultipleEntity? = list?.get(position)
                                    entity?.isStart = true
                                    adapter?.notifyItemChanged(position, "isStart")

                                }
                            }
                        } catch (_: Exception) {

                        }
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        if (recyclerView.layoutManager is GridLayoutManager) {
                            adapter?.clear()
                        }
                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        if (recyclerView.layoutManager is GridLayoutManager) {
                            adapter?.clear()
                        }
                    }
                }

            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }


    /**
     * The list and adapter are created before setListener runs, since setListener attaches the
     * item click listener through adapter?.
     */
    override fun onCreated() {
        statusBarDarkMode(this)
        binding?.let {
            it.titleBack.setOnClickListener { finish() }
            list = ArrayList<QuickMultipleEntity>()
            adapter = MultipleItemQuickAdapter(this, list)
            val manager = GridLayoutManager(this, 2)
            binding?.resultRecyclerView?.layoutManager = manager
            // Each row takes its entity's spanSize out of the grid's 2 spans: a 2 fills the whole
            // row and a 1 takes half of it.
            adapter?.setGridSpanSizeLookup { gridLayoutManager, viewType, position ->
                list!![position].spanSize
            }
            it.resultRecyclerView.adapter = adapter
        }
        setListener()
        initHisSearch()
    }

    /**
     * Called after super.onDestroy, once the activity is finishing, to cancel whatever the adapter
     * is running.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter?.cancel()
    }

    /**
     * Mirrors the dragging and settling branches: adapter.clear() runs when the activity leaves
     * the foreground.
     */
    override fun onPause() {
        super.onPause()
        if (binding?.resultRecyclerView?.layoutManager is GridLayoutManager) {
            adapter?.clear()
        }
    }

    /**
     * Re-marks the rows on screen plus one above, using the same range as the idle-scroll branch.
     * The return inside let leaves onResume, which is safe because super.onResume has already run.
     */
    override fun onResume() {
        super.onResume()
        try {
            (binding?.resultRecyclerView?.layoutManager as? GridLayoutManager)?.let { layoutManager ->
                val firstVisibleItemPosition: Int =
                    layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition: Int =
                    layoutManager.findLastVisibleItemPosition()

                if (firstVisibleItemPosition < 0 || lastVisibleItemPosition < 0) {
                    return
                }

                for (position in firstVisibleItemPosition - 1..lastVisibleItemPosition) {
                    if (position >= (list?.size ?: 0) || position < 0) continue

                    var entity: QuickMultipleEntity? = list?.get(position)
                    entity?.isStart = true
                    adapter?.notifyItemChanged(position, "isStart")

                }
            }
        } catch (_: Exception) {

        }
    }
}
