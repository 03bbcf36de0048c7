/*
 * Each function builds a new factory object for one agency info definition, with no arguments.
 * Nothing here holds state, so two calls give two separate factories.
 */
package travel.nornerio.app.activities.agencyInfo

import travel.nornerio.app.activities.main.RecipientPredicatesDefinition
import travel.ticketless.app.activities.agencyInfo.AgencyDetailAdapterFactory
import travel.ticketless.app.activities.agencyInfo.AgencyInfoCallbacksFactory
import travel.ticketless.app.activities.agencyInfo.AgencyInfoFragmentFactory
import travel.ticketless.app.activities.agencyInfo.AgencyInfoViewModelFactory

// The Koin definition bodies of the agency info scope, as app.navigation2.ScreenBindingFunction (kind 20) declares them.

fun agencyInfoViewModelOf() = AgencyInfoViewModelFactory()

fun agencyInfoFragmentOf() = AgencyInfoFragmentFactory()

fun agencyDetailAdapterScopedOf() = AgencyDetailAdapterFactory()

/**
 * The recipient predicates definition comes from the main activities package, not the agency info
 * one.
 */
fun recipientPredicatesScopedOf() = RecipientPredicatesDefinition()

fun agencyInfoCallbacksScopedOf() = AgencyInfoCallbacksFactory()
