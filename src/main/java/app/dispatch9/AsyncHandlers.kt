package app.dispatch9

import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi

/** Handlers whose messages are not held back by sync barriers (API 28). */
object AsyncHandlers {
    @RequiresApi(28)
    fun create(looper: Looper): Handler = Handler.createAsync(looper)
}
