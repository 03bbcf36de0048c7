package helpers

import androidx.fragment.app.Fragment
import requests.LoadRequest
import requests.RequestScope

/** Launches [request] in this scope; [onResult] gets its result on the main thread. */
fun RequestScope.launchRequest(request: LoadRequest, onResult: (Any) -> Unit) = launch(request, onResult)

/** The class a fragment container is given to make this content fragment anew (by its factory). */
fun Fragment.setupForLauncher(): Class<out Fragment> = javaClass
