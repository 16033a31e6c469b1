package com.drarolin.myphoto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
        StringBuilder views = new StringBuilder("draw:");
        appendNames(LayoutInflater.from(context).inflate(R.layout.draw, null), views);
        System.out.println(views);
    }

    private static void appendNames(View view, StringBuilder views) {
        views.append(' ').append(view.getResources().getResourceEntryName(view.getId()));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                appendNames(group.getChildAt(i), views);
            }
        }
    }
}
