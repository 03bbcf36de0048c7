package app.view

import android.view.View
import app.util2.ViewClicks
import io.reactivex.rxjava3.core.Observable

/** The view's clicks (RxBinding's RxView.clicks). */
fun View.clicks(): Observable<Unit> = ViewClicks.of(this)
