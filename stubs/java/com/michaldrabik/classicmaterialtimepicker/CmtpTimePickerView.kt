// Stand-in for ClassicMaterialTimePicker's CmtpTimePickerView (which no registry serves): hour,
// minute and (in 12-hour mode) AM/PM wheels built from the platform NumberPicker. setTime switches
// the format to that of the time given; time12/time24 read the wheels back. Own code.
package com.michaldrabik.classicmaterialtimepicker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.michaldrabik.classicmaterialtimepicker.model.CmtpTime12
import com.michaldrabik.classicmaterialtimepicker.model.CmtpTime24
import com.michaldrabik.classicmaterialtimepicker.model.CmtpTimeType

/**
 * Both setTime overloads set the hour wheel's range first, and NumberPicker clamps an hour outside
 * it. time24 and time12 convert from whichever format is shown. For example, 12:05 PM gives 12:05,
 * 12 AM gives hour 0, and 0:30 in 24-hour mode gives 12:30 AM.
 */
class CmtpTimePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val hourPicker = NumberPicker(context)
    private val minutePicker = NumberPicker(context).apply {
        minValue = 0
        maxValue = 59
        setFormatter { String.format("%02d", it) }
    }
    private val pmAmPicker = NumberPicker(context).apply {
        minValue = 0
        maxValue = 1
        displayedValues = arrayOf("AM", "PM")
    }

    private var currentType = CmtpTimeType.HOUR_24

    val type: CmtpTimeType get() = currentType

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        addView(hourPicker)
        addView(minutePicker)
        addView(pmAmPicker)
        setType(CmtpTimeType.HOUR_24)
    }

    fun setType(type: CmtpTimeType) {
        currentType = type
        when (type) {
            CmtpTimeType.HOUR_24 -> {
                hourPicker.minValue = 0
                hourPicker.maxValue = 23
                pmAmPicker.visibility = GONE
            }
            CmtpTimeType.HOUR_12 -> {
                hourPicker.minValue = 1
                hourPicker.maxValue = 12
                pmAmPicker.visibility = VISIBLE
            }
        }
    }

    fun setTime(time: CmtpTime24) {
        setType(CmtpTimeType.HOUR_24)
        hourPicker.value = time.hour
        minutePicker.value = time.minute
    }

    fun setTime(time: CmtpTime12) {
        setType(CmtpTimeType.HOUR_12)
        hourPicker.value = time.hour
        minutePicker.value = time.minute
        pmAmPicker.value = if (time.pmAm == CmtpTime12.PmAm.PM) 1 else 0
    }

    val time24: CmtpTime24
        get() = when (type) {
            CmtpTimeType.HOUR_24 -> CmtpTime24(hourPicker.value, minutePicker.value)
            CmtpTimeType.HOUR_12 -> time12.let {
                val hour = it.hour % 12 + if (it.pmAm == CmtpTime12.PmAm.PM) 12 else 0
                CmtpTime24(hour, it.minute)
            }
        }

    val time12: CmtpTime12
        get() = when (type) {
            CmtpTimeType.HOUR_12 -> CmtpTime12(
                hourPicker.value,
                minutePicker.value,
                if (pmAmPicker.value == 1) CmtpTime12.PmAm.PM else CmtpTime12.PmAm.AM,
            )
            CmtpTimeType.HOUR_24 -> {
                val hour = hourPicker.value
                CmtpTime12(
                    if (hour % 12 == 0) 12 else hour % 12,
                    minutePicker.value,
                    if (hour >= 12) CmtpTime12.PmAm.PM else CmtpTime12.PmAm.AM,
                )
            }
        }
}
