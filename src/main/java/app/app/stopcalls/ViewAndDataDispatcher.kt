package app.stopcalls

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.a_2
import auth.SignedInState
import boundary.WordBoundary
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.components.ComponentContainer
import data.DataHook
import encoding.ProtoEncoders
import events.EventFactory
import hooks.ViewHook
import insets.InsetsListener
import insets.WindowInsets2
import io.reactivex.rxjava3.functions.Function
import items.ItemHook
import java.io.ByteArrayOutputStream
import java.io.IOException
import payloads.EventPayload
import pending.PendingCheck
import app.resource.Failure
import results.TaskResultMapper
import selection.SelectionInput
import selectionmodel.Selection
import selectionmodel.SelectionMode
import services.ServiceFactory
import transition.Transition
import transition.TransitionListener
import transition.TransitionSink
import transport.Priority

/**
 * One class stands in for several callback interfaces. Inside each method, kind selects the
 * branch, and the else branch catches every kind that method does not name.
 */
class ViewAndDataDispatcher(
    /* Selects which callback this instance performs. */
    private val kind: Int,
) : Function<Any, Any>, PendingCheck, TransitionSink, ServiceFactory, TaskResultMapper,
    ViewHook, ItemHook, DataHook, InsetsListener {

    /**
     * Each branch copies one inset edge into a height or margin. The insets are returned
     * unchanged.
     */
    override fun onApplyInsets(view: View, insets: WindowInsets2): WindowInsets2 {
        when (kind) {
            16 -> {
                // The view must already have layout params. The margin branches also need
                // MarginLayoutParams, or the cast throws.
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = insets.impl.getInsets(7).bottom
                // Assigning layoutParams back is what requests a new layout; changing the height
                // field alone does not.
                view.layoutParams = layoutParams
            }
            17 -> {
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = insets.impl.getInsets(7).top
                view.layoutParams = layoutParams
            }
            22 -> {
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = insets.impl.getInsets(1).top
                view.layoutParams = params
            }
            23 -> {
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = insets.impl.getInsets(7).top
                view.layoutParams = params
            }
            28 -> {
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = insets.impl.getInsets(7).top
                view.layoutParams = params
            }
            else -> {
                val params = view.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = insets.impl.getInsets(7).bottom
                view.layoutParams = params
            }
        }
        return insets
    }

    /**
     * Any kind other than 2 to 5 is treated as resume.
     */
    override fun notifyListener(listener: TransitionListener, transition: Transition, isReverse: Boolean) {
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
            0 -> {
                val error = input as Throwable
                Failure<Any>(error = error)
            }
            7 -> {
                val database = input as SQLiteDatabase
                // The join with DISTINCT returns only contexts that have at least one event, each
                // of them once.
                val sql = """SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id"""
                val rawValues = database.rawQuery(sql, emptyArray<String>())
                val ls = ArrayList<Any>()
                // The finally block closes the cursor even if building an event throws.
                try {
                    while (rawValues.moveToNext()) {
                        val eventBuilder = EventFactory.builder()

                        // Column indexes follow the SELECT order: 0 is _id, which is not read,
                        // then 1 backend_name, 2 priority and 3 extras.
                        val backendName = rawValues.getString(1)
                        eventBuilder.setBackendName(backendName)

                        val priority = Priority.valueOf(rawValues.getInt(2))
                        eventBuilder.priority = priority

                        val encodedMetadata = rawValues.getString(3)
                        eventBuilder.extras =
                            if (encodedMetadata == null) null else Base64.decode(encodedMetadata, Base64.DEFAULT)

                        val eventObject = eventBuilder.build()
                        ls.add(eventObject)
                    }
                } finally {
                    rawValues.close()
                }

                ls
            }
            8 -> { // COUNT
                val cursor = input as Cursor
                // True when the cursor has at least one row.
                cursor.count > 0
            }
            12 -> {
                val entry = input as EventPayload
                val prototypeEncoder = ProtoEncoders.DEFAULT
                val outputStream = ByteArrayOutputStream()
                try {
                    prototypeEncoder.encode(entry, outputStream)
                } catch (e1: IOException) {
                    // Writing to memory does not fail in practice
                }
                // If encode throws, whatever bytes were written before the failure are still
                // returned.
                outputStream.toByteArray()
            }
            14 -> {
                val error = input as Throwable
                Failure<Any>(error = error)
            }
            else -> {
                SignedInState()
            }
        }
    }

    fun computeSelection(input: SelectionInput): Selection {
        when (kind) {
            18 -> {
                val layout = input.layout
                return Selection(
                    start = layout.anchorAt(layout.startOffset),
                    end = layout.anchorAt(layout.endOffset),
                    crossed = layout.crossStatus() == CrossStatus.CROSSED,
                )
            }
            19 -> return a_2.f(input, SelectionMode.Word)
            20 -> return a_2.f(input, SelectionMode.Character)
            else -> {
                // Start the selection, using word granularity.
                val previousSelection = input.previousSelection
                    ?: return a_2.f(input, SelectionMode.Word)
                val layout = input.layout
                val isStartHandle = input.isStartHandle
                val previousStart = previousSelection.start
                val previousEnd = previousSelection.end
                val movedAnchor = if (isStartHandle) previousStart else previousEnd
                val newStart = a_2.j(input, layout, movedAnchor)
                // The previous instance itself is returned, so callers can detect "no change" by
                // identity.
                if (newStart == movedAnchor) {
                    // None of the anchor offsets are changing.
                    return previousSelection
                }
                val start = if (isStartHandle) newStart else previousStart
                val end = if (isStartHandle) previousEnd else newStart

                // With a COLLAPSED status, the selection counts as crossed only when start lies
                // after end. For example, start at 7 and end at 3 is crossed.
                val newCrossed = layout.crossStatus() == CrossStatus.CROSSED ||
                    (layout.crossStatus() == CrossStatus.COLLAPSED &&
                        start.offset > end.offset)
                var newSelection = Selection(
                    start = start,
                    end = end,
                    crossed = newCrossed,
                )

                // A collapsed selection, also one on the seam between two selectables,
                // snaps to word boundaries.
                val isCollapsed =
                    if (newSelection.start.selectableId == newSelection.end.selectableId) {
                        // Within one selectable, the selection is collapsed when both offsets are
                        // equal.
                        newSelection.start.offset == newSelection.end.offset
                    } else {
                        // Across two selectables, the selection is collapsed only on the seam. The
                        // later anchor sits at offset 0 and the earlier one at the end of the
                        // text. For example, with text length 10 and no crossing, start is at 10
                        // and end is at 0.
                        val crossed = newSelection.crossed
                        (if (crossed) newSelection.start else newSelection.end).offset == 0 &&
                            layout.textLayoutResult.a.a.t.length ==
                            (if (crossed) newSelection.end else newSelection.start).offset
                    }
                if (isCollapsed) {
                    val text = layout.textLayoutResult.a.a.t
                    // With empty text there is no word to snap to, so the collapsed selection is
                    // kept.
                    if (text.isNotEmpty()) {
                        val range = text.length
                        val rawOffset = layout.startOffset
                        // At offset 0 the snap looks back and at the text end it looks forward,
                        // and the crossed flag is forced to match the direction. Offsets in
                        // between keep the previous crossed value.
                        newSelection = when (rawOffset) {
                            0 -> {
                                val boundary = WordBoundary.previous(0, text)
                                if (isStartHandle) {
                                    newSelection.copy(
                                        start = a_2.l(newSelection.start, layout, boundary),
                                        crossed = true,
                                    )
                                } else {
                                    newSelection.copy(
                                        end = a_2.l(newSelection.end, layout, boundary),
                                        crossed = false,
                                    )
                                }
                            }
                            range -> {
                                val boundary = WordBoundary.next(range, text)
                                if (isStartHandle) {
                                    newSelection.copy(
                                        start = a_2.l(newSelection.start, layout, boundary),
                                        crossed = false,
                                    )
                                } else {
                                    newSelection.copy(
                                        end = a_2.l(newSelection.end, layout, boundary),
                                        crossed = true,
                                    )
                                }
                            }
                            else -> {
                                val previousCrossed = previousSelection.crossed
                                // Start handle and not crossed, or end handle and crossed, snaps
                                // to the next boundary. The other two combinations snap to the
                                // previous one.
                                val boundary = if (isStartHandle xor previousCrossed) {
                                    WordBoundary.next(rawOffset, text)
                                } else {
                                    WordBoundary.previous(rawOffset, text)
                                }
                                if (isStartHandle) {
                                    newSelection.copy(
                                        start = a_2.l(newSelection.start, layout, boundary),
                                        crossed = previousCrossed,
                                    )
                                } else {
                                    newSelection.copy(
                                        end = a_2.l(newSelection.end, layout, boundary),
                                        crossed = previousCrossed,
                                    )
                                }
                            }
                        }
                    }
                }
                return newSelection
            }
        }
    }

    /**
     * Always false, for every kind.
     */
    override fun isPending(): Boolean = false

    fun extract(context: Context): String {
        when (kind) {
            24 -> {
                val applicationInfo = context.applicationInfo
                // Returns an empty string when applicationInfo is null.
                return if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
            }
            25 -> {
                val applicationInfo = context.applicationInfo
                // minSdkVersion is read only on API 24 and later; lower versions return an empty
                // string.
                return if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                    applicationInfo.minSdkVersion.toString()
                } else {
                    ""
                }
            }
            26 -> {
                val sdkInt = Build.VERSION.SDK_INT
                // The first matching feature wins, so a device that reports several gets the
                // earliest in this list. Embedded is only checked on API 26 and later.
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
                // When no installer is recorded, this returns an empty string.
                return if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
            }
        }
    }

    override fun registerServices(container: ComponentContainer): Any = FirebasePerfRegistrar.a(container)

    /**
     * Only kind 9 maps to 403; every other kind gives -1.
     */
    override fun notify(task: Task<*>): Any = when (kind) {
        9 -> 403
        else -> -1
    }
}
