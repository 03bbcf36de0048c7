// Stand-in for ClassicMaterialTimePicker (com.michaldrabik:classicmaterialtimepicker, which no
// registry serves): the picker's two clock formats. Own code.
package com.michaldrabik.classicmaterialtimepicker.model

enum class CmtpTimeType { HOUR_12, HOUR_24 }
