package regions

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** The region (the configured agency) the app serves, as the main screen sets it. */
class RegionViewModel : ViewModel() {
    /** The region id; the latest is replayed to each new subscriber. */
    val regionIds: BehaviorSubject<String> = BehaviorSubject.create()

    companion object {
        /** The region state with [outsideRegion] set, as [viewModel]'s location check finds it. */
        @JvmStatic
        fun applyOutsideRegion(viewModel: RegionViewModel, state: RegionState, outsideRegion: Boolean): RegionState =
            state.copy(outsideRegion = outsideRegion)
    }
}
