/*
 * Fade and image-loading helpers for Android views, built on RxJava `Completable`s and Glide.
 * `fadeView` is the core: it returns a `Completable` that starts a `ViewCompat` alpha animation
 * when subscribed and completes from the animation's end action. `fadeIn`, `fadeOut`, the
 * text-change helpers and the image-change helpers chain such `Completable`s with `andThen`: fade
 * out, swap the content, fade back in. Nothing animates until the caller subscribes, except in the
 * helpers that subscribe themselves and return a `Disposable`. Each `...Default` method takes a
 * bit mask, and each set bit replaces the matching argument with a fixed fallback.
 */
package animations;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.purple.iptv.smart.oneplayer.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.CompletableSubject;

@SourceDebugExtension({"SMAP\nViewExtensions.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ViewExtensions.kt\ncom/ixsalin/iptv/android/animations/ViewExtensionsKt\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,173:1\n1549#2:174\n1620#2,3:175\n*S KotlinDebug\n*F\n+ 1 ViewExtensions.kt\ncom/ixsalin/iptv/android/animations/ViewExtensionsKt\n*L\n166#1:174\n166#1:175,3\n*E\n"})
public final class ViewExtensionsKt {
  // Fallback duration only for `fadeInOutDefault`; the other `...Default` methods fall back to 500
  // ms instead.
  public static final long DEFAULT_DURATION_MS = 400;
  
  
  // Adapts a `Function1` to the single-argument callback `doOnSubscribe` expects, discarding the
  // `Unit` result.
  public static final void acceptValue(Function1 valueAction, Object p0) {
      Intrinsics.checkNotNullParameter(valueAction, "$tmp0");
      valueAction.invoke(p0);
   }
  
  // Body of the middle step in `animateImageLoad`. A `String` is treated as a URL or path and an
  // `Integer` as a drawable resource id. Any other type loads nothing but still completes, so the
  // fade-in runs over the old image.
  public static final void animatedImageLoad(final Object image, final ImageView $this_animatedImageLoad, final int imagePlaceHolder, CompletableEmitter it) {
      Intrinsics.checkNotNullParameter(image, "$image");
      Intrinsics.checkNotNullParameter($this_animatedImageLoad, "$this_animatedImageLoad");
      Intrinsics.checkNotNullParameter(it, "it");
      if (image instanceof String) {
         Context context = $this_animatedImageLoad.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         loadImageWithLog($this_animatedImageLoad, context, (String)image, imagePlaceHolder);
      } else if (image instanceof Integer) {
         Context context = $this_animatedImageLoad.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         loadResourceImageWithLog($this_animatedImageLoad, context, ((Number)image).intValue(), imagePlaceHolder);
      }

      // Completes as soon as the Glide request is started, not when the image arrives, so the
      // following fade-in can begin before the new image is shown.
      it.onComplete();
   }
  
  // Same dispatch as `animatedImageLoad`, but it uses the loaders without logging, which also call
  // `ᠵᠣᠷ()` on the request.
  public static final void animatedRoundImageLoad(final Object image, final ImageView $this_animatedImageLoadRound, final int imagePlaceHolder, CompletableEmitter it) {
      Intrinsics.checkNotNullParameter(image, "$image");
      Intrinsics.checkNotNullParameter($this_animatedImageLoadRound, "$this_animatedImageLoadRound");
      Intrinsics.checkNotNullParameter(it, "it");
      if (image instanceof String) {
         Context context = $this_animatedImageLoadRound.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         loadImageFromUrl($this_animatedImageLoadRound, context, (String)image, imagePlaceHolder);
      } else if (image instanceof Integer) {
         Context context = $this_animatedImageLoadRound.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
         loadResourceImage($this_animatedImageLoadRound, context, ((Number)image).intValue(), imagePlaceHolder);
      }

      it.onComplete();
   }
  
