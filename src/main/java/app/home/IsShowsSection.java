/*
 * Provides one shared Kotlin function object that tests whether a section type string is the shows
 * section's type.
 */
package app.home;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import browser.DashboardSection;

public final class IsShowsSection extends Lambda<Boolean>
implements Function1<String,Boolean>
{
    /**
     * Created once in the static initializer, so callers share this object rather than building
     * new ones.
     */
    public static final IsShowsSection INSTANCE;
    
    static {
        INSTANCE=new IsShowsSection();
    }
    
    public IsShowsSection()
    {
        // Arity 1 tells the Kotlin Lambda base class that invoke takes one argument.
        super(1);
    }
    
    @Override
    @NotNull
    public final Boolean invoke(@NotNull String it)
    {
        // True only when the string equals DashboardSection.SHOWS.getType() by equals(), so
        // case and spacing must match exactly.
        return Intrinsics.areEqual(it, DashboardSection.SHOWS.getType
                ());
    }
}
