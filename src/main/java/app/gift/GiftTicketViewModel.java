package app.gift;

import android.app.Activity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import io.reactivex.rxjava3.core.Observer;
import java.util.List;
import java.util.Optional;

/**
 * The gift-ticket screen's view model as GiftTicketActivity reads it; GiftingRecipientViewModel
 * implements it.
 */
public abstract class GiftTicketViewModel extends ViewModel {
    /** The gift flow's state. */
    public abstract MutableLiveData<Object> getState();

    /** Takes the ids of the tickets to gift. */
    public abstract Observer<? super List<String>> getTicketIds();

    /** The failures the screen shows as the error dialog. */
    public abstract LiveData<Throwable> getErrors();

    public abstract LiveData<Boolean> getSendEnabled();

    /** The recipient field's validation error as a string resource, or empty. */
    public abstract LiveData<Optional<Integer>> getErrorMessage();

    /** The recipients saved from earlier gifts. */
    public abstract LiveData<List<String>> getSuggestions();

    /** Whether the consent box is ticked. */
    public abstract LiveData<Boolean> getIsChecked();

    public abstract void onRecipientChanged(String recipient);

    public abstract void onCheckedChanged(boolean checked);

    public abstract void onSendClicked();

    /** The user confirmed sending to a recipient without a known account. */
    public abstract void onVerifyFinished(Activity activity);

    public abstract void onVerifyCanceled();
}
