/*
 * A stateless one-argument function that ignores its String and returns Unit, exposing a single
 * shared INSTANCE created at class load.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeScreen$3 extends Lambda
implements Function1
{
    public static final HomeScreen$3 INSTANCE;
    
    static {
        INSTANCE=new HomeScreen$3();
    }
    
    public HomeScreen$3()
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
        // A non-String argument throws ClassCastException here rather than being ignored.
        invoke((String)p);
        return Unit.INSTANCE;
    }
}
