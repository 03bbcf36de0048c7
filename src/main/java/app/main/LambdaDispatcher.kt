/*
 * Packs many unrelated one-argument operations into a single Function1: the constructor's selector
 * picks one, and every invoke runs it. Most branches do one of three things: append one extra
 * lookup type to a Koin BeanDefinition, bind a fixed set of child views into a view-binding
 * object, or add a reason to an analytics builder. Two branches declare whole Koin scopes, one for
 * the user-details activity and one for the payment-vault activity. Those scope branches create
 * more LambdaDispatcher instances with other selectors and pass them to
 * DefinitionBinder.applyOptions, so selector values in this class refer to one another. The
 * file-level opt-in permits the Koin APIs marked internal that are used to build definitions
 * directly.
 */
@file:OptIn(KoinInternalApi::class)

package app.main

import analytics.AnalyticsEventBuilder
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import app.ui.binding.AccountBinding
import app.ui.binding.ActionButtonsBinding
import app.ui.binding.ButtonPairBinding
import app.ui.binding.DualButtonBinding
import app.ui.binding.LinearImageBinding
import app.ui.binding.PaymentVaultBinding
import app.ui.binding.PurchaseBarPaymentBinding
import app.ui.binding.UserDetailsBinding
import bindings.ApplicationViewModel
import app.bindings.PurchaseBarAddModel
import app.bindings.PurchaseBarScopedModel
import co.zenbevo.android.lib.alerts.models.AlertModel
import co.zenbevo.android.lib.dialog_manager.bindDialogManager
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import common.AppViewModel
import app.payment.list.PaymentDefinitionAdapter
import app.util2.DefinitionBinder
import app.bindings.factory.ItemSelectable
import app.bindings.factory.KoinScopeSource
import factory.PaymentDefinitionsComponent
import factory.PaymentMethodsComponent
import factory.PaymentVaultCoordinator
import factory.PaymentVaultLambdaDispatcher
import factory.PaymentVaultScopedDefinitions
import factory.PaymentVaultViewModel
import app.bindings.factory.ScopedComponent
import app.favourites.AccountScopedModel
import agency.info.PurchaseBarPaymentViewModel
import agency.info.PurchaseBarScopedService
import java.util.Optional
import kotlin.reflect.KClass
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.ScopedInstanceFactory
import payments.PaymentVaultController
import app.viewmodel.ticketing.PurchaseBarSignInViewModel
import travel.nornerio.app.activities.userDetails.UserDetailsActivity
import travel.nornerio.app.activities.userDetails.UserDetailsScopedOf
import travel.nornerio.app.activities.userDetails.UserDetailsViewModelOf
import travel.nornerio.app.activities.vault.PaymentVaultActivity
import travel.nornerio.app.activities.vault.PaymentVaultDefinitionsFactoryOf
import travel.nornerio.app.activities.vault.PaymentVaultDefinitionsFragmentOf
import travel.nornerio.app.activities.vault.PaymentVaultMethodsFactoryOf
import travel.nornerio.app.activities.vault.PaymentVaultMethodsFragmentOf
import travel.nornerio.app.activities.vault.PaymentVaultScopedOf1
import travel.nornerio.app.activities.vault.PaymentVaultScopedOf2
import travel.nornerio.app.activities.vault.PaymentVaultViewModelOf
import travel.nornerio.app.activities.vault.definitions.PaymentDefinitionsFragment
import travel.nornerio.app.activities.vault.methods.PaymentMethodsAdapter
import travel.nornerio.app.activities.vault.methods.PaymentMethodsFragment
import userdetails.BaseViewModel
import userdetails.UserDetailsController
import userdetails.UserDetailsViewModel
import app.userdetails.ui.Viewable
import app.util3.ViewFinder
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.ScopeDSL
import org.koin.core.annotation.KoinInternalApi
import registry.DefinitionRegistry

/**
 * Function whose behaviour is picked by [selector]: Koin module and secondary-type
 * bindings, view-binding factories and analytics event parameters.
 */
class LambdaDispatcher(val selector: Int) : Function1<Any?, Any?> {

