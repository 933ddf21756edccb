/*
 * RecyclerView adapter that keeps its items in an AsyncListDiffer. submitList computes the
 * differences off the main thread and then notifies this adapter of only the changed positions.
 * Subclasses supply the view binding, the two DiffUtil comparisons and bindData, and the inner
 * ViewHolder only forwards its item and binding to bindData. After each submitted list is applied,
 * onCurrentListChanged receives both the previous list and the new one.
 */
package cn.calravio.common.base

import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * ListAdapter适配器基类，基于ViewBinding适配DiffUtil数据差异更新的封装简化数据刷新回调的场景
 */
abstract class BaseListAdapter<T : Any, VB : ViewBinding> : RecyclerView.Adapter<BaseListAdapter<T, VB>.InnerViewHolder>() {
  //数据刷新回调对象
  private val diffCallback = object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
      return this@BaseListAdapter.areItemsTheSame(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
      return this@BaseListAdapter.areContentsTheSame(oldItem, newItem)
    }
  }

  private val mListener: AsyncListDiffer.ListListener<T> by lazy {
    AsyncListDiffer.ListListener { previousList, currentList -> onCurrentListChanged(previousList, currentList) }
  }

  /**
   * Reflects the last list the differ has applied, and is an empty list before anything is
   * submitted.
   */
  val currentList: List<T>
    get() = mDiffer.currentList

  //异步差异化更新数据封装对象
  private val mDiffer: AsyncListDiffer<T> by lazy {
    val config = AsyncDifferConfig.Builder<T>(diffCallback).build()
    AsyncListDiffer<T>(AdapterListUpdateCallback(this), config)
  }

  /**
   * Reading mDiffer here forces its lazy creation during construction. diffCallback is declared
   * above this block, so it is already set when the differ's config uses it.
   */
  init {
    mDiffer.addListListener(mListener)
  }

  //根据位置的position返回数据的Item
  fun getItem(position: Int): T = mDiffer.currentList[position]

  //获取Item的数量
  override fun getItemCount() = mDiffer.currentList.size

  //创建ViewBinding，由子类实现
  abstract fun createViewBinding(parent: ViewGroup, viewType: Int): VB

  //item的唯一id,判断是否为同一个item
  abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

  //Item的数据类对比
  abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean

  //绑定ViewHolder的回调函数
  abstract fun bindData(item: T, binding: VB, payloads: MutableList<Any>?)


  //更新数据的回调函数
  open fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) {

  }


  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    InnerViewHolder(createViewBinding(parent, viewType))

  override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
    holder.bindData(getItem(position))
  }


  override fun onBindViewHolder(holder: InnerViewHolder, position: Int, payloads: MutableList<Any>) {
    // Empty payloads mean a full rebind, with null passed as payloads. Otherwise bindData receives
    // the payloads for a partial update; for example, a change notified with one payload arrives
    // as a one-element list.
    if (payloads.isEmpty()) onBindViewHolder(holder, position)
    else holder.bindData(getItem(position), payloads)
  }

  inner class InnerViewHolder(val binding: VB) : RecyclerView.ViewHolder(binding.root) {
    fun bindData(item: T, payloads: MutableList<Any>? = null) {
      this@BaseListAdapter.bindData(item, binding, payloads)
    }
  }

  //提交数据的封装函数
  fun submitList(list: List<T>?) {
    // Passing null clears the list, and a list submitted while an earlier diff is still running
    // replaces it.
    mDiffer.submitList(list)
  }

}
