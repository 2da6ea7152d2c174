/*
 * Checks every section predicate against every DashboardSection's type string. Each predicate must
 * accept its own section and reject all the rest, so two sections sharing a type would fail.
 */
package app.home;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import browser.DashboardSection;
import kotlin.jvm.functions.Function1;

public class SectionPredicatesTest {
    @Test
    public void eachPredicateAcceptsOnlyItsOwnSection() {
        // Each row pairs a predicate object with the one section it should accept.
        Object[][] predicates = {
                {IsHomeSection.INSTANCE, DashboardSection.HOME},
                {IsShowsSection.INSTANCE, DashboardSection.SHOWS},
                {IsMoviesSection.INSTANCE, DashboardSection.MOVIES},
                {IsLiveTvSection.INSTANCE, DashboardSection.LIVE_TV},
        };
        for (Object[] pair : predicates) {
            @SuppressWarnings("unchecked")
            Function1<String, Boolean> predicate = (Function1<String, Boolean>) pair[0];
            for (DashboardSection section : DashboardSection.values()) {
                assertEquals(section + " for " + pair[1], section == pair[1], predicate.invoke(section.getType()));
            }
        }
    }
}
