/*
 * Checks, under Robolectric, that every static field of R.string and R.drawable holds an id whose
 * resource type and entry name match the field, and that each id loads a non-empty string or a
 * non-null drawable. One Resources instance from the test application serves every lookup.
 */
package android.support.v7.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    /** R's static fields; Robolectric adds instance fields to the classes that it loads. */
    private static List<Field> ids(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                fields.add(field);
            }
        }
        return fields;
    }

    private void assertNamesItself(String type, Field field) throws IllegalAccessException {
        // Passing null works only because ids keeps static fields alone; a field that is not an
        // int would throw here.
        int id = field.getInt(null);
        // Comparing the joined type/entry pair catches an id that resolves to a different entry or
        // to another resource type.
        assertEquals(type + "/" + field.getName(),
                resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
    }

    @Test
    public void everyStringIdResolvesToItsString() throws IllegalAccessException {
        for (Field field : ids(R.string.class)) {
            assertNamesItself("string", field);
            // The field name is the failure message, so a blank string names its own entry.
            assertFalse(field.getName(), resources.getString(field.getInt(null)).isEmpty());
        }
        // The three arguments must come out in order with comma-space separators, so a reordered
        // or changed format fails.
        assertEquals("Title, Subtitle, Home", resources.getString(
                R.string.abc_action_bar_home_subtitle_description_format, "Title", "Subtitle", "Home"));
    }

    @Test
    public void everyDrawableIdResolvesToADrawable() throws IllegalAccessException {
        for (Field field : ids(R.drawable.class)) {
            assertNamesItself("drawable", field);
            // A null theme resolves the drawable without theme attributes.
            assertNotNull(field.getName(), resources.getDrawable(field.getInt(null), null));
        }
    }
}