  // Returns a chain of a 500 ms fade-out, then the image swap, then a 300 ms fade-in. It returns
  // null only when the view has no context, so callers must null-check before subscribing.
  @Nullable
  public static final Completable animateImageLoad(@NotNull final ImageView $this$animateImageLoad, @NotNull final Object image, int imagePlaceHolder) {
      Intrinsics.checkNotNullParameter($this$animateImageLoad, "<this>");
      Intrinsics.checkNotNullParameter(image, "image");

      if ($this$animateImageLoad.getContext() != null) {
         // Passing mask 1 makes `fadeOutDefault` ignore the `0L` argument and use 500 ms.
         return fadeOutDefault($this$animateImageLoad, 0L, 1, null).andThen(Completable.create(it -> animatedImageLoad(image, $this$animateImageLoad, imagePlaceHolder, it))).andThen(fadeIn($this$animateImageLoad, 300L));
      }

      return null;

   }
  
  // Default-argument bridge: bit 2 of the mask selects the empty placeholder.
  public static Completable animateImageLoadDefault(ImageView view, Object image, int imagePlaceHolder, int mask, Object marker) {
	   if ((mask & 2) != 0) {
	      imagePlaceHolder = R.drawable.empty;
	   }
	   return animateImageLoad(view, image, imagePlaceHolder);
   }
  
  // Identical chain to `animateImageLoad`; only the loading step differs, through
  // `animatedRoundImageLoad`.
  @Nullable
  public static final Completable animateImageLoadRound(@NotNull final ImageView $this$animateImageLoadRound, @NotNull final Object image, int imagePlaceHolder) {
      Intrinsics.checkNotNullParameter($this$animateImageLoadRound, "<this>");
      Intrinsics.checkNotNullParameter(image, "image");

      if ($this$animateImageLoadRound.getContext() != null) {
         return fadeOutDefault($this$animateImageLoadRound, 0L, 1, null).andThen(Completable.create(it -> animatedRoundImageLoad(image, $this$animateImageLoadRound, imagePlaceHolder, it))).andThen(fadeIn($this$animateImageLoadRound, 300L));
      }

      return null;

   }
  
  // Mask bit 2 (value 2) replaces the placeholder with `R.drawable.empty`; the other bits are not
  // checked.
  public static Completable animateImageLoadRoundDefault(ImageView view, Object image, int imagePlaceHolder, int mask, Object marker) {
	   if ((mask & 2) != 0) {
	      imagePlaceHolder = R.drawable.empty;
	   }
	   return animateImageLoadRound(view, image, imagePlaceHolder);
   }
  
  // Fades the text out over 200 ms, sets the new text, then fades back in over 200 ms. Unlike the
  // image variants it never returns null, and nothing happens until the result is subscribed.
  @NotNull
  public static final Completable animateTextChange(@NotNull final TextView $this$animateTextChange, @NotNull final String text) {
      Intrinsics.checkNotNullParameter($this$animateTextChange, "<this>");
      Intrinsics.checkNotNullParameter(text, "text");
      Completable completable = fadeOut($this$animateTextChange, 200L).andThen(Completable.create(it -> setTextAndComplete($this$animateTextChange, text, it))).andThen(fadeIn($this$animateTextChange, 200L));
      Intrinsics.checkNotNullExpressionValue(completable, "andThen(...)");
      return completable;
   }
  
  // Subscribes immediately, so the fade to `alpha` starts at once. The returned `Disposable` is
  // the caller's only handle on the subscription.
  @NotNull
  public static final Disposable fadeAndSubscribe(@NotNull final View $this$fadeAndSubscribe, final long duration, final float alpha) {
      Intrinsics.checkNotNullParameter($this$fadeAndSubscribe, "<this>");
      Disposable disposable = fadeView($this$fadeAndSubscribe, duration, alpha).subscribe();
      Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
      return disposable;
   }
  
  // `duration` is the total for both halves. For example, 400 gives a 200 ms fade-out followed by
  // a 200 ms fade-in, ending at alpha 1.
  @Nullable
  public static final Disposable fadeInOut(@NotNull final View $this$fadeInOut, long duration) {
      Intrinsics.checkNotNullParameter($this$fadeInOut, "<this>");
      // Integer division, so an odd total loses one millisecond: 401 becomes 200 + 200.
      duration /= 2;
      return fadeOut($this$fadeInOut, duration).andThen(fadeIn($this$fadeInOut, duration)).subscribe();
   }
  
  // Mask bit 1 swaps in `DEFAULT_DURATION_MS` (400 ms), so the default call runs two 200 ms fades.
  public static Disposable fadeInOutDefault(View view, long duration, int mask, Object marker) {
	   if ((mask & 1) != 0) {
	      duration = DEFAULT_DURATION_MS;
	   }

	   return fadeInOut(view, duration);
   }
  
