package checkout

import `j$`.time.ZonedDateTime

data class StartDateSelected(val date: ZonedDateTime) : EventBase()
