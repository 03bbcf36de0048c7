package network

import co.zenbevo.android.lib.networking.api.NetworkCallAdapter
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/** The default call adapter: the API services return RxJava 3 types. */
class CallAdapterFactory : NetworkCallAdapter(RxJava3CallAdapterFactory.create())
