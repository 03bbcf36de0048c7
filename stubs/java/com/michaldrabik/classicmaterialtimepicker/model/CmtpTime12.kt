// Stand-in for ClassicMaterialTimePicker (which no registry serves): a 12-hour time (hour 1-12)
// with its half of the day. Own code.
package com.michaldrabik.classicmaterialtimepicker.model

data class CmtpTime12(val hour: Int, val minute: Int, val pmAm: PmAm) {
    enum class PmAm { PM, AM }
}
