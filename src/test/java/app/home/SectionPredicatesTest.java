package app.home;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import browser.DashboardSection;
import kotlin.jvm.functions.Function1;

public class SectionPredicatesTest {
    @Test
    public void eachPredicateAcceptsOnlyItsOwnSection() {
        Object[][] predicates = {
                {HomeScreen$9.INSTANCE, DashboardSection.HOME},
                {HomeScreen$11.INSTANCE, DashboardSection.SHOWS},
                {HomeScreen$12.INSTANCE, DashboardSection.MOVIES},
                {HomeScreen$14.INSTANCE, DashboardSection.LIVE_TV},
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
