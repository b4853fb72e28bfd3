/*
 * Shows a popup listing fixed grade labels with submit and cancel buttons. Tapping a row saves its
 * label in the adapter's selectGrade and calls refreshUI. Submit passes that label to
 * selectCallBack and dismisses, or shows a toast if nothing is chosen. The adapter keeps the
 * choice across dismissals, so reopening shows it again.
 */
package com.pellazo.dravilio.meat.popwin.grade

import android.app.Activity
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellazo.dravilio.meat.R
import com.pellazo.dravilio.meat.popwin.BasePopWin
import com.pellazo.dravilio.rice.ui.toast
import com.pellazo.dravilio.rice.util.toColor

class GradeSelectPopWin(activity: Activity) : BasePopWin(activity, R.layout.popwin_grade_select, R.id.gradeMenuLinearLayout) {

    val grades = mutableListOf<String>("一年级", "二年级", "三年级", "四年级", "五年级", "六年级", "其他")

    val gradeSelectAdapter by lazy {
        GradeSelectAdapter(grades)
    }

    val gradeRecyclerView by lazy {
        contentView.findViewById<RecyclerView>(R.id.gradeRecyclerView)
    }

    val submitButton by lazy {
        contentView.findViewById<Button>(R.id.submitButton)
    }
    val cancelButton by lazy {
        contentView.findViewById<Button>(R.id.cancelButton)
    }

    var selectCallBack: (String) -> Unit = { }


    /**
     * Each lazy view is first resolved here; BasePopWin's constructor has already run, so
     * contentView must already be available.
     */
    init {

        gradeRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        gradeRecyclerView.adapter = gradeSelectAdapter
        gradeSelectAdapter.setNewInstance(grades)
        gradeSelectAdapter.setOnItemClickListener { adapter, view, position ->
            gradeSelectAdapter.selectGrade = grades[position]
            refreshUI()
        }

        submitButton.setOnClickListener {
            if (gradeSelectAdapter.selectGrade.isBlank()) {
                "请选择年级".toast()
                // Leaves the popup open so the user can still pick a grade.
                return@setOnClickListener
            }
            selectCallBack(gradeSelectAdapter.selectGrade)
            dismiss()
        }

        cancelButton.setOnClickListener {
            dismiss()
        }
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        refreshUI()
    }

    /**
     * The submit text gets one color while nothing is chosen and another after a pick; the full
     * redraw moves the check to the new row.
     */
    fun refreshUI() {
        if (gradeSelectAdapter.selectGrade.isBlank()) {
            submitButton.setTextColor("#999999".toColor())
        } else {
            submitButton.setTextColor("#1C1CFF".toColor())
        }
        gradeSelectAdapter.notifyDataSetChanged()

    }


}
