/*
 * A stateless one-argument function that ignores its String and returns Unit, with one shared
 * INSTANCE created at class load.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeScreen$18 extends Lambda
implements Function1
{
    public static final HomeScreen$18 INSTANCE;
    
    static {
        INSTANCE=new HomeScreen$18();
    }
    
    public HomeScreen$18()
    {
        super(1);
    }
    
    // The value is ignored.
    public final void invoke(String it)
    {
    }
    
    @Override
    public Object invoke(Object p)
    {
        // The cast rejects any non-String argument with ClassCastException; null passes through
        // and is simply ignored.
        invoke((String)p);
        return Unit.INSTANCE;
    }
}
