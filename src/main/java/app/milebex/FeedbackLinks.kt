package app.milebex

import app.config4.RemoteConfigSettings
import app.links.AppUrlOpener
import app.navigation.MainNavigator
import app.resource.ValueHolder
import java.util.Collections
import java.util.WeakHashMap

/** The remote-config settings, as the feedback prompt reads them from the navigator. */
internal val MainNavigator.settings: RemoteConfigSettings
    get() = getSettings()

/** What opens the in-app feedback (support) pages: the navigator's link opener. */
internal val MainNavigator.feedbackHost: AppUrlOpener
    get() = urlOpener

private val handledHolders: MutableSet<ValueHolder<*>> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

/**
 * The holder's value the first time it is read here, null afterwards: a LiveData hands its last
 * value to every new observer, and the feedback link acts on each user info only once.
 */
internal fun ValueHolder<*>.getContentIfNotHandled(): Any? =
    if (handledHolders.add(this)) value else null

/** Whether [getContentIfNotHandled] has already handed this holder's value on. */
internal val ValueHolder<*>.hasBeenHandled: Boolean
    get() = this in handledHolders
