package checkout

import `j$`.time.ZonedDateTime

data class SelectStartDate(val currentDate: ZonedDateTime?) : EventBase()