  // Animates the view's alpha once the returned Completable is subscribed and completes when the animation ends.
  public static final Completable fadeView(final View $this$fadeView, final long duration, final float alpha) {
      // The subject is the `Completable` handed back. It only completes when the animation's end
      // action calls `onComplete`, which is what lets `andThen` wait for the fade to finish.
      final CompletableSubject subject = CompletableSubject.create();
      Intrinsics.checkNotNullExpressionValue(subject, "create(...)");
      // Holds the view, duration, target alpha and subject so the animation can be started later,
      // on subscription, rather than when `fadeView` is called.
      final class FadeOnSubscribe extends Lambda implements Function1 {
         public final View fadedView;
         public final long fadeDuration;
         public final float targetAlpha;
         public final CompletableSubject animationSubject;

         public FadeOnSubscribe(View fadedView, long fadeDuration, float targetAlpha, CompletableSubject animationSubject) {
            super(1);
            this.fadedView = fadedView;
            this.fadeDuration = fadeDuration;
            this.targetAlpha = targetAlpha;
            this.animationSubject = animationSubject;
         }

         public final void onSubscribe(Disposable it) {
            final CompletableSubject endSubject = animationSubject;
            // Each subscription starts a new animation from the view's current alpha.
            // `withEndAction` is what makes the subject complete when the animation ends.
            ViewCompat.animate(fadedView).setDuration(fadeDuration).alpha(targetAlpha).withEndAction(() -> completeSubject(endSubject));
         }

         /**
          * Static so the end-action lambda captures only the subject.
          */
         public static final void completeSubject(CompletableSubject animationSubject) {
            Intrinsics.checkNotNullParameter(animationSubject, "$animationSubject");
            animationSubject.onComplete();
         }

         /**
          * `Function1` entry point: it receives the `Disposable` passed to `doOnSubscribe` and
          * returns `Unit`.
          */
         @Override
         public Object invoke(final Object p0) {
            this.onSubscribe((Disposable)p0);
            return Unit.INSTANCE;
         }
      }
      final Function1 fadeAction = new FadeOnSubscribe($this$fadeView, duration, alpha, subject);
      // `doOnSubscribe` defers the animation until a subscriber arrives, so building a chain with
      // `andThen` does not start later fades early.
      Completable completable = subject.doOnSubscribe(o -> acceptValue(fadeAction, o));
      Intrinsics.checkNotNullExpressionValue(completable, "doOnSubscribe(...)");
      return completable;
   }
  
  // Mask bit 1 replaces the duration with 500 ms; `alpha` is always taken as passed.
  public static Completable fadeViewDefault(View view, long duration, float alpha, int mask, Object marker) {
	   if ((mask & 1) != 0) {
	      duration = 500L;
	   }

	   return fadeView(view, duration, alpha);
   }
  
  // `getLocationOnScreen` fills index 0 with the x and index 1 with the y of the view's top-left
  // corner, in screen pixels.
  public static final int getScreenY(@NotNull View $this$screenY) {
      Intrinsics.checkNotNullParameter($this$screenY, "<this>");
      int[] location = new int[2];
      $this$screenY.getLocationOnScreen(location);
      return location[1];
   }
  
  // Targets alpha 1, so a view that is already opaque still waits the full duration before
  // completing.
  @NotNull
  public static final Completable fadeIn(@NotNull final View $this$fadeIn, long duration) {
      Intrinsics.checkNotNullParameter($this$fadeIn, "<this>");
      return fadeView($this$fadeIn, duration, 1.0F);
   }
  
  // Mask bit 1 replaces the duration with 500 ms.
  public static Completable fadeInDefault(View view, long duration, int mask, Object marker) {
	   if ((mask & 1) != 0) {
	      duration = 500L;
	   }
	   return fadeIn(view, duration);
   }
  
  // Targets alpha 0. The view stays laid out and only becomes transparent.
  @NotNull
  public static final Completable fadeOut(@NotNull final View $this$fadeOut, long duration) {
      Intrinsics.checkNotNullParameter($this$fadeOut, "<this>");
      return fadeView($this$fadeOut, duration, 0.0F);
   }
  
