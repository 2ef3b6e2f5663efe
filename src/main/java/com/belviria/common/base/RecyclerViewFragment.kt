/*
 * Shows a paged list in a RecyclerView2 with pull-to-refresh and load-more. initView binds the
 * list, turns both gestures on and turns status changes into calls of the abstract
 * loadDataFromServer with the page reset or advanced. The subclass returns results through
 * setListData and reports outcomes through setLoadStatus. Setting an adapter restarts at page 1
 * and starts the first load, and it is attached only if initView has already bound the list.
 */
package com.belviria.common.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivotec.common.databinding.FragmentRecyclerviewBinding
import com.belviria.common.intface.OnCreateViewHolder
import com.belviria.common.widget.recyclerview2.LoadStatus
import com.belviria.common.widget.recyclerview2.RecyclerView2
import app.res.LayoutIds

abstract class RecyclerViewFragment<T>       : BaseFragment(){
    /** recyclerView加载的Fragment适配器 **/
    var adapter: BaseRecyclerViewAdapter<T>?=null

    /** fragment的页数 **/
    var page = 1

    var fragmentRecyclerView: RecyclerView2? = null



    /**
     * 删除数据
     *
     * @param position 角标
     */
    fun delItemData(position: Int) {
        adapter?.apply { delItemData(position) }
    }

    /**
     * 加载Fragment中列表的数据
     *
     * @param page 当前页
     */
    abstract fun loadDataFromServer(page: Int)

    override fun getLayoutId()=LayoutIds.fragment_recyclerview

    open fun initRecyclerView(){
        // Throws if layout is still null, so this must run after the layout is inflated; an
        // override that skips setting fragmentRecyclerView leaves all later setup inactive.
        val binding=FragmentRecyclerviewBinding.bind(layout!!)
        fragmentRecyclerView=binding.fragmentRecyclerView
    }

    override fun initView() {
        initRecyclerView()

        fragmentRecyclerView?.apply {
            setLayoutManager(LinearLayoutManager(this@RecyclerViewFragment.context, RecyclerView.VERTICAL, false))
        }
        fragmentRecyclerView?.apply {
            //允许加载更多
            setEnableLoadMore(true)
        }
        fragmentRecyclerView?.apply {
            //允许下拉刷新
            setEnablePullToRefresh(true)
        }

        fragmentRecyclerView?.apply {
            // Refresh restarts at page 1, while load-more increments first, e.g. page 2 becomes 3
            // and page 3 is requested.
            setOnLoadStatusChangedListener { status ->
                //下拉刷新
                if (status == LoadStatus.STATUS_REFRESHING) {
                    page = 1
                    loadDataFromServer(page)
                }

                //加载更多
                if (status == LoadStatus.STATUS_LOADING_MORE) {
                    page++
                    loadDataFromServer(page)
                }
            }
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
      // Dropping the adapter as well makes setListData and setLoadStatus do nothing until a new
      // adapter is set.
      fragmentRecyclerView?.apply { fragmentRecyclerView=null }
        adapter = null
    }


    /**
     * 设置加载更多
     *
     * @param enable true 加载更多  false 不加载更多
     */
    fun setEnableLoadMore(enable: Boolean)=fragmentRecyclerView?.run { setEnableLoadMore(enable) }


    /**
     * 设置下拉刷新
     * @param enable true 允许刷新
     */
    fun setEnablePullToRefresh(enable: Boolean)=fragmentRecyclerView?.run { setEnablePullToRefresh(enable) }

    /**
     * 设置指定位置的项目数据
     *
     * @param position 获取的指定下标
     */
    fun setItemData(position: Int, itemData: T) {
        adapter?.apply { setItemData(position, itemData) }
    }


    /**
     * 获取服务器返回的数据，并更新adapter的数据
     *
     * @param data 。
     */
    fun setListData(data: ArrayList<T>) {
        adapter?.apply {
            // The page counter, not the data, decides: results arriving while page is 1 replace
            // the list, while page is 3 they are appended.
            if (1 == page) {
                //设置显示的列表数据
                setData(data)
            } else {
                //加载更多
                addData(data)
            }
        }

    }


    /**
     * 设置加载状态
     *
     * @param status 要设置的状态
     */
    fun setLoadStatus(status: LoadStatus) {
        adapter?.apply {
            // A failed load-more undoes its increment, e.g. page 3 falls back to 2 so the next
            // load-more asks for 3 again; page 1 is never lowered.
            if (status == LoadStatus.STATUS_LOAD_FAILED) {
                if (page > 1) {
                    page--
                }
            }
            fragmentRecyclerView?.setLoadStatus(status)
        }
    }


    /**
     * 设置适配器
     *
     * @param adapter 继承自BaseadapterView的适配器
     */
    fun setRecyclerAdapter(adapter: BaseRecyclerViewAdapter<T>) {
        this.adapter = adapter
        fragmentRecyclerView?.setAdapter(adapter)
        // Resetting before loading makes setListData replace the old items instead of appending.
        page = 1

        loadDataFromServer(page)
    }




    /**
     * 设置适配器
     *
     * @param createViewHolder 用于创建ViewHolder的回调
     */
    fun setViewHolder(createViewHolder:OnCreateViewHolder<T>) {

     // Wraps the callback in a default adapter, then follows the same attach, reset and load steps
     // as setRecyclerAdapter.
     val defaultAdapter = DefaultRecyclerViewAdapter(createViewHolder)
     adapter = defaultAdapter
        fragmentRecyclerView?.setAdapter(defaultAdapter)
        page = 1
        loadDataFromServer(page)
    }

}
