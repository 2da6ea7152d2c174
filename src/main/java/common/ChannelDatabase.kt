package common

import androidx.fragment.app.FragmentActivity
import viewmodel.HomeRepository

/** Hands the Netflix-style screens the factory of their activity-scoped view model. */
class ChannelDatabase {
    companion object {
        private val repository = HomeRepository()

        /** One factory serves every activity; the view model itself is kept per activity. */
        fun getInstance(activity: FragmentActivity): HomeRepository = repository
    }
}
