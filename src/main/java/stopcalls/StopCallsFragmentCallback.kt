package stopcalls

/**
 * The stop-calls list's callbacks (kind 0: the stop-call rows' state; other kinds: a row's
 * ShowRTI/ShowOnMap action), StopCallsResultHandler, under the name the fragment gives them.
 */
internal typealias StopCallsFragmentCallback = app.stopcalls.StopCallsResultHandler
