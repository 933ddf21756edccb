/*
 * Shows a user's posts in a pull-to-refresh list that pages by a timestamp cursor, or a
 * ban/deleted-account panel instead. onCreated sets up the list, the refresh and load-more
 * listener and the item actions, then loads the first page. loadData reads the shared `time`
 * cursor: when it is empty, the page replaces the list; otherwise the page is appended, and each
 * non-empty page moves the cursor to its last post. isException sets the flags that make later
 * loadData results be dropped in favour of the exception panel.
 */
package cn.calravio.usercenter.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.LoadingPopupViewUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.SquareAdapter
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentMyDynamicBinding
import cn.calravio.usercenter.vm.SquareViewModel
import com.blankj.utilcode.util.SizeUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyDynamicFragment(@LayoutRes private val mLayoutId: Int = R.layout.module_usercenter_fragment_my_dynamic) :
    DataBindingFragment<ModuleUsercenterFragmentMyDynamicBinding>() {
    override fun getMLayoutId(): Int = mLayoutId
    private var mIsBan = false
    private var mIsDelete = false
    private val viewModel by viewModel<SquareViewModel>()
    private val adapter: SquareAdapter by lazy {
        SquareAdapter(true)
    }
    /**
     * Read from the arguments on every access, so it is null when the fragment was built without
     * newInstance or with no uid.
     */
    private val uid: String? get() = arguments?.getString("uid")
    /**
     * Paging cursor: empty means load the first page. It is set to the last loaded post's createAt
     * and reset to empty on refresh or after a delete.
     */
    var time: String = ""

    fun loadData() {
        viewModel.getMyTweetList(time, uid, {
            val listData = it.tweet
            // While the user is banned or deleted, the returned posts are discarded and the list
            // stays hidden behind the exception panel.
            if (mIsBan || mIsDelete) {
                //被封忽略动态
                binding?.refreshLayout?.finishRefresh()
                binding?.recyclerView?.visibility = View.GONE
                binding?.emptyView?.visibility = View.GONE
                binding?.llException?.visibility = View.VISIBLE
            } else {
                // A full page is taken to mean more may follow: 20 or more posts enable load-more,
                // while 19 disable it.
                binding?.refreshLayout?.setEnableLoadMore(listData.size >= 20)
                // An empty cursor marks a first-page load, so the adapter's contents are replaced
                // rather than extended.
                if (time.isEmpty()) {
                    adapter.setList(listData)
                    binding?.refreshLayout?.finishRefresh()
                    if (listData.isEmpty()) {
                        binding?.emptyView?.visibility = View.VISIBLE
                    } else {
                        binding?.emptyView?.visibility = View.GONE
                    }
                } else {
                    if (binding?.emptyView?.visibility == View.VISIBLE) {
                        binding?.emptyView?.visibility = View.GONE
                    }
                    adapter.addData(listData)
                    binding?.refreshLayout?.finishLoadMore()
                }
                // An empty page leaves the cursor unchanged. A last post with no createAt sets it
                // to empty, so the next load-more behaves as a first-page reload.
                if (listData.isNotEmpty()) {
                    time = listData.last().tweet?.createAt?.toString() ?: ""
                }
            }
        }, { e ->
            if (time.isEmpty()) {
                // A failed first page shows the empty view. A failed load-more ends with the
                // failure state and leaves the cursor as it was, so the next load-more asks for
                // the same page again.
                binding?.emptyView?.visibility = View.VISIBLE
                binding?.refreshLayout?.finishRefresh()
            } else {
                binding?.refreshLayout?.finishLoadMore(false)
            }
        })
    }

    override fun onCreated() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = adapter
        // The bottom margin is added only when viewing someone other than the current user. The
        // cast assumes the RecyclerView sits in a FrameLayout.
        if (binding != null && uid != UserUtils.getUserInfo().uid) {
            val layoutParams = binding?.recyclerView?.layoutParams as FrameLayout.LayoutParams
            layoutParams.bottomMargin = SizeUtils.dp2px(100f)
            binding?.recyclerView?.layoutParams = layoutParams
        }
        binding?.refreshLayout?.setRefreshFooter(ClassicsFooter(requireActivity()))
        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Clearing the cursor makes loadData treat this as a first page and replace the
                // list.
                time = ""
                loadData()
            }

        })
        adapter.setClickListener(object : SquareAdapter.OnItemClickListener {
            override fun onDelDynamic(tweetId: String?) {
                LoadingPopupViewUtils.showLoading(requireContext())
                viewModel.delMyTweetList(tweetId, {
                    ToastUtils.show("删除成功")
                    LoadingPopupViewUtils.dismiss()
                    // After a delete, the list is reloaded from the first page instead of removing
                    // the item locally.
                    time = ""
                    loadData()
                }, {
                    LoadingPopupViewUtils.dismiss()
                    ToastUtils.show(it.errorMessage)
                })
            }

            override fun onLike(tweetId: String?) {
                viewModel.likeTweet(tweetId, {
                    ToastUtils.show("点赞成功")
                }, {
                    ToastUtils.show(it.errorMessage)
                })
            }

            // Uses the same likeTweet call as onLike; only the success toast differs.
            override fun onUnLike(tweetId: String?) {
                viewModel.likeTweet(tweetId, {
                    ToastUtils.show("取消点赞成功")
                }, {
                    ToastUtils.show(it.errorMessage)
                })
            }

            override fun toChat(uid: String, nickName: String) {

            }

        })
        loadData()

    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached here before
        // the view is torn down.
        binding?.recyclerView?.adapter = null
        binding?.recyclerView?.layoutManager = null
        binding?.refreshLayout?.removeAllViews()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(uid: String?): MyDynamicFragment {
            // Kept in the arguments, so a fragment the system recreates lists the same user's posts.
            return MyDynamicFragment().apply {
                arguments = Bundle().apply { putString("uid", uid) }
            }
        }
    }

    /**
     * The flags persist and are checked by every later loadData result. Clearing both hides only
     * the exception panel and leaves the list's visibility as it is.
     */
    fun isException(isBan: Boolean, delete: Boolean) {
        mIsBan = isBan
        mIsDelete = delete
        if (!isBan && !delete) {
            binding?.llException?.visibility = View.GONE
        } else {
            binding?.emptyView?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.GONE
            binding?.llException?.visibility = View.VISIBLE
            // When both flags are set, the deleted-account text and icon win over the ban ones.
            binding?.tvException?.text = if (delete) {
                "该用户账户已注销"
            } else {
                "该用户账户状态存在异常，已被管理员封禁"
            }
            binding?.ivException?.setImageDrawable(
                getDrawableResource(
                    if (delete) {
                        R.drawable.ic_user_cancel_out
                    } else {
                        R.mipmap.ic_user_ban
                    }
                )
            )
            if (delete) {
                // Only the deleted-account icon is resized, to hwOffset(72) by hwOffset(60). The
                // cast assumes the ImageView's parent is a LinearLayoutCompat.
                val layoutParams = binding?.ivException?.layoutParams as LinearLayoutCompat.LayoutParams
                layoutParams.width = hwOffset(72)
                layoutParams.height= hwOffset(60)
                binding?.ivException?.layoutParams = layoutParams
            }
        }

    }
}
