/*
 * Maps an integer index, fixed at construction, to one of several small behaviours run through a
 * single Function1, so each can be passed where a one-argument lambda is expected. Most branches
 * build a view binding from an inflated root by looking up required children through
 * findRequiredView, which throws when a child is absent. Other branches configure Koin bean
 * definitions or a module, turn a PreferenceSource into a color string or a threshold list, check
 * an IME action, regroup reservations by local day, or pick a serializer for a PaymentToken.
 * Branch 22 creates a second instance with index 23 to qualify the worker definition it registers.
 */
package app.bindings.factory

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.serialization.ContentRules
import app.ui.binding.AgenciesBinding
import app.ui.binding.CouponBinding
import app.ui.binding.GiftingBinding
import app.ui.binding.OnboardingWelcomeBinding
import app.ui.binding.OperatorListBinding
import app.ui.binding.OperatorListContentBinding
import app.ui.binding.PaymentDefinitionsBinding
import app.ui.binding.PaymentMethodsBinding
import app.ui.binding.PostPurchaseBinding
import app.ui.binding.RemoveAdsBinding
import app.ui.binding.ReservationsBinding

import app.util2.DefinitionBinder
import app.util2.copyWithValue
import app.util2.findSerializer

import app.util3.ViewFinder
import org.koin.dsl.bind

import app.collections.readonly.readOnlyListOf
import app.collections.readonly.toReadOnlyList

import app.support.hexRegex

import app.resource.ValueHolder

import app.lambdas.PolymorphicClassSerializer


import app.reservations.ReservationDateComparator

import co.zenbevo.android.lib.reservations_api.model.ReservationListModel

import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.time.ZoneId
import java.time.temporal.ChronoUnit

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import org.koin.core.definition.BeanDefinition
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.new





import remoteconfig.PreferenceSource

import androidx.work.ListenableWorker

import di.SingleOfType

import numbers.NumberParser

import tokens.PaymentToken

import tickets.TicketNotificationService

import travel.nornerio.app.ui.views.ExtendingButtonView
import travel.nornerio.app.ui.views.InlineErrorView
import travel.nornerio.app.ui.views.InviteOperatorView
import travel.nornerio.app.ui.views.SearchToolbarView
import travel.nornerio.app.utils.tickets.notifications.NornerioTicketNotificationWorker
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import registry.DefinitionRegistry
import org.koin.core.definition.Kind

