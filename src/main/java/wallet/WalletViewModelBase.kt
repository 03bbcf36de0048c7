package wallet

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * Base for wallet view models; AndroidViewModel supplies the Application.
 */
abstract class WalletViewModelBase(app: Application) : AndroidViewModel(app)
