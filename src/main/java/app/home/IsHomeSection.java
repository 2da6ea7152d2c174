/*
 * Provides one shared Kotlin function object that tests whether a section type string is the home
 * section's type.
 */
package app.home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import browser.DashboardSection;

public final class IsHomeSection extends Lambda<Boolean>
implements Function1<String,Boolean>
{
    /**
     * Created once in the static initializer, so callers share this object rather than building
     * new ones.
     */
    public static final IsHomeSection INSTANCE;
    
    static {
        INSTANCE=new IsHomeSection();
    }
    
    public IsHomeSection()
    {
        // Arity 1 tells the Kotlin Lambda base class that invoke takes one argument.
        super(1);
    }
    
    @Override
    @NotNull
    public final Boolean invoke(@NotNull String it)
    {
        // True only when the string equals DashboardSection.HOME.getType() by equals(), so
        // case and spacing must match exactly.
        return Intrinsics.areEqual(it, DashboardSection.HOME.getType
                ());
    }
}
