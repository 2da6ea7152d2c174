package app.home;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

public final class HomeViewModelFactory extends ViewModelProvider.NewInstanceFactory
{
    // Always hands out a new HomeViewModel, whatever class is requested.
    @Override
    @NotNull
    public <T extends ViewModel> T create(@NotNull Class<T> modelClass)
    {
        // Unchecked cast; asking for a type HomeViewModel doesn't extend fails at the caller.
        return (T) new HomeViewModel();
    }
}
