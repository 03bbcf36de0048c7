package tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.reflect.KClass

/**
 * Makes the main screen's tab fragments through the activity's fragment factory (Koin's), so each
 * tab gets its constructor arguments.
 */
class TabFragmentFactory(private val activity: FragmentActivity) {
    fun create(fragmentClass: KClass<out Fragment>): Fragment =
        activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, fragmentClass.java.name)
}
