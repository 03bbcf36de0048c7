package app.util2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import java.time.Clock
import java.time.ZonedDateTime

/** The drawable [id] for this context's theme (AppCompat, so vector drawables work); null if none. */
fun Context.resolveDrawable(id: Int): Drawable? = AppCompatResources.getDrawable(this, id)

/** The current time of this clock, in the clock's zone. */
fun Clock.zonedNow(): ZonedDateTime = ZonedDateTime.now(this)
