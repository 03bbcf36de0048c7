package app.agencies2;

import androidx.lifecycle.k0_2;

/**
 * Declares no members. All behaviour comes from k0_2.
 */
public abstract class OperatorListViewModel2 extends k0_2 {

}
