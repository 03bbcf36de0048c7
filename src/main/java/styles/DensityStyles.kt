package styles

/** How densely a stop's map marker is drawn: compact stop icons or the default ones. */
sealed interface DensityStyle

/** The style of StopDensity.High (dense stops): compact icons. */
data object CompactDensityStyles : DensityStyle

/** The style of every other density, and of none. */
data object DefaultDensityStyles : DensityStyle
