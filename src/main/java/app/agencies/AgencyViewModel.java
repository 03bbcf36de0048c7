package app.agencies;

import androidx.lifecycle.k0_2;

/**
 * Declares no members. All behaviour comes from k0_2.
 */
public abstract class AgencyViewModel extends k0_2 {

}
