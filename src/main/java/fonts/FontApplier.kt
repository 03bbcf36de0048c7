package fonts

/** Material's font callback (DispatchTask applies a fetched typeface to a CollapsingTextHelper). */
typealias FontApplier = com.google.android.material.resources.CancelableFontCallback.ApplyFont
