package app.journey.filters

/**
 * The journey prioritisation chosen in the journey filters: [DividerItem] (stored as 0, least
 * walking) or [OperatorListAction] (stored as 1, least transfers).
 */
sealed class MapRenderer

/** Least walking; stored as 0. */
object DividerItem : MapRenderer()

/** Least transfers; stored as 1. */
object OperatorListAction : MapRenderer()