  // Mask bit 1 replaces the duration with 500 ms. The image helpers call this with mask 1, which
  // is why their fade-out always lasts 500 ms.
  public static Completable fadeOutDefault(View view, long duration, int mask, Object marker) {
	   if ((mask & 1) != 0) {
		   duration = 500L;
	   }

	   return fadeOut(view, duration);
  }
  
  // Starts a fade-in right away and returns the subscription, unlike `fadeIn`, which waits for a
  // subscriber.
  @NotNull
  public static final Disposable fadeSubscribe(@NotNull final View $this$fadeSubscribe, long duration) {
      Intrinsics.checkNotNullParameter($this$fadeSubscribe, "<this>");
      Disposable disposable = fadeIn($this$fadeSubscribe, duration).subscribe();
      Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
      return disposable;
   }
  
  // Mask bit 1 replaces the duration with 500 ms.
  public static Disposable fadeSubscribeDefault(View view, long duration, int mask, Object marker) {
	   if ((mask & 1) != 0) {
	      duration = 500L;
	   }
	   return fadeSubscribe(view, duration);
  }
  
  // Returns the direct children in index order, taken when the method is called. Later changes to
  // the group are not reflected, and an empty group yields an empty list.
  @NotNull
  public static final List<View> getChildViews(@NotNull ViewGroup $this$getChildViews) {
      Intrinsics.checkNotNullParameter($this$getChildViews, "<this>");
      Iterable<Integer> childIndices = RangesKt.until(0, $this$getChildViews.getChildCount());
      // Initial capacity is the range's size when the range is a `Collection`, otherwise 10.
      ArrayList<View> childViews = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(childIndices, 10));
      Iterator<Integer> iterator = childIndices.iterator();

      while(iterator.hasNext()) {
         // The range's iterator is an `IntIterator`, so `nextInt` reads each index as a primitive
         // without boxing.
         childViews.add($this$getChildViews.getChildAt(((IntIterator)iterator).nextInt()));
      }

