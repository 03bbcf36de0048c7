package history

/**
 * Removes one item from the stored search history when called: SearchHistoryWriter built with the
 * repository first, which selects its delete.
 */
typealias DeleteHistoryItem = searchhistory.SearchHistoryWriter
