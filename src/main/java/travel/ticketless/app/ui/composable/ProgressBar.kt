/*
 * Overlays a progress bar, inflated from a view binding, on top of arbitrary Compose content and
 * shows it only while loading. The bar is indeterminate when no maximum is given, unless system
 * animations are turned off. Its progress value is reset to null whenever the lifecycle owner
 * stops.
 */
package travel.ticketless.app.ui.composable

import android.provider.Settings
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import travel.ticketless.app.databinding.ViewProgressBarBinding

@Composable
fun ProgressBar(
    modifier: Modifier = Modifier,
    loading: Boolean,
    max: Int = 0,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(modifier = modifier.fillMaxSize()) {
        content()
        // Emitted after the content, so the Box draws the bar above it, stretched to full width at
        // the top start.
        ProgressBar(loading = loading, max = max)
    }
}

@Composable
private fun ProgressBar(
    modifier: Modifier = Modifier,
    loading: Boolean,
    max: Int,
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current

    // Read once and kept while this call stays in composition; a scale of 0 means the user has
    // turned animations off.
    val progressMultiplier = remember {
        (Settings.Global.getFloat(
            context.contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1f
        ))
    }

    val progress = remember { mutableStateOf<Int?>(null) }

    // Clears the progress whenever the lifecycle owner stops.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_STOP) {
                progress.value = null
            }
        }
        lifecycle.lifecycle.addObserver(observer)
        onDispose {
            lifecycle.lifecycle.removeObserver(observer)
        }
    }

    // Rebuilt only when loading or max change, so AndroidViewBinding reapplies these settings to
    // the view.
    val update: ViewProgressBarBinding.() -> Unit = remember(loading, max) {
        {
            root.max = max
            // For example, max 0 with scale 1 gives a spinning bar, while max 0 with scale 0 gives
            // a static bar at progress 0.
            root.isIndeterminate = max == 0 && progressMultiplier != 0f
            root.progress = progress.value ?: 0
            root.visibility = if (loading) View.VISIBLE else View.GONE
        }
    }

    AndroidViewBinding(
        factory = ViewProgressBarBinding::inflate,
        modifier = modifier.fillMaxWidth(),
        update = update
    )
}
