package app.home;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import browser.VodSeriesListAdapter2;
import kotlin.jvm.functions.Function1;

public class SectionPredicatesTest {
    @Test
    public void eachPredicateAcceptsOnlyItsOwnSection() {
        Object[][] predicates = {
                {IsHomeSection.INSTANCE, VodSeriesListAdapter2.HOME},
                {IsShowsSection.INSTANCE, VodSeriesListAdapter2.SHOWS},
                {IsMoviesSection.INSTANCE, VodSeriesListAdapter2.MOVIES},
                {IsLiveTvSection.INSTANCE, VodSeriesListAdapter2.LIVE_TV},
        };
        for (Object[] pair : predicates) {
            @SuppressWarnings("unchecked")
            Function1<String, Boolean> predicate = (Function1<String, Boolean>) pair[0];
            for (VodSeriesListAdapter2 section : VodSeriesListAdapter2.values()) {
                assertEquals(section + " for " + pair[1], section == pair[1], predicate.invoke(section.getType()));
            }
        }
    }
}
