/*
 * Supplies the footer a list shows while loading more pages: the root view is inflated from
 * view_load_more and each of the four load states maps to one child view found by id in it.
 */
package com.pellazo.dravilio.meat.recyclerview

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pellazo.dravilio.meat.R

/**
 * 上拉加载更多视图（布局 view_load_more）
 */
class CustomLoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View = parent.getItemView(R.layout.view_load_more)

    /**
     * Each of these ids must be present in view_load_more for the lookups to find a view.
     */
    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading_view)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_load_fail_view)
}
