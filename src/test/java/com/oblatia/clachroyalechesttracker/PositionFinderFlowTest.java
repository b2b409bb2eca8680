/*
 * Drives the position finder through the app's screens under Robolectric. It checks that
 * registered chests narrow the matching positions, that the next-chest odds and which chest
 * buttons are clickable follow from those matches, and that delete and reset edit the saved
 * history. Each test reaches the finder through openPositionFinder. Assertions then read view
 * text, the activity's mode and current position, and the history string saved in shared
 * preferences under CHEST_HISTORY_PREF, where entries are kept in order and joined by hyphens.
 */
package com.oblatia.clachroyalechesttracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.oblatia.clachroyalechesttracker.fragments.PositionFinderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PositionFinderFlowTest
{
    /**
     * Pressing next on the introduction and then no on the confirmation leads to the position
     * finder, as the first test's mode check shows. StartFlowTest takes the yes branch, which
     * leads to chest selection instead.
     */
    static AppDriver openPositionFinder()
    {
        AppDriver app = AppDriver.startWith(0);
        app.click(R.id.iv_introduction_next_button);
        app.click(R.id.fl_confirmation_no_button);
        return app;
    }

    @Test
    public void registeredChestsNarrowThePositionUntilItIsFound()
    {
        AppDriver app = openPositionFinder();
        assertEquals("PositionFinder", app.activity.mode);
        // With no chests registered yet, progress starts at 0%.
        assertEquals("0%", app.text(R.id.tv_position_finder_progress_percentage));

        app.click(R.id.iv_position_finder_giant_chest);
        // Every Giant chest is followed by a Silver one, so only Silver can come next.
        assertEquals("100%", app.text(R.id.tv_next_silver_percentage));
        // Clickability follows the odds: Silver at 100% stays clickable, while Golden, which
        // cannot come next, does not.
        assertTrue(app.activity.findViewById(R.id.iv_position_finder_silver_chest).isClickable());
        assertFalse(app.activity.findViewById(R.id.iv_position_finder_golden_chest).isClickable());

        // The fragment's view is rebuilt in the middle of a sequence, and the Giant already
        // registered must still count towards the next clicks.
        app.rebuildView("PositionFinderFragment");
        app.click(R.id.iv_position_finder_silver_chest);
        app.click(R.id.iv_position_finder_silver_chest);
        // After Giant-Silver-Silver several positions still match, so a range of remaining chests
        // is shown rather than a position.
        assertEquals("Around 1-18 more chests is needed", app.text(R.id.tv_position_finder_estimate));
        assertEquals("Giant-Silver-Silver", AppDriver.prefs().getString(MainActivity.CHEST_HISTORY_PREF, ""));

        app.click(R.id.iv_position_finder_golden_chest);
        // Adding Golden leaves one matching position, 55. It becomes the activity's current
        // position, and the estimate, the progress and the found label all switch to it.
        assertEquals(55, app.activity.currentChestPosition);
        assertEquals("Chest position found: 55", app.text(R.id.tv_position_finder_estimate));
        assertEquals("100%", app.text(R.id.tv_position_finder_progress_percentage));
        assertEquals("55", app.text(R.id.tv_found_chest_position));

        // Starting the tracker from the found screen carries 55 into ChestTracker mode.
        app.click(R.id.fl_found_start_chest_tracker_button);
        assertEquals("ChestTracker", app.activity.mode);
        assertEquals("55", app.text(R.id.tv_chest_tracker_current_position_number));
    }

    @Test
    public void theOddsOfTheNextChestCoverTheRemainingPositions()
    {
        AppDriver app = openPositionFinder();
        // Here each chest click is followed by the percentage popup's ok button before the next
        // chest is clicked.
        for(int chest : new int[] {R.id.iv_position_finder_giant_chest, R.id.iv_position_finder_silver_chest})
        {
            app.click(chest);
            app.click(R.id.iv_percentage_chest_ok_button);
        }
        app.click(R.id.iv_position_finder_silver_chest);
        // Of the four positions left, one is followed by a Golden chest.
        assertEquals("75%", app.text(R.id.tv_next_silver_percentage));
        // The three shares add up to 100%: 3 of 4 positions is 75%, 1 of 4 is 25% and 0 of 4 is
        // 0%.
        assertEquals("25%", app.text(R.id.tv_next_golden_percentage));
        assertEquals("0%", app.text(R.id.tv_next_magical_percentage));
    }

    @Test
    public void deleteTakesBackTheLastChestAndResetClearsTheHistory()
    {
        AppDriver app = openPositionFinder();
        app.click(R.id.iv_position_finder_giant_chest);
        app.click(R.id.iv_position_finder_silver_chest);

        // Delete drops only the latest entry, Silver, and the saved string changes at once.
        app.click(R.id.fl_position_finder_delete_button);
        assertEquals("Giant", AppDriver.prefs().getString(MainActivity.CHEST_HISTORY_PREF, ""));

        app.click(R.id.fl_position_finder_reset_button);
        // Cancelling the reset prompt leaves the fragment's in-memory list holding the one
        // remaining chest.
        app.click(R.id.fl_reset_confirmation_cancel_button);
        assertEquals(1, ((PositionFinderFragment) app.fragment("PositionFinderFragment")).chestHistoryList.size());

        app.click(R.id.fl_position_finder_reset_button);
        app.click(R.id.fl_reset_confirmation_yes_button);
        assertFalse(app.isShown("ResetConfirmationFragment"));
        // The default "x" shows that an empty string was actually written under the key, not
        // merely that the key is absent.
        assertEquals("", AppDriver.prefs().getString(MainActivity.CHEST_HISTORY_PREF, "x"));
        assertEquals("More chest data is needed", app.text(R.id.tv_position_finder_estimate));
    }
}
