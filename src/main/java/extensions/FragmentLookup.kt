package extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The fragment that this activity's fragment manager holds in container [id], or null. */
fun FragmentActivity.findFragmentById(id: Int): Fragment? = supportFragmentManager.findFragmentById(id)
