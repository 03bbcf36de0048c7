@file:JvmName("ScaffoldComposable")

package appupdate

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The frame of the app's Compose screens: the Material theme and a surface filling the screen.
 * [style] (the panel look some screens pass) is not applied.
 */
@Composable
fun Scaffold(style: Any? = null, content: @Composable () -> Unit) {
    MaterialTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            content()
        }
    }
}

@Composable
fun render(style: Any? = null, content: @Composable () -> Unit) = Scaffold(style, content)
