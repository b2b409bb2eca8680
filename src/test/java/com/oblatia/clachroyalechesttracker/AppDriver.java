package com.oblatia.clachroyalechesttracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Drives the real app in Robolectric the way a person would: start, tap, wait. */
class AppDriver
{
    ActivityController<MainActivity> controller;
    MainActivity activity;

    static SharedPreferences prefs()
    {
        // The same default preferences MainActivity reads, so anything written before start() acts
        // as saved state.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** A start with a language already chosen and the instructions already seen. */
    static AppDriver startWith(int position)
    {
        // The literal keys must match MainActivity's key constants. Both instruction flags are set
        // so no instruction popup covers the mode screen.
        prefs().edit().putString("Language", "English").putInt("CurrentChestPosition", position)
                .putBoolean("IsInstructionChestTrackerShown", true).putBoolean("IsInstructionPositionFinderShown", true).commit();
        return start();
    }

    static AppDriver start()
    {
        AppDriver driver = new AppDriver();
        driver.controller = Robolectric.buildActivity(MainActivity.class).setup();
        driver.activity = driver.controller.get();
        driver.settle();
        return driver;
    }

    /** Runs the queued transactions and lets the animations end. */
    void settle()
    {
        // Advances the paused main looper by two seconds, running the queued fragment transactions
        // and animation frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    void click(int id)
    {
        View view = activity.findViewById(id);
        view.performClick();
        settle();
    }

    /** Taps a shown cell of a grid, through the view that its adapter bound. */
    void clickCell(int gridId, int position, int cellChildId)
    {
        GridView grid = activity.findViewById(gridId);
        // getChildAt counts only shown cells, so the first visible position is subtracted. A cell
        // scrolled off cannot be tapped.
        grid.getChildAt(position - grid.getFirstVisiblePosition()).findViewById(cellChildId).performClick();
        settle();
    }

    String text(int id)
    {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    Fragment fragment(String tag)
    {
        return activity.getFragmentManager().findFragmentByTag(tag);
    }

    boolean isShown(String tag)
    {
        Fragment fragment = fragment(tag);
        return fragment != null && fragment.isAdded();
    }

    /** Destroys a shown screen's view and builds it again with no new onCreate, as a detach and attach do. */
    void rebuildView(String tag)
    {
        Fragment fragment = fragment(tag);
        // detach destroys only the view, and attach builds it again through onCreateView.
        activity.getFragmentManager().beginTransaction().detach(fragment).commit();
        settle();
        activity.getFragmentManager().beginTransaction().attach(fragment).commit();
        settle();
    }

    /** Stops this run and starts the app again with what it saved. */
    AppDriver restart()
    {
        // The application and its preferences outlive the activity. start() builds a fresh one
        // with no saved instance state, so onCreate picks screens from preferences.
        controller.pause().stop().destroy();
        return start();
    }
}
