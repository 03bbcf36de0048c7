package common

import androidx.lifecycle.LiveData
import app.util2.LiveDataConverter
import io.reactivex.rxjava3.core.Observable

/** The observable as LiveData (LiveDataConverter), subscribed while the LiveData is observed. */
fun <T : Any> Observable<T>.toLiveData(): LiveData<T> = LiveDataConverter.toLiveData(this)
