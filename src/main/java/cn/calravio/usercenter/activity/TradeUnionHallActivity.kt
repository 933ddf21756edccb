/*
 * Shows a guild hall screen with a refreshable list of guilds, a keyword search with its own
 * result list, and a button that opens the user's own guild. onCreated sets up the adapters,
 * listeners and search handling, then calls loadData. loadData asks the view model whether the
 * user has joined a guild and also fetches the guild list. updateTime and guildId are shared
 * between the refresh listener, loadData and the button. Typing only switches which list is
 * visible; the search itself runs only from the keyboard's search action.
 */
package cn.calravio.usercenter.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.TradeUnionAdapter
import cn.calravio.usercenter.data.GuildInfoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterUnionHallBinding
import cn.calravio.usercenter.vm.GuildViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/usercenter/trade_union_hall")
class TradeUnionHallActivity(override var mLayoutId: Int = R.layout.module_usercenter_union_hall) : BaseActivity<ModuleUsercenterUnionHallBinding>() {

    private val viewModel: GuildViewModel by viewModel()
    override fun onCreated() {
        statusBarDarkModeSkin(this)
        binding?.let {
            adapter = TradeUnionAdapter()
            it.recyclerView.adapter = adapter
            adapterSerach = TradeUnionAdapter()
            it.searchRecyclerView.adapter = adapterSerach
            it.backLayout.setOnClickListener {
                finish()
            }
            it.myTradeUnionButton.setOnClickListener {
                ARouter.getInstance().build("/usercenter/trade_union_details").withString("params_guild_id",guildId).navigation()
            }
        }
        // Refresh clears updateTime so loadData replaces the list instead of appending to it. Load
        // more has no handler here, and loadData switches it off after every load.
        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                updateTime = ""
                loadData()
                refreshLayout.finishRefresh()
            }
        })

        // Both adapters open the details route with the tapped item's id. A missing item, or one
        // that is not a GuildInfoBean, passes a null id.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItemOrNull(position) as? GuildInfoBean
            ARouter.getInstance().build("/usercenter/trade_union_details").withString("params_guild_id",bean?.id).navigation()
        }
        adapterSerach?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItemOrNull(position) as? GuildInfoBean
            ARouter.getInstance().build("/usercenter/trade_union_details").withString("params_guild_id",bean?.id).navigation()
        }
        // This replaces the listener set earlier on the same button, so only this guarded one
        // runs. While no guild id is known, a tap does nothing.
        binding?.myTradeUnionButton?.setOnClickListener {
            if (guildId.isNullOrEmpty()) return@setOnClickListener
            ARouter.getInstance().build("/usercenter/trade_union_details").withString("params_guild_id",guildId).navigation()
        }
        binding?.searchEditText?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Non-empty text hides the main list as INVISIBLE, which keeps its layout space.
                // The search list only appears after a successful search. Emptying the text hides
                // the results and restores the main list.
                if (binding?.searchEditText?.text.toString().length > 0) {
                    binding?.closeImage?.visibility = View.VISIBLE
                    binding?.recyclerView?.visibility = View.INVISIBLE
                } else {
                    binding?.searchRecyclerView?.visibility = View.GONE
                    binding?.recyclerView?.visibility = View.VISIBLE
                    binding?.closeImage?.visibility = View.GONE
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        binding?.closeImage?.setOnClickListener {
            binding?.searchRecyclerView?.visibility = View.GONE
            // Clearing the text fires onTextChanged with empty text, which brings the main list
            // back and hides this close icon.
            binding?.searchEditText?.text?.clear()
        }
        initSerachView()
        loadData()
    }

    private var adapter: TradeUnionAdapter? = null
    private var adapterSerach: TradeUnionAdapter? = null
    /**
     * An empty value marks a first-page load that replaces the list; any other value makes
     * loadData append and end a load-more instead of a refresh.
     */
    private var updateTime: String? = ""

    /**
     * Set from myGuildId after each successful list load and read by the button guard. It stays
     * empty until then.
     */
    private var guildId: String? = ""

    private fun initSerachView() {
        binding?.searchEditText?.let {
            it.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        KeyboardUtils.hideSoftInput(this@TradeUnionHallActivity)
                        val keyword: String = it.text.toString()
                        if (keyword.isNotEmpty()) {
                            search(keyword)
                        }
                        // Returning true consumes the search action even when the keyword is
                        // empty; in that case only the keyboard is hidden.
                        return true
                    }
                    return false
                }
            })
        }
    }

    private fun loadData() {
        // Only an explicit false hides the button; true or null shows it. A failed check is
        // ignored and leaves the visibility unchanged.
        viewModel.isJoinedGuild({
            if(it.isJoined == false) {
                binding?.myTradeUnionButton?.visibility = View.INVISIBLE
            } else {
                binding?.myTradeUnionButton?.visibility = View.VISIBLE
            }
        }, {

        })
        viewModel.getGuildList(updateTime, {
            // The updateTime branches below stop the matching refresh or load-more animation, then
            // choose between replacing and appending the received guilds.
            guildId = myGuildId
            if (updateTime.isNullOrEmpty()) {
                binding?.refreshLayout?.finishRefresh()
                adapter?.data?.clear()
            } else {
                binding?.refreshLayout?.finishLoadMore()
            }
            if (updateTime.isNullOrEmpty()) {
                guildList?.let {
                    adapter?.setList(it)
                }
            } else {
                guildList?.let {
                    adapter?.addData(it)
                }
            }
            binding?.refreshLayout?.setEnableLoadMore(false)
        }, {
            // On failure the current list is kept. The spinner is stopped and a retry message is
            // shown.
            ToastUtils.show("加载失败，请稍后重试")
            if (updateTime.isNullOrEmpty()) {
                binding?.refreshLayout?.finishRefresh()
            } else {
                binding?.refreshLayout?.finishLoadMore()
            }
            binding?.refreshLayout?.setEnableLoadMore(false)
        })
    }

    private fun search(key: String) {
        // Success replaces the search results with guildsInfo and makes that list visible. Failure
        // shows the error message and leaves earlier results in place.
        viewModel.searchGuild( key, {
            binding?.searchRecyclerView?.visibility = View.VISIBLE
            adapterSerach?.setList(guildsInfo)
        }, {
            ToastUtils.show(it.errorMessage)
        })
    }

}
