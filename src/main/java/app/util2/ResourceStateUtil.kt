package app.util2

import android.content.res.ColorStateList
import android.graphics.Outline
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder

object ResourceStateUtil {
    
    /**
     * For loading and failure, transform runs only when a value is present. For success it always
     * runs.
     */
    fun <T : Any, U : Any> ValueHolder<T>.mapValue(transform: (T) -> U): ValueHolder<U> {
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") return when (this) {
            is LoadingState -> {
                LoadingState(value?.let(transform))
            }
            is Success -> {
                Success(transform(data))
            }
            is Failure -> {
                Failure(value?.let(transform))
            }
            else -> error("not a ValueHolder state: $this")
        }
    }
    
    /** [mapValue] for a transform that keeps the value's type (filters or sorts a list), as the kind lambdas give it. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("mapValueOf")
    /** A Success may hold null (the ticket manager's sign-out state); the transform then gets the null, as mapValue's "always runs" says. */
    fun <T : Any> mapValue(holder: ValueHolder<T>, transform: (Any?) -> Any?): ValueHolder<T> =
        if (holder is Success) Success(transform(holder.value)) as ValueHolder<T> else holder.mapValue { transform(it) as T }

    /** The same state (loading, success or failure, with its error) holding [value] instead: the wallet streams re-emit a state with its value dropped or filtered. */
    @JvmStatic
    fun withValue(holder: ValueHolder<*>, value: Any?): ValueHolder<Any?> = when (holder) {
        is LoadingState -> LoadingState(value)
        is Success -> Success(value)
        is Failure -> Failure(value, holder.error)
        else -> error("not a ValueHolder state: $holder")
    }

    /** The holder's state name, for callers outside this object. */
    @JvmName("stateNameOf")
    fun stateName(holder: ValueHolder<*>): String = holder.stateName()

    fun ValueHolder<*>.stateName(): String {
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") return when (this) {
            is LoadingState -> {
                "loading"
            }
            is Success -> {
                "success"
            }
            is Failure -> {
                "error"
            }
            else -> error("not a ValueHolder state: $this")
        }
    }
    
    /**
     * Only Failure carries a Throwable.
     */
    /** The holder's error, for callers outside this object. */
    @JvmName("exceptionOfHolder")
    fun exceptionOf(holder: ValueHolder<*>): Throwable? = holder.exceptionOf()

    /** The holder's error (a Failure's; none for loading or success), under the name the active ticket list reads it by. */
    fun errorOf(holder: ValueHolder<*>): Throwable? = holder.exceptionOf()

    @JvmStatic
    fun ValueHolder<*>.exceptionOf(): Throwable? {
        return when (this) {
            is LoadingState -> {
                null
            }
            is Success -> {
                null
            }
            is Failure -> {
                error
            }
            else -> error("not a ValueHolder state: $this")
        }
    }
    
    /**
     * For Success the value is only cast, never checked for null. copyWithNonNullValue throws
     * IllegalStateException instead.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> ValueHolder<T>.copyWithValue(value: T?): ValueHolder<T> {
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") return when (this) {
            is LoadingState -> {
                LoadingState(value = value)
            }
            is Success -> {
                Success(data = value as T)
            }
            is Failure -> {
                // The existing error is kept and only the value is replaced.
                Failure(value = value, error = error)
            }
            else -> error("not a ValueHolder state: $this")
        }
    }
    
    /** [copyWithValue] for a value of another type than the holder's, as the kind classes call it. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("copyOf")
    fun copy(holder: ValueHolder<*>, value: Any?): ValueHolder<Any> = (holder as ValueHolder<Any>).copyWithValue(value)

    /** The same as [copy]: the holder's state with [value] as its data, as the list filters call it. */
    fun withData(holder: ValueHolder<*>, value: Any?): ValueHolder<Any> = copy(holder, value)

    /** The same as [copy], under the extension's name. */
    @JvmName("copyWithValueOf")
    fun copyWithValue(holder: ValueHolder<*>, value: Any?): ValueHolder<Any> = copy(holder, value)

    /** [copyWithNonNullValue] for a value of another type than the holder's, as the kind classes call it. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("copyWithNonNullValueOf")
    fun copyWithNonNullValue(holder: ValueHolder<*>, value: Any?): ValueHolder<Any> =
        (holder as ValueHolder<Any>).copyWithNonNullValue(value)

    fun <T : Any> ValueHolder<T>.copyWithNonNullValue(value: T?): ValueHolder<T> {
        @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS") return when (this) {
            is LoadingState -> {
                LoadingState(value = value)
            }
            is Success -> {
                // checkNotNull throws IllegalStateException when value is null.
                Success(data = checkNotNull(value))
            }
            is Failure -> {
                Failure(value = value, error = error)
            }
            else -> error("not a ValueHolder state: $this")
        }
    }
    
    /**
     * A ColorDrawable yields a single-colour list. ColorStateListDrawable exists only from Q
     * onward. Any other drawable gives null.
     */
    fun Drawable.toColorStateList(): ColorStateList? {
        return when {
            this is ColorDrawable -> ColorStateList.valueOf(color)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && this is ColorStateListDrawable -> colorStateList
            else -> null
        }
    }
    
    /**
     * From R any path is passed on. On Q setConvexPath may throw for a non-convex path. Below Q
     * only convex paths are tried.
     */
    fun Outline.setOutlinePath(path: Path) = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> setPath(path)
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
            try {
                setConvexPath(path)
            }
            catch (e: IllegalArgumentException) {
                // The path may be rejected here; the outline is then left unchanged.
            }
        }
        path.isConvex -> setConvexPath(path)
        else -> {
            // Non-convex paths are not applied before Q.
        }
    }

}
