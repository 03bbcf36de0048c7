/*
 * A Parcelable marker type for sessions; it adds no methods of its own.
 */
package co.zenbevo.android.lib.sessions_api;

import android.os.Parcelable;

public interface Session extends Parcelable {
}
