/*
 * Builds a new FragmentTransitionAnimator on every call, keeping no shared instance.
 */
package browser

import animation.FragmentTransitionAnimator

class AnimatorFactory {
    companion object {
        fun create(): FragmentTransitionAnimator = FragmentTransitionAnimator()
    }
}
