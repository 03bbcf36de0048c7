/*
 * Animates translucent circles rising over a solid background on a SurfaceView, drawn by its own
 * render thread. The surface callbacks control the thread: surfaceCreated starts it, and
 * surfaceDestroyed clears the running flag and joins it before releasing the surface. Each pass of
 * run moves every bubble, drops those above the top, spawns one every sixth frame, repaints the
 * background and bubbles, then sleeps toward a 16 ms frame. The bubble list and paints persist
 * across surface re-creation.
 */
package travel.ticketless.app.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.SurfaceHolder
import android.view.SurfaceView
import co.zenbevo.android.lib.logging.LogLevel
import androidx.core.content.ContextCompat as ServiceLocator
import app.logging2.LogMessage
import app.logging2.Logger2
import travel.ticketless.app.R
import app.ui.bindings.AntiFraudState
import java.util.Date
import kotlin.math.nextUp
import kotlin.random.Random

class AntiFraudView(context: Context, attrs: AttributeSet?) : SurfaceView(context, attrs, 0), SurfaceHolder.Callback, Runnable {
	companion object {
		/**
		 * These three lists are parallel: sizes are zipped with scales into pairs, and each alpha
		 * yields one paint in bubblePaints.
		 */
		private val bubbleSizesDp = listOf(12, 24, 36)
		private val bubbleScales  = listOf(1.25f, 1.00f, 0.75f)
		private val bubbleAlphas  = listOf(0.12, 0.24, 0.36)
	}

