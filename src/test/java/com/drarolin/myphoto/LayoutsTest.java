/*
 * Checks that every layout resource inflates and that, together, the layouts and the preview menu
 * carry every R.id constant. Ids go into one set from a recursive walk of each inflated view tree
 * and from the menu's item ids. Each R.id field is then looked up in that set.
 */
package com.drarolin.myphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's screens: every layout inflates, and the layouts and the menu hold every R.id. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void layoutsAndMenuHoldEveryId() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Set<Integer> found = new HashSet<>();
        // Reflection over R.layout's public fields covers new layouts without changes to the test,
        // and any inflate failure fails it.
        for (Field layout : R.layout.class.getFields()) {
            collectIds(LayoutInflater.from(context).inflate(layout.getInt(null), null), found);
        }
        // The PopupMenu only supplies a real Menu to inflate into; its anchor View is required by
        // the constructor.
        Menu menu = new PopupMenu(context, new View(context)).getMenu();
        new MenuInflater(context).inflate(R.menu.preview_menu, menu);
        assertEquals(3, menu.size());
        for (int i = 0; i < menu.size(); i++) {
            found.add(menu.getItem(i).getItemId());
        }
        for (Field id : R.id.class.getFields()) {
            assertTrue(id.getName(), found.contains(id.getInt(null)));
        }
    }

    /**
     * Adds the view's own id, then recurses into each child in index order, so the whole subtree
     * is covered; views without an id add View.NO_ID.
     */
    static void collectIds(View view, Set<Integer> found) {
        found.add(view.getId());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectIds(group.getChildAt(i), found);
            }
        }
    }
}
