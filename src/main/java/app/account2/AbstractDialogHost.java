/*
 * Abstract subtype of LoadState that adds no members.
 */
package app.account2;

public abstract class AbstractDialogHost extends LoadState {
}
