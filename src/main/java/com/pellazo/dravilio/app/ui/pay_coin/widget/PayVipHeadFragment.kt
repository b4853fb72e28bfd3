/*
 * Shows the header of the pay screen from fragment_pay_head and wires its back image so that a tap
 * finishes the host activity. The listener is attached in onViewCreated because requireView()
 * throws before the view exists.
 */
package com.pellazo.dravilio.app.ui.pay_coin.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.pellazo.dravilio.app.R
import com.pellazo.dravilio.rice.ui.extent.onClick

class PayVipHeadFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_pay_head, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListener()
    }

    fun setupListener() {

        // 返回按钮
        requireView().findViewById<ImageView>(R.id.payVipBackIV).onClick {
            // activity is null when the fragment is detached, and then the tap does nothing.
            activity?.finish()
        }

    }
}
