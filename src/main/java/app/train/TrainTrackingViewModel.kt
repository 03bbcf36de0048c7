package app.train

import androidx.lifecycle.ViewModel

/**
 * Tracks a train; its distance checks tick every `distanceInterval` seconds of the remote config
 * that [configProvider] serves (MultiTypeCallback kind 13).
 */
class TrainTrackingViewModel(val configProvider: Any) : ViewModel()
