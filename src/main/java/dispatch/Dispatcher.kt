package dispatch

/**
 * The work dispatcher the map view model takes (guess: a coroutine dispatcher, the one library type
 * of that name a view model is handed; the merged app.mapping.Dispatcher kind class this pointed at
 * is an Rx function that no Koin definition can build). The MainActivity scope serves Dispatchers.Default.
 */
typealias Dispatcher = kotlinx.coroutines.CoroutineDispatcher
