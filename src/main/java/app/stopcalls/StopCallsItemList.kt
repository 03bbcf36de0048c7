package app.stopcalls

/**
 * The stop-calls list as the stop-calls screen receives it from Koin (StopCallsAdapter is bound
 * to this type too); the screen sets it on its RecyclerView.
 */
interface StopCallsItemList
