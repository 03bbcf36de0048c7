/*
 * Turns the RecyclerView's top overscroll into a pull-to-refresh gesture, keeping all pull state
 * in the shared RefreshEdgeEffectFactory. A top pull adds to the shared offset, redraws the
 * refresh background and moves the extra views and every visible row down. Releasing at an offset
 * of 0.4 or more triggers a refresh, and every top release resets the pull. Bottom pulls first
 * undo a pending pull, then show the normal glow, as other directions do.
 */
package app.ui.bindings

import android.content.Context
import android.os.Looper
import android.util.AndroidRuntimeException
import android.widget.EdgeEffect
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.vehicles.VehicleModel
import travel.nornerio.app.ui.views.PullToRefreshView

internal class RefreshEdgeEffect(
    private val mode: Int,
    private val state: RefreshEdgeEffectFactory,
    private val recyclerView: RecyclerView,
    context: Context,
) : EdgeEffect(context) {

    /**
     * Rows move by a fifth of the step in pixels. For a 1000 px list and a delta of 0.05, each
     * view shifts 1000 * 0.05 * 0.2 = 10 px on top of its current translation.
     */
    private fun pullContent(deltaDistance: Float) {
        if (state.pendingAnimations.isEmpty()) {
            state.listener?.onPullStart()
        }

        state.offset += deltaDistance
        val offset = state.offset
        val height = recyclerView.height
        PullToRefreshView.updateRefreshBackground(state.refreshView, offset)

        val translationY = height * deltaDistance * 0.2f

        (state.views + recyclerView.children.map { recyclerView.getChildViewHolder(it).itemView }).forEach { view ->
            view.translationY += translationY

            // Stop the view's running animation; this is only allowed on the main thread
            val animation = state.pendingAnimations.computeIfAbsent(view) { VehicleModel(it) }
            // Each moved view gets one animation record, made on first touch and reused
            // afterwards; resetPull clears these records.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw AndroidRuntimeException("Animations may only be canceled on the main thread")
            }
            if (animation.isRunning) {
                animation.endAnimation(true)
            }
        }
    }

    override fun onPull(deltaDistance: Float, displacement: Float) {
        when (mode) {
            RecyclerView.EdgeEffectFactory.DIRECTION_TOP -> pullContent(deltaDistance)
            RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM -> {
                if (state.pendingAnimations.isNotEmpty()) {
                    RefreshEdgeEffectFactory.resetPull(state)
                }

                super.onPull(deltaDistance, displacement)
            }

            else -> super.onPull(deltaDistance, displacement)
        }
    }

    override fun onPull(deltaDistance: Float) {
        when (mode) {
            RecyclerView.EdgeEffectFactory.DIRECTION_TOP -> pullContent(deltaDistance)
            RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM -> {
                if (state.pendingAnimations.isNotEmpty()) {
                    RefreshEdgeEffectFactory.resetPull(state)
                }

                super.onPull(deltaDistance)
            }

            else -> super.onPull(deltaDistance)
        }
    }

    override fun onRelease() {
        when (mode) {
            RecyclerView.EdgeEffectFactory.DIRECTION_TOP -> {
                // The offset is the sum of the raw deltas, so steps of 0.1 need four to reach 0.4.
                // Progress is shown only when a listener exists.
                if (state.offset >= .4f) {
                    state.listener?.let {
                        it.onRefresh()

                        state.refreshView.showProgress = true
                    }
                }

                RefreshEdgeEffectFactory.resetPull(state)
            }

            else -> super.onRelease()
        }
    }

    override fun onAbsorb(velocity: Int) {
        val state = state

        if (mode == RecyclerView.EdgeEffectFactory.DIRECTION_TOP) {
            // resetPull sets released after a real pull, so the fling absorbed right after it
            // shows no glow. The flag is cleared after every absorb, so only that one absorb is
            // skipped.
            if (!state.released) {
                super.onAbsorb(velocity)
            }
        } else {
            super.onAbsorb(velocity)
        }

        state.released = false
    }
}
