/*
 * Starts MainActivity in Robolectric and prints a text dump of what it shows. It prints the mode,
 * screen size, language and chest position, then each fragment's tag followed by the visible texts
 * and image resource names in that fragment's view tree. print walks the tree depth first.
 */
package com.oblatia.clachroyalechesttracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start command: boots the real MainActivity in Robolectric, the app's host here, and prints
 * what its first screen shows. It asserts nothing and is left out of the test run; run it with
 * mvn -B -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher
{
    @Test
    public void start()
    {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running two seconds of the main looper lets the queued fragment transactions and
        // animations finish before anything is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        System.out.println("Mode: " + (activity.mode.isEmpty() ? "(none chosen yet)" : activity.mode));
        System.out.println("Screen: " + activity.screenWidth + "x" + activity.screenHeight + ", language: " + activity.language
                + ", chest position: " + activity.currentChestPosition);
        for(Fragment fragment : activity.getFragmentManager().getFragments())
        {
            System.out.println("[" + fragment.getTag() + "]");
            // A fragment with no view is listed by its tag only.
            if(fragment.getView() != null) { print(activity, fragment.getView()); }
        }
    }

    static void printImage(MainActivity activity, Drawable drawable)
    {
        // Only a drawable loaded from a resource gives a positive id, so other drawables print
        // nothing.
        int resource = shadowOf(drawable).getCreatedFromResId();
        if(resource > 0) { System.out.println("  image: " + activity.getResources().getResourceEntryName(resource)); }
    }

    static void print(MainActivity activity, View view)
    {
        // A view that is not visible is skipped along with its whole subtree.
        if(view.getVisibility() != View.VISIBLE) { return; }
        if(view instanceof TextView && ((TextView) view).getText().length() > 0)
        {
            // Line breaks become spaces so that each text prints on one line.
            System.out.println("  text: " + ((TextView) view).getText().toString().replace("\n", " "));
        }
        if(view.getBackground() != null) { printImage(activity, view.getBackground()); }
        if(view instanceof ImageView && ((ImageView) view).getDrawable() != null) { printImage(activity, ((ImageView) view).getDrawable()); }
        if(view instanceof ViewGroup)
        {
            for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++) { print(activity, ((ViewGroup) view).getChildAt(i)); }
        }
    }
}
