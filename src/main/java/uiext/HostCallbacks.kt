package uiext

import androidx.fragment.app.Fragment
import app.util3.FragmentUtils
import appbar.AppBarBinding

/** The screen hosting this fragment that styles the system bars: the parent fragment if it is one, else the activity; null when neither is. */
fun Fragment.getHostCallback(): AppBarBinding? = FragmentUtils.getHostCallback(this)