      return childViews;
   }
  
  // Loads only when the context is an `Activity` that is not destroyed; for any other context the
  // call silently does nothing and the view keeps its current image. On failure a second request
  // loads `imagePlaceHolder` into the same view.
  public static final void loadImageFromUrl(@NotNull ImageView $this$loadImageFromUrl, @NotNull Context context, @NotNull String imageGui, int imagePlaceHolder) {
      Intrinsics.checkNotNullParameter($this$loadImageFromUrl, "<this>");
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(imageGui, "imageGui");
      if (context instanceof Activity) {
         if (!((Activity)context).isDestroyed()) {
            Glide.with((Activity)context).load(imageGui).ᠵᠣᠷ().error(Glide.with((Activity)context).load(imagePlaceHolder)).into($this$loadImageFromUrl);
         }
      }

   }
  
  // Unlike the other loaders, this one accepts any context, not just an `Activity`, and any model
  // type Glide can load. It reports the outcome through the two callbacks.
  public static final void loadImageWithCallbacks(@NotNull ImageView $this$loadImageWithCallbacks, @NotNull Object url, @NotNull final Function0<Unit> successCallback, @NotNull final Function0<Unit> errorCallback) {
      Intrinsics.checkNotNullParameter($this$loadImageWithCallbacks, "<this>");
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(successCallback, "successCallback");
      Intrinsics.checkNotNullParameter(errorCallback, "errorCallback");
      if ($this$loadImageWithCallbacks.getContext() != null) {
         Glide.with($this$loadImageWithCallbacks.getContext()).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target<Drawable> target, boolean isFirstResource) {
               errorCallback.invoke();
               // Returning false lets Glide still apply its normal failure handling to the view
               // after the callback runs.
               return false;
            }

            @Override
            public boolean onResourceReady(@Nullable Drawable resource, @Nullable Object model, @Nullable Target<Drawable> target, @Nullable DataSource dataSource, boolean isFirstResource) {
               successCallback.invoke();
               // Returning false lets Glide still put the drawable into the view after the
               // callback runs.
               return false;
            }
         }).into($this$loadImageWithCallbacks);
      }

   }
  
  // Mask bit 2 replaces the success callback and bit 4 replaces the error callback with the no-op
  // singletons below. Either can be defaulted independently.
  public static void loadImageWithCallbacksDefault(ImageView view, Object url, Function0 successCallback, Function0 errorCallback, int mask, Object marker) {
	   if ((mask & 2) != 0) {
		   successCallback = NoOpSuccessCallback.INSTANCE;
	   }
	   if ((mask & 4) != 0) {
		   errorCallback = NoOpErrorCallback.INSTANCE;
	   }

	   loadImageWithCallbacks(view, url, successCallback, errorCallback);
   }

  // No-op default for the error callback of loadImageWithCallbacks.
  public static final class NoOpErrorCallback extends Lambda implements Function0 {
     /**
      * Shared stateless instance, so defaulting allocates nothing.
      */
     public static final NoOpErrorCallback INSTANCE = new NoOpErrorCallback();

     @Override
     public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
     }

     public NoOpErrorCallback() {
        super(0);
     }

     public final void invoke_2() {
     }
  }

  // No-op default for the success callback of loadImageWithCallbacks.
  public static final class NoOpSuccessCallback extends Lambda implements Function0 {
     public static final NoOpSuccessCallback INSTANCE = new NoOpSuccessCallback();

     @Override
     public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
     }

     public NoOpSuccessCallback() {
        super(0);
     }

     public final void invoke_2() {
     }
  }
  
  // Same Activity guard and error fallback as `loadImageFromUrl`, but without the `ᠵᠣᠷ()` call. It
  // also logs the requested path at error level on every call.
  public static final void loadImageWithLog(@NotNull ImageView $this$loadImageWithLog, @NotNull Context context, @NotNull String imageGui, int imagePlaceHolder) {
      Intrinsics.checkNotNullParameter($this$loadImageWithLog, "<this>");
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(imageGui, "imageGui");
      Log.e("", "loadImage: called 22: " + imageGui);
      if (context instanceof Activity) {
         if (!((Activity)context).isDestroyed()) {
            Glide.with((Activity)context).load(imageGui).error(Glide.with((Activity)context).load(imagePlaceHolder)).into($this$loadImageWithLog);
         }
      }

   }

  
  // Resource-id counterpart of `loadImageFromUrl`: `errorDrawable` is loaded only if `imageRes`
  // fails, and nothing loads unless the context is a live `Activity`.
  public static final void loadResourceImage(@NotNull ImageView $this$loadResourceImage, @NotNull Context context, int imageRes, int errorDrawable) {
      Intrinsics.checkNotNullParameter($this$loadResourceImage, "<this>");
      Intrinsics.checkNotNullParameter(context, "context");
      if (context instanceof Activity) {
         if (!((Activity)context).isDestroyed()) {
            Glide.with((Activity)context).load(imageRes).ᠵᠣᠷ().error(Glide.with((Activity)context).load(errorDrawable)).into($this$loadResourceImage);
         }
      }

   }
  
  
  // Same as `loadResourceImage` without the `ᠵᠣᠷ()` call, plus an error-level log of the resource
  // id.
  public static final void loadResourceImageWithLog(@NotNull ImageView $this$loadResourceImage, @NotNull Context context, int imageRes, int errorDrawable) {
      Intrinsics.checkNotNullParameter($this$loadResourceImage, "<this>");
      Intrinsics.checkNotNullParameter(context, "context");
      Log.e("", "loadImage: called 11:" + imageRes);
      if (context instanceof Activity) {
         if (!((Activity)context).isDestroyed()) {
            Glide.with((Activity)context).load(imageRes).error(Glide.with((Activity)context).load(errorDrawable)).into($this$loadResourceImage);
         }
      }
   }
  
  // Middle step of `animateTextChange`. It runs between the fade-out and fade-in, so the text
  // changes while the view is transparent, and it completes at once to start the fade-in.
  public static final void setTextAndComplete(final TextView $this_animateTextChange, final String $text, CompletableEmitter it) {
      Intrinsics.checkNotNullParameter($this_animateTextChange, "$this_animateTextChange");
      Intrinsics.checkNotNullParameter($text, "$text");
      Intrinsics.checkNotNullParameter(it, "it");
      $this_animateTextChange.setText($text);
      it.onComplete();
   }
}
