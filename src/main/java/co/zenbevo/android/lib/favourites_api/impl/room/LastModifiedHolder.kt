package co.zenbevo.android.lib.favourites_api.impl.room

import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.ZonedDateTime

/** When the user's favourites list last changed; a list update sends it with the items. */
class LastModifiedHolder(val lastModified: BehaviorSubject<ZonedDateTime>)
