/*
 * Empty abstract base type in the wallet package, with no members.
 */
package wallet;

public abstract class WalletBase {

}