    /**
     * Casts p1 to whatever type the chosen branch expects, so a mismatched argument fails with
     * ClassCastException instead of being ignored. Every branch returns, so the when is the whole
     * body. Definition-option branches return Unit and binding branches return the built binding.
     * Selectors 8, 10 and 14 return the unwrapped argument, a comparison result, or the argument
     * unchanged.
     */
    override fun invoke(p1: Any?): Any? {
        // Selectors 0 to 28 have their own branches; any other value, including 29 and negative
        // numbers, reaches the else branch and is treated as a BeanDefinition.
        when (selector) {
            0 -> {
                val def = p1 as BeanDefinition<*>
                // Koin resolves a definition by its primary type and by each secondary type, so
                // appending AccountScopedModel lets the same instance also be fetched under that
                // type. The + builds a new list that is assigned back, leaving any list shared
                // with other definitions untouched; applying this twice appends the type twice.
                def.secondaryTypes = def.secondaryTypes + AccountScopedModel::class
                return Unit
            }
            1 -> {
                val def = p1 as BeanDefinition<*>
                // Same pattern as selector 0, here with AppViewModel; selectors 1 to 7 differ only
                // in the class they append.
                def.secondaryTypes = def.secondaryTypes + AppViewModel::class
                return Unit
            }
            2 -> {
                val def = p1 as BeanDefinition<*>
                def.secondaryTypes = def.secondaryTypes + PurchaseBarAddModel::class
                return Unit
            }
            3 -> {
                val def = p1 as BeanDefinition<*>
                def.secondaryTypes = def.secondaryTypes + ApplicationViewModel::class
                return Unit
            }
            4 -> {
                val def = p1 as BeanDefinition<*>
                def.secondaryTypes = def.secondaryTypes + PurchaseBarScopedModel::class
                return Unit
            }
            5 -> {
                val def = p1 as BeanDefinition<*>
                def.secondaryTypes = def.secondaryTypes + PurchaseBarSignInViewModel::class
                return Unit
            }
            6 -> {
                val def = p1 as BeanDefinition<*>
                def.secondaryTypes = def.secondaryTypes + PurchaseBarPaymentViewModel::class
                return Unit
            }
            7 -> {
                val def = p1 as BeanDefinition<*>
                def.secondaryTypes = def.secondaryTypes + PurchaseBarScopedService::class
                return Unit
            }
            8 -> {
                // The Optional's type argument is erased at runtime, so this cast only checks that
                // p1 is an Optional; the element type is checked by the AlertModel? cast below.
                @Suppress("UNCHECKED_CAST")
                val opt = p1 as Optional<AlertModel>
                // orElse(null) turns an empty Optional into a Kotlin null, so the caller gets an
                // AlertModel? rather than an Optional; a null p1 throws at the cast above instead.
                val value = opt.orElse(null)
                return value as AlertModel?
            }
            9 -> {
                val rootView = p1 as View
                // The root is cast to ConstraintLayout before any lookup, so a root of another
                // type throws ClassCastException before any missing child is reported.
                val root = rootView as ConstraintLayout
                // Each child is looked up by a fixed resource id. A null result throws a
                // NullPointerException naming the id's resource entry, taken from getResourceName,
                // so a layout missing any listed child fails at once instead of yielding a partial
                // binding. A child of the wrong view class fails the nullable cast with
                // ClassCastException.
                val id_content_layout = 2131362115
                // The content layout is looked up only to require that it is present; the view
                // found is not passed to the binding.
                ViewFinder.findChildViewById(rootView, id_content_layout) as ConstraintLayout? ?: run {
                    val resourceName = rootView.resources.getResourceName(id_content_layout)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val id_close_button = 2131362224
                val closeButton = ViewFinder.findChildViewById(rootView, id_close_button) as MaterialButton? ?: run {
                    val resourceName = rootView.resources.getResourceName(id_close_button)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val id_confirm_button = 2131362308
                val confirmButton = ViewFinder.findChildViewById(rootView, id_confirm_button) as MaterialButton? ?: run {
                    val resourceName = rootView.resources.getResourceName(id_confirm_button)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val id_edit_name = 2131362316
                val editName = ViewFinder.findChildViewById(rootView, id_edit_name) as TextInputEditText? ?: run {
                    val resourceName = rootView.resources.getResourceName(id_edit_name)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val id_edit_name_holder = 2131362317
                val editNameHolder = ViewFinder.findChildViewById(rootView, id_edit_name_holder) as TextInputLayout? ?: run {
                    val resourceName = rootView.resources.getResourceName(id_edit_name_holder)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val id_edit_secondary_name = 2131362383
                val editSecondaryName = ViewFinder.findChildViewById(rootView, id_edit_secondary_name) as TextInputEditText? ?: run {
                    val resourceName = rootView.resources.getResourceName(id_edit_secondary_name)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val id_edit_secondary_name_holder = 2131362384
                val editSecondaryNameHolder = ViewFinder.findChildViewById(rootView, id_edit_secondary_name_holder) as TextInputLayout? ?: run {
                    val resourceName = rootView.resources.getResourceName(id_edit_secondary_name_holder)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val id_edit_tax_id = 2131362628
                val editTaxId = ViewFinder.findChildViewById(rootView, id_edit_tax_id) as TextInputEditText? ?: run {
                    val resourceName = rootView.resources.getResourceName(id_edit_tax_id)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val id_edit_tax_id_holder = 2131362629
                val editTaxIdHolder = ViewFinder.findChildViewById(rootView, id_edit_tax_id_holder) as TextInputLayout? ?: run {
                    val resourceName = rootView.resources.getResourceName(id_edit_tax_id_holder)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val id_expanding_text = 2131362874
                // The expanding text, its heading and the scroll view are likewise required but
                // not kept; only the twelve views passed below end up in the binding.
                ViewFinder.findChildViewById(rootView, id_expanding_text) as View? ?: run {
                    val resourceName = rootView.resources.getResourceName(id_expanding_text)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val id_expanding_text_heading = 2131362875
                ViewFinder.findChildViewById(rootView, id_expanding_text_heading) as TextView? ?: run {
                    val resourceName = rootView.resources.getResourceName(id_expanding_text_heading)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val id_logo_border = 2131362982
                val logoBorder = ViewFinder.findChildViewById(rootView, id_logo_border) as ImageView? ?: run {
                    val resourceName = rootView.resources.getResourceName(id_logo_border)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val id_scroll_view = 2131362995
                ViewFinder.findChildViewById(rootView, id_scroll_view) as NestedScrollView? ?: run {
                    val resourceName = rootView.resources.getResourceName(id_scroll_view)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val id_small_progress_bar = 2131363421
                val smallProgressBar = ViewFinder.findChildViewById(rootView, id_small_progress_bar) as MaterialProgressBar? ?: run {
                    val resourceName = rootView.resources.getResourceName(id_small_progress_bar)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val id_toolbar = 2131363422
                val toolbar = ViewFinder.findChildViewById(rootView, id_toolbar) as MaterialToolbar? ?: run {
                    val resourceName = rootView.resources.getResourceName(id_toolbar)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                // Arguments are positional, so their order must match UserDetailsBinding's
                // constructor; swapping two views of the same type, such as the name and tax-id
                // inputs, would still compile.
                return UserDetailsBinding(
                    root,
                    closeButton,
                    confirmButton,
                    editName,
                    editNameHolder,
                    editSecondaryName,
                    editSecondaryNameHolder,
                    editTaxId,
                    editTaxIdHolder,
                    logoBorder,
                    smallProgressBar,
                    toolbar
                )
            }
            10 -> {
                // Tells whether the integer argument equals 6: 6 gives true, while 5 or 7 give
                // false. A non-Int argument fails the cast.
                val idx = p1 as Int
                return idx == 6
            }
            11 -> {
                // Declares the definitions of the UserDetailsActivity scope and registers that scope.
                val module = p1 as Module
                // Using the activity's class as the scope qualifier means the definitions below
                // can be resolved only inside a scope created for UserDetailsActivity.
                val scopeQualifier = TypeQualifier(UserDetailsActivity::class)
                // This DSL object is used only by bindDialogManager below, which therefore works
                // against this same module and qualifier.
                val scopeBuilder = ScopeDSL(scopeQualifier, module)
                // The branch for selector 12 casts its argument to BeanDefinition and appends
                // BaseViewModel.
                val viewModelOptions = LambdaDispatcher(12)
                val viewModelDefinition = UserDetailsViewModelOf()
                // One immutable empty list is shared by both definitions here. The option branches
                // replace secondaryTypes with a new list instead of changing it, so a type added
                // to one definition does not leak into the other.
                val noSecondaryTypes = emptyList<KClass<*>>()
                // Kind.Factory with a FactoryInstanceFactory yields a new view model on each
                // request. indexPrimaryType records the factory in the module under its primary
                // type and this scope qualifier.
                val viewModelFactory = FactoryInstanceFactory(
                    BeanDefinition(scopeQualifier, UserDetailsViewModel::class, null, viewModelDefinition, Kind.Factory, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                // KoinDefinition pairs the module with the indexed factory; applyOptions receives
                // it together with the selector-12 dispatcher.
                DefinitionBinder.applyOptions(KoinDefinition(module, viewModelFactory), viewModelOptions)
                val scopedOptions = LambdaDispatcher(13)
                val scopedDefinition = UserDetailsScopedOf()
                // The controller is Kind.Scoped, so one instance is kept per live
                // UserDetailsActivity scope, while the view model above is created anew on each
                // request. Selector 13 appends Viewable to the controller's secondary types.
                val scopedFactory = ScopedInstanceFactory(
                    BeanDefinition(scopeQualifier, UserDetailsController::class, null, scopedDefinition, Kind.Scoped, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                DefinitionBinder.applyOptions(KoinDefinition(module, scopedFactory), scopedOptions)
                // Dialog-manager declarations are added after both definitions and before the
                // scope qualifier is registered.
                scopeBuilder.bindDialogManager()
                // Adds the qualifier to the module's scopes; the block is empty because every
                // definition was already indexed directly.
                module.scope(scopeQualifier) {}
                return Unit
            }
            12 -> {
                val def = p1 as BeanDefinition<*>
                // Appends the imported userdetails.BaseViewModel. Selector 26 instead names
                // factory.BaseViewModel; the two share a simple name but are different classes.
                def.secondaryTypes = def.secondaryTypes + BaseViewModel::class
                return Unit
            }
            13 -> {
                val def = p1 as BeanDefinition<*>
                // Applied to the UserDetailsController definition, so that controller can also be
                // resolved as Viewable.
                def.secondaryTypes = def.secondaryTypes + Viewable::class
                return Unit
            }
            14 -> {
                // Returns the argument unchanged with no cast, so any value, including null,
                // passes through.
                return p1
            }
            15 -> {
                val rootView = p1 as View
                // Unlike the other bindings, this one looks up the compose view before casting the
                // root to LinearLayout, so a missing compose view is reported even when the root
                // has the wrong type.
                val id_compose_view = 2131362094
                val composeView = ViewFinder.findChildViewById(rootView, id_compose_view) as ComposeView? ?: run {
                    val resourceName = rootView.resources.getResourceName(id_compose_view)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val root = rootView as LinearLayout
                val id_toolbar = 2131363381
                val toolbar = ViewFinder.findChildViewById(rootView, id_toolbar) as MaterialToolbar? ?: run {
                    val resourceName = rootView.resources.getResourceName(id_toolbar)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                return AccountBinding(root, composeView, toolbar)
            }
            16 -> {
                val rootView = p1 as View
                // The inflated root is itself the button, so the same MaterialButton fills both
                // constructor parameters. No child lookups happen here; the only possible failure
                // is a root that is not a MaterialButton.
                val root = rootView as MaterialButton
                return ButtonPairBinding(root, root)
            }
            17 -> {
                val rootView = p1 as View
                // Same single-button shape as selector 16, producing a DualButtonBinding.
                val root = rootView as MaterialButton
                return DualButtonBinding(root, root)
            }
            18 -> {
                val builder = p1 as AnalyticsEventBuilder
                // Puts the reason key on the analytics builder; selectors 19 and 20 differ only in
                // the value, probable or declined.
                builder.put("reason", "cancelled")
                return Unit
            }
            19 -> {
                val builder = p1 as AnalyticsEventBuilder
                builder.put("reason", "probable")
                return Unit
            }
            20 -> {
                val builder = p1 as AnalyticsEventBuilder
                builder.put("reason", "declined")
                return Unit
            }
            21 -> {
                val rootView = p1 as View
                val id_logo = 2131362762
                // Only the logo is kept; the page-host lookup below just requires that the
                // fragment container exists.
                val logo = ViewFinder.findChildViewById(rootView, id_logo) as ImageView? ?: run {
                    val resourceName = rootView.resources.getResourceName(id_logo)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val id_page_host = 2131362921
                ViewFinder.findChildViewById(rootView, id_page_host) as FragmentContainerView? ?: run {
                    val resourceName = rootView.resources.getResourceName(id_page_host)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                // The root is cast here, after both lookups, so a missing child is reported before
                // a wrong root type.
                return LinearImageBinding(rootView as LinearLayout, logo)
            }
            22 -> {
                val rootView = p1 as View
                val root = rootView as LinearLayout
                val id_cached_cvv_holder = 2131362920
                // The two CVV frames are kept in the binding, while the scanner icon below is
                // required but dropped.
                val cachedCvvHolder = ViewFinder.findChildViewById(rootView, id_cached_cvv_holder) as FrameLayout? ?: run {
                    val resourceName = rootView.resources.getResourceName(id_cached_cvv_holder)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val id_cvv_container = 2131362922
                val cvvContainer = ViewFinder.findChildViewById(rootView, id_cvv_container) as FrameLayout? ?: run {
                    val resourceName = rootView.resources.getResourceName(id_cvv_container)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val id_scanner_icon = 2131362923
                ViewFinder.findChildViewById(rootView, id_scanner_icon) as ImageView? ?: run {
                    val resourceName = rootView.resources.getResourceName(id_scanner_icon)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                return PurchaseBarPaymentBinding(root, cachedCvvHolder, cvvContainer)
            }
            23 -> {
                val rootView = p1 as View
                val root = rootView as MaterialButton
                return ActionButtonsBinding(root, root)
            }
            24 -> {
                val rootView = p1 as View
                val root = rootView as ConstraintLayout
                val id_container = 2131362754
                // The fragment container must exist but is not stored; the binding holds only the
                // root, the toolbar and the toolbar's name view.
                ViewFinder.findChildViewById(rootView, id_container) as FragmentContainerView? ?: run {
                    val resourceName = rootView.resources.getResourceName(id_container)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val id_toolbar = 2131362866
                val toolbar = ViewFinder.findChildViewById(rootView, id_toolbar) as MaterialToolbar? ?: run {
                    val resourceName = rootView.resources.getResourceName(id_toolbar)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                val id_toolbar_name_view = 2131362867
                val toolbarNameView = ViewFinder.findChildViewById(rootView, id_toolbar_name_view) as TextView? ?: run {
                    val resourceName = rootView.resources.getResourceName(id_toolbar_name_view)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                return PaymentVaultBinding(root, toolbar, toolbarNameView)
            }
            25 -> {
                // Declares the definitions of the PaymentVaultActivity scope and registers that scope.
                val module = p1 as Module
                // Built the same way as selector 11, but for PaymentVaultActivity, and with nine
                // definitions instead of two.
                val scopeQualifier = TypeQualifier(PaymentVaultActivity::class)
                val scopeBuilder = ScopeDSL(scopeQualifier, module)
                // Selector 26 appends factory.BaseViewModel to the vault view model's secondary
                // types.
                val viewModelOptions = LambdaDispatcher(26)
                val viewModelDefinition = PaymentVaultViewModelOf()
                // factoryKind and scopedKind are reused for every definition below. Factory
                // definitions give a fresh object per request; scoped ones give one object per
                // PaymentVaultActivity scope.
                val factoryKind = Kind.Factory
                val noSecondaryTypes = emptyList<KClass<*>>()
                val viewModelFactory = FactoryInstanceFactory(
                    BeanDefinition(scopeQualifier, PaymentVaultViewModel::class, null, viewModelDefinition, factoryKind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                DefinitionBinder.applyOptions(KoinDefinition(module, viewModelFactory), viewModelOptions)
                // Selector 27 lets the controller also be resolved as KoinScopeSource.
                val scopedOptions = LambdaDispatcher(27)
                val scopedOf = PaymentVaultScopedOf1()
                val scopedKind = Kind.Scoped
                val scopedFactory = ScopedInstanceFactory(
                    BeanDefinition(scopeQualifier, PaymentVaultController::class, null, scopedOf, scopedKind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                DefinitionBinder.applyOptions(KoinDefinition(module, scopedFactory), scopedOptions)
                // Selector 28 adds ScopedComponent to the coordinator, which is also kept once per
                // activity scope.
                val scopedOptions2 = LambdaDispatcher(28)
                val scopedOf2 = PaymentVaultScopedOf2()
                val scopedFactory2 = ScopedInstanceFactory(
                    BeanDefinition(scopeQualifier, PaymentVaultCoordinator::class, null, scopedOf2, scopedKind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                DefinitionBinder.applyOptions(KoinDefinition(module, scopedFactory2), scopedOptions2)
                // The definitions fragment is indexed without an options call, so it keeps the
                // shared empty list and resolves only as PaymentDefinitionsFragment.
                val scopedOf3 = PaymentVaultDefinitionsFragmentOf()
                FactoryInstanceFactory(
                    BeanDefinition(scopeQualifier, PaymentDefinitionsFragment::class, null, scopedOf3, factoryKind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                // This component's instance function is PaymentVaultScopedDefinitions.DEFINITIONS
                // rather than a generated Of object, and it gets no options.
                val definitionsComponent = BeanDefinition(
                    scopeQualifier, PaymentDefinitionsComponent::class, null,
                    PaymentVaultScopedDefinitions.DEFINITIONS, scopedKind, noSecondaryTypes
                )
                module.indexPrimaryType(ScopedInstanceFactory(definitionsComponent))
                // 29 has no branch of its own, so this dispatcher reaches else and appends
                // ItemSelectable to the definitions adapter.
                val definitionsAdapterOptions = LambdaDispatcher(29)
                val scopedOf4 = PaymentVaultDefinitionsFactoryOf()
                val definitionsAdapterFactory = FactoryInstanceFactory(
                    BeanDefinition(scopeQualifier, PaymentDefinitionAdapter::class, null, scopedOf4, factoryKind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                DefinitionBinder.applyOptions(KoinDefinition(module, definitionsAdapterFactory), definitionsAdapterOptions)
                val scopedOf5 = PaymentVaultMethodsFragmentOf()
                val methodsFragment = BeanDefinition(
                    scopeQualifier, PaymentMethodsFragment::class, null, scopedOf5, factoryKind, noSecondaryTypes
                )
                // The methods fragment mirrors the definitions fragment: factory kind, indexed
                // directly, no options.
                module.indexPrimaryType(FactoryInstanceFactory(methodsFragment))
                val methodsComponent = BeanDefinition(
                    scopeQualifier, PaymentMethodsComponent::class, null,
                    PaymentVaultScopedDefinitions.METHODS, scopedKind, noSecondaryTypes
                )
                // The methods component mirrors the definitions component, built from
                // PaymentVaultScopedDefinitions.METHODS.
                module.indexPrimaryType(ScopedInstanceFactory(methodsComponent))
                // The methods adapter takes its options from PaymentVaultLambdaDispatcher with
                // selector 0, not from this class.
                val methodsAdapterOptions = PaymentVaultLambdaDispatcher(0)
                val scopedOf6 = PaymentVaultMethodsFactoryOf()
                val methodsAdapterFactory = FactoryInstanceFactory(
                    BeanDefinition(scopeQualifier, PaymentMethodsAdapter::class, null, scopedOf6, factoryKind, noSecondaryTypes)
                ).also { module.indexPrimaryType(it) }
                DefinitionBinder.applyOptions(KoinDefinition(module, methodsAdapterFactory), methodsAdapterOptions)
                // Dialog-manager declarations and scope registration come after all nine
                // definitions, in the same order as in the user-details scope.
                scopeBuilder.bindDialogManager()
                module.scope(scopeQualifier) {}
                return Unit
            }
            26 -> {
                val def = p1 as BeanDefinition<*>
                // Qualified with its package so it does not clash with the imported
                // userdetails.BaseViewModel used by selector 12.
                def.secondaryTypes = def.secondaryTypes + factory.BaseViewModel::class
                return Unit
            }
            27 -> {
                val def = p1 as BeanDefinition<*>
                // Applied to the PaymentVaultController definition.
                def.secondaryTypes = def.secondaryTypes + KoinScopeSource::class
                return Unit
            }
            28 -> {
                val def = p1 as BeanDefinition<*>
                // Applied to the PaymentVaultCoordinator definition.
                def.secondaryTypes = def.secondaryTypes + ScopedComponent::class
                return Unit
            }
            else -> {
                // Catches every selector without its own branch; 29 is the one this class passes
                // in. Such a selector always casts its argument to BeanDefinition, so applying it
                // to any other value throws ClassCastException.
                val def = p1 as BeanDefinition<*>
                def.secondaryTypes = def.secondaryTypes + ItemSelectable::class
                return Unit
            }
        }
    }
}
