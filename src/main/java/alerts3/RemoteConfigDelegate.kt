@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package alerts3

import alignment.PatternFinder
import alignment.PatternMatch
import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.content.res.Resources
import android.icu.text.MeasureFormat
import android.icu.util.MeasureUnit
import android.icu.util.TimeUnit
import android.os.BaseBundle
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.LayoutNode
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.agency.AgencyStore
import app.feature.checks.FalseAvailabilityCheck
import app.journey.nodelist.LanveNoViewModel2
import app.location.CustomLocationQuery
import app.resource.ValueHolder
import android.icu.util.Measure
import app.ui.binding.PullRefreshBinding
import app.ui.binding.TicketsLayoutBinding
import bindings.JustWalletDebug
import com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener as InsetsListener
import com.google.android.material.internal.ViewUtils.RelativePadding as InsetsPadding
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.alerts.impl.room.AlertsRoomDatabase
import co.zenbevo.android.lib.dvd.model.VehicleDisplayModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteType
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyListModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModel
import co.zenbevo.android.lib.models_common.icons.StopDensity
import co.zenbevo.android.lib.models_common.products.ProductModel
import co.zenbevo.android.lib.models_common.validation.ValidationType
import co.zenbevo.android.lib.remote_config.impl.ConfigValue
import co.zenbevo.android.lib.sessions_api.impl.SessionManager
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenListModel
import co.zenbevo.android.lib.ui.time.DurationFormat
import androidx.compose.runtime.collection.MutableVector
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.internal.measurement.B_2
import com.google.android.gms.internal.measurement.o_2
import com.google.zxing.NotFoundException
import androidx.core.util.Preconditions
import app.resource.Success
import androidx.camera.core.impl.utils.Threads
import app.remoteconfig.RemoteConfigSource
import androidx.camera.core.SafeCloseImageReaderProxy as ImageReaderProxy
import androidx.compose.ui.input.pointer.InternalPointerEvent as PointerEvent
import crash.ReportController
import com.google.zxing.ResultPoint
import com.google.zxing.ResultPointCallback as PointCallback
import favourites.FavouritesUpdater
import androidx.compose.ui.input.pointer.Node as HitNode
import androidx.compose.ui.input.pointer.NodeParent
import impl.FeatureSourceImpl
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsWrapper
import io.reactivex.rxjava3.core.Single
import co.zenbevo.android.lib.transit_api.impl.ZenbeVoTransitStopSource
import co.zenbevo.android.lib.transit_api.model.TransitStopListModel
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableTake
import java.time.Duration
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Optional
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.SoftReference
import java.lang.reflect.InvocationTargetException
import java.text.NumberFormat
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.serialization.KSerializer
import listeners.AnimatorEndListener
import androidx.core.os.LocaleListCompat
import android.os.LocaleList
import mapping.VehicleItemMapper
import com.google.zxing.common.BitMatrix as BitGrid
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.GlobalPositionAwareModifierNode as PositionAwareNode
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.requireCoordinator
import preferences.DisplaySettingsProvider
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import serialization.ClassValueCache
import serialization.SerializerCache
import app.serialization.SerializerHolder
import app.serialization.SoftCacheHolder
import session.State
import shared.DatabaseAction
import shared.Scope
import shared.TaskFunction
import solver.Variable
import solver.VariableOwner
import com.google.android.gms.tasks.Task as PendingTask
import com.google.android.gms.tasks.SuccessContinuation
import tickets.ItemsInitializer
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy as StackTraceTrimmer
import transition.TransitionCallback
import travel.nornerio.app.ui.views.PullToRefreshView
import com.google.firebase.crashlytics.internal.stacktrace.MiddleOutStrategy
import androidx.compose.ui.layout.LayoutCoordinates as LocationCoordinates
import com.google.zxing.common.detector.MathUtils as Geometry
import com.google.android.gms.tasks.Tasks
import vehicles.VehicleListViewModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneySegmentModel
import com.google.android.gms.internal.measurement.E1_2
import common.Checks
import common.Clocks
import app.task2.DispatchTask
import app.callbacks.LifecycleFragment
import android.app.Dialog

/**
 * Multi-purpose holder whose behaviour is selected by [kind]; [primary] and
 * [secondary] carry the state each kind works on.
 */
