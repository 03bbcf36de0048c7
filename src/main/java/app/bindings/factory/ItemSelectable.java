package app.bindings.factory;

/**
 * The payment definitions list adapter as PaymentDefinitionsFragment takes it; the definition
 * options add it as a secondary type.
 */
public interface ItemSelectable {

}
