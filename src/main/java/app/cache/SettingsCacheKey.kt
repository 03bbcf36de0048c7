package app.cache

/**
 * The key under which a settings row's text is cached: the row [item], whose extractor reads the
 * text shown for it when it is asked for.
 */
class SettingsCacheKey(val item: Item) {
    /** A settings row as the cache sees it: how to read its shown text. */
    class Item(val extractor: () -> String)
}
