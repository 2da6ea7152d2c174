/*
 * Wraps the onboarding activity layout, whose root is itself a FragmentContainerView, in a typed
 * holder. Both inflate overloads end in bind, which casts the root and stores it twice, as
 * rootView and as onboardingFragment, so the two fields refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.purple.iptv.smart.oneplayer.R;

public final class ActivityOnBoardingBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView onboardingFragment;

    public ActivityOnBoardingBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView onboardingFragment) {
        this.rootView = rootView;
        this.onboardingFragment = onboardingFragment;
    }

    @Override
    @NonNull
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attaching is left to the addView below.
        View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup happens here because the layout's single container is the root, so a
        // root of any other type fails with ClassCastException.
        FragmentContainerView onboardingFragment = (FragmentContainerView) rootView;

        return new ActivityOnBoardingBinding((FragmentContainerView) rootView, onboardingFragment);
    }
}
