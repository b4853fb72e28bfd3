/*
 * Popup for picking one of two sexes. Tapping a label stores 1 or 2 in selectSex and redraws the
 * checkmarks. Submit passes selectSex to selectCallback and dismisses; cancel only dismisses.
 * refreshUI also runs on every showAtLocation, so a reused popup shows the state left from its
 * earlier showing.
 */
package com.pellazo.dravilio.meat.popwin.sex

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.pellazo.dravilio.meat.R
import com.pellazo.dravilio.meat.popwin.BasePopWin
import com.pellazo.dravilio.rice.util.toColor

class SexSelectPopWin(
    activity: Activity,
): BasePopWin(
    activity,
    R.layout.popwin_sex_select,
    R.id.sexMenuLinearLayout
) {

    val boyTV: TextView by lazy { contentView.findViewById(R.id.boyTV) }
    val girlTV: TextView by lazy { contentView.findViewById(R.id.girlTV) }

    val yesBoyIV: ImageView by lazy { contentView.findViewById(R.id.yesBoyIV) }
    val yesGirlIV: ImageView by lazy { contentView.findViewById(R.id.yesGirlIV) }

    val cancelButton: Button by lazy { contentView.findViewById(R.id.cancelButton) }
    val submitButton: Button by lazy { contentView.findViewById(R.id.submitButton) }

    var selectCallback: (Int) -> Unit = {}

    /**
     * 0 means nothing is picked yet. Only the two label taps change this value, and dismissing
     * does not reset it.
     */
    var selectSex = 0

    init {
        boyTV.setOnClickListener {
            selectSex = 1
            refreshUI()
        }
        girlTV.setOnClickListener {
            selectSex = 2
            refreshUI()
        }
        submitButton.setOnClickListener {
            selectCallback(selectSex)
            dismiss()
        }
        cancelButton.setOnClickListener {
            dismiss()
        }
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        refreshUI()
    }

    fun refreshUI() {
        yesBoyIV.visibility = if (selectSex == 1) View.VISIBLE else View.GONE
        yesGirlIV.visibility = if (selectSex == 2) View.VISIBLE else View.GONE

        // Only the text colour changes and the button stays enabled. For example, selectSex 0
        // gives grey text, and submit would then pass 0 to the callback.
        if (selectSex < 1) {
            submitButton.setTextColor("#999999".toColor())
        } else {
            submitButton.setTextColor("#1C1CFF".toColor())
        }
    }
}
