/*
 * Inflates the draw layout in a Robolectric application, then prints the app name and the entry
 * names of the view ids found in it, using LayoutsTest.collectIds for the walk.
 */
package com.drarolin.myphoto;

import android.content.Context;
import android.view.LayoutInflater;
import java.util.LinkedHashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The README's example, run with: mvn test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("app_name: " + context.getString(R.string.app_name));
        // A LinkedHashSet keeps ids in the order the depth-first walk first meets them and drops
        // repeats, so the list runs parent before child.
        Set<Integer> ids = new LinkedHashSet<>();
        LayoutsTest.collectIds(LayoutInflater.from(context).inflate(R.layout.draw, null), ids);
        StringBuilder views = new StringBuilder("draw:");
        for (int id : ids) {
            views.append(' ').append(context.getResources().getResourceEntryName(id));
        }
        System.out.println(views);
    }
}
