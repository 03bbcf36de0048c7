package itsoobserver

import androidx.lifecycle.DefaultLifecycleObserver

/** Follows the app's process lifecycle for ITSO smartcard work (reading cards while in the foreground). */
interface ItsoLifecycleObserver : DefaultLifecycleObserver
