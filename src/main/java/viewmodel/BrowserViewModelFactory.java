/*
 * create ignores the class it is asked for and always returns a new BrowserViewModel. Asking for
 * any other ViewModel class fails with ClassCastException where the result is used.
 */
package viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import viewmodels.BrowserViewModel;

/** Makes the Netflix-style screens' view model. */
public class BrowserViewModelFactory implements ViewModelProvider.Factory {
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new BrowserViewModel();
    }
}
