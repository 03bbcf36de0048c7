package mainscreen

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import java.util.Optional
import travel.nornerio.app.R
import travel.nornerio.app.activities.main.MainActivity
import travel.nornerio.app.activities.main.MainContract

/**
 * The main screen's observers and callbacks; the kind picks which:
 * 0 an app-update check on resume, 1 and 2 the end of the clock-drift check (failed, done),
 * 3 the account badge, 4 the selected tab, 5 the alert, 6 a sign-out, 7 a stop selected on the
 * map, 8 back, 9 the interstitial shown.
 */
class MainActivityCallback(private val activity: MainActivity, private val kind: Int) :
    Observer<Any?>, OnSuccessListener<Any?>, (Any?) -> Unit {

    override fun onChanged(value: Any?) = invoke(value)

    override fun onSuccess(result: Any?) = invoke(result)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // An immediate update the user left half-way is taken up again.
                val info = value as AppUpdateInfo
                if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    activity.appUpdateManager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                }
            }
            1 -> activity.showClockDriftErrorDialog()
            // The fresh trusted time gives a new tamper state, whose observer closes the progress
            // dialog.
            2 -> activity.securityViewModel.refresh()
            3 -> {
                // A badge (an unverified email, a tamper warning or unread alerts) marks the
                // account tab; none clears it.
                val badge = (value as Optional<*>?)?.orElse(null)
                val index = activity.mainViewModel.navigationItems.indexOf(MainContract.NavigationItem.Account)
                if (index >= 0) {
                    activity.binding.bottomNavIndicator.setBadge(
                        badge?.let { androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.ic_warning) },
                        index
                    )
                }
            }
            4 -> {
                val item = value as MainContract.NavigationItem? ?: return
                val index = activity.mainViewModel.navigationItems.indexOf(item)
                if (index >= 0) {
                    activity.binding.viewPager.setCurrentItem(index, false)
                    if (activity.binding.bottomNavMain.selectedItemId != item.menuId) {
                        activity.binding.bottomNavMain.selectedItemId = item.menuId
                    }
                }
            }
            // The alert card above the navigation changes the bottom offset.
            5 -> activity.applyInsets(null)
            6 -> {
                // After a sign-out the main screen goes back to its first tab.
                if (value == false) {
                    activity.mainViewModel.navigationItems.firstOrNull()?.let { activity.selectNavigationItem(it) }
                }
            }
            7 -> {
                if (MainContract.NavigationItem.Travel in activity.mainViewModel.navigationItems) {
                    activity.selectNavigationItem(MainContract.NavigationItem.Travel)
                }
            }
            8 -> {
                // Back closes the search first, then returns to the first tab, then leaves.
                val callback = value as OnBackPressedCallback
                val search = activity.searchFragment
                val first = activity.mainViewModel.navigationItems.firstOrNull()
                if (search != null) {
                    activity.showSearch(false)
                } else if (first != null && activity.binding.bottomNavMain.selectedItemId != first.menuId) {
                    activity.selectNavigationItem(first)
                } else {
                    callback.isEnabled = false
                    activity.onBackPressedDispatcher.onBackPressed()
                    callback.isEnabled = true
                }
            }
            // The interstitial shows itself; once it is gone there is nothing left to do.
            9 -> Unit
            else -> throw IllegalStateException("MainActivityCallback kind $kind")
        }
    }
}
