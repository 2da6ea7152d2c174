// Stand-in for Glide's ViewPropertyTransition (Glide is replaced whole; see Glide.java): its
// animator runs on the view that an image is put into.
package com.bumptech.glide.request.transition;

import android.view.View;

/**
 * Not generic here and with no transition method; Glide's ViewPropertyTransition is a Transition
 * that runs this animator.
 */
public class ViewPropertyTransition {
    public interface Animator {
        void animate(View view);
    }
}
