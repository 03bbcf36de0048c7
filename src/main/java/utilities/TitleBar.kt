package utilities

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/** The host activity's action bar, or null when the fragment is detached or its activity has none. */
fun Fragment.titleBar(): ActionBar? = (activity as? AppCompatActivity)?.supportActionBar
