/*
 * Checks every generated view-binding class in this package by reflection. Each class's static
 * inflate factory is called, and every public final View field must come back non-null and of its
 * declared type. A second test removes one view from an inflated header and expects bind to fail
 * with that view's id in the message. The class list is read from the compiled class directory, so
 * the build must have written it before this test runs.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixsalin.iptv.android.activities.SplashActivity;
import com.purple.iptv.smart.oneplayer.R;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    // An activity of the app hosts the layouts, with its theme and its fragment manager
    private final Activity context = Robolectric.buildActivity(SplashActivity.class).setup().get();
    private final LayoutInflater inflater = context.getLayoutInflater();

    @Test
    public void everyBindingInflatesItsLayoutWithEveryFieldBound() throws Exception {
        int count = 0;
        // The path is relative to the working directory; File.list returns null when the directory
        // is missing, and the loop then fails with a NullPointerException.
        for (String file : new File("target/classes/app/ui/binding").list()) {
            Class<?> type = Class.forName("app.ui.binding." + file.replace(".class", ""));
            // Nested classes, whose names contain "$", and interfaces are skipped, so only
            // top-level binding classes are inflated and counted.
            if (type.isInterface() || file.contains("$")) {
                continue;
            }
            Object binding;
            try {
                // With a null parent and false, the three-argument form just inflates the layout
                // without attaching it.
                binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, null, false);
            } catch (NoSuchMethodException mergeLayout) {
                // A binding with only the two-argument form is treated as a merge layout, which
                // needs a real parent to inflate into, so a fresh FrameLayout is passed.
                binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                        .invoke(null, inflater, new FrameLayout(context));
            }
            for (Field field : type.getFields()) {
                // Only final fields of a View type are checked; other public fields are ignored.
                if (View.class.isAssignableFrom(field.getType()) && Modifier.isFinal(field.getModifiers())) {
                    Object view = field.get(binding);
                    assertNotNull(type.getSimpleName() + "." + field.getName(), view);
                    assertTrue(type.getSimpleName() + "." + field.getName(), field.getType().isInstance(view));
                }
            }
            count++;
        }
        // The total must match exactly, so adding or removing a top-level binding class means
        // changing this number.
        assertEquals(79, count);
    }

    @Test
    public void bindNamesTheMissingId() {
        ViewGroup header = (ViewGroup) inflater.inflate(R.layout.layout_header_view, null);
        View search = header.findViewById(R.id.et_search);
        ((ViewGroup) search.getParent()).removeView(search);
        NullPointerException e = assertThrows(NullPointerException.class, () -> LayoutHeaderViewBinding.bind(header));
        assertTrue(e.getMessage(), e.getMessage().endsWith("id/et_search"));
    }
}
