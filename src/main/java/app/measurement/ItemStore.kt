package app.measurement

/** The measurement config store that LruMemoryCache's mode 1 serves (that mode is not written). */
class ItemStore
