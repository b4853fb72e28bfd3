/*
 * Loads an opus merge result into the opus LiveData from BaseVM's launch block, and deletes an
 * opus by suspending the caller inside wait.
 */
package com.pellazo.dravilio.app.ui.output.vm

import androidx.lifecycle.MutableLiveData
import com.pellazo.dravilio.app.ui.output.service.OutputService
import com.pellazo.dravilio.rice.net.NetRequest
import com.pellazo.dravilio.rice.net.bean.user.OpusDto
import com.pellazo.dravilio.rice.vm.BaseVM

class OutputVM : BaseVM() {

    val opus = MutableLiveData<OpusDto>()


    val service = NetRequest.build().create(OutputService::class.java)


    fun merge_result(id: Int) {
        launch {
            // A null data field becomes an empty OpusDto, so observers still receive a value.
            opus.value = service.video_template_merge_result(id).data ?: OpusDto()
        }
    }

    suspend fun user_delete_opus(id: Int) {
        wait { service.user_delete_opus(id) }
    }


}
