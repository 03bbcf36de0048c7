package app.navigation

import android.app.Activity
import app.bindings.factory.PaymentVaultMethodsModel

/**
 * Holds the payment vault's activity for its activity scope (PaymentVaultActivityScopedFactory), so
 * the payment methods screen can reach the activity's navigation controller.
 */
class ActivityHolder(val activity: Activity) : PaymentVaultMethodsModel
