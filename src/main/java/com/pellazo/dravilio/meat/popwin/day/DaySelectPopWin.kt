/*
 * Shows a popup date picker with three vertical wheels for year, month and day, each a
 * RecyclerView backed by DaySelectAdapter. When a wheel stops scrolling, its last fully visible
 * row becomes the selected value. A month change rebuilds the day list for that month and
 * re-applies the chosen day. setYear, setMonth and setDay clamp incoming values and scroll their
 * wheel to match. The three selections reach selectCallback through the base class's
 * closeCallback, and the cancel button calls dismiss.
 */
package com.pellazo.dravilio.meat.popwin.day

import android.app.Activity
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellazo.dravilio.meat.R
import com.pellazo.dravilio.meat.popwin.BasePopWin
import com.pellazo.dravilio.meat.recyclerview.snapTop
import com.pellazo.dravilio.rice.util.DateUtil

class DaySelectPopWin(activity: Activity): BasePopWin(activity, R.layout.popwin_day_select, R.id.dayMenuLinearLayout) {

    /**
     * Lowest selectable year. Year rows are offsets from it, so row index = year - minYear.
     */
    val minYear: Int = 2000

    /**
     * Runs from minYear to the current year inclusive, so the year at index i is minYear + i.
     */
    var years = (minYear..DateUtil.getCurrentYear()).toMutableList()
    var months = (1..12).toMutableList()
    // 每次读取都按当前选中月份重新生成天数
    var days: MutableList<Int> = ArrayList()
        get() = (1..DateUtil.lastDayOfMonth(selectMonth)).toMutableList()

    /**
     * Selections default to the first row of each wheel and are updated by scroll-idle events or
     * the set methods.
     */
    var selectYear: Int = minYear
    var selectMonth: Int = 1
    var selectDay: Int = 1

    val yearSelectAdapter by lazy { DaySelectAdapter(days) }
    val yearRecyclerView: RecyclerView by lazy { contentView.findViewById(R.id.yearRecyclerView) }

    val monthSelectAdapter by lazy { DaySelectAdapter(months) }
    val monthRecyclerView: RecyclerView by lazy { contentView.findViewById(R.id.monthRecyclerView) }

    val daySelectAdapter by lazy { DaySelectAdapter(days) }
    val dayRecyclerView: RecyclerView by lazy { contentView.findViewById(R.id.dayRecyclerView) }

    val dayCancelButton: Button by lazy { contentView.findViewById(R.id.dayCancelButton) }

    /**
     * Receives year, month and day in that order. It defaults to a no-op.
     */
    var selectCallback: (Int, Int, Int) -> Unit = {_,_,_ ->}

    init {

        yearRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        yearRecyclerView.snapTop()

        yearRecyclerView.adapter = yearSelectAdapter
        yearSelectAdapter.setNewInstance(years)
        // On idle, the last completely visible row becomes the year. A negative position, when no
        // row is fully shown, fails the range check and leaves selectYear unchanged.
        yearRecyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = (yearRecyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                    if(position >= 0 && position <= years.size - 1){
                        selectYear = years[position]
                    }
                }
            }
        })

        monthRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        monthRecyclerView.snapTop()

        monthRecyclerView.adapter = monthSelectAdapter
        monthSelectAdapter.setNewInstance(months)
        monthRecyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = (monthRecyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                    if(position >= 0 && position <= months.size - 1){
                        selectMonth = months[position]
                        // The day list follows the month; the day wheel goes back to the chosen day.
                        daySelectAdapter.setNewInstance(days)
                        // setDay resets the day to 1 when selectDay exceeds the new month's last
                        // day, for example 31 after moving to a 30-day month.
                        setDay(selectDay)
                    }
                }
            }
        })

        dayRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        dayRecyclerView.snapTop()

        dayRecyclerView.adapter = daySelectAdapter
        daySelectAdapter.setNewInstance(days)
        dayRecyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = (dayRecyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                    // Each read of days builds a fresh list from selectMonth, so both the size
                    // check and the value follow the current month.
                    if(position >= 0 && position <= days.size - 1){
                        selectDay = days[position]
                    }
                }
            }
        })

        // Passes the latest three selections to selectCallback through the base class hook.
        closeCallback = {
            selectCallback(selectYear, selectMonth, selectDay)
        }

        dayCancelButton.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Null, non-positive or pre-minYear values all select minYear. The wheel then scrolls to year
     * - minYear, so 2005 goes to row 5.
     */
    fun setYear(year: Int?){
        if(year == null || year < 1){
            selectYear = minYear
        }
        else if(year < minYear){
            selectYear = minYear
        }
        else{
            selectYear = year
        }
        yearRecyclerView.scrollToPosition(selectYear - minYear)
    }

    /**
     * Any month outside 1..12 becomes 1. The day list is regenerated for the new month before
     * setDay checks selectDay against it, and the month wheel then scrolls to row month - 1.
     */
    fun setMonth(month: Int?){
        if(month == null || month < 1){
            selectMonth = 1
        }
        else if(month < 1 || month > 12){
            selectMonth = 1
        }
        else{
            selectMonth = month
        }
        daySelectAdapter.setNewInstance(days)
        setDay(selectDay)
        monthRecyclerView.scrollToPosition(selectMonth - 1)
    }

    /**
     * Valid days run from 1 to DateUtil.lastDayOfMonth(selectMonth), so selectMonth must already
     * be set. Any other value becomes 1. The row index is day - 1, so day 15 goes to row 14.
     */
    fun setDay(day: Int?){
        if(day == null || day < 1){
            selectDay = 1
        }
        else if(day < 1 || day > DateUtil.lastDayOfMonth(selectMonth)){
            selectDay = 1
        }
        else{
            selectDay = day
        }
        dayRecyclerView.scrollToPosition(selectDay - 1)
    }

}
