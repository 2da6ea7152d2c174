/*
 * Holds one ImageAnimator, made when the class loads, and returns that same instance to every
 * caller.
 */
package helpers;

import animation.ImageAnimator;

public final class AnimatorProvider {
    private static final ImageAnimator INSTANCE = new ImageAnimator();

    private AnimatorProvider() {
    }

    public static ImageAnimator instance() {
        return INSTANCE;
    }
}
