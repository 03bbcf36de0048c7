/*
 * Supplies a Viewable on demand: each invoke asks the Koin scope tied to the given
 * ComponentCallbacks for one, so nothing is resolved when the object is constructed.
 */
@file:OptIn(KoinInternalApi::class)

package travel.nornerio.app.activities.userDetails

import org.koin.core.annotation.KoinInternalApi
import android.content.ComponentCallbacks
import functions.ZeroArgFunction
import org.koin.android.ext.android.getKoinScope
import kotlin.jvm.internal.Lambda
import app.userdetails.ui.Viewable

class UserDetailsInjectFunction(@JvmField val callbacks: ComponentCallbacks): Lambda<Viewable>(0), ZeroArgFunction<Viewable> {
    override fun invoke(): Viewable = callbacks.getKoinScope().get<Viewable>()
}
