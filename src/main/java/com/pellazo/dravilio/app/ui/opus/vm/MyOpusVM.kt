/*
 * Loads the user's opuses grouped by state, keeps them in stateOpuses, and publishes the videos of
 * the group matching the selected tab through selectOpuses. stateIndex points into states, so
 * after changing it a caller must call getSelectOpuses again. Deletion only sends the request;
 * reloading the list afterwards is up to the caller.
 */
package com.pellazo.dravilio.app.ui.opus.vm

import androidx.lifecycle.MutableLiveData
import com.pellazo.dravilio.app.bean.dto.StateOpusDto
import com.pellazo.dravilio.app.bean.vo.OpusStateVO
import com.pellazo.dravilio.app.ui.opus.service.MyOpusService
import com.pellazo.dravilio.rice.net.NetRequest
import com.pellazo.dravilio.rice.net.bean.user.OpusDto
import com.pellazo.dravilio.rice.vm.BaseVM

class MyOpusVM : BaseVM() {
    var stateOpuses = arrayListOf<StateOpusDto>()

    val selectOpuses = MutableLiveData<ArrayList<OpusDto>>()

    /**
     * Tab order differs from state-code order: index 0 is state 2, index 1 is state 0, index 2 is
     * state 1, and index 3 is state 3.
     */
    val states by lazy {
        val list = mutableListOf<OpusStateVO>()
        list.add(OpusStateVO("制作完成", 2))
        list.add(OpusStateVO("排队中", 0))
        list.add(OpusStateVO("制作中", 1))
        list.add(OpusStateVO("制作失败", 3))
        list
    }

    /**
     * An index into states, not a state code; null falls back to index 0 in getSelectOpuses.
     */
    var stateIndex = MutableLiveData<Int?>(0)

    val service = NetRequest.build().create(MyOpusService::class.java)

    fun user_my_opus() {
        launch {
            // A null data field becomes an empty list, which getSelectOpuses turns into an empty
            // post.
            stateOpuses = service.user_my_opus().data ?: arrayListOf()
            getSelectOpuses()
        }
    }

    // posts the videos of the group whose state matches the selected tab
    fun getSelectOpuses() {
        if (stateOpuses.size < 1) {
            selectOpuses.postValue(arrayListOf())
            return
        }
        val list =  stateOpuses.filter {
            // stateIndex must stay within 0..3; for example, index 1 picks states[1], so groups
            // with state 0 match.
            it.state == states[stateIndex.value ?: 0].state
        }
        if (list.isEmpty()) {
            selectOpuses.postValue(arrayListOf())
            return
        }
        // Only the first matching group's videos are posted; postValue allows this to run off the
        // main thread.
        selectOpuses.postValue(list.first().videos)
    }

    suspend fun user_delete_opus(id: Int) {
        wait { service.user_delete_opus(id) }
    }
}
