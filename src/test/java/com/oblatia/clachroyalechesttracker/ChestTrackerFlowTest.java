/*
 * Drives the chest tracker screen through AppDriver, starting most tests from a saved position
 * with the language and instructions already set. Each test taps the real views, then checks the
 * activity field, the saved preference and the text on screen together. The tests cover
 * registering past the end of the cycle, undo, editing the position, the counts to special chests
 * and the rating and share requests.
 */
package com.oblatia.clachroyalechesttracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.oblatia.clachroyalechesttracker.fragments.NextChestFragment;
import com.oblatia.clachroyalechesttracker.fragments.SelectionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChestTrackerFlowTest
{
    @Test
    public void registerWrapsFrom240To1AndShowsTheNextChestThenTheAd()
    {
        // One register from 240 has to give position 1, which shows that the cycle wraps after
        // 240.
        AppDriver app = AppDriver.startWith(240);
        app.click(R.id.fl_chest_tracker_register_button);

        assertEquals(1, app.activity.currentChestPosition);
        assertEquals(1, AppDriver.prefs().getInt("CurrentChestPosition", 0));
        assertEquals("1", app.text(R.id.tv_chest_tracker_current_position_number));
        // The fragment's nextChest field is read directly to see which chest it was given.
        assertEquals("Silver", ((NextChestFragment) app.fragment("NextChestFragment")).nextChest);

        app.click(R.id.iv_next_chest_ok_button);
        assertFalse(app.isShown("NextChestFragment"));
        // The ad is requested only once the next-chest popup is closed.
        assertEquals(1, app.activity.interstitialAd.showRequestCount);
    }

    @Test
    public void undoTakesBackOnlyThisScreensRegisters()
    {
        AppDriver app = AppDriver.startWith(240);
        app.click(R.id.fl_chest_tracker_register_button);
        app.click(R.id.iv_next_chest_ok_button);

        // The first undo takes back the register. The second one changes nothing, because no other
        // register on this screen is left to undo.
        app.click(R.id.iv_chest_tracker_undo_button);
        assertEquals(240, app.activity.currentChestPosition);
        app.click(R.id.iv_chest_tracker_undo_button);
        assertEquals(240, app.activity.currentChestPosition);
        assertEquals(240, AppDriver.prefs().getInt("CurrentChestPosition", 0));
    }

    @Test
    public void editChoosesAnotherPosition()
    {
        AppDriver app = AppDriver.startWith(7);
        app.click(R.id.iv_chest_tracker_edit_button);
        SelectionFragment selection = (SelectionFragment) app.fragment("SelectionFragment");
        assertEquals("Edit", selection.mode);
        assertEquals(7, selection.selectedPosition);

        // Grid cells count from 0 and positions from 1, so cell 2 picks position 3.
        app.clickCell(R.id.gv_chest_selection, 2, R.id.iv_chest_bar_item_background);
        app.click(R.id.iv_selection_next_button);
        assertEquals(3, app.activity.currentChestPosition);
        assertEquals("3", app.text(R.id.tv_chest_tracker_current_position_number));

        // Rebuilding the view checks that the screen reads the new position again rather than
        // keeping the old one.
        app.rebuildView("ChestTrackerFragment");
        assertEquals("3", app.text(R.id.tv_chest_tracker_current_position_number));
    }

    @Test
    public void countsAndShortestTimesUntilTheSpecialChests()
    {
        AppDriver app = AppDriver.startWith(3);
        // 4 is Golden, 12 Magical and 52 Giant; the time runs from the current chest up to the target.
        assertEquals("Next", app.text(R.id.tv_next_golden_count));
        assertEquals("Shortest Time\n(3Hour)", app.text(R.id.tv_next_golden_text));
        // The count is the number of chests in between, which is the target minus the current
        // position minus one. From 3, Magical at 12 gives 8 and Giant at 52 gives 48. Golden at 4
        // has none in between, so it shows "Next".
        assertEquals("8", app.text(R.id.tv_next_magical_count));
        assertEquals("Shortest Time\n(1Day 13H)", app.text(R.id.tv_next_magical_text));
        assertEquals("48", app.text(R.id.tv_next_giant_count));
    }

    @Test
    public void everyTenthRegisterAsksForARatingThenForAShare()
    {
        // With a stored 8, the first register makes 9 and shows nothing, and the second makes 10
        // and asks for a rating.
        AppDriver.prefs().edit().putInt("RegisterCount", 8).commit();
        AppDriver app = AppDriver.startWith(100);
        app.click(R.id.fl_chest_tracker_register_button);
        assertFalse(app.isShown("RatingRequestFragment"));
        app.click(R.id.fl_chest_tracker_register_button);
        assertTrue(app.isShown("RatingRequestFragment"));

        // The view is rebuilt before the tap, so the button comes from a freshly built view.
        app.rebuildView("RatingRequestFragment");
        app.click(R.id.fl_rating_request_never_button);
        assertFalse(app.isShown("RatingRequestFragment"));
        assertFalse(AppDriver.prefs().getBoolean("IsRatingRequestDisplayAvailable", true));

        // The next register makes 20. The rating request is now turned off, so the share request
        // shows in its place.
        AppDriver.prefs().edit().putInt("RegisterCount", 19).commit();
        app.click(R.id.fl_chest_tracker_register_button);
        assertTrue(app.isShown("ShareRequestFragment"));
        // Tapping the background closes the popup but does not turn off later share requests.
        app.click(R.id.ll_share_request_background);
        assertFalse(app.isShown("ShareRequestFragment"));
        assertTrue(app.activity.isShareRequestDisplayAvailable);
    }
}
