// Stand-in for ClassicMaterialTimePicker (which no registry serves): a 24-hour time. Own code.
package com.michaldrabik.classicmaterialtimepicker.model

data class CmtpTime24(val hour: Int, val minute: Int)
