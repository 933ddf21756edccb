/*
 * Shows a paged statement list for diamonds (type 0) or points (any other type), loaded through
 * the view model for the chosen date and, optionally, category. The date picker, the category
 * picker and the refresh layout's pull-to-refresh and load-more all either clear or keep
 * mPageToken, then call loadData (no category) or loadDataToFilter (category chosen). Each success
 * handler checks whether mPageToken is empty to decide between replacing the list and appending to
 * it. It then stores the server's next token and updates the totals text. The type field must be
 * injected before onCreated reads it.
 */
package cn.calravio.usercenter.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.dialog.CustomDialogManager
import cn.calravio.common.extension.statusBarDarkMode
import cn.calravio.common.extension.value
import cn.calravio.common.utils.TimeUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.DiamondAccountStatementAdapter
import cn.calravio.usercenter.data.CateGory
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityDiamondAccountStatementBinding
import cn.calravio.usercenter.dialog.RechargeSelectedFragment
import cn.calravio.usercenter.vm.DiamondsAccountStatementViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/usercenter/diamond_account_statement_activity")
class DiamondAccountStatementActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_diamond_account_statement) :
    BaseActivity<ModuleUsercenterActivityDiamondAccountStatementBinding>() {
    /**
     * Built in onCreated; until then the adapter?. calls do nothing.
     */
    private var adapter: DiamondAccountStatementAdapter? = null
    private val viewModel by viewModel<DiamondsAccountStatementViewModel>()

    /**
     * Filled from the intent extra of this name; stays 0 when the extra is absent. Any value other
     * than 0 takes the points requests, but only exactly 1 changes the title.
     */
    @Autowired(name = "params_account_statement_type")
    @JvmField
    var type: Int = 0//0 为钻石流水  1 为积分流水

    /**
     * Filled asynchronously in onCreated with a leading 全部 entry plus the server's categories;
     * stays empty if that request fails or has not returned yet.
     */
    private val category: MutableList<CateGory> = mutableListOf()

    /**
     * Date sent with every request: a TimeUtils format of today at creation, or the picker's date
     * with dashes stripped.
     */
    private var date = ""
    /**
     * Empty means unfiltered; otherwise the chosen category's type as a string.
     */
    private var condition = ""

    /**
     * Null or empty means the next response is a first page that replaces the list; after each
     * success it holds the server's token for the following page.
     */
    var mPageToken: String? = ""

    /**
     * Ends the running refresh or load-more in its failed state, chosen the same way as the
     * success handlers choose.
     */
    private fun finishLoadingFailed() {
        // Uses the same empty-token test as the success handlers; the token is left unchanged on
        // error, so a failed load-more can be retried with the same token.
        if (mPageToken.isNullOrEmpty()) {
            getBinding()?.refreshLayout?.finishRefresh(false)
        } else {
            getBinding()?.refreshLayout?.finishLoadMore(false)
        }
    }

    /**
     * Unfiltered load for the current date and page token; the success handler is shared logic,
     * duplicated for each request below.
     */
    private fun loadData() {
        if (type == 0) {
            // Load-more stays enabled only for a full page: 20 items enables it, 19 or a null list
            // disables it.
            viewModel.getDiamondsAccountStatement(
                date,
                mPageToken,
                success = { diamondsDetailWrapper ->
                    getBinding()?.refreshLayout?.setEnableLoadMore((if (diamondsDetailWrapper.list == null) 0 else diamondsDetailWrapper.list.size) >= 20)
                    val newDataBeans = diamondsDetailWrapper.list
                    if (mPageToken.isNullOrEmpty()) {
                        // First page: end the refresh and replace the list.
                        getBinding()?.refreshLayout?.finishRefresh()
                        adapter?.setList(newDataBeans)
                        // The empty view shows only for a non-null empty list; a null list hides
                        // it.
                        if (newDataBeans != null && newDataBeans.isEmpty()) {
                            getBinding()?.emptyViewLayout?.visibility = View.VISIBLE
                        } else {
                            getBinding()?.emptyViewLayout?.visibility = View.GONE
                        }
                    } else {
                        // Later page: end the load-more and append; an empty page adds nothing.
                        getBinding()?.refreshLayout?.finishLoadMore()
                        if (newDataBeans != null && newDataBeans.isNotEmpty()) {
                            // The token is updated only after this branch is chosen, so the choice
                            // reflects the request just made.
                            adapter?.addData(newDataBeans)
                        }
                    }
                    this.mPageToken = diamondsDetailWrapper.pageToken
                    getBinding()?.diamondsDetailTextView?.text =
                        "支出${diamondsDetailWrapper.expendVal.value()}" + " " + "收入${diamondsDetailWrapper.incomeVal.value()}"
                },
                error = {
                    finishLoadingFailed()
                })
        } else {
            // Same handling as the diamonds branch, for the points statement.
            viewModel.getIntegralAccountStatement(
                date,
                mPageToken,
                success = { diamondsDetailWrapper ->
                    getBinding()?.refreshLayout?.setEnableLoadMore((if (diamondsDetailWrapper.list == null) 0 else diamondsDetailWrapper.list.size) >= 20)
                    val newDataBeans = diamondsDetailWrapper.list
                    if (mPageToken.isNullOrEmpty()) {
                        getBinding()?.refreshLayout?.finishRefresh()
                        adapter?.setList(newDataBeans)
                        if (newDataBeans != null && newDataBeans.isEmpty()) {
                            getBinding()?.emptyViewLayout?.visibility = View.VISIBLE
                        } else {
                            getBinding()?.emptyViewLayout?.visibility = View.GONE
                        }
                    } else {
                        getBinding()?.refreshLayout?.finishLoadMore()
                        if (newDataBeans != null && newDataBeans.isNotEmpty()) {
                            adapter?.addData(newDataBeans)
                        }
                    }
                    this.mPageToken = diamondsDetailWrapper.pageToken
                    getBinding()?.diamondsDetailTextView?.text =
                        "支出${diamondsDetailWrapper.expendVal.value()}" + " " + "收入${diamondsDetailWrapper.incomeVal.value()}"
                },
                error = {
                    finishLoadingFailed()
                })
        }
    }


    /**
     * Falls back to loadData when no category is set; otherwise passes condition to the view model
     * overloads that take it.
     */
    private fun loadDataToFilter() {

        if (condition.isEmpty()) {
            loadData()
        } else {
            if (type == 0) {
                // Diamonds statement filtered by category, with the same paging rules as loadData.
                viewModel.getDiamondsAccountStatement(
                    date,
                    this.condition,
                    mPageToken,
                    success = { diamondsDetailWrapper ->
                        getBinding()?.refreshLayout?.setEnableLoadMore((if (diamondsDetailWrapper.list == null) 0 else diamondsDetailWrapper.list.size) >= 20)
                        val newDataBeans = diamondsDetailWrapper.list
                        if (mPageToken.isNullOrEmpty()) {
                            getBinding()?.refreshLayout?.finishRefresh()
                            adapter?.setList(newDataBeans)
                            if (newDataBeans != null && newDataBeans.isEmpty()) {
                                getBinding()?.emptyViewLayout?.visibility = View.VISIBLE
                            } else {
                                getBinding()?.emptyViewLayout?.visibility = View.GONE
                            }
                        } else {
                            getBinding()?.refreshLayout?.finishLoadMore()
                            if (newDataBeans != null && newDataBeans.isNotEmpty()) {
                                adapter?.addData(newDataBeans)
                            }
                        }
                        this.mPageToken = diamondsDetailWrapper.pageToken
                        getBinding()?.diamondsDetailTextView?.text =
                            "支出${diamondsDetailWrapper.expendVal.value()}" + " " + "收入${diamondsDetailWrapper.incomeVal.value()}"
                    },
                    error = {
                        finishLoadingFailed()
                    })
            } else {

                // Points statement filtered by category, with the same paging rules.
                viewModel.getIntegralAccountStatement(
                    date,
                    this.condition,
                    mPageToken,
                    success = { diamondsDetailWrapper ->
                        getBinding()?.refreshLayout?.setEnableLoadMore((if (diamondsDetailWrapper.list == null) 0 else diamondsDetailWrapper.list.size) >= 20)
                        val newDataBeans = diamondsDetailWrapper.list
                        if (mPageToken.isNullOrEmpty()) {
                            getBinding()?.refreshLayout?.finishRefresh()
                            adapter?.setList(newDataBeans)
                            if (newDataBeans != null && newDataBeans.isEmpty()) {
                                getBinding()?.emptyViewLayout?.visibility = View.VISIBLE
                            } else {
                                getBinding()?.emptyViewLayout?.visibility = View.GONE
                            }
                        } else {
                            getBinding()?.refreshLayout?.finishLoadMore()
                            if (newDataBeans != null && newDataBeans.isNotEmpty()) {
                                adapter?.addData(newDataBeans)
                            }
                        }
                        this.mPageToken = diamondsDetailWrapper.pageToken
                        getBinding()?.diamondsDetailTextView?.text =
                            "支出${diamondsDetailWrapper.expendVal.value()}" + " " + "收入${diamondsDetailWrapper.incomeVal.value()}"
                    },
                    error = {
                        finishLoadingFailed()
                    })

            }
        }

    }


    private fun setListener() {
        getBinding()?.dateLayout?.setOnClickListener {
            // Picking a date clears the token, so the result replaces the list instead of being
            // appended.
            CustomDialogManager.showTimePickerDialog(
                this,
                "日期",
                callBack = { date ->
                    getBinding()?.dateTextView?.text = date
                    this.date = date.replace("-", "")
                    this.mPageToken = ""
                    if (condition.isEmpty()) {
                        loadData()
                    } else {
                        loadDataToFilter()
                    }

                })

        }


        // Load-more keeps the current token to fetch the next page, while refresh clears it to
        // restart from the first page.
        getBinding()?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (condition.isEmpty()) {
                    loadData()
                } else {
                    loadDataToFilter()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPageToken = ""
                if (condition.isEmpty()) {
                    loadData()
                } else {
                    loadDataToFilter()
                }
            }
        })

        // 类型选择器
        getBinding()?.titleLayout?.setOnClickListener {
            val title = getBinding()?.titleTextView?.text.toString()
            val fragment = RechargeSelectedFragment.newInstance(title, category)
            fragment.showNow(supportFragmentManager, "RechargeSelectedFragment")
            // Matches the picked label against each category's words; if none matches, condition
            // and title keep their previous values.
            fragment.setOnBtnListener {
                for (item in category) {
                    if (item.words == it) {
                        condition = item.type.toString()
                        getBinding()?.titleTextView?.text = item.words
                    }
                }

                // Both branches clear the token, so a new category always starts from the first
                // page.
                if (condition.isNotEmpty()) {
                    // 加载数据
                    mPageToken = ""
                    loadDataToFilter()
                } else {
                    mPageToken = ""
                    loadData()
                }
            }
        }

    }




    /**
     * Order matters: inject sets type, the binding block reads type, listeners are set, and then
     * the first page loads.
     */
    override fun onCreated() {
        statusBarDarkMode(this)
        // Must run before the type checks below, or type would still be its default 0.
        ARouter.getInstance().inject(this);
        getBinding()?.run {
            if (type == 1) {
                titleTextView.text =
                    getString(R.string.module_usercenter_integrate_account_statement)
            }
            // The adapter receives type and is constructed once here, so type is not re-read
            // later.
            adapter = DiamondAccountStatementAdapter(type)
            recyclerView.layoutManager = LinearLayoutManager(this@DiamondAccountStatementActivity)
            recyclerView.adapter = adapter

            // The shown date uses transformToDataTime4, while the request date below uses
            // transformToDataTime3, which may be a different format.
            dateTextView.text = TimeUtils.transformToDataTime4(System.currentTimeMillis())

            getBinding()?.backLayout?.setOnClickListener {
                finish()
            }
        }
        date = TimeUtils.transformToDataTime3(System.currentTimeMillis())
        setListener()
        // mPageToken starts as "", so this first load takes the refresh path.
        loadData()
        // Runs after the first load is started; clearing first avoids duplicate entries, and an
        // error leaves category as it was.
        viewModel.getIntegralDiamondsDetailType(success = {
            category.clear()
            category.add(CateGory("", "全部"))
            if (type == 0) {
                // Only the category group matching type is added; a null group leaves just 全部.
                it.diamonds?.let { diamonds -> category.addAll(diamonds) }
            } else {
                it.integral?.let { integral -> category.addAll(integral) }
            }
        }, error = {

        })
    }
}
