/*
 * Holds the latest opus fetched by merge_result; each call starts a coroutine through
 * BaseVM.launch, posts the response data to opus, and posts an empty OpusDto when data is null, so
 * observers always get a value.
 */
package com.pellazo.dravilio.app.ui.make.vm

import androidx.lifecycle.MutableLiveData
import com.pellazo.dravilio.app.ui.make.service.MakeService
import com.pellazo.dravilio.rice.net.NetRequest
import com.pellazo.dravilio.rice.net.bean.user.OpusDto
import com.pellazo.dravilio.rice.vm.BaseVM

class MakeVM : BaseVM() {

    val opus = MutableLiveData<OpusDto>()

    val service = NetRequest.build().create(MakeService::class.java)

    fun merge_result(id: Int) {
        launch(block = {
            opus.value = service.video_template_merge_result(id).data ?: OpusDto()
        })
    }
}
