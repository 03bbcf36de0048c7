package listeners

/** Play services' listener notifier (notifyListener / onNotifyListenerFailed). */
typealias ListenerNotifier<L> = com.google.android.gms.common.api.internal.ListenerHolder.Notifier<L>
