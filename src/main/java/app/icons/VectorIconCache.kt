package app.icons

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import app.ui.text.TicketRequestFactory
import app.util2.ResourceCompat
import app.util3.DrawableUtils
import java.util.concurrent.ConcurrentSkipListMap
import javax.inject.Inject

public class VectorIconCache @Inject internal constructor(
  private val context: Context
) : TicketRequestFactory {

  internal val cache = ConcurrentSkipListMap<String, Bitmap>()

  public fun vectorToBitmap(size: Float, @DrawableRes vector: Int): Bitmap {
    // Size and resource id both form the key, so one drawable at two sizes is cached twice.
    val key = "vectorToBitmap:$size:$vector:null"
    // Concurrent misses may both render, but callers get the first stored bitmap.
    return cache[key] ?: DrawableUtils.toBitmap(ResourceCompat.getDrawable(context, vector)!!, size)
      .let { cache.putIfAbsent(key, it) ?: it }
  }
}
