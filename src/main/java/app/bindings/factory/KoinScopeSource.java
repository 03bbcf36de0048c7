/*
 * Interface joining PaymentVaultMethodsModel and PaymentVaultDefinitionsModel without adding
 * members.
 */
package app.bindings.factory;

public interface KoinScopeSource extends PaymentVaultMethodsModel, PaymentVaultDefinitionsModel {

}
