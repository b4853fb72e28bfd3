/*
 * Holds the loaded video template and the merged opus as LiveData, filled from TemplateService
 * calls. Call get_by_id first, because video_template_merge reads its video path from
 * videoTemplate.
 */
package com.pellazo.dravilio.app.ui.template.vm

import androidx.lifecycle.MutableLiveData

import com.pellazo.dravilio.app.ui.template.service.TemplateService
import com.pellazo.dravilio.rice.net.NetRequest
import com.pellazo.dravilio.rice.net.bean.user.OpusDto
import com.pellazo.dravilio.rice.net.bean.user.VideoTemplateDto
import com.pellazo.dravilio.rice.vm.appVM
import com.pellazo.dravilio.rice.vm.BaseVM

class TemplateVM : BaseVM() {
    val videoTemplate = MutableLiveData<VideoTemplateDto>()
    val opus = MutableLiveData<OpusDto>()

    val service = NetRequest.build().create(TemplateService::class.java)

    fun get_by_id(id: Int) {
        launch {
            // A missing payload becomes an empty VideoTemplateDto, so observers still receive a
            // value.
            videoTemplate.value = service.get_by_id(id).data ?: VideoTemplateDto()
        }
    }

    suspend fun has_unfinished_opus(): Boolean {
        // If response yields null, the answer falls back to true.
        return response { service.has_unfinished_opus() } ?: true
    }

    suspend fun system_config_merge(): Boolean {
        return response { service.system_config_merge() } ?: true
    }

    suspend fun video_template_merge() {
        launch {
            // Only the last path segment of the video and the avatar is sent, so "a/b/clip.mp4"
            // becomes "clip.mp4". A missing user sends an empty id.
            opus.value =
                service.video_template_merge(
                    user_id = appVM.user.value?.id ?: "",
                    video = videoTemplate.value?.video?.split("/")?.last() ?: "",
                    head = (appVM.selectAvatar.avatar ?: "").split("/").last(),
                ).data ?: OpusDto()
        }
    }


}
