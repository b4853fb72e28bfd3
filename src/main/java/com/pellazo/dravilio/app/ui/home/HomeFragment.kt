/*
 * Home screen with horizontal category and tag lists above a two-column staggered grid of video
 * templates, supporting pull-to-refresh and load-more. An activity-scoped HomeVM holds the
 * selected category and tag plus paging state, and clicking a category or tag updates that
 * selection and calls refreshVideos. The fragment observes vm.tags and vm.page: page 1 replaces
 * the grid data, while later pages append to it. Comparing the item count with vm.total decides
 * whether load-more stays on. setupVM must run before the other setup steps because each of them
 * reads vm.
 */
package com.pellazo.dravilio.app.ui.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.dravilio.kotlin.rice.fragment.BaseFragment
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.app.ui.home.adapter.CategoryAdapter
import com.pellazo.dravilio.app.ui.home.adapter.TagAdapter
import com.pellazo.dravilio.app.ui.home.adapter.VideoTemplateAdapter
import com.pellazo.dravilio.app.ui.home.vm.HomeVM
import com.pellazo.dravilio.meat.headerbar.HeaderBar
import com.pellazo.dravilio.meat.recyclerview.CustomLoadMoreView
import com.pellazo.dravilio.rice.ui.extent.onClick

/**
 * 主页面
 */
