package errors

import co.zenbevo.android.lib.networking.error.DefaultNetworkErrorFactory

/** Turns the backend's error answers into NetworkErrorException; [default] is the one API clients use. */
interface NetworkErrorFactory {
    companion object {
        val default: NetworkErrorFactory by lazy { DefaultNetworkErrorFactory() }
    }
}
