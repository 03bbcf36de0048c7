package history

/** The stored search history (SearchHistoryRepository) under the name the select-node screens use. */
typealias SearchHistoryStore = searchhistory.SearchHistoryRepository
