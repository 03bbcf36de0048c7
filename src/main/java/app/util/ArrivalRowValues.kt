package app.util

import app.error.ErrorModel
import app.error.UiEventHandler
import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import app.store.PreferencesStore
import java.time.Clock
import java.time.ZonedDateTime

/** The same state (loading, loaded or failed, with its error) holding [value] instead. */
fun <T> ValueHolder<*>.copyWithValue(value: T?): ValueHolder<T?> = when (this) {
    is LoadingState<*> -> LoadingState(value)
    is Failure<*> -> Failure(value, error)
    else -> Success(value)
}

fun currentZonedDateTime(clock: Clock): ZonedDateTime = ZonedDateTime.now(clock)

/** The error row's icon and message: the model's body, or its title when it has no body. */
fun UiEventHandler.describeError(error: Throwable?): ErrorModel =
    mapError(error, includeGenericError = true).let { model ->
        val title = model.titleRes
        if (model.bodyRes == 0 && title != null) model.copy(bodyRes = title) else model
    }

/** The text stored under [key], or null. */
fun PreferencesStore.readString(key: String): String? = retrieve(key)
