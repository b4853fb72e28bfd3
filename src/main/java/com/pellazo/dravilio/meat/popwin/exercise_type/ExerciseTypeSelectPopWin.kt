/*
 * Shows a popup listing fixed question-type labels with submit and cancel buttons. A row tap
 * stores its label in the adapter's selectType and calls refreshUI; submit hands that label to
 * selectCallBack and dismisses. The selection lives in the adapter and is never cleared, so it
 * carries over to the next show.
 */
package com.pellazo.dravilio.meat.popwin.exercise_type

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellazo.dravilio.meat.R
import com.pellazo.dravilio.meat.popwin.BasePopWin
import com.pellazo.dravilio.rice.ui.toast
import com.pellazo.dravilio.rice.util.toColor

class ExerciseTypeSelectPopWin(activity: Activity) : BasePopWin(activity, R.layout.popwin_exercise_type_select, R.id.exerciseTypeMenuLL) {

    val types = mutableListOf<String>("填空题", "表达式题", "应用题", "计算题", "其他")

    val typeSelectAdapter by lazy {
        ExerciseTypeAdapter(types)
    }

    val typeRecyclerView by lazy {
        contentView.findViewById<RecyclerView>(R.id.exerciseTypeRecyclerView)
    }

    val submitButton by lazy {
        contentView.findViewById<Button>(R.id.submitButton)
    }
    val cancelButton by lazy {
        contentView.findViewById<Button>(R.id.cancelButton)
    }

    var selectCallBack: (String) -> Unit = { }


    /**
     * The lazy views resolve here on first access, and init runs after BasePopWin's constructor,
     * so contentView must already be set by then.
     */
    init {

        typeRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        typeRecyclerView.adapter = typeSelectAdapter
        typeSelectAdapter.setNewInstance(types)
        typeSelectAdapter.setOnItemClickListener { adapter, view, position ->
            typeSelectAdapter.selectType = types[position]
            refreshUI()
        }

        submitButton.setOnClickListener {
            // Only the initial empty value is blank, since no label in types is blank.
            if (typeSelectAdapter.selectType.isBlank()) {
                "请选择题型".toast()
                return@setOnClickListener
            }
            selectCallBack(typeSelectAdapter.selectType)
            dismiss()
        }

        cancelButton.setOnClickListener {
            dismiss()
        }
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        // Syncs the button color and check marks with any selection kept from an earlier show.
        refreshUI()
    }

    fun refreshUI() {
        if (typeSelectAdapter.selectType.isBlank()) {
            submitButton.setTextColor("#999999".toColor())
        } else {
            submitButton.setTextColor("#1C1CFF".toColor())
        }
        typeSelectAdapter.notifyDataSetChanged()

    }


}
