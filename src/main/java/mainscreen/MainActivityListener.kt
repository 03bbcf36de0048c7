package mainscreen

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import travel.nornerio.app.activities.main.MainActivity

/** A bottom-navigation item picked: the main view model moves to its tab. */
class MainActivityListener(private val activity: MainActivity) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        activity.mainViewModel.navigateTo(MainActivity.navigationItemFor(item.itemId))
        return true
    }
}
