package app.home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import browser.DashboardSection;

public final class HomeScreen$12 extends Lambda<Boolean>
implements Function1<String,Boolean>
{
    public static final HomeScreen$12 INSTANCE;
    
    static {
        INSTANCE=new HomeScreen$12();
    }
    
    public HomeScreen$12()
    {
        super(1);
    }
    
    @Override
    @NotNull
    public final Boolean invoke(@NotNull String it)
    {
        // True only when the string equals DashboardSection.MOVIES.getType() by equals(), so
        // case and spacing must match exactly.
        return Intrinsics.areEqual(it, DashboardSection.MOVIES.getType
                ());
    }
}
