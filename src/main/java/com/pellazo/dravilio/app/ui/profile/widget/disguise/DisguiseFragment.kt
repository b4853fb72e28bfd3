/*
 * Shows the current user's videos as a horizontal strip of covers and routes taps to other
 * screens. The data comes from appVM.user. setupRV fills the adapter once with the current value,
 * and the observer in setupListener then replaces the list each time the user changes. Tapping an
 * item looks it up again in appVM.user by its position, so the adapter's list and the user's
 * videos must stay in the same order. Both setup methods need the inflated view, so they run from
 * onViewCreated, while the adapter is created along with the fragment.
 */
package com.pellazo.dravilio.app.ui.profile.widget.disguise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.app.ui.profile.widget.disguise.adapter.DisguiseAdapter
import com.pellazo.dravilio.rice.ui.extent.onClick
import com.pellazo.dravilio.rice.vm.appVM

class DisguiseFragment : Fragment() {
    val disguiseAdapter = DisguiseAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_disguise, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRV()
        setupListener()
    }

    fun setupRV() {
        requireView().findViewById<RecyclerView>(R.id.disguiseRV).layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.disguiseRV).adapter = disguiseAdapter
        // toMutableList copies the videos into a new list for the adapter. Null is passed when
        // there is no user or the user has no videos.
        disguiseAdapter.setNewInstance(appVM.user.value?.videos?.toMutableList())
    }

    fun setupListener() {

        // Observer is tied to the view's lifecycle, so it updates the adapter while the view lives.
        appVM.user.observe(viewLifecycleOwner) {
            disguiseAdapter.setNewInstance(it?.videos?.toMutableList())
        }

        // 查看全部
        requireView().findViewById<TextView>(R.id.disguiseAllTV).onClick {
            ARouter.getInstance().build("/app/activity/my_opus").navigation()
        }

        // 点击item
        disguiseAdapter.setOnItemClickListener { adapter, view, position ->
            val item = appVM.user.value?.videos?.get(position)
            // Only items with state 2 open the detail screen, with their id passed as opusId. Any
            // other state, or a missing item, makes the tap do nothing.
            if (item?.state == 2) {
                //跳转到视频详情
                ARouter.getInstance().build("/app/activity/output").withInt("opusId", item.id).navigation()
            }
        }

    }

}
