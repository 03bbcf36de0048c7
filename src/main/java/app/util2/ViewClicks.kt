package app.util2

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable

/** RxBinding's view clicks (RxView.clicks), named for Kotlin and Java callers alike. */
object ViewClicks {

    @JvmStatic
    fun clicks(view: View): Observable<Unit> = view.clicks()

    @JvmStatic
    fun of(view: View): Observable<Unit> = view.clicks()
}
