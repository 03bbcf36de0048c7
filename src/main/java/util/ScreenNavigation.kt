package util

import android.app.Activity
import androidx.activity.ComponentActivity

/** Closes the screen: the activity finishes, as the sign-in screens' close buttons do. */
fun Activity.closeScreen() = finish()

/** One step back, as the system back button goes. */
fun ComponentActivity.navigateBack() = onBackPressedDispatcher.onBackPressed()
