/*
 * Declares a ViewModel with no state or methods of its own.
 */
package app.home;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
}
