package fontscaling

/** The non-linear font scale converters by scale (Compose's FontScaleConverterFactory). */
typealias FontScaleConverters = androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
