/*
 * Reads strings, dimensions, the theme, custom view attributes and drawables through R's constants
 * and checks what they resolve to. The attribute test gives each custom attribute a distinct dp
 * value, then reads every styleable index back to confirm it selects that attribute.
 */
package com.drarolin.myphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.AttributeSetBuilder;

/** Values and drawables, reached through R's constants. */
@RunWith(RobolectricTestRunner.class)
public class ValuesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void textDimensionsAndTheme() throws Exception {
        assertEquals("MyPhoto", context.getString(R.string.app_name));
        assertEquals("Picture saved", context.getString(R.string.save_bitmap));
        assertEquals("Could not save the picture", context.getString(R.string.fail_save_bitmap));

        Resources resources = context.getResources();
        // Pixel sizes are compared as plain numbers, so these expectations depend on the density
        // the test runs at.
        assertEquals(16, resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin));
        assertEquals(124, resources.getDimensionPixelSize(R.dimen.color_wheel_radius));
        // Any dimen whose pixel size is zero or less fails, with its name as the message.
        for (Field dimen : R.dimen.class.getFields()) {
            assertTrue(dimen.getName(), resources.getDimensionPixelSize(dimen.getInt(null)) > 0);
        }

        ApplicationInfo application = context.getApplicationInfo();
        // The manifest must point the application's label and theme at these resources.
        assertEquals(R.string.app_name, application.labelRes);
        assertEquals(R.style.AppTheme, application.theme);
        Resources.Theme theme = resources.newTheme();
        theme.applyStyle(R.style.AppTheme, true);
        // Resolving colorBackground through AppTheme checks for a white background; the black
        // default shows up only if the attribute is unresolved, which then fails.
        TypedArray light = theme.obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
        assertEquals(Color.WHITE, light.getColor(0, Color.BLACK));
    }

    @Test
    public void customViewAttributesAreReadAtTheirIndexes() throws Exception {
        AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        Map<String, Integer> given = new HashMap<>();
        for (Field attr : R.attr.class.getFields()) {
            // Sizes run 1dp, 2dp, 3dp in field order, so the third attribute gets 3dp, and a read
            // at the wrong index returns another attribute's size.
            int dp = given.size() + 1;
            given.put(attr.getName(), dp);
            builder.addAttribute(attr.getInt(null), dp + "dp");
        }
        AttributeSet attributes = builder.build();
        for (Field index : R.styleable.class.getFields()) {
            // R.styleable holds both int[] arrays and int index fields, and only the indexes are
            // checked.
            if (index.getType() != int.class) {
                continue;
            }
            // ColorPicker_color_wheel_radius: the index of color_wheel_radius in R.styleable.ColorPicker.
            String[] parts = index.getName().split("_", 2);
            int[] styleable = (int[]) R.styleable.class.getField(parts[0]).get(null);
            // The TypedArray is ordered like the styleable array, so the index constant selects a
            // slot, and the -1 default makes an absent attribute fail.
            TypedArray values = context.obtainStyledAttributes(attributes, styleable);
            assertEquals(index.getName(), (int) given.get(parts[1]),
                    values.getDimensionPixelSize(index.getInt(null), -1));
            // Each TypedArray is recycled before the next styleable is read.
            values.recycle();
        }
    }

    @Test
    public void everyDrawableLoads() throws Exception {
        for (Field drawable : R.drawable.class.getFields()) {
            // A drawable that cannot be loaded either throws or returns null, and both fail with
            // the drawable's name.
            assertNotNull(drawable.getName(), context.getDrawable(drawable.getInt(null)));
        }
    }
}
