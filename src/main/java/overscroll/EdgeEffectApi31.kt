package overscroll

/**
 * The edge effect's API 31 calls (create with attributes, getDistance, onPullDistance) under the
 * name app.util2's overscroll helpers use: androidx.core's EdgeEffectCompat, which makes them.
 */
typealias EdgeEffectApi31 = androidx.core.widget.EdgeEffectCompat
