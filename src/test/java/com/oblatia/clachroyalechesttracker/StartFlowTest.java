/*
 * Runs the main activity end to end under Robolectric to check first-run setup, what is kept
 * across a restart and how the back key behaves. On a first start the introduction, language
 * selection and update log are all shown. After the log is dismissed and a language is chosen, yes
 * at the confirmation and a cell in the selection grid switch the app to ChestTracker mode.
 * restart returns a new driver, which later checks use in place of the old one, so they show which
 * popups appear only once and which values persist.
 */
package com.oblatia.clachroyalechesttracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest
{
    @Test
    public void firstStartLeadsThroughSetupToTheChestTracker()
    {
        // A first start shows all three screens together, and the update log is dismissed before a
        // language is picked.
        AppDriver app = AppDriver.start();
        assertTrue(app.isShown("IntroductionFragment"));
        assertTrue(app.isShown("LanguageSelectionFragment"));
        assertTrue(app.isShown("UpdateLogVersionCode2Fragment"));

        app.click(R.id.iv_update_log_versioncode2_ok_button);
        app.click(R.id.fl_language_selection_language_button_english);
        assertEquals("English", app.activity.language);

        // A screen's view can be rebuilt with no new onCreate, and it still works.
        app.rebuildView("IntroductionFragment");
        app.click(R.id.iv_introduction_next_button);
        assertTrue(app.isShown("ConfirmationFragment"));
        app.rebuildView("ConfirmationFragment");
        app.click(R.id.fl_confirmation_yes_button);
        assertTrue(app.isShown("SelectionFragment"));

        // Picking the cell at index 4 gives current position 5 below, one more than the zero-based
        // cell index.
        app.clickCell(R.id.gv_chest_selection, 4, R.id.iv_chest_bar_item_background);
        app.click(R.id.iv_selection_next_button);

        assertFalse(app.isShown("SelectionFragment"));
        assertEquals("ChestTracker", app.activity.mode);
        assertEquals(5, app.activity.currentChestPosition);
        assertEquals("5", app.text(R.id.tv_chest_tracker_current_position_number));
        // The tracker instruction appears on the first entry into ChestTracker mode.
        assertTrue(app.isShown("InstructionChestTrackerFragment"));

        // The language, the update log and the instruction are each asked or shown once.
        app = app.restart();
        assertFalse(app.isShown("LanguageSelectionFragment"));
        assertFalse(app.isShown("UpdateLogVersionCode2Fragment"));
        assertFalse(app.isShown("InstructionChestTrackerFragment"));
        assertEquals("5", app.text(R.id.tv_chest_tracker_current_position_number));
    }

    @Test
    public void theBackKeyDuringTheFirstRunSetupAsksBeforeLeavingAndKeepsTheSetup()
    {
        AppDriver app = AppDriver.start();
        app.click(R.id.iv_update_log_versioncode2_ok_button);
        // onBackPressed is called directly, and settle runs after each back press before any
        // visibility is checked.
        app.activity.onBackPressed();
        app.settle();
        assertTrue(app.isShown("ExitConfirmationFragment"));
        assertTrue(app.isShown("LanguageSelectionFragment"));
        assertTrue(app.isShown("IntroductionFragment"));

        // A second back press closes only the exit prompt and leaves the language selection in
        // place.
        app.activity.onBackPressed();
        app.settle();
        assertFalse(app.isShown("ExitConfirmationFragment"));
        assertTrue(app.isShown("LanguageSelectionFragment"));
    }

    @Test
    public void theSavedPositionAndHistorySurviveARestart()
    {
        // Register moves the position from 5 to 6, and one Magical chest is also recorded in the
        // finder before the restart.
        AppDriver app = AppDriver.startWith(5);
        app.click(R.id.fl_chest_tracker_register_button);
        app.click(R.id.iv_main_right_menu_button);
        app.click(R.id.fl_right_menu_position_finder);
        app.click(R.id.iv_position_finder_magical_chest);

        app = app.restart();
        assertEquals("ChestTracker", app.activity.mode);
        assertEquals("6", app.text(R.id.tv_chest_tracker_current_position_number));
        app.click(R.id.iv_main_right_menu_button);
        app.click(R.id.fl_right_menu_position_finder);
        // The finder's history grid still holds the one chest recorded before the restart.
        assertEquals(1, ((GridView) app.activity.findViewById(R.id.gv_position_finder_history)).getAdapter().getCount());
    }

    @Test
    public void theBackKeyClosesThePopupThenAsksBeforeLeaving()
    {
        AppDriver app = AppDriver.startWith(5);
        app.click(R.id.iv_chest_tracker_edit_button);
        // While the edit screen is open, the first back press closes it without asking to exit.
        app.activity.onBackPressed();
        app.settle();
        assertFalse(app.isShown("SelectionFragment"));
        assertFalse(app.isShown("ExitConfirmationFragment"));

        app.activity.onBackPressed();
        app.settle();
        // Cancelling the exit prompt keeps the activity running.
        app.click(R.id.fl_exit_confirmation_cancel_button);
        assertFalse(app.isShown("ExitConfirmationFragment"));
        assertFalse(app.activity.isFinishing());

        app.activity.onBackPressed();
        app.settle();
        app.click(R.id.fl_exit_confirmation_yes_button);
        // Confirming sets isExiting and finishes the activity.
        assertTrue(app.activity.isExiting);
        assertTrue(app.activity.isFinishing());
    }
}