/** Runs the lambda selected by [index]. */
public class LambdaDispatch(public val index: Int) : Function1<Any?, Any?> {
  /**
   * Each call runs the branch for the stored index and casts input to the type that branch needs,
   * so an argument of the wrong kind throws ClassCastException before any work is done. Every
   * index outside 0 to 28, negative ones included, falls to the PaymentToken branch.
   */
  public override operator fun invoke(input: Any?): Any? {
    when (index) {
      0 -> {
        val definition = input as BeanDefinition<*>
        // Adding MapRenderer to the secondary types lets Koin also resolve this definition when
        // MapRenderer is requested, on top of its primary type. The change is made in place on the
        // passed definition, and the branch returns Unit.
        definition.secondaryTypes += MapRenderer::class
        return Unit
      }
      1 -> {
        val view = input as View
        // Every binding branch follows this pattern: each id must resolve to a child of the given
        // type, or findRequiredView throws with the resource name. Lookups run in source order, so
        // here a missing cancel button or name input is reported first. A root that is not a
        // ConstraintLayout fails with ClassCastException only after those two lookups succeed.
        val cancelButton = findRequiredView<MaterialButton>(view, 2131362005)
        val nameEditInput = findRequiredView<TextInputEditText>(view, 2131362311)
        val root = view as ConstraintLayout
        val nameEditLayout = findRequiredView<TextInputLayout>(view, 2131362603)
        val progressIndicator = findRequiredView<MaterialProgressBar>(view, 2131362906)
        val toolbarTitleText = findRequiredView<TextView>(view, 2131363327)
        return CouponBinding(root, cancelButton, nameEditInput, nameEditLayout, progressIndicator,
            toolbarTitleText)
      }
      2 -> {
        val actionId = input as Int
        // Returns true only when the action id equals IME_ACTION_DONE; any other id, such as
        // IME_ACTION_NEXT or IME_ACTION_SEARCH, yields false.
        return actionId == EditorInfo.IME_ACTION_DONE
      }
      3 -> {
        val view = input as View
        val error = findRequiredView<InlineErrorView>(view, 2131362333)
        val root = view as ConstraintLayout
        // The binding takes the list and progress indicator before the error view, which differs
        // from the lookup order, so constructor arguments must follow the binding's parameter
        // order rather than this sequence.
        val definitionsList = findRequiredView<RecyclerView>(view, 2131362856)
        val progressIndicator = findRequiredView<MaterialProgressBar>(view, 2131362857)
        return PaymentDefinitionsBinding(root, definitionsList, progressIndicator, error)
      }
      4 -> {
        val view = input as View
        // These two barriers and several views below are looked up but not passed to the binding.
        // The lookups still make their presence mandatory, so removing any of them from the layout
        // makes this branch throw.
        findRequiredView<Barrier>(view, 2131361927)
        findRequiredView<Barrier>(view, 2131361934)
        val buyButton = findRequiredView<MaterialButton>(view, 2131361976)
        val cancelButton = findRequiredView<MaterialButton>(view, 2131361978)
        val purchasedBackupBackButton = findRequiredView<MaterialButton>(view, 2131362012)
        val purchasedCancelButton = findRequiredView<MaterialButton>(view, 2131362013)
        val notPurchasedGroup = findRequiredView<Group>(view, 2131362449)
        val alreadyPurchasedBackupGroup = findRequiredView<Group>(view, 2131362453)
        val purchasedGroup = findRequiredView<Group>(view, 2131362456)
        val savingGroup = findRequiredView<Group>(view, 2131362459)
        findRequiredView<ImageView>(view, 2131362541)
        findRequiredView<MaterialProgressBar>(view, 2131362909)
        findRequiredView<TextView>(view, 2131363267)
        findRequiredView<TextView>(view, 2131363296)
        findRequiredView<TextView>(view, 2131363300)
        val notPurchasedTitleText = findRequiredView<TextView>(view, 2131363301)
        val purchasedGroupTitleText = findRequiredView<TextView>(view, 2131363312)
        return RemoveAdsBinding(view as ConstraintLayout, buyButton, cancelButton,
            purchasedBackupBackButton, purchasedCancelButton, notPurchasedGroup,
            alreadyPurchasedBackupGroup, purchasedGroup, savingGroup, notPurchasedTitleText,
            purchasedGroupTitleText)
      }
      5 -> {
        val actionId = input as Int
        // Same check as branch 2: true for IME_ACTION_DONE, false for every other action id.
        return actionId == EditorInfo.IME_ACTION_DONE
      }
      6 -> {
        val view = input as View
        val continueButton = findRequiredView<MaterialButton>(view, 2131362044)
        val cancelButton = findRequiredView<MaterialButton>(view, 2131362098)
        // The name input here is an AutoCompleteTextView, not the TextInputEditText used in branch
        // 1, so the view at this id must be of that type for the binding to accept it.
        val nameEditInput = findRequiredView<AutoCompleteTextView>(view, 2131362316)
        val nameEditLayout = findRequiredView<TextInputLayout>(view, 2131362317)
        val root = view as ConstraintLayout
        findRequiredView<TextView>(view, 2131362431)
        val progressIndicator = findRequiredView<MaterialProgressBar>(view, 2131362433)
        return GiftingBinding(root, continueButton, cancelButton, nameEditInput, nameEditLayout,
            progressIndicator)
      }
      7 -> {
        val view = input as View
        val error = findRequiredView<InlineErrorView>(view, 2131362333)
        val root = view as ConstraintLayout
        val menuDisplay = findRequiredView<ImageView>(view, 2131362762)
        val paymentsContainedAdd = findRequiredView<MaterialButton>(view, 2131362862)
        val paymentsList = findRequiredView<RecyclerView>(view, 2131362864)
        val progressIndicator = findRequiredView<MaterialProgressBar>(view, 2131362865)
        return PaymentMethodsBinding(root, error, menuDisplay, paymentsContainedAdd, paymentsList,
            progressIndicator)
      }
      8 -> {
        val view = input as View
        val errorView = findRequiredView<InlineErrorView>(view, 2131362340)
        val progressiveIndicator = findRequiredView<MaterialProgressBar>(view, 2131362902)
        val recyclerView = findRequiredView<RecyclerView>(view, 2131362942)
        val searchToolbarView = findRequiredView<SearchToolbarView>(view, 2131363381)
        // The root is cast inline while building the binding, so every child lookup runs first and
        // a missing child is reported ahead of a wrong root type.
        return AgenciesBinding(view as ConstraintLayout, errorView, progressiveIndicator,
            recyclerView, searchToolbarView)
      }
      9 -> {
        // Only checks that input is a Boolean, throwing ClassCastException otherwise, and ignores
        // its value; the result is always Unit.
        input as Boolean
        return Unit
      }
      10 -> {
        val view = input as View
        // The empty message is looked up as a plain View, so any view type at this id satisfies
        // the lookup.
        val emptyMessage = findRequiredView<View>(view, 2131362816)
        val errorView = findRequiredView<InlineErrorView>(view, 2131362817)
        val inviteOperatorView = findRequiredView<InviteOperatorView>(view, 2131362818)
        val progressiveIndicator = findRequiredView<MaterialProgressBar>(view, 2131362819)
        val recyclerView = findRequiredView<RecyclerView>(view, 2131362820)
        val tabs = findRequiredView<TabLayout>(view, 2131362821)
        val viewPager = findRequiredView<ViewPager2>(view, 2131362822)
        return OperatorListBinding(view as ConstraintLayout, emptyMessage, errorView,
            inviteOperatorView, progressiveIndicator, recyclerView, tabs, viewPager)
      }
      11 -> {
        val view = input as View
        val errorView = findRequiredView<InlineErrorView>(view, 2131362340)
        val progressiveIndicator = findRequiredView<MaterialProgressBar>(view, 2131362903)
        val recyclerView = findRequiredView<RecyclerView>(view, 2131362945)
        // Unlike the other binding branches, this layout's root must be a FrameLayout.
        return OperatorListContentBinding(view as FrameLayout, errorView, progressiveIndicator,
            recyclerView)
      }
      12 -> {
        // Branches 12, 13, 16 and 19 use the String they receive only for the type cast and return
        // an empty string; branch 14 does the same but returns false.
        input as String
        return ""
      }
      13 -> {
        input as String
        return ""
      }
      14 -> {
        input as String
        return false
      }
      15 -> {
        val source = input as PreferenceSource
        // A null string value skips all checks and yields the empty string, the same result as a
        // value that fails them.
        val value = source.stringValue()
        var color: String? = null
        if (value != null) {
          // Accepts "#" followed by 6 or 8 hex digits.
          if (value.firstOrNull() == '#' && readOnlyListOf(7, 9).contains(value.length)) {
            // A leading '#' with length 7 or 9 leaves 6 or 8 characters after drop(1), and only
            // those reach hexRegex. So '#1A2B3C' is tested as '1A2B3C', while '1A2B3C' without the
            // '#', or '#1A2B' of length 5, is rejected before the regex runs.
            if (hexRegex.matches(value.drop(1))) {
              color = value
            }
          }
        }
        // An accepted value is returned unchanged, keeping its case and its '#' prefix; every
        // rejected value becomes "".
        return color ?: ""
      }
      16 -> {
        input as String
        return ""
      }
      17 -> {
        val source = input as PreferenceSource
        val value = source.stringValue()
        var thresholds: List<Double>? = null
        if (value != null) {
          // Keeps only the parsed values within 0..1.
          val parsed = ArrayList<Double>()
          // Splitting on both ',' and ' ' turns "0.2, 0.8" into "0.2", "" and "0.8". The empty
          // part is kept only if NumberParser returns a number for it, and any part it returns
          // null for is dropped.
          for (part in value.split(',', ' ')) {
            val number = NumberParser.parseDouble(part)
            // The range check is inclusive, so "0,0.5,1,1.5,-0.1" yields [0.0, 0.5, 1.0]. Input
            // order and duplicates are kept.
            if (number != null && number in 0.0..1.0) {
              parsed.add(number)
            }
          }
          thresholds = parsed.toList()
        }
        // A null string gives null rather than an empty list, while a string with no usable
        // numbers gives an empty list, so callers can tell these two cases apart.
        return thresholds
      }
      18 -> {
        input as String
        // Returns the fixed pair 0.3 and 0.7 whatever String is received, copied by toList into a
        // standard List.
        return readOnlyListOf(0.3, 0.7).toList()
      }
      19 -> {
        input as String
        return ""
      }
      20 -> {
        val definition = input as BeanDefinition<*>
        // createdAtStart makes Koin build the instance when the container starts instead of on
        // first request. SingleOfType is then added as a secondary type under which the instance
        // can also be resolved.
        definition.createdAtStart()
        definition.secondaryTypes += SingleOfType::class
        return Unit
      }
      21 -> {
        val view = input as View
        val continueButton = findRequiredView<MaterialButton>(view, 2131361993)
        val root = view as ConstraintLayout
        findRequiredView<ImageView>(view, 2131362550)
        findRequiredView<ImageView>(view, 2131362575)
        findRequiredView<NestedScrollView>(view, 2131362991)
        val titleText = findRequiredView<TextView>(view, 2131363245)
        return OnboardingWelcomeBinding(root, continueButton, titleText)
      }
      22 -> {
        val module = input as Module
        // The singleton is eager only when the module is flagged, so otherwise it is created on
        // first request.
        module.single<TicketNotificationService> { new(::TicketNotificationService) }
        // The factory is registered under a TypeQualifier of the worker class, so lookups must use
        // that qualifier. Because it is a factory, each request builds a new worker.
        val workerDefinition = module.factory<NornerioTicketNotificationWorker>(
            TypeQualifier(NornerioTicketNotificationWorker::class)
        ) { new(::NornerioTicketNotificationWorker) }
        // The worker factory is registered with a class qualifier and is also bound to
        // ListenableWorker, so it can be resolved through that type as well.
        workerDefinition.bind(ListenableWorker::class)
        // The options block given to DefinitionBinder is another LambdaDispatch with index 23.
        // That branch sets the qualifier on the definition it receives to the same worker-class
        // TypeQualifier used at registration.
        DefinitionBinder.applyOptions(workerDefinition, LambdaDispatch(23))
        return Unit
      }
      23 -> {
        val definition = input as BeanDefinition<*>
        // Overwrites any existing qualifier on the definition. For the worker definition from
        // branch 22, the value written equals the one it was registered with.
        definition.qualifier = TypeQualifier(NornerioTicketNotificationWorker::class)
        return Unit
      }
      24 -> {
        val view = input as View
        // Three LinearLayouts are passed as buttonOne to buttonThree. The image and text views
        // near them must be present but are not kept in the binding.
        val accountAction = findRequiredView<ExtendingButtonView>(view, 2131362007)
        val buttonMiddle = findRequiredView<MaterialButton>(view, 2131362008)
        val buttonMiddleEnd = findRequiredView<MaterialButton>(view, 2131362009)
        val buttonMiddleStart = findRequiredView<MaterialButton>(view, 2131362010)
        val buttonOne = findRequiredView<LinearLayout>(view, 2131362145)
        val buttonTwo = findRequiredView<LinearLayout>(view, 2131362146)
        val buttonThree = findRequiredView<LinearLayout>(view, 2131362147)
        findRequiredView<ImageView>(view, 2131362501)
        findRequiredView<ImageView>(view, 2131362502)
        findRequiredView<ImageView>(view, 2131362503)
        val reservationsViewPager = findRequiredView<ViewPager2>(view, 2131362833)
        val progressIndicator = findRequiredView<MaterialProgressBar>(view, 2131362914)
        val tabs = findRequiredView<TabLayout>(view, 2131363185)
        findRequiredView<TextView>(view, 2131363304)
        findRequiredView<TextView>(view, 2131363305)
        findRequiredView<TextView>(view, 2131363306)
        findRequiredView<TextView>(view, 2131363308)
        return ReservationsBinding(view as ConstraintLayout, accountAction, buttonMiddle,
            buttonMiddleEnd, buttonMiddleStart, buttonOne, buttonTwo, buttonThree,
            reservationsViewPager, progressIndicator, tabs)
      }
      25 -> {
        val resource = input as ValueHolder<*>
        // The held value is cast to a nullable ReservationListModel. A null value passes the cast
        // and the original resource is returned unchanged, while a value of another type throws.
        val model = resource.value as ReservationListModel?
        if (model != null) {
          // Groups reservations by local day, then flattens the groups in day order.
          val reservationsByDay = model.reservations.groupBy {
            // Each key is the reservation's instant moved into the device's default zone and cut
            // to that day's midnight. Reservations at 09:00 and 21:30 local time on one day
            // therefore share a key, though the same instant can land on a different day under
            // another default zone. groupBy keeps each group's reservations in their original list
            // order.
            it.dateTime.atZone(ZoneId.systemDefault()).truncatedTo(ChronoUnit.DAYS)
          }
          // Sorting uses ReservationDateComparator built with argument 1. Only the map's values
          // are kept, each a list of one day's reservations, so the day keys do not appear in the
          // result.
          val groups = reservationsByDay.toSortedMap(ReservationDateComparator(1)).values
          // The model's items become a read-only list of those per-day lists, and copyWithValue
          // puts the copied model back into a resource derived from the input.
          return resource.copyWithValue(
              model.copy(items = groups.toReadOnlyList()))
        }
        return resource
      }
      26 -> {
        val view = input as View
        // This layout has the most required children. Each lookup below must succeed even when its
        // result is discarded, and the binding keeps only the root plus fourteen of them.
        val backgroundImageText = findRequiredView<TextView>(view, 2131361865)
        findRequiredView<View>(view, 2131361866)
        val backgroundImageTextGroup = findRequiredView<Group>(view, 2131361867)
        findRequiredView<TextView>(view, 2131361868)
        val button1Button = findRequiredView<MaterialButton>(view, 2131361974)
        val button2Button = findRequiredView<MaterialButton>(view, 2131361982)
        val cancelButton = findRequiredView<MaterialButton>(view, 2131361971)
        findRequiredView<ImageView>(view, 2131362276)
        // The root cast sits between lookups, so a missing view above it is reported before a
        // wrong root type, and one below it only after.
        val root = view as ConstraintLayout
        val firstPurchaseImage = findRequiredView<TextView>(view, 2131362425)
        findRequiredView<Group>(view, 2131362426)
        findRequiredView<ImageView>(view, 2131362512)
        findRequiredView<ImageView>(view, 2131362513)
        findRequiredView<ImageView>(view, 2131362517)
        findRequiredView<ImageView>(view, 2131362519)
        val giftBoxOpen = findRequiredView<ImageView>(view, 2131362520)
        val heroImage = findRequiredView<ImageView>(view, 2131362762)
        findRequiredView<TextView>(view, 2131362791)
        findRequiredView<View>(view, 2131362792)
        val firstPurchaseLayout = findRequiredView<Group>(view, 2131362793)
        findRequiredView<TextView>(view, 2131362794)
        val instructions = findRequiredView<TextView>(view, 2131362882)
        findRequiredView<NestedScrollView>(view, 2131362883)
        val nativeAdBody = findRequiredView<TextView>(view, 2131362884)
        findRequiredView<TextView>(view, 2131362949)
        findRequiredView<View>(view, 2131362951)
        val nativeAdGroup = findRequiredView<Group>(view, 2131362952)
        findRequiredView<TextView>(view, 2131362953)
        findRequiredView<TextView>(view, 2131363085)
        findRequiredView<View>(view, 2131363086)
        val ticketsLayout = findRequiredView<Group>(view, 2131363087)
        findRequiredView<TextView>(view, 2131363088)
        val ticketsText = findRequiredView<TextView>(view, 2131363417)
        findRequiredView<Group>(view, 2131363418)
        findRequiredView<TextView>(view, 2131363419)
        return PostPurchaseBinding(root, backgroundImageText, backgroundImageTextGroup,
            button1Button, button2Button, cancelButton, firstPurchaseImage, giftBoxOpen, heroImage,
            firstPurchaseLayout, instructions, nativeAdBody, nativeAdGroup, ticketsLayout,
            ticketsText)
      }
      27 -> {
        input as String
        // Returns a fixed comma-separated string whatever String is received; the input only has
        // to pass the type cast.
        return "VISA,MASTERCARD"
      }
      28 -> {
        input as String
        // Likewise returns a fixed string that does not depend on the input.
        return "CRYPTOGRAM_3DS"
      }
      else -> {
        val token = input as PaymentToken
        // A serializer from findSerializer is used first. The polymorphic check runs only when
        // findSerializer returns null, and a token that fits neither case yields null.
        var serializer: Any? = findSerializer(token)
        if (serializer == null) {
          serializer = if (ContentRules.isPolymorphic(token)) {
            PolymorphicClassSerializer(token)
          } else {
            null
          }
        }
        return serializer
      }
    }
  }

  /** Looks up a child view by id and fails with its resource name when it is absent. */
  private fun <T : View> findRequiredView(root: View, id: Int): T {
    // Lookup is delegated to ViewFinder, and any non-null result is returned as T with no further
    // check here.
    val found: T? = ViewFinder.findChildViewById(root, id)
    if (found != null) {
      return found
    }
    // The id is turned into its resource name only on failure, so the message names the missing
    // entry. getResourceName itself throws Resources.NotFoundException when the id is unknown to
    // the resources, and that exception then replaces the NullPointerException.
    val resourceName = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