class HomeFragment: BaseFragment() {
    /**
     * Assigned in setupVM; any earlier read throws UninitializedPropertyAccessException.
     */
    lateinit var vm: HomeVM
    /**
     * The adapters belong to the fragment instance rather than its view, so they keep their data
     * if the view is recreated.
     */
    val categoryAdapter = CategoryAdapter()
    val tagAdapter = TagAdapter()
    val videoAdapter = VideoTemplateAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_home, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //1：初始化ViewModel
        setupVM()
        //2：设置视频分类recycleView
        setupCategoryRV()
        //3：设置标签recycleView
        setupTagRV()
        //4：设置视频资源recycleview
        setupVideoRV()
        //5：设置监听器
        setupListener()
    }

    /**
     * 初始化viewmodel
     */
    private fun setupVM() {
        // Scoping to the host activity shares one HomeVM with every other owner using that
        // activity, and keeps it alive across view recreation.
        vm = ViewModelProvider(requireActivity()).get(HomeVM::class.java)
    }

    /**
     * 设置视频分类recycleView
     */
    private fun setupCategoryRV() {
        //0：设置RV管理器
        view!!.findViewById<RecyclerView>(R.id.categoryRV).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        //1：绑定适配器
        view!!.findViewById<RecyclerView>(R.id.categoryRV).adapter = categoryAdapter
        //2：默认选中第一个分类
        categoryAdapter.selectCode = vm.categories[0].code
        // The default category is written to both the adapter, for highlighting, and the vm, for
        // requests, and vm.categories must not be empty.
        vm.selectCategory = vm.categories[0].code
        categoryAdapter.setNewInstance(vm.categories)
    }

    /**
     * 设置标签recycleView
     */
    private fun setupTagRV() {
        //0：设置RV管理器
        view!!.findViewById<RecyclerView>(R.id.tagRV).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        //1：绑定适配器
        view!!.findViewById<RecyclerView>(R.id.tagRV).adapter = tagAdapter
        //2：获取标签list，并监听后端返回的标签结果
        vm.loadTags()
        // The view is the lifecycle owner, so a recreated view does not leave an old observer
        // behind. Each new tag list resets the selection to its first tag, so the list must not be
        // empty.
        vm.tags.observe(viewLifecycleOwner) {
            //1：默认选中第一个标签
            tagAdapter.selectId = it[0].id ?: ""
            // A tag with a null id selects the empty string.
            vm.selectTagId = it[0].id ?: ""
            //2：展示标签数据
            tagAdapter.setNewInstance(it)
        }
    }

    /**
     * 设置视频资源recycleview
     */
    private fun setupVideoRV() {
        // Two columns scrolling vertically; the staggered layout lets items of different heights
        // pack unevenly.
        view!!.findViewById<RecyclerView>(R.id.videoRV).layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        view!!.findViewById<SwipeRefreshLayout>(R.id.homeSwipeRL).setColorSchemeColors(Color.rgb(0, 220, 0))
        view!!.findViewById<SwipeRefreshLayout>(R.id.homeSwipeRL).setOnRefreshListener {
            // The spinner is only stopped inside the vm.page observer, so a refresh stays spinning
            // until refreshVideos updates vm.page.
            vm.refreshVideos()
        }
        //1：设置上拉加载更多
        //1.1：绑定自定义加载更多视图
        videoAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        //1.2：开启上拉加载
        videoAdapter.loadMoreModule.isAutoLoadMore = true
        //1.3：false: 满页后才开启上拉加载；   true：无论是否满页都开启上拉加载
        videoAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        //1.4：监听上拉加载事件
        videoAdapter.loadMoreModule.setOnLoadMoreListener {
            // Like refresh, the load-more state is only resolved when vm.page emits a new value.
            vm.moreVideos()
        }

        view!!.findViewById<RecyclerView>(R.id.videoRV).adapter = videoAdapter
        // vm.pageVideos is read when page emits, so the vm must fill it before posting page. For
        // example, with total 25 and pages of 10, sizes 10 and 20 keep load-more on, and 25 ends
        // it.
        vm.page.observe(viewLifecycleOwner) {
            if (it == 1) {
                // Page 1 covers both the first load and every refresh after a category or tag
                // change, so old items are replaced rather than kept.
                videoAdapter.setNewInstance(vm.pageVideos)
            } else {
                videoAdapter.addData(vm.pageVideos)
            }
            //1：刷新完成，关闭刷新加载动画
            view!!.findViewById<SwipeRefreshLayout>(R.id.homeSwipeRL).isRefreshing = false
            //2：还有下一页，继续开启上拉加载
            if (videoAdapter.data.size < vm.total) {
                // Resets the footer to its idle state so the next scroll to the bottom can fire
                // another load.
                videoAdapter.loadMoreModule.loadMoreComplete()
                videoAdapter.loadMoreModule.isEnableLoadMore = true
            } else {
                //3：获取数据长度 >= 总条数，说明最后一页了 关闭上划监听，设置显示无更多内容view
                videoAdapter.loadMoreModule.loadMoreEnd()
                // Shows the end footer and stops further load requests until a refresh turns
                // load-more back on.
                videoAdapter.loadMoreModule.isEnableLoadMore = false
            }
        }
        //1：获取第一页数据
        vm.refreshVideos()
    }

    /**
     * 设置监听器
     */
    private fun setupListener() {
        //0：设置加载中视图监听器
        setupLoaderListener()
        //1：监听分类点击事件
        categoryAdapter.setOnItemClickListener { adapter, view, position ->
            //1.1：保存用户选择的code，并刷新vidoe数据
            categoryAdapter.selectCode = vm.categories[position].code
            // Reading the value back from the adapter keeps the adapter and the vm on the same
            // code.
            vm.selectCategory = categoryAdapter.selectCode
            // A full redraw is needed so the previously selected item also loses its highlight.
            categoryAdapter.notifyDataSetChanged()
            // Changing the category keeps the current tag and restarts at the first page.
            vm.refreshVideos()
        }
        //2：标签点击监听
        tagAdapter.setOnItemClickListener { adapter, view, position ->
            //1：标签数据为空或位置越界时，重置选中标签id为空字符串
            if (vm.tags.value == null || vm.tags.value!!.size <= position) {
                tagAdapter.selectId = ""
            }
            //2：选中标签视觉变化
            tagAdapter.selectId = vm.tags.value!![position].id ?: ""
            // The vm copy is what refreshVideos uses for the request, while the adapter copy only
            // drives the highlight.
            vm.selectTagId = tagAdapter.selectId
            tagAdapter.notifyDataSetChanged()
            //3：获取第一页视频资源
            vm.refreshVideos()
        }
        //3：视频资源点击监听
        videoAdapter.setOnItemClickListener { adapter, view, position ->
            //1：获取template id,跳转模板详情页面
            val id = videoAdapter.data[position].id ?: 0
            //2：跳转模板详情页面
            ARouter.getInstance().build("/app/activity/template")
                .withInt("templateId", id)
                .navigation()
        }
        //4：设置金币按钮点击
        view!!.findViewById<HeaderBar>(R.id.homeHeaderbar).getRightView().onClick {
            // The header's right view opens the coin purchase route.
            ARouter.getInstance().build("/app/activity/pay_coin").navigation()
        }
    }

}
