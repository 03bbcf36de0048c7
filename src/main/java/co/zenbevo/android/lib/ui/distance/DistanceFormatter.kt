/*
 * Turns a distance in metres into short localized text, a number with a unit, choosing metres,
 * kilometres, yards, feet or miles from the locale or a metric preference. All the logic sits in
 * the companion's formatDistance; format passes straight through to DistanceUtils. Below Android P
 * the text is built from string resources and RoundingFormatter.formatNumber, and from P up it is
 * built with ICU Measure and MeasureFormat. A distance under the given limit is replaced by the
 * limit and wrapped in the exclusion prefix string instead of the caller's custom format.
 */
package co.zenbevo.android.lib.ui.distance

import android.icu.text.MeasureFormat
import android.icu.util.LocaleData
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import android.icu.util.ULocale
import android.os.Build
import androidx.core.os.LocaleListCompat
import co.zenbevo.android.lib.R
import app.format.DistanceFormatBase
import app.format.RoundingFormatter
import java.util.Locale

/**
 * Holds no state; callers use the companion's functions directly.
 */
public abstract class DistanceFormatter {

    public companion object {

        /**
         * The distance text from [location] to [itemLocation] (as GPSLocationModel.formatDistance
         * gives it); null when the distance cannot be computed.
         */
        public fun format(
            location: co.zenbevo.android.lib.location.GPSLocationModel,
            itemLocation: co.zenbevo.android.lib.location.LocationModel,
            formatter: DistanceFormatBase,
            wrapToNearest: Boolean,
            customFormat: (String) -> String
        ): String? = app.util3.DistanceUtils.formatDistance(location, itemLocation, formatter, wrapToNearest, customFormat)

        /**
         * Rounding is done by RoundingFormatter: roundToNearest for the small unit and
         * roundForDisplay for the large one, each told whether the limit replaced the distance.
         */
        public fun formatDistance(
            formatter: DistanceFormatBase,
            distance: Float,
            preferMetric: Boolean,
            distanceLimit: Float = 0f,
            customFormat: (String) -> String = { it }
        ): String {
            // Takes the first entry of the default locale list, falling back to the JVM default
            // when that entry is null; this locale picks the units and the number format.
            val locale = LocaleListCompat.getDefault().get(0) ?: Locale.getDefault()
            // The formatter must be a RoundingFormatter or this cast throws ClassCastException;
            // its context resolves the string resources.
            val context = (formatter as RoundingFormatter).context
            // When the distance is below the limit, the limit is formatted instead: limit 100 and
            // distance 40 give the text for 100 with the exclusion prefix. With the default limit
            // of 0, no non-negative distance is excluded.
            val excluded = distanceLimit > distance
            val distanceToFormat = if (excluded) distanceLimit else distance

            // Below API 28 the unit comes from string resources; the thresholds here use <= while
            // the ICU branch uses <, so exactly 1000 m stays in metres here but becomes kilometres
            // there.
            val formatted: String = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                val (displayDouble, unit) = if (preferMetric) {
                    // With preferMetric set, distances up to 804.672 m (half of 1609.344 m per
                    // mile) are shown in metres and longer ones in miles, e.g. 1200 m becomes 1200
                    // / 1609.344 ≈ 0.75 mi before rounding.
                    if (distanceToFormat <= 804.672f) {
                        Pair(
                            RoundingFormatter.roundToNearest(distanceToFormat / 1f, excluded),
                            context.getString(R.string.distance_unit_meters_short)
                        )
                    } else {
                        Pair(
                            RoundingFormatter.roundForDisplay(distanceToFormat / 1609.344f, excluded),
                            context.getString(R.string.distance_unit_miles_short)
                        )
                    }
                } else {
                    // Without that preference, the uppercased country code is compared with GB and
                    // US; every other country falls through to metres and kilometres.
                    when (locale.country.uppercase(locale)) {
                        // Yards
                        Locale.UK.country -> {
                            // Yards are metres divided by 0.9144, so 500 m is about 546.8 yd
                            // before rounding.
                            if (distanceToFormat <= 804.672f) {
                                Pair(
                                    RoundingFormatter.roundToNearest(distanceToFormat / 0.9144f, excluded),
                                    context.getString(R.string.distance_unit_yards_short)
                                )
                            } else {
                                Pair(
                                    RoundingFormatter.roundForDisplay(distanceToFormat / 1609.344f, excluded),
                                    context.getString(R.string.distance_unit_miles_short)
                                )
                            }
                        }

                        // Feet
                        Locale.US.country -> {
                            // The feet range ends at 402.336 m, a quarter mile; 300 m / 0.3048 ≈
                            // 984.3 ft.
                            if (distanceToFormat <= 402.336f) {
                                Pair(
                                    RoundingFormatter.roundToNearest(distanceToFormat / 0.3048f, excluded),
                                    context.getString(R.string.distance_unit_feet_short)
                                )
                            } else {
                                Pair(
                                    RoundingFormatter.roundForDisplay(distanceToFormat / 1609.344f, excluded),
                                    context.getString(R.string.distance_unit_miles_short)
                                )
                            }
                        }

                        // Meters
                        else -> {
                            // Above 1000 m the value is divided by 1000, so 2500 m becomes 2.5 km
                            // before rounding.
                            if (distanceToFormat <= 1000f) {
                                Pair(
                                    RoundingFormatter.roundToNearest(distanceToFormat / 1f, excluded),
                                    context.getString(R.string.distance_unit_meters_short)
                                )
                            } else {
                                Pair(
                                    RoundingFormatter.roundForDisplay(distanceToFormat / 1000, excluded),
                                    context.getString(R.string.distance_unit_kilometers_short)
                                )
                            }
                        }
                    }
                }
                // The measure_single resource joins the locale-formatted number and the unit
                // abbreviation.
                val measuredDistance = context.getString(
                    R.string.measure_single,
                    RoundingFormatter.formatNumber(displayDouble, locale),
                    unit
                )
                // Excluded distances skip customFormat; only the prefix resource wraps them.
                if (excluded) {
                    context.getString(R.string.distance_exclude_prefix, measuredDistance)
                } else {
                    customFormat(measuredDistance)
                }
            } else {
                // From API 28 the locale's ICU measurement system decides the units rather than
                // its country code; the thresholds match the branch above except at the exact
                // boundary values.
                val measure = if (preferMetric) {
                    when {
                        // Meters
                        distanceToFormat < 804.672f -> Measure(
                            RoundingFormatter.roundToNearest(
                                distanceToFormat / 1f,
                                excluded
                            ), MeasureUnit.METER
                        )
                        // Miles
                        else -> Measure(
                            RoundingFormatter.roundForDisplay(
                                distanceToFormat / 1609.344f,
                                excluded
                            ), MeasureUnit.MILE
                        )
                    }
                } else when (
                    LocaleData.getMeasurementSystem(ULocale.forLocale(locale))
                ) {
                    // Use imperial units
                    LocaleData.MeasurementSystem.UK -> when {
                        // Yards for distance under half mile
                        distanceToFormat < 804.672f -> Measure(
                            RoundingFormatter.roundToNearest(distanceToFormat / 0.9144f, excluded), MeasureUnit.YARD
                        )
                        // Miles
                        else -> Measure(
                            RoundingFormatter.roundForDisplay(
                                distanceToFormat / 1609.344f,
                                excluded
                            ), MeasureUnit.MILE
                        )
                    }
                    // Use US customary units
                    LocaleData.MeasurementSystem.US -> when {
                        // Feet for distances less than 1/4 mile
                        distanceToFormat < 402.336f -> Measure(
                            RoundingFormatter.roundToNearest(distanceToFormat / 0.3048f, excluded), MeasureUnit.FOOT
                        )
                        // Miles
                        else -> Measure(
                            RoundingFormatter.roundForDisplay(
                                distanceToFormat / 1609.344f,
                                excluded
                            ), MeasureUnit.MILE
                        )
                    }
                    // Use metric units
                    else -> when {
                        // Meters
                        distanceToFormat < 1000f -> Measure(
                            RoundingFormatter.roundToNearest(
                                distanceToFormat / 1f,
                                excluded
                            ), MeasureUnit.METER
                        )
                        // Kilometers
                        else -> Measure(
                            RoundingFormatter.roundForDisplay(
                                distanceToFormat / 1000f,
                                excluded
                            ), MeasureUnit.KILOMETER
                        )
                    }
                }

                // SHORT width gives abbreviated units in the locale's own word order and number
                // style.
                val measuredDistance = MeasureFormat.getInstance(
                    locale, MeasureFormat.FormatWidth.SHORT
                ).formatMeasures(measure)

                if (excluded) {
                    context.getString(R.string.distance_exclude_prefix, measuredDistance)
                } else {
                    customFormat(measuredDistance)
                }
            }
            return formatted
        }

    }

}
