/*
 * Checks the static tables that map a language or chest name to a drawable id or a text. It runs
 * without Robolectric, since only R constants and strings are compared. Unmatched names fall back
 * to the English or Silver entry, known languages select their own variant, and Japanese gets the
 * shared "others" image.
 */
package com.oblatia.clachroyalechesttracker;

import static org.junit.Assert.assertEquals;

import com.oblatia.clachroyalechesttracker.support.ResourceRetriever;
import com.oblatia.clachroyalechesttracker.support.TextRetriever;

import org.junit.Test;

public class SupportTablesTest
{
    @Test
    public void unknownNamesFallBackToEnglishAndSilver()
    {
        // "Unknown" is the language until one is chosen.
        assertEquals(R.drawable.chest_tracker_title_overlay_english, ResourceRetriever.getImage_ChestTrackerTitleOverlay("Unknown"));
        assertEquals(R.drawable.selection_overlay_english, ResourceRetriever.getImage_SelectionOverlay("Unknown"));
        assertEquals("Language", TextRetriever.getString_Langauge("Unknown"));
        // Neither lowercase "wooden" nor "Wooden" is matched, so both return the Silver image
        // instead of failing.
        assertEquals(R.drawable.chest_silver_button, ResourceRetriever.getChestButton("wooden"));
        assertEquals(R.drawable.chest_bar_silver_selected, ResourceRetriever.getChestBarSelectedImage("Wooden"));
    }

    @Test
    public void languagesPickTheirOwnVariants()
    {
        // The boolean picks the selected variant of the rotation item.
        assertEquals(R.drawable.chest_rotation_golden_item_selected, ResourceRetriever.getChestRotationItem("Golden", true));
        assertEquals(R.drawable.chest_rotation_title_overlay_itallian, ResourceRetriever.getImage_ChestRotationTitleOverlay("Italian"));
        assertEquals(R.drawable.chest_tracker_register_button_overlay_german, ResourceRetriever.getImage_ChestTrackerRegisterGoldenButtonOverlay("German"));
        assertEquals(R.drawable.chest_tracker_edit_button_others, ResourceRetriever.getImage_ChestTrackerEditButtonButton("Japanese"));
        // The range "3-5" is inserted unchanged into the Italian sentence.
        assertEquals("Sono necessari 3-5 maggiori bauli", TextRetriever.getString_AroundMoreChestsIsNeeded("Italian", "3-5"));
    }
}
