package app.lazylist

/** A visible item of a lazy list: its index, offset and size. */
typealias ItemInfo = androidx.compose.foundation.lazy.LazyListItemInfo
