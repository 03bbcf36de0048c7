package util

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import app.config4.ComponentHolder
import app.events.AfterTextChangeObservable
import app.store.PreferencesStore
import app.util2.afterTextChangeEvents
import app.util2.getString
import app.util2.postBounds
import app.util3.getNornerioPrefs
import app.util3.setAccessibilityLive
import app.util3.throttleClicks
import io.reactivex.rxjava3.internal.operators.observable.ObservableThrottleFirstTimed

/** app.util2's getString of a store, under the name its importers use. */
fun PreferencesStore.getString(key: String): String? = getString(key)

/** app.util2's getString in its call form, under the name its importers use. */
@JvmName("getStringOf")
fun getString(store: PreferencesStore, key: String): String? = app.util2.getString(store, key)

/** app.util2's postBounds, under the name its importers use. */
fun View.postBounds(left: Int, top: Int, right: Int, bottom: Int): Unit = postBounds(left, top, right, bottom)

/** app.util2's postBounds in its call form, under the name its importers use. */
@JvmName("postBoundsOf")
fun postBounds(view: View, left: Int, top: Int, right: Int, bottom: Int): Unit =
    app.util2.postBounds(view, left, top, right, bottom)

/** app.util2's afterTextChangeEvents, under the name its importers use. */
fun TextView.afterTextChangeEvents(): AfterTextChangeObservable = afterTextChangeEvents()

/** app.util3's getNornerioPrefs, under the name its importers use. */
fun Context.getTicketlessPrefs(): SharedPreferences = getNornerioPrefs()

/** app.util3's throttleClicks, under the name its importers use. */
fun View.throttleClicks(configManager: ComponentHolder): ObservableThrottleFirstTimed<*> = throttleClicks(configManager)

/** app.util3's setAccessibilityLive, under the name its importers use. */
fun View.setAccessibilityLive(): Unit = setAccessibilityLive()

/** app.util2's setLinkifiedText, under the name its importers use. */
fun setLinkifiedText(textView: TextView, text: String, colorRes: Int, transform: Boolean, onLink: (String) -> Unit) =
    app.util2.setLinkifiedText(textView, text, colorRes, transform, onLink)

/** app.util2's getParcelableCompat, under the name its importers use. */
fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
    app.util2.getParcelableCompat(bundle, key, clazz)
