/*
 * Rx callback that turns gift outcomes into view model states posted to pendingLiveData, with kind
 * choosing how the argument is read.
 */
package app.gift

class GiftTicketResultHandler(private val viewModel: GiftingRecipientViewModel, private val kind: Int) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    val x = p1
    when(kind) {
      0 -> {
        val error = x as Throwable
        viewModel.pendingLiveData.postValue(GiftTicketErrorState(error))
      }
      1 -> {
        val emailAddress = x as String
        // On success the data source is refreshed before the sent state is posted.
        viewModel.dataSource.refresh()
        viewModel.pendingLiveData.postValue(EmailSentState(emailAddress))
      }
      2 -> {
        val error = x as Throwable
        viewModel.pendingLiveData.postValue(VerifyRecipientErrorState(error))
      }
      else -> {
        // A known account restarts the search, while an unknown one asks the user to verify the
        // address.
        val (emailExists, recipientEmail) = x as Pair<Boolean, String>
        when(emailExists) {
          true -> viewModel.subscribeToSearch()
          false -> viewModel.pendingLiveData.postValue(VerifyRecipientState(recipientEmail))
        }
      }
    }
  }
}
