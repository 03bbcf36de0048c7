package common

import java.time.Period
import java.time.temporal.TemporalAmount

/** A whole number of calendar days, to add to a date. */
fun temporalAmountOf(days: Int): TemporalAmount = Period.ofDays(days)
