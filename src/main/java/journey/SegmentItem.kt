package journey

/** CustomLinkItem under the name its importers use. */
typealias SegmentItem = app.ui.screens.CustomLinkItem
