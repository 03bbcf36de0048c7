package co.zenbevo.android.lib.mvvm.livedata

/** A live data whose value is delivered once as an event (SingleLiveEvent), under the name the sign-in view model uses. */
typealias EventLiveData<T> = SingleLiveEvent<T>
