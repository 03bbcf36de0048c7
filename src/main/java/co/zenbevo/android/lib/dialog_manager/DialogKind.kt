/*
 * Describes, as a closed set of Parcelable types, each kind of dialog the manager can show, each
 * carrying an id, texts and actions plus the modal and auto-dismiss flags that the base class
 * exposes. Every subclass writes its fields to a Parcel in a fixed order, putting a 0 or 1 int
 * before each nullable action, and has its own creator in its companion for reading them back.
 * Equality and hash codes go field by field over the parcelled fields, so two separately built
 * dialogs with the same content compare equal.
 */
package co.zenbevo.android.lib.dialog_manager

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity

/**
 * dialogId is the subclass's id; isModal and isAutoDismiss are open, so a subclass either
 * overrides one with its own constructor value or fixes it by what it passes here, as Success does
 * with auto-dismiss, Verification with modal and Progress with both.
 */
sealed class DialogKind(
	val dialogId: String,
	open val isModal: Boolean,
	open val isAutoDismiss: Boolean
) : Parcelable {
	/**
	 * The most general dialog: optional title and message, one required and two optional actions,
	 * and a text gravity that defaults to centred; by default it is not modal and dismisses
	 * itself.
	 */
	class Generic(
		val id: String,
		val title: CharSequence?,
		val message: CharSequence?,
		val primaryAction: DialogAction,
		val secondaryAction: DialogAction? = null,
		val supplementaryAction: SupplementaryAction? = null,
		val textGravity: Int = Gravity.CENTER,
		override val isModal: Boolean = false,
		override val isAutoDismiss: Boolean = true
	) : DialogKind(id, isModal, isAutoDismiss) {
		/**
		 * Fields go out in declaration order; each optional action is preceded by 0 when absent or
		 * 1 when present, so a reader knows whether action data follows, and the two flags go out
		 * as 1 or 0 ints.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeString(id)
			TextUtils.writeToParcel(title, out, flags)
			TextUtils.writeToParcel(message, out, flags)
			primaryAction.writeToParcel(out, flags)
			if (secondaryAction == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				secondaryAction.writeToParcel(out, flags)
			}
			if (supplementaryAction == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				supplementaryAction.writeToParcel(out, flags)
			}
			out.writeInt(textGravity)
			out.writeInt(if (isModal) 1 else 0)
			out.writeInt(if (isAutoDismiss) 1 else 0)
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Generic) return false

			if (id != other.id) return false
			if (title != other.title) return false
			if (message != other.message) return false
			if (primaryAction != other.primaryAction) return false
			if (secondaryAction != other.secondaryAction) return false
			if (supplementaryAction != other.supplementaryAction) return false
			if (textGravity != other.textGravity) return false
			if (isModal != other.isModal) return false
			if (isAutoDismiss != other.isAutoDismiss) return false

			return true
		}

		override fun hashCode(): Int {
			var result = id.hashCode()
			result = 31 * result + (title?.hashCode() ?: 0)
			result = 31 * result + (message?.hashCode() ?: 0)
			result = 31 * result + primaryAction.hashCode()
			result = 31 * result + (secondaryAction?.hashCode() ?: 0)
			result = 31 * result + (supplementaryAction?.hashCode() ?: 0)
			result = 31 * result + textGravity
			// 1231 and 1237 are the hashes java.lang.Boolean gives for true and false, so each
			// flag moves the hash the same way a boxed Boolean would.
			result = 31 * result + if (isModal) 1231 else 1237
			result = 31 * result + if (isAutoDismiss) 1231 else 1237
			return result
		}

		override fun toString(): String {
			return "Generic(id=$id, title=$title, message=$message, primaryAction=$primaryAction, secondaryAction=$secondaryAction, supplementaryAction=$supplementaryAction, textGravity=$textGravity, isModal=$isModal, autoDismiss=$isAutoDismiss)"
		}

		override fun describeContents(): Int = 0

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Generic> = GenericDialogKindCreator()
		}
	}

	/**
	 * An error dialog with a required message and no title; modal and auto-dismiss default to
	 * false and true.
	 */
	class Error(
		val id: String,
		val message: CharSequence,
		val primaryAction: DialogAction,
		val secondaryAction: DialogAction? = null,
		override val isModal: Boolean = false,
		override val isAutoDismiss: Boolean = true
	) : DialogKind(id, isModal, isAutoDismiss) {
		/** The same error dialog, named as a question with a positive and a negative button. */
		constructor(
			id: String,
			title: CharSequence,
			positiveButton: DialogAction,
			negativeButton: DialogAction?,
			isModal: Boolean,
		) : this(id, title, positiveButton, negativeButton, isModal, true)

		/** A one-button error that the user may also cancel ([cancelable]: not modal). */
		constructor(
			id: String,
			message: CharSequence,
			primaryAction: DialogAction,
			cancelable: Boolean,
		) : this(id, message, primaryAction, null, !cancelable, true)

		/**
		 * Same layout as Generic without title, supplementary action and gravity: id, message,
		 * primary action, marked secondary action, then the two flags.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeString(id)
			TextUtils.writeToParcel(message, out, flags)
			primaryAction.writeToParcel(out, flags)
			if (secondaryAction == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				secondaryAction.writeToParcel(out, flags)
			}
			out.writeInt(if (isModal) 1 else 0)
			out.writeInt(if (isAutoDismiss) 1 else 0)
		}

		override fun hashCode(): Int {
			var result = id.hashCode()
			result = 31 * result + message.hashCode()
			result = 31 * result + primaryAction.hashCode()
			result = 31 * result + (secondaryAction?.hashCode() ?: 0)
			result = 31 * result + if (isModal) 1231 else 1237
			result = 31 * result + if (isAutoDismiss) 1231 else 1237
			return result
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Error) return false

			if (id != other.id) return false
			if (message != other.message) return false
			if (primaryAction != other.primaryAction) return false
			if (secondaryAction != other.secondaryAction) return false
			if (isModal != other.isModal) return false
			if (isAutoDismiss != other.isAutoDismiss) return false

			return true
		}

		override fun toString(): String {
			return "Error(id=$id, message=$message, primaryAction=$primaryAction, secondaryAction=$secondaryAction, isModal=$isModal, autoDismiss=$isAutoDismiss)"
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Error> = ErrorDialogKindCreator()
		}
	}

	/**
	 * A success message with one required action; it always auto-dismisses, because true is passed
	 * to the base class and not overridden, so only isModal comes from the caller.
	 */
	class Success(
		val id: String,
		val message: CharSequence,
		val primaryAction: DialogAction,
		override val isModal: Boolean
	) : DialogKind(id, isModal, true) {
		/**
		 * isAutoDismiss is not written since it is fixed at true for this type.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeString(id)
			TextUtils.writeToParcel(message, out, flags)
			primaryAction.writeToParcel(out, flags)
			out.writeInt(if (isModal) 1 else 0)
		}

		override fun hashCode(): Int {
			var result = id.hashCode()
			result = 31 * result + message.hashCode()
			result = 31 * result + primaryAction.hashCode()
			result = 31 * result + if (isModal) 1231 else 1237
			return result
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Success) return false

			if (id != other.id) return false
			if (message != other.message) return false
			if (primaryAction != other.primaryAction) return false
			if (isModal != other.isModal) return false

			return true
		}

		override fun toString(): String {
			return "Success(id=$id, message=$message, primaryAction=$primaryAction, isModal=$isModal)"
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Success> = SuccessDialogKindCreator()
		}
	}

	/**
	 * A dialog with a toggle label that is always modal, since true goes to the base class; only
	 * isAutoDismiss comes from the caller.
	 */
	class Verification(
		val id: String,
		val title: CharSequence?,
		val message: CharSequence,
		val toggleLabel: CharSequence,
		val primaryAction: DialogAction,
		val secondaryAction: DialogAction?,
		override val isAutoDismiss: Boolean
	) : DialogKind(id, true, isAutoDismiss) {
		/** Whether the dialog may draw the divider under its title (a display hint; not parcelled). */
		var titleDividerIsAllowed: Boolean = false
			private set

		/** An auto-dismissing verification dialog that says whether its title may show a divider. */
		constructor(
			id: String,
			title: CharSequence?,
			message: CharSequence,
			toggleLabel: String,
			primaryAction: DialogAction,
			secondaryAction: DialogAction?,
			titleDividerIsAllowed: Boolean
		) : this(id, title, message, toggleLabel as CharSequence, primaryAction, secondaryAction, isAutoDismiss = true) {
			// Set after delegation because the primary constructor leaves the flag false; the cast
			// and the named isAutoDismiss argument above make the delegation pick the primary
			// constructor and not this one.
			this.titleDividerIsAllowed = titleDividerIsAllowed
		}

		/**
		 * The toggle label is written as text after the message; isModal is not written because it
		 * is always true here.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeString(id)
			TextUtils.writeToParcel(title, out, flags)
			TextUtils.writeToParcel(message, out, flags)
			TextUtils.writeToParcel(toggleLabel, out, flags)
			primaryAction.writeToParcel(out, flags)
			if (secondaryAction == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				secondaryAction.writeToParcel(out, flags)
			}
			out.writeInt(if (isAutoDismiss) 1 else 0)
		}

		override fun hashCode(): Int {
			var result = id.hashCode()
			result = 31 * result + (title?.hashCode() ?: 0)
			result = 31 * result + message.hashCode()
			result = 31 * result + toggleLabel.hashCode()
			result = 31 * result + primaryAction.hashCode()
			result = 31 * result + (secondaryAction?.hashCode() ?: 0)
			result = 31 * result + if (isAutoDismiss) 1231 else 1237
			return result
		}

		/**
		 * titleDividerIsAllowed plays no part here or in hashCode, so two dialogs that differ only
		 * in it are equal.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Verification) return false

			if (id != other.id) return false
			if (title != other.title) return false
			if (message != other.message) return false
			if (toggleLabel != other.toggleLabel) return false
			if (primaryAction != other.primaryAction) return false
			if (secondaryAction != other.secondaryAction) return false
			if (isAutoDismiss != other.isAutoDismiss) return false

			return true
		}

		override fun toString(): String {
			return "Verification(id=$id, title=$title, message=$message, toggleLabel=$toggleLabel, primaryAction=$primaryAction, secondaryAction=$secondaryAction, autoDismiss=$isAutoDismiss)"
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Verification> = VerificationDialogKindCreator()
		}
	}

	/**
	 * A progress dialog that never auto-dismisses and is modal exactly when it has no action:
	 * Progress(id, msg, null) gives isModal true, while passing any action gives false.
	 */
	class Progress(
		val id: String,
		val message: CharSequence,
		val primaryAction: DialogAction?
	) : DialogKind(id, primaryAction == null, false) {
		/**
		 * Only id, message and the marked action are written; both flags follow from the action,
		 * so nothing more is needed to rebuild them.
		 */
		override fun writeToParcel(out: Parcel, flags: Int) {
			out.writeString(id)
			TextUtils.writeToParcel(message, out, flags)
			if (primaryAction == null) {
				out.writeInt(0)
			} else {
				out.writeInt(1)
				primaryAction.writeToParcel(out, flags)
			}
		}

		/**
		 * The flags are left out of the hash because they are derived from primaryAction, which is
		 * already included.
		 */
		override fun hashCode(): Int {
			var result = id.hashCode()
			result = 31 * result + message.hashCode()
			result = 31 * result + (primaryAction?.hashCode() ?: 0)
			return result
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Progress) return false

			if (id != other.id) return false
			if (message != other.message) return false
			if (primaryAction != other.primaryAction) return false

			return true
		}

		override fun toString(): String {
			return "Progress(id=$id, message=$message, primaryAction=$primaryAction)"
		}

		override fun describeContents(): Int {
			return 0
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Progress> = ProgressDialogKindCreator()
		}
	}
}
