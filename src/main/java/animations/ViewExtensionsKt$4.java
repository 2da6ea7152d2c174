package animations;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// No-op default for the success callback of loadImageWithCallbacks.
public final class ViewExtensionsKt$4 extends Lambda implements Function0 {
   /**
    * A single shared instance suffices because it holds no state and does nothing.
    */
   public static final ViewExtensionsKt$4 INSTANCE = new ViewExtensionsKt$4();

   @Override
   public Object invoke() {
      invoke_2();
      return Unit.INSTANCE;
   }

   public ViewExtensionsKt$4() {
      super(0);
   }

   public final void invoke_2() {
   }
}
