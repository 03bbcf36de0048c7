package journey

/** CustomLinkItem under the name its first-commit importers use. */
typealias SegmentItem = app.ui.screens.CustomLinkItem