class RemoteConfigDelegate : Function<Any, Any>, SuccessContinuation<Any?, Void?>, OnApplyWindowInsetsListener,
	StackTraceTrimmer, SerializerCache, B_2 {

	val kind: Int

	var primary: Any? = null
	var secondary: Any? = null

	constructor(kind: Int, primary: Any?, secondary: Any?, flag: Boolean) {
		this.kind = kind
		this.primary = primary
		this.secondary = secondary
	}

	constructor(secondary: Any?, kind: Int, primary: Any?) {
		this.kind = kind
		this.secondary = secondary
		this.primary = primary
	}

	constructor(kind: Int, primary: Any?) {
		this.kind = kind
		this.primary = primary
	}

	constructor(kind: Int, context: Context) {
		this.kind = kind

		if (kind == 26) {

			secondary = null
			primary = context
			return
		}

		if (kind == 27) {

			var locale = (if (Build.VERSION.SDK_INT >= 24) LocaleListCompat.wrap(LocaleList.getDefault()) else LocaleListCompat.create(Locale.getDefault())).get(0)
			if (locale == null) {
				locale = Locale.getDefault()
			}
			primary = context
			secondary = locale
			return
		}

		checkNotNull(context)
		val resources: Resources = context.resources
		primary = resources
		secondary = resources.getResourcePackageName(2_132_017_413)
	}

	// The value is read from the source's stores at each access; transform, when given, maps it.
	constructor(entry: RemoteConfigSource, config: ConfigValue<*>, transform: ((Any?) -> Any?)? = null) {
		kind = 7
		secondary = entry
		primary = config
		this.transform = transform
	}

	private var transform: ((Any?) -> Any?)? = null

	constructor(trimmers: Array<StackTraceTrimmer>) {
		kind = 16
		primary = trimmers
		secondary = MiddleOutStrategy(1024)
	}

	constructor(database: AlertsRoomDatabase) {
		kind = 0
		primary = database
		secondary = DatabaseAction(database, 7)
	}

	constructor(owner: VariableOwner) {
		kind = 9
		secondary = owner
	}

	constructor(coordinates: LocationCoordinates) {
		kind = 25
		primary = coordinates
		secondary = NodeParent()
	}

	constructor(reversed: Boolean) {
		kind = 13
		primary = if (reversed) ValueAnimator.ofFloat(1.0F, 0.0F) else ValueAnimator.ofFloat(0.0F, 1.0F)
	}

	constructor(image: BitGrid) {
		kind = 6
		primary = image
	}

	constructor(
		function: Function1<*, *>,
	) {
		kind = 17
		primary = function
		secondary = ClassValueCache()
	}

	constructor(list: ArrayList<*>) {
		kind = 5

		val list2 = ArrayList<Any?>()
		primary = list2
		list2.addAll(list)

		secondary = if (list.isEmpty()) {
			Collections.emptySet<Any>()
		} else {
			val hashSet = HashSet((list[0] as FeatureSourceImpl).features())
			for (i in 1 until list.size) {
				hashSet.retainAll((list[i] as FeatureSourceImpl).features())
			}
			hashSet
		}
	}

	constructor(kind: Int) {
		this.kind = kind

		if (kind == 8) {
			primary = byteArrayOf(
				65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80,
				81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102,
				103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118,
				119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47
			)

			// reverse lookup table: character code -> 6-bit value, -1 for invalid characters
			val array = ByteArray(128)
			secondary = array

			var i = 0
			while (i < array.size) {
				array[i] = (-1).toByte()
				i++
			}
			val alphabet = primary as ByteArray
			for (e in alphabet.indices) {
				array[alphabet[e].toInt()] = e.toByte()
			}

			return
		}

		if (kind == 21) {
			primary = ArrayList<Any>()
			secondary = ArrayList<Any>()
			return
		}

		if (kind == 29) {
			primary = MutableVector<LayoutNode>(16)
			return
		}

		if (kind == 15) return

		HashSet<Any>()
	}

	constructor(binding: TicketsLayoutBinding) {
		kind = 20
		primary = binding
		secondary = lazy(ItemsInitializer(22, this))
	}

	constructor(binding: PullRefreshBinding) {
		kind = 19
		primary = binding
		secondary = lazy(ItemsInitializer(20, this))
	}

	/** Kind 30: the views of a wallet ticket list (TicketListFragment) binding. */
	constructor(binding: JustWalletDebug) {
		kind = 30
		primary = binding
	}

	@Suppress("UNCHECKED_CAST")
	override fun apply(o: Any): Any {

		if (kind == 3) {
			return when (o as Boolean) {
				true -> {
					val adManager = primary as AdManager
					val context = secondary as Context

					adManager.adDelegate.loadInterstitial(context)
				}
				false -> Single.just(FalseAvailabilityCheck())
			}
		}

		if (kind == 11) {
			val locationIds = (o as List<*>)
				.map { (it as AgencyCustomLocationModel).id }

			// custom-location favourites whose location no longer exists are updated
			val list2 = (primary as List<*>)
				.map { it as FavouriteModel }
				.map {
					if (it.type === FavouriteType.CUSTOM_LOCATION &&
						!locationIds.contains(it.itemId)
					) {
						it.copy(modifiedTimestamp = ZonedDateTime.now((secondary as FavouritesUpdater).clock), deleted = true)
					} else it
				}

			return list2
		}

		if (kind == 12) {
			// Stops fetched by id are stored before they are handed on.
			val stops = o as TransitStopListModel
			return (primary as ZenbeVoTransitStopSource).dataSource.replaceStops(stops, null)
				.andThen(Single.just(stops))
		}

		if (kind == 14) {
			val model = (o as ValueHolder<*>).get() as TravelTokenListModel?

			val products = primary as List<ProductModel>?
			val pelmeTor = model?.items

			if (pelmeTor != null) {
				val smartcardTokens = pelmeTor.filter {
					it.smartcard?.smartcardId != null
				}

				val travelToken = smartcardTokens.firstOrNull {
					it.smartcard?.smartcardId == (secondary as Optional<*>?)!!.orElse(null)
				}

				val restrictions = travelToken?.smartcard?.productRestrictions
				if (restrictions != null) {
					val variantIds = restrictions.map { it.productCode }
					if (variantIds.isEmpty()) {
						return products!!.filter { it.validationType === ValidationType.Smartcard }
					} else {
						return products!!
							.map { productModel ->
								val variants = productModel.variants.filter { variant ->
									variantIds.contains(variant.variantId)
								}

								productModel.copy(variants = variants)
							}
							.filter { it.variants.isNotEmpty() }
					}
				}
			}

			return products!!.filter { it.validationType !== ValidationType.Smartcard }
		}

		if (kind == 18) {
			val list2 = (o as List<*>)
				.map { it as AgencyCustomLocationModel }
				.filter {
					val store = primary as AgencyStore

					val validFrom = it.displayStartDate
					if (validFrom != null && ZonedDateTime.now(store.clock)
							.compareTo(validFrom) < 0
					) return@filter false

					val validUntil = it.displayEndDate
					if (validUntil != null && ZonedDateTime.now(store.clock)
							.compareTo(validUntil) > 0
					) return@filter false

					true
				}
				.filter {
					if ((secondary as CustomLocationQuery).includeHighDensity) {
						return@filter true
					}
					it.icon?.stopDensity === StopDensity.Low
				}

			return list2
		}

		if (kind == 22) {
			val sessionManager = primary as SessionManager
			val sessionSubject = sessionManager.stateSubject
			val observable = ObservableTake(sessionSubject, 1L)

			return observable.switchMap(TaskFunction(secondary as State, 22, sessionManager))
		}

		if (kind == 23) {
			val nodes = o as List<*>

			val journeyList = secondary as JourneyListModel
			val viewModel = primary as LanveNoViewModel2

			val origin = viewModel.resolveNode(journeyList.origin, nodes)

			val destination = viewModel.resolveNode(journeyList.destination, nodes)

			val journeys = journeyList.journeys.map { journey ->
				val segments = journey.segments.map { segment ->
					val start = viewModel.resolveNode(segment.start, nodes)

					val end = viewModel.resolveNode(segment.end, nodes)

					segment.copy(start = start, end = end)
				}

				JourneyModel(journey.arrivalTime, journey.departureTime, segments)
			}

			val journeyListModel = JourneyListModel(
				journeys,
				origin,
				destination,
				journeyList.attributions
			)

			return journeyListModel
		}

		val optional = o as Optional<*>
		val items = (primary as List<*>).map { vehicle ->
			val vehicleDisplayModel = vehicle as VehicleDisplayModel
			val settings = ((secondary as VehicleListViewModel).settingsProvider as DisplaySettingsProvider).get()
			val selectedId = optional.orElse(null) as String?

			VehicleItemMapper.map(
				vehicleDisplayModel,
				settings,
				false,
				selectedId?.let {
					it == vehicleDisplayModel.vehicleId
				}
			)
		}

		return Success(items)
	}

	fun createAnimator(): ValueAnimator {
		val callback = secondary as TransitionCallback?

		val valueAnimator = primary as ValueAnimator
		if (callback != null) {
			valueAnimator.addListener(AnimatorEndListener(2, this))
		}
		return valueAnimator
	}

	@Suppress("UNCHECKED_CAST")
	override fun serializerFor(type: KClass<*>): KSerializer<*> {

		val softCacheHolder = (secondary as ClassValueCache).get(type.java) as SoftCacheHolder

		var serializerHolder = softCacheHolder.reference.get()
		if (serializerHolder == null) {

			synchronized(softCacheHolder) {

				serializerHolder = softCacheHolder.reference.get()
				if (serializerHolder == null) {

					serializerHolder = SerializerHolder(
						(primary as Function1<Any?, Any?>)
							.invoke(type) as KSerializer<*>
					)

					softCacheHolder.reference = SoftReference(serializerHolder)
				}
			}
		}
		return (serializerHolder as SerializerHolder).serializer
	}

	fun calculateModuleSize(first: ResultPoint, second: ResultPoint): Float {

		// measure in both directions and average the results
		val firstX = first.x.toInt()
		val firstY = first.y.toInt()
		val secondX = second.x.toInt()
		val secondY = second.y.toInt()
		val forward = runLengthBothWays(firstX, firstY, secondX, secondY)
		val backward = runLengthBothWays(secondX, secondY, firstX, firstY)

		if (forward.isNaN()) return backward / 7.0F

		if (backward.isNaN()) return forward / 7.0F

		return (forward + backward) / 14.0F
	}

	@Suppress("UNCHECKED_CAST")
	override fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
		if (elements.size <= 1024) {
			return elements
		}

		var trimmed = elements
		for (trimmer in (primary as Array<StackTraceTrimmer>)) {
			if (trimmed.size <= 1024) {
				break
			}
			trimmed = trimmer.getTrimmedStackTrace(elements)
		}

		return if (trimmed.size > 1024) (secondary as MiddleOutStrategy).getTrimmedStackTrace(trimmed) else trimmed
	}

	/**
	 * Decodes base 64 data in [s] and writes the resulting bytes to [stream].
	 *
	 * @return number of bytes written
	 */
	@Throws(IOException::class)
	fun decode(s: String, stream: ByteArrayOutputStream): Int {
		val chunk = ByteArray(54)
		var end = s.length
		while (end > 0 && isWhitespace(s[end - 1])) {
			end -= 1
		}
		if (end == 0) return 0

		// the last four significant characters are handled separately
		var finish = end
		var count = 0
		while (finish > 0 && count != 4) {
			if (!isWhitespace(s[finish - 1])) {
				count += 1
			}
			finish -= 1
		}

		val table = secondary as ByteArray
		var position = skipWhitespace(s, 0, finish)
		var n = 0
		var length = 0
		while (position < finish) {
			val value1 = table[s[position].code].toInt()
			val second = skipWhitespace(s, position + 1, finish)
			val value2 = table[s[second].code].toInt()
			val third = skipWhitespace(s, second + 1, finish)
			val value3 = table[s[third].code].toInt()
			val fourth = skipWhitespace(s, third + 1, finish)
			val value4 = table[s[fourth].code].toInt()
			if ((value1 or value2 or value3 or value4) < 0) {
				throw IOException(
					"invalid characters encountered in base64 data",
				)
			}
			chunk[n] = ((value1 shl 2) or (value2 shr 4)).toByte()
			chunk[n + 1] = ((value2 shl 4) or (value3 shr 2)).toByte()
			chunk[n + 2] = (value4 or (value3 shl 6)).toByte()
			n += 3
			length += 3
			if (n == 54) {
				stream.write(chunk)
				n = 0
			}
			position = skipWhitespace(s, fourth + 1, finish)
		}
		if (n > 0) {
			stream.write(chunk, 0, n)
		}

		val first = skipWhitespace(s, position, end)
		val second = skipWhitespace(s, first + 1, end)
		val third = skipWhitespace(s, second + 1, end)
		val fourth = skipWhitespace(s, third + 1, end)
		val ch1 = s[first]
		val ch2 = s[second]
		val ch3 = s[third]
		val ch4 = s[fourth]
		var tail = 2
		if (ch3 == '=') {
			if (ch4 != '=') {
				throw IOException(
					"invalid characters encountered at end of base64 data",
				)
			}
			val value1 = table[ch1.code].toInt()
			val value2 = table[ch2.code].toInt()
			if ((value1 or value2) < 0) {
				throw IOException(
					"invalid characters encountered at end of base64 data",
				)
			}
			stream.write((value1 shl 2) or (value2 shr 4))
			tail = 1
		} else if (ch4 == '=') {
			val value1 = table[ch1.code].toInt()
			val value2 = table[ch2.code].toInt()
			val value3 = table[ch3.code].toInt()
			if ((value1 or value2 or value3) < 0) {
				throw IOException(
					"invalid characters encountered at end of base64 data",
				)
			}
			stream.write((value1 shl 2) or (value2 shr 4))
			stream.write((value2 shl 4) or (value3 shr 2))
		} else {
			val value1 = table[ch1.code].toInt()
			val value2 = table[ch2.code].toInt()
			val value3 = table[ch3.code].toInt()
			val value4 = table[ch4.code].toInt()
			if ((value1 or value2 or value3 or value4) < 0) {
				throw IOException(
					"invalid characters encountered at end of base64 data",
				)
			}
			stream.write((value1 shl 2) or (value2 shr 4))
			stream.write((value2 shl 4) or (value3 shr 2))
			stream.write(value4 or (value3 shl 6))
			tail = 3
		}
		return length + tail
	}

	internal fun dispatchChanges(event: PointerEvent, isInBounds: Boolean): Boolean {

		val root = secondary as NodeParent
		val coordinates = primary as LocationCoordinates

		val prepared = root.buildCache(event.changes, coordinates, event, isInBounds)
		if (!prepared) return false

		var dispatched = false
		run {
			val children = root.children
			for (i in 0 until children.size) {
				val child = children.content[i] as HitNode
				val handled = child.dispatchMainEventPass(event.changes, coordinates, event, isInBounds)
				if (handled || dispatched) {
					dispatched = true
				}
			}
		}

		var finished = false
		run {
			val children = root.children
			for (i in 0 until children.size) {
				val child = children.content[i] as HitNode
				val handled = child.dispatchFinalEventPass(event)
				if (handled || finished) {
					finished = true
				}
			}
		}

		root.cleanUpHits(event)

		return finished || dispatched
	}

	@Suppress("UNCHECKED_CAST")
	operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T {

		val sources = (secondary as RemoteConfigSource).sources
		val value = (primary as ConfigValue<*>)[sources]
		return (transform?.invoke(value) ?: value) as T
	}

	/**
	 * Searches a limited region of the image around the estimated position for an
	 * alignment pattern.
	 *
	 * @throws NotFoundException if the region is too small or no pattern is found
	 */
	@Throws(NotFoundException::class)
	fun findAlignmentInRegion(moduleSize: Float, estimatedX: Int, estimatedY: Int, allowanceFactor: Float): PatternMatch {
		val allowance = (allowanceFactor * moduleSize).toInt()
		val image = primary as BitGrid
		val alignmentAreaLeftX = max(0, estimatedX - allowance)
		val alignmentAreaWidth = min(image.width - 1, estimatedX + allowance) - alignmentAreaLeftX
		val minimumSize = 3.0F * moduleSize
		if (alignmentAreaWidth < minimumSize) {
			throw NotFoundException.getNotFoundInstance()
		}

		val alignmentAreaTopY = max(0, estimatedY - allowance)
		val alignmentAreaHeight = min(image.height - 1, estimatedY + allowance) - alignmentAreaTopY
		if (alignmentAreaHeight < minimumSize) {
			throw NotFoundException.getNotFoundInstance()
		}

		val alignmentFinder = PatternFinder(
			primary as BitGrid,
			alignmentAreaLeftX,
			alignmentAreaTopY,
			alignmentAreaWidth,
			alignmentAreaHeight,
			moduleSize,
			secondary as PointCallback
		)
		val startX = alignmentFinder.startX
		val maxJ = startX + alignmentFinder.width
		val height = alignmentFinder.height
		val middleI = height / 2 + alignmentFinder.startY
		val stateCount = IntArray(3)
		for (iGen in 0 until height) {
			// search rows alternately below and above the middle
			val i = (if (iGen and 1 == 0) (iGen + 1) / 2 else -((iGen + 1) / 2)) + middleI
			stateCount[0] = 0
			stateCount[1] = 0
			stateCount[2] = 0
			var j = startX
			while (j < maxJ && !alignmentFinder.image.get(j, i)) {
				j++
			}
			var currentState = 0
			while (j < maxJ) {
				if (alignmentFinder.image.get(j, i)) {
					if (currentState == 1) {
						stateCount[1]++
					} else if (currentState == 2) {
						if (alignmentFinder.foundPatternCross(stateCount)) {
							val confirmed = alignmentFinder.handlePossibleCenter(i, j, stateCount)
							if (confirmed != null) {
								return confirmed
							}
						}
						stateCount[0] = stateCount[2]
						stateCount[1] = 1
						stateCount[2] = 0
						currentState = 1
					} else {
						currentState++
						stateCount[currentState]++
					}
				} else {
					if (currentState == 1) {
						currentState++
					}
					stateCount[currentState]++
				}
				j++
			}
			if (alignmentFinder.foundPatternCross(stateCount)) {
				val confirmed = alignmentFinder.handlePossibleCenter(i, maxJ, stateCount)
				if (confirmed != null) {
					return confirmed
				}
			}
		}
		val possibleCenters = alignmentFinder.possibleCenters
		if (possibleCenters.isEmpty()) {
			throw NotFoundException.getNotFoundInstance()
		}
		return possibleCenters[0] as PatternMatch
	}

	fun formatUnit(amount: Long, unit: DurationFormat.Unit): String {

		val locale = secondary as Locale

		if (Build.VERSION.SDK_INT >= 28) {

			val formatWidth = MeasureFormat.FormatWidth.SHORT
			val measureFormat = MeasureFormat.getInstance(locale, formatWidth)

			val measureUnit: TimeUnit = when (unit.ordinal) {
				0 -> MeasureUnit.DAY
				1 -> MeasureUnit.HOUR
				2 -> MeasureUnit.MINUTE
				3 -> MeasureUnit.SECOND
				else -> throw NoWhenBranchMatchedException()
			}

			val measure = measureFormat.formatMeasures(Measure(amount, measureUnit))

			return measure

		} else {

			val context = primary as Context
			val unitName = when (unit.ordinal) {
				0 -> context.getString(2_132_017_480)
				1 -> context.getString(2_132_017_760)
				2 -> context.getString(2_132_018_135)
				3 -> context.getString(2_132_018_608)
				else -> throw NoWhenBranchMatchedException()
			}

			val result = NumberFormat.getInstance(locale).format(amount) + " " + unitName

			return result
		}
	}

	/** Kind 27 as formatting.DurationFormatter: [formatDuration]. */
	fun format(duration: Duration, unit: DurationFormat.Unit): String = formatDuration(duration, unit)

	fun formatDuration(duration: Duration, unit: DurationFormat.Unit): String {

		var remaining = duration
		val list = ArrayList<String>()

		for (durationUnit in DurationFormat.Unit.values()) {

			val amount = when (durationUnit.ordinal) {
				0 -> remaining.toDays()
				1 -> remaining.toHours()
				2 -> remaining.toMinutes()
				3 -> remaining.seconds
				else -> throw NoWhenBranchMatchedException()
			}

			remaining = when (durationUnit.ordinal) {
				0 -> remaining.minus(Duration.of(amount, ChronoUnit.DAYS))
				1 -> remaining.minus(Duration.of(amount, ChronoUnit.HOURS))
				2 -> remaining.minus(Duration.of(amount, ChronoUnit.MINUTES))
				3 -> remaining.minus(Duration.of(amount, ChronoUnit.SECONDS))
				else -> throw NoWhenBranchMatchedException()
			}

			if (amount > 0L) {
				val formatted = formatUnit(amount, durationUnit)
				list.add(formatted)
			}

			if (durationUnit == unit) {
				if (list.isEmpty()) {
					val formatted = formatUnit(0L, durationUnit)
					list.add(formatted)
				}
				break
			}
		}

		val result = list.joinToString(" ")

		return result
	}

	fun getFactory(name: String): CctBackendFactory? {

		if (secondary as Map<*, *>? == null) {
			var baseBundle: BaseBundle?
			val context = primary as Context
			try {
				val packageManager = context.packageManager
				if (packageManager == null) {
					Log.w("BackendRegistry", "Context has no PackageManager.")
					baseBundle = null
				} else {
					val componentName =
						ComponentName(context, TransportBackendDiscovery::class.java)
					val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
						componentName,
						PackageManager.GET_META_DATA
					)
					if (serviceInfo != null) {
						baseBundle = serviceInfo.metaData
					} else {
						Log.w(
							"BackendRegistry",
							"TransportBackendDiscovery has no service info."
						)
						baseBundle = null
					}
				}
			} catch (e: PackageManager.NameNotFoundException) {
				Log.w("BackendRegistry", "Application info not found.")
				baseBundle = null
			}
			val map: Map<String, String> = if (baseBundle == null) {
				Log.w(
					"BackendRegistry",
					"Could not retrieve metadata, returning empty list of transport backends."
				)
				Collections.emptyMap<String, String>()
			} else {
				val hashMap = HashMap<String, String>()
				for (key in baseBundle.keySet()) {
					val value = baseBundle.get(key)
					if (value is String && key.startsWith("backend:")) {
						for (entry in value.split(",")) {
							val trimmed = entry.trim { it <= ' ' }
							if (trimmed.isNotEmpty()) {
								hashMap[trimmed] = key.substring(8)
							}
						}
					}
				}
				hashMap
			}
			secondary = map
		}
		val className = (secondary as Map<*, *>)[name] as String? ?: return null
		try {
			return Class.forName(className).asSubclass(CctBackendFactory::class.java)
				.getDeclaredConstructor()
				.newInstance()
		} catch (e: ClassNotFoundException) {
			Log.w("BackendRegistry", "Class $className is not found.", e)
		} catch (e: IllegalAccessException) {
			Log.w("BackendRegistry", "Could not instantiate $className.", e)
		} catch (e: InstantiationException) {
			Log.w("BackendRegistry", "Could not instantiate $className.", e)
		} catch (e: NoSuchMethodException) {
			Log.w("BackendRegistry", "Could not instantiate $className", e)
		} catch (e: InvocationTargetException) {
			Log.w("BackendRegistry", "Could not instantiate $className", e)
		}
		return null
	}

	@Suppress("UNCHECKED_CAST")
	override fun m(value: o_2): Scope {

		val scope = (primary as Scope).copy()
		val name = secondary as String
		scope.declare(name, value)

		(scope.flags as HashMap<Any?, Any?>)[name] = true

		return scope
	}

	fun getRemainingCapacity(): Int {
		Threads.checkMainThread()
		Preconditions.checkState(primary as ImageReaderProxy? != null, "The ImageReader is not initialized.")
		return (primary as ImageReaderProxy).capacity
	}

	fun getErrorIcon(): ImageView {
		if (kind == 30) {
			return (primary as JustWalletDebug).iconView
		}
		if (kind == 19) {
			return (primary as PullRefreshBinding).image
		}
		return (primary as TicketsLayoutBinding).iconTicketsError
	}

	fun getTicketList(): RecyclerView {
		if (kind == 30) {
			return (primary as JustWalletDebug).recyclerView
		}
		if (kind == 19) {
			return (primary as PullRefreshBinding).list
		}
		return (primary as TicketsLayoutBinding).listTickets
	}

	/** The ticket list, as [getTicketList]. */
	fun recyclerView(): RecyclerView = getTicketList()

	/**
	 * Kind 1: Play services' package came back while the updating dialog of DispatchTask kind 2
	 * ([secondary]) showed ([primary]): the failure is cleared, the owner gets message 3 and the
	 * dialog goes.
	 */
	fun onPackageAdded() {
		val fragment = (secondary as DispatchTask).primary as LifecycleFragment
		fragment.resultRef.set(null)
		val handler = fragment.owner.handler
		handler.sendMessage(handler.obtainMessage(3))
		val dialog = primary as Dialog
		if (dialog.isShowing) {
			dialog.dismiss()
		}
	}

	fun getItems(): Collection<*> {
		return (secondary as Lazy<*>).value as List<*>
	}

	override fun then(settings: Any?): PendingTask<Void?> {

		val task: PendingTask<Void?>

		if (settings == null) {
			Log.w(
				"FirebaseCrashlytics",
				"Received null app settings at app startup. Cannot send cached reports",
				null
			)
			task = Tasks.forResult(null)

		} else {
			val controller = secondary as ReportController

			controller.logAnalyticsAppExceptionEvents()

			controller.reportingCoordinator.sendReports(primary as Executor)

			controller.unsentReportsHandled.trySetResult(null)

			task = Tasks.forResult(null)
		}

		return task
	}

	fun getStringByName(name: String): String? {
		val packageName = secondary as String?
		val resources = primary as Resources

		val identifier = resources.getIdentifier(name, "string", packageName)
		return if (identifier == 0) null else resources.getString(identifier)
	}

	fun getErrorText(): TextView {
		if (kind == 30) {
			return (primary as JustWalletDebug).messageView
		}
		if (kind == 19) {
			return (primary as PullRefreshBinding).title
		}
		return (primary as TicketsLayoutBinding).textTicketsError
	}

	override fun toString(): String {
		if (kind == 9) {
			var text = "[ "
			if ((primary as Variable?) != null) {
				for (i in 0 until 9) {
					text = text + (primary as Variable).coefficients[i] + " "
				}
			}
			return text + "] " + (primary as Variable?)
		} else {
			return super.toString()
		}
	}

	fun getRefreshView(): PullToRefreshView {
		if (kind == 30) {
			return (primary as JustWalletDebug).refreshView
		}
		if (kind == 19) {
			return (primary as PullRefreshBinding).refresh
		}
		return (primary as TicketsLayoutBinding).viewRefresh
	}

	fun acquireNextImage() {
		Threads.checkMainThread()
		Preconditions.checkState(
			getRemainingCapacity() > 0,
			"Too many acquire images. Close image to be able to process next."
		)
		throw NullPointerException()
	}

	fun runLength(fromX: Int, fromY: Int, toX: Int, toY: Int): Float {

		val steep = abs(toY - fromY) > abs(toX - fromX)
		var startX = fromX
		var startY = fromY
		var endX = toX
		var endY = toY
		if (steep) {
			val temp = startX
			startX = startY
			startY = temp
			val temp2 = endX
			endX = endY
			endY = temp2
		}

		val dx = abs(endX - startX)
		val dy = abs(endY - startY)
		var error = -dx / 2
		val xStep = if (startX < endX) 1 else -1
		val yStep = if (startY < endY) 1 else -1

		// In black pixels, looking for white, first or second time.
		var state = 0

		val xLimit = endX + xStep
		var x = startX
		var y = startY

		while (x != xLimit) {
			val realX = if (steep) y else x
			val realY = if (steep) x else y

			// Does current pixel mean we have moved white to black or vice versa?
			if ((state == 1) == (primary as BitGrid).get(realX, realY)) {
				if (state == 2) {
					return Geometry.distance(x, y, startX, startY)
				}
				state += 1
			}

			error += dy
			if (error > 0) {
				if (y == endY) {
					break
				}
				y += yStep
				error -= dx
			}

			x += xStep
		}

		// Found black-on-white but not white-on-black; assume the latter at the
		// end of the line
		if (state == 2) {
			return Geometry.distance(xLimit, endY, startX, startY)
		}

		// else we didn't find even black-white-black; no estimate is really possible
		return Float.NaN
	}

	fun runLengthBothWays(fromX: Int, fromY: Int, toX: Int, toY: Int): Float {

		val result = runLength(fromX, fromY, toX, toY)

		// Get another sample point beyond the other side of the line, clipped to the image
		var otherToX = fromX - (toX - fromX)
		val image = primary as BitGrid
		var otherToY = 0
		val scaleX: Float
		if (otherToX < 0) {
			scaleX = fromX.toFloat() / (fromX - otherToX)
			otherToX = 0
		} else if (otherToX >= image.width) {
			scaleX = (image.width - 1 - fromX).toFloat() / (otherToX - fromX)
			otherToX = image.width - 1
		} else {
			scaleX = 1.0f
		}
		val projectedY = (fromY.toFloat() - (toY - fromY) * scaleX).toInt()
		val scaleY: Float
		if (projectedY < 0) {
			scaleY = fromY.toFloat() / (fromY - projectedY)
		} else if (projectedY >= image.height) {
			scaleY = (image.height - 1 - fromY).toFloat() / (projectedY - fromY)
			otherToY = image.height - 1
		} else {
			otherToY = projectedY
			scaleY = 1.0f
		}
		val otherX = ((otherToX - fromX) * scaleY + fromX).toInt()

		// Middle pixel is double-counted this way; subtract 1
		return runLength(fromX, fromY, otherX, otherToY) + result - 1.0f
	}

	companion object {

		@JvmStatic
		fun isWhitespace(c: Char): Boolean {
			return c == '\n' || c == '\r' || c == '\t' || c == ' '
		}

		@JvmStatic
		internal fun notifyPositionAwareNodes(node: LayoutNode) {

			val delegate = node.layoutDelegate
			var i = 0

			if (delegate.layoutState == LayoutNode.LayoutState.Idle && !delegate.layoutPending && !delegate.measurePending && !node.isDeactivated && node.isPlaced) {
				var head: Modifier.Node? = node.nodes.head
				if ((head!!.aggregateChildKindSet and 0x100) != 0) {
					while (head != null) {
						if ((head.kindSet and 0x100) != 0) {
							var current: Modifier.Node? = head
							var stack: MutableVector<Modifier.Node>? = null
							while (current != null) {
								if (current is PositionAwareNode) {
									current.onGloballyPositioned(current.requireCoordinator(Nodes.GlobalPositionAware))
								} else if ((current.kindSet and 0x100) != 0 && current is DelegatingNode) {
									var child = current.delegate
									var count = 0
									while (child != null) {
										if ((child.kindSet and 0x100) != 0) {
											if (++count == 1) {
												current = child
											} else {
												if (stack == null) {
													stack = MutableVector<Modifier.Node>(16)
												}
												if (current != null) {
													stack.add(current)
													current = null
												}
												stack.add(child)
											}
										}
										child = child.child
									}
									if (count == 1) continue
								}
								current = if (stack == null || stack.isEmpty()) null else stack.removeAt(stack.size - 1)
							}
						}
						if ((head.aggregateChildKindSet and 0x100) == 0) break
						head = head.child
					}
				}
			}

			node.needsOnPositionedDispatch = false
			val children = node._children
			val size = children.size
			if (size > 0) {
				val content = children.content
				do {
					notifyPositionAwareNodes(content[i] as LayoutNode)
				} while (++i < size)
			}
		}

		@JvmStatic
		fun skipWhitespace(s: String, start: Int, end: Int): Int {
			var index = start
			while (index < end && isWhitespace(s[index])) {
				index += 1
			}
			return index
		}
	}

	override fun onApplyWindowInsets(
		view: View, insets: WindowInsetsWrapper,
	): WindowInsetsWrapper {

		val savedPadding = secondary as InsetsPadding

		val initialPadding = InsetsPadding(savedPadding)

		return (primary as InsetsListener).onApplyWindowInsets(view, insets, initialPadding)
	}

	fun addHitPath(pointerId: Long, nodes: List<*>) {

		var parent = secondary as NodeParent

		val size = nodes.size
		var matching = true
		for (index in 0 until size) {
			val node = nodes[index] as Modifier.Node

			if (matching) {
				// reuse an existing child for this node while the path still matches
				val children = parent.children
				var found: HitNode? = null
				for (e in 0 until children.size) {
					val child = children.content[e] as HitNode
					if (child.modifierNode == node) {
						found = child
						break
					}
				}
				if (found != null) {
					found.markIsIn()
					found.pointerIds.add(pointerId)
					parent = found
					continue
				}
				matching = false
			}

			val child = HitNode(node)
			child.pointerIds.add(pointerId)
			parent.children.add(child)
			parent = child
		}
	}
}
