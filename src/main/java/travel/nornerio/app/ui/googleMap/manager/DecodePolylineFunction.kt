package travel.nornerio.app.ui.googleMap.manager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import maputils.decode

/**
 * Runs the decode on Dispatchers.Default instead of the caller's thread.
 */
internal suspend fun CoroutineScope.decodePolyline(
    encodedPolyline: String
) = withContext(Dispatchers.Default) { encodedPolyline.decode() }
