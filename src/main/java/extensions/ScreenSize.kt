package extensions

import android.content.Context
import android.content.res.Configuration

/** Whether the screen is at least of the large size class. */
fun isLargeScreen(context: Context): Boolean =
    context.resources.configuration.isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE)
