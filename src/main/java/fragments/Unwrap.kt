package fragments

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment

/** The fragment this view belongs to (the view is a fragment's root or lies inside it). */
fun View.unwrap(): Fragment = findFragment()
