/*
 * Returns the same factory, made once with the companion object, to every caller; the activity
 * argument does not change the result.
 */
package common

import androidx.fragment.app.FragmentActivity
import viewmodel.BrowserViewModelFactory

/** Hands the Netflix-style screens the factory of their activity-scoped view model. */
class ViewModelFactoryProvider {
    companion object {
        private val factory = BrowserViewModelFactory()

        /** One factory serves every activity; the view model itself is kept per activity. */
        fun getInstance(activity: FragmentActivity): BrowserViewModelFactory = factory
    }
}
