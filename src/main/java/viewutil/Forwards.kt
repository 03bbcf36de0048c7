package viewutil

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.core.Observable

/** RxBinding's clicks of this view, under the name its first-commit importers use. */
fun View.clicks(): Observable<Unit> = clicks()
