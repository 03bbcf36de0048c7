package helpers

import android.view.View
import io.reactivex.rxjava3.core.Observable
import com.jakewharton.rxbinding4.view.clicks as viewClicks

/** The view's clicks (RxBinding), as the journey views import them. */
fun View.clicks(): Observable<Unit> = viewClicks()
