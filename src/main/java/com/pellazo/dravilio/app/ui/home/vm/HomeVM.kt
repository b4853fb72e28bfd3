/*
 * Holds the home screen's state: fixed categories, a tag list, and the current page of video
 * templates for the selected category and tag. refreshVideos fetches page 1 and moreVideos the
 * next page; each replaces pageVideos and then updates page, which observers watch. A refresh
 * counter discards load-more results that land after a later refresh.
 */
package com.pellazo.dravilio.app.ui.home.vm

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.pellazo.dravilio.app.bean.vo.CategoryVO
import com.pellazo.dravilio.app.ui.home.service.HomeService
import com.pellazo.dravilio.rice.net.NetRequest
import com.pellazo.dravilio.rice.net.bean.user.TagDto
import com.pellazo.dravilio.rice.net.bean.user.VideoTemplateDto
import com.pellazo.dravilio.rice.vm.BaseVM

class HomeVM : BaseVM() {

    /**
     * The server's total from the latest response, or 0 when data is null.
     */
    var total = 0

    /**
     * The codes "new" and "hot" are what selectCategory sends as the category field.
     */
    val categories: MutableList<CategoryVO> by lazy {
        val list = mutableListOf<CategoryVO>()
        list.add(CategoryVO("最新","new"))
        list.add(CategoryVO("最热","hot"))
        list
    }

    /*****************标签******************/
    var tags = MutableLiveData<MutableList<TagDto>>()
    /*****************标签******************/

    /*****************视频******************/
    var pageVideos = mutableListOf<VideoTemplateDto>()
    /**
     * Set only after pageVideos is replaced, so an observer reading pageVideos on change sees the
     * matching page.
     */
    var page = MutableLiveData<Int>()
    var limit = 10
    var selectCategory = ""
    var selectTagId = ""
    // Counts refreshes, so a load-more answer that arrives after a refresh is dropped.
    var refreshCount = 0
    /*****************视频******************/


    val service = NetRequest.build().create(HomeService::class.java)

    /**
     * Loads up to 1000 tags in one page and prepends id "0" for the all-tags entry; on null data
     * tags keeps its list.
     */
    fun loadTags(){
        launch {
            val pagination = service.tag_list(1,1000).data
            val mTags = pagination?.list?.toMutableList()
            mTags?.add(0,TagDto("0","全部"))
            if (mTags != null) tags.value = mTags
        }
    }

    fun refreshVideos() {
        refreshCount++
        launch {
            val tagIds = mutableListOf<String>()
            if (selectTagId.isNotEmpty() && selectTagId!="0"){
                tagIds.add(selectTagId)
            }
            // An empty or "0" tag id sends an empty array: "5" gives ["5"], while "0" gives [].
            val jsonArray = JSON.toJSONString(tagIds)
            val response = service.video_template_list(1, limit,jsonArray,selectCategory)
            total = response.data?.total ?: 0
            pageVideos = response.data?.list?.toMutableList() ?: mutableListOf()
            page.value = 1
        }
    }

    fun moreVideos() {
        val count = refreshCount
        launch {
            val tagIds = mutableListOf<String>()
            if (selectTagId.isNotEmpty() && selectTagId!="0"){
                tagIds.add(selectTagId)
            }
            val jsonArray = JSON.toJSONString(tagIds)
            val response = service.video_template_list((page.value ?: 0) + 1, limit,jsonArray,selectCategory)
            // Drop this page if refreshVideos ran while the request was in flight, so it cannot
            // overwrite the fresh first page.
            if (count != refreshCount) return@launch
            total = response.data?.total ?: 0
            pageVideos = response.data?.list?.toMutableList() ?: mutableListOf()
            page.value = (page.value ?: 0) + 1
        }
    }
}
