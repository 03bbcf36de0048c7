/*
 * Bundles unrelated callbacks into one class whose kind, fixed at construction, picks what the
 * called method does. The callbacks cover sizing views from window insets, dispatch to transition
 * listeners, RxJava mappings, text-selection adjustment, app and device description strings, and a
 * task result code. The methods share no state besides kind. Each method sends every kind it does
 * not list to its else case, so a kind meant for one method still does something when another is
 * called. In the shown code, StopCallsRequestMapper creates kind 0 to wrap request errors as
 * Failure values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.stopcalls

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.text.selection.SelectionAdjustment
import auth.SignedInState
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentContainer
import com.google.android.datatransport.runtime.ProtoEncoderDoNotUse
import com.google.android.datatransport.runtime.TransportContext
import insets.InsetsListener
import insets.WindowInsets2
import io.reactivex.rxjava3.functions.Function
import java.io.ByteArrayOutputStream
import java.io.IOException
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import app.resource.Failure
import androidx.compose.foundation.text.selection.SelectionLayout
import androidx.compose.foundation.text.selection.Selection
import androidx.transition.Transition
import androidx.transition.Transition.TransitionListener
import com.google.android.datatransport.runtime.util.PriorityMapping as Priority
import androidx.compose.foundation.text.selection.CrossStatus
import com.google.firebase.FirebaseCommonRegistrar

class ViewAndDataDispatcher(
    /* Selects which callback this instance performs. */
    private val kind: Int,
) : Function<Any, Any>, InsetsListener {

    /**
     * Sizes or offsets the view from the given insets and returns the same insets object. Kind 16
     * sets the height to the bottom of inset type 7, kind 17 sets it to that type's top, and kind
     * 22 sets the top margin to the top of type 1. Kinds 23 and 28 set the top margin to the top
     * of type 7, and every other kind sets the bottom margin to the bottom of type 7.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsets2): WindowInsets2 {
        when (kind) {
            16 -> {
                // Reassigning layoutParams, rather than only changing the field, makes the view
                // request a new layout so the change shows.
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = insets.getInsets(7).bottom
                view.layoutParams = layoutParams
            }
            17 -> {
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = insets.getInsets(7).top
                view.layoutParams = layoutParams
            }
            22 -> {
                // The cast needs margin-capable layout params; a view whose params are plain
                // ViewGroup.LayoutParams throws ClassCastException here.
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = insets.getInsets(1).top
                view.layoutParams = params
            }
            23 -> {
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = insets.getInsets(7).top
                view.layoutParams = params
            }
            28 -> {
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = insets.getInsets(7).top
                view.layoutParams = params
            }
            else -> {
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = insets.getInsets(7).bottom
                view.layoutParams = params
            }
        }
        return insets
    }

    /**
     * Calls one TransitionListener method chosen by kind: 2 start, 3 end, 4 cancel, 5 pause, and
     * anything else resume.
     */
    fun notifyListener(listener: TransitionListener, transition: Transition, isReverse: Boolean) {
        when (kind) {
            2 -> listener.onTransitionStart(transition)
            3 -> listener.onTransitionEnd(transition)
            4 -> listener.onTransitionCancel(transition)
            5 -> listener.onTransitionPause(transition)
            else -> listener.onTransitionResume(transition)
        }
    }

    override fun apply(input: Any): Any {
        return when (kind) {
            // Kinds 0 and 14 both wrap a Throwable as a Failure value, so an error can travel
            // through a stream as an ordinary item.
            0 -> {
                val error = input as Throwable
                Failure<Any>(error = error)
            }
            7 -> {
                // Lists every transport context that has at least one row in events; the join
                // repeats a context once per event, and distinct collapses those repeats.
                val database = input as SQLiteDatabase
                val sql = """SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id"""
                val rawValues = database.rawQuery(sql, emptyArray<String>())
                val ls = ArrayList<Any>()
                try {
                    while (rawValues.moveToNext()) {
                        val eventBuilder = TransportContext.builder()

                        val backendName = rawValues.getString(1)
                        eventBuilder.setBackendName(backendName)

                        // PriorityMapping.valueOf turns the stored integer back into a Priority.
                        val priority = Priority.valueOf(rawValues.getInt(2))
                        eventBuilder.setPriority(priority)

                        val encodedMetadata = rawValues.getString(3)
                        // Extras are stored as Base64 text, and a null column stays null instead
                        // of being decoded.
                        eventBuilder.setExtras(
                            if (encodedMetadata == null) null else Base64.decode(encodedMetadata, Base64.DEFAULT))

                        val eventObject = eventBuilder.build()
                        ls.add(eventObject)
                    }
                } finally {
                    // Closing in finally releases the cursor even if building a row throws.
                    rawValues.close()
                }

                ls
            }
            8 -> { // COUNT
                val cursor = input as Cursor
                // True when the cursor has at least one row, so a cursor with 0 rows gives false.
                cursor.count > 0
            }
            12 -> {
                val entry = input as ClientMetrics
                val outputStream = ByteArrayOutputStream()
                try {
                    // Encodes the metrics into memory; an IOException is swallowed, so whatever
                    // bytes were written before it are returned.
                    ProtoEncoderDoNotUse.encode(entry, outputStream)
                } catch (e1: IOException) {
                    // Writing to memory does not fail in practice
                }
                outputStream.toByteArray()
            }
            14 -> {
                val error = input as Throwable
                Failure<Any>(error = error)
            }
            else -> {
                // Every kind not listed above, including kinds meant for other methods, returns a
                // new SignedInState.
                SignedInState()
            }
        }
    }

    // Kinds 18 to 21 are Compose's own selection adjustments (guess from the branches: 18 None,
    // 19 Word, 20 Paragraph, 21 CharacterWithWordAccelerate); the app creates none of them.
    internal fun computeSelection(input: SelectionLayout): Selection {
        return when (kind) {
            18 -> SelectionAdjustment.None.adjust(input)
            19 -> SelectionAdjustment.Word.adjust(input)
            20 -> SelectionAdjustment.Paragraph.adjust(input)
            else -> SelectionAdjustment.CharacterWithWordAccelerate.adjust(input)
        }
    }

    /**
     * Always false, whatever the kind.
     */
    fun isPending(): Boolean = false

    fun extract(context: Context): String {
        when (kind) {
            24 -> {
                // Kind 24 gives the target SDK as text, such as "34", or an empty string when
                // applicationInfo is null.
                val applicationInfo = context.applicationInfo
                return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
            }
            25 -> {
                val applicationInfo = context.applicationInfo
                // ApplicationInfo has minSdkVersion only from API 24, so older devices get an
                // empty string.
                return if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                    applicationInfo.minSdkVersion.toString()
                } else {
                    ""
                }
            }
            26 -> {
                val sdkInt = Build.VERSION.SDK_INT
                // Checks run in order and the first match wins, so a device reporting both
                // television and watch features gives "tv". The embedded feature is queried only
                // on API 26 or later, and no match gives an empty string.
                return when {
                    context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"
                    context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"
                    context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
                    sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
                    else -> ""
                }
            }
            else -> {
                val installerPackageName = context.packageManager
                    .getInstallerPackageName(context.packageName)
                // Spaces and slashes in the installer name become underscores, so "a b/c" becomes
                // "a_b_c"; with no installer the result is an empty string.
                return if (installerPackageName != null) installerPackageName.replace(' ', '_').replace('/', '_') else ""
            }
        }
    }

    /**
     * Always throws IllegalStateException, whatever the kind.
     */
    fun registerServices(container: ComponentContainer): Any =
        throw IllegalStateException("FirebasePerfRegistrar internal, not created by the app")

    /**
     * Kind 9 gives 403 and every other kind gives -1, and the task itself is not read.
     */
    fun notify(task: Task<*>): Any = when (kind) {
        9 -> 403
        else -> -1
    }
}