	/**
	 * nextUp nudges each pixel value up by one ulp before toInt truncates, so a value a hair below
	 * a whole number still lands on it; for example, 12 dp at density 2.0 gives 24.0, which
	 * becomes 24.
	 */
	private val bubbleSizes = bubbleSizesDp
		.map { TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, it.toFloat(), resources.displayMetrics).nextUp().toInt() }
		.zip(bubbleScales)

	var antiFraudBackgroundColor: Int
		get() = antiFraudBackgroundPaint.color
		set(value) { antiFraudBackgroundPaint = Paint().apply {
			style = Paint.Style.FILL
			color = value
		}}

	private var antiFraudBackgroundPaint = Paint().apply {
		style = Paint.Style.FILL
		color = ServiceLocator.getColor(context, R.color.tl_cbc_anti_fraud_background)
	}

	private val random: Random.Default by lazy { Random }
	private val bubbles = mutableListOf<AntiFraudState>()
	/**
	 * Assigned through the bubbleColor setter in init, which must run before spawnBubble reads
	 * bubblePaints.size.
	 */
	private lateinit var bubblePaints: List<Paint>
	var bubbleColor: Int = 0
		set(value) {
			field = value
			// Builds one paint per alpha; for example, 0.12, 0.24 and 0.36 give alpha values 30,
			// 61 and 91.
			bubblePaints = bubbleAlphas.map { alpha ->
				Paint().apply {
					style = Paint.Style.FILL
					color = value
					this.alpha = (255 * alpha).toInt()
				}
			}
		}
	var horizontalTranslationMultiplier = 0.0f
		set(value) { field = value.takeUnless { it.isNaN() } ?: 0.0f }
	var verticalTranslationMultiplier = 1.0f
		set(value) { field = value.takeUnless { it.isNaN() } ?: 1.0f }

	private var surfaceHolder: SurfaceHolder? = null
	private var renderThread: Thread? = null
	/**
	 * Written from the surface callbacks and read by the render loop, so it must stay volatile for
	 * the loop to see the stop request.
	 */
	@Volatile
	private var running = false

	init {
		// Going through the setter here is what initialises bubblePaints.
		bubbleColor = ServiceLocator.getColor(context, R.color.tl_cbc_anti_fraud_bubble_color)
		holder.addCallback(this)
	}

	fun drawBubbles(canvas: Canvas) {
		bubbles.forEach {
			canvas.drawCircle(
				it.x,
				it.y,
				it.size / 2,
				bubblePaints[it.paintIndex]
			)
		}
	}

	fun spawnBubble(frame: Long, width: Int, height: Int) {
		// Spawns only on frames that are multiples of 6; at the 16 ms target, that is about one
		// bubble every 100 ms.
		if (frame % 6 != 0L) return
		val (size, scale) = bubbleSizes.random(random)
		// The x position is uniform across the width. The centre starts between half a size and
		// one and a half sizes below the bottom edge, so the bubble enters from off screen; for
		// example, height 1000 and size 24 give y in [1012, 1036).
		val pair = AntiFraudState(
			random.nextFloat() * width,
			height + size / 2 + random.nextFloat() * size,
			size.toFloat(),
			scale,
			random.nextInt(bubblePaints.size),
		)
		bubbles.add(pair)
	}

	override fun run() {
		var frame = 0L

		try {
			while (running && surfaceHolder != null) {
				val startTime = System.nanoTime()
				// lockCanvas returns null when the surface isn't ready; the frame is then skipped,
				// but the frame counter still advances.
				val canvas = holder.lockCanvas()

				if (canvas != null) {
					try {
						bubbles.forEach {
							val deltaY = it.speed * 1f
							// x drifts by the per-frame amount times the horizontal multiplier,
							// and y decreases, which moves the bubble up the screen.
							it.x += deltaY * horizontalTranslationMultiplier
							it.y -= deltaY * verticalTranslationMultiplier
						}
						// Drop bubbles that have floated off the top
						bubbles.removeAll { bubble -> bubble.y + bubble.size < 0f }
						// Spawning after the move step means a new bubble is first drawn at its
						// spawn position.
						spawnBubble(frame, canvas.width, canvas.height)

						// Filling the whole canvas erases the previous frame, so it must come
						// before drawBubbles.
						canvas.drawRect(
							0f,
							0f,
							canvas.width.toFloat(),
							canvas.height.toFloat(),
							antiFraudBackgroundPaint
						)
						drawBubbles(canvas)
					} finally {
						// The canvas is posted even if drawing throws, so the surface is never
						// left locked.
						surfaceHolder?.unlockCanvasAndPost(canvas)
					}
				}

				val timeMs = (System.nanoTime() - startTime) / 1_000_000
				// Sleeps for the rest of a 16 ms budget; for example, 5 ms of work sleeps 11 ms,
				// and 20 ms of work sleeps 0.
				val sleepTime = (16 - timeMs).coerceAtLeast(0L)

				try {
					// An interrupt here is only logged, and the loop carries on.
					Thread.sleep(sleepTime)
				} catch (e: InterruptedException) {
					val level = LogLevel.ERROR
					if (Logger2.isEnabled(level)) {
						// Pick the caller's frame from the current stack
						val stackTrace = Thread.currentThread().stackTrace
						val element = when {
							stackTrace.isEmpty() -> null
							// With four or fewer frames on the stack, the last one is used
							// instead.
							stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
							else -> stackTrace[4]
						}
						Logger2.log(
							LogMessage(
								"kotlin.Unit",
								level,
								Date(),
								Thread.currentThread().id,
								Thread.currentThread().name,
								e,
								null,
								AntiFraudView::class.java,
								element?.methodName ?: "n/a",
								element?.lineNumber ?: -1
							)
						)
					}
				}

				frame++
			}
		} catch (e: Exception) {
			val level = LogLevel.ERROR
			if (Logger2.isEnabled(level)) {
				// Pick the caller's frame from the current stack
				val stackTrace = Thread.currentThread().stackTrace
				val element = when {
					stackTrace.isEmpty() -> null
					stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
					else -> stackTrace[4]
				}
				Logger2.log(
					LogMessage(
						"kotlin.Unit",
						level,
						Date(),
						Thread.currentThread().id,
						Thread.currentThread().name,
						e,
						null,
						AntiFraudView::class.java,
						element?.methodName ?: "n/a",
						element?.lineNumber ?: -1
					)
				)
			}
		}
	}

	override fun surfaceCreated(holder: SurfaceHolder) {
		surfaceHolder = holder

		try {
			// Waits for any previous render thread to finish before a new one may start.
			renderThread?.join()
		} catch (e: InterruptedException) {
			val level = LogLevel.ERROR
			if (Logger2.isEnabled(level)) {
				// Pick the caller's frame from the current stack
				val stackTrace = Thread.currentThread().stackTrace
				val element = when {
					stackTrace.isEmpty() -> null
					stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
					else -> stackTrace[4]
				}
				Logger2.log(
					LogMessage(
						"kotlin.Unit",
						level,
						Date(),
						Thread.currentThread().id,
						Thread.currentThread().name,
						e,
						null,
						AntiFraudView::class.java,
						element?.methodName ?: "n/a",
						element?.lineNumber ?: -1
					)
				)
			}
		}
		if (renderThread == null) {
			val thread = Thread(this)
			renderThread = thread
			// The flag is set before start, so the loop's first check does not exit at once.
			running = true
			thread.start()
		}
	}

	override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
	}

	override fun surfaceDestroyed(holder: SurfaceHolder) {
		if (renderThread != null) {
			running = false
			// Keeps retrying join until it returns, so the surface is never released while the
			// thread may still be drawing.
			while (true) {
				try {
					renderThread?.join()
					break
				} catch (e: Exception) {
					val level = LogLevel.ERROR
					if (Logger2.isEnabled(level)) {
						// Pick the caller's frame from the current stack
						val stackTrace = Thread.currentThread().stackTrace
						val element = when {
							stackTrace.isEmpty() -> null
							stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
							else -> stackTrace[4]
						}
						Logger2.log(
							LogMessage(
								"kotlin.Unit",
								level,
								Date(),
								Thread.currentThread().id,
								Thread.currentThread().name,
								e,
								null,
								AntiFraudView::class.java,
								element?.methodName ?: "n/a",
								element?.lineNumber ?: -1
							)
						)
					}
				}
			}
			// Clearing the reference lets the next surfaceCreated start a fresh thread.
			renderThread = null
		}
		holder.surface.release()
		surfaceHolder = null
	}
}
