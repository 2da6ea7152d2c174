package animations;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// No-op default for the error callback of loadImageWithCallbacks.
public final class ViewExtensionsKt$3 extends Lambda implements Function0 {
   /**
    * A single shared instance suffices because it holds no state and does nothing.
    */
   public static final ViewExtensionsKt$3 INSTANCE = new ViewExtensionsKt$3();

   @Override
   public Object invoke() {
      invoke_2();
      return Unit.INSTANCE;
   }

   public ViewExtensionsKt$3() {
      super(0);
   }

   public final void invoke_2() {
   }
}
