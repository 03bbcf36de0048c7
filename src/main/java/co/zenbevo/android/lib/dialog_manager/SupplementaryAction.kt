/*
 * Describes one extra dialog action, tying a DialogResponse to an icon int and two labels, one
 * shown normally and one while pressed, and carries them through a Parcel.
 */
package co.zenbevo.android.lib.dialog_manager

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import pelnevik.ParcelCreator

class SupplementaryAction(
	/**
	 * The [DialogResponse] to nominate for this custom action.
	 */
	val response: DialogResponse,
	/**
	 * The icon to show for this action.
	 */
	val icon: Int,
	/**
	 * A label to show for this action.
	 */
	val label: CharSequence,
	/**
	 * Label to show when pressed
	 */
	val pressedLabel: CharSequence
) : Parcelable {
	/**
	 * Writes the response first, then the icon and both labels as text; reading must follow the
	 * same order.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		response.writeToParcel(out, flags)
		out.writeInt(icon)
		TextUtils.writeToParcel(label, out, flags)
		TextUtils.writeToParcel(pressedLabel, out, flags)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SupplementaryAction) return false

		// The response is compared by reference, not with equals, so only the very same
		// DialogResponse instance matches.
		if (response !== other.response) return false
		if (icon != other.icon) return false
		if (label != other.label) return false
		if (pressedLabel != other.pressedLabel) return false

		return true
	}

	/**
	 * Combines the four fields with the usual multiply-by-31 pattern, starting from the response's
	 * own hash.
	 */
	override fun hashCode(): Int {
		var result = response.hashCode()
		result = 31 * result + icon
		result = 31 * result + label.hashCode()
		result = 31 * result + pressedLabel.hashCode()
		return result
	}

	override fun toString(): String {
		return "SupplementaryAction(response=$response, icon=$icon, label=$label, pressedLabel=$pressedLabel)"
	}

	override fun describeContents(): Int = 0

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SupplementaryAction> = ParcelCreator(25) as Parcelable.Creator<SupplementaryAction>
	}
}
