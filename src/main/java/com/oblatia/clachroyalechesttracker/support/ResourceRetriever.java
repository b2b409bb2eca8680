/*
 * Turns a chest type name or a UI language name into an Android drawable resource id from the
 * generated R class, so a caller can pass the int straight to a view. The class has no fields, and
 * every method is static and stands alone, so calls need no setup and no order. Each lookup walks
 * an if/else-if chain of case-sensitive String.equals tests against literals and returns the first
 * match. Input that matches no literal gets a fixed default: silver art for chest lookups, and for
 * language lookups the same drawable that "English" gets. A null argument throws
 * NullPointerException at the first equals call.
 */
package com.oblatia.clachroyalechesttracker.support;

import com.oblatia.clachroyalechesttracker.R;

/**
 * Stateless lookup table written as code: a result depends only on the arguments, so calling a
 * method twice with the same string returns the same id, and nothing is cached or remembered
 * between calls.
 */
public class ResourceRetriever {

    /**
     * Picks the chest button drawable for one of six chest type names: Wooden, Silver, Golden,
     * Giant, Magical or Super Magical. Matching is exact and case-sensitive, so "golden" or
     * "Golden " with a trailing space skips every branch and returns the silver button. Example:
     * "Super Magical" fails the first five equals tests, passes the sixth and returns
     * chest_super_magical_button.
     */
    public static int getChestButton(String chestType){
        // The silver button is stored before any test so that an unmatched name still returns a
        // valid id; the Silver branch below only reassigns the same value.
        int resource = R.drawable.chest_silver_button;
        // chestType is the receiver of equals, so a null type throws NullPointerException here
        // instead of falling through to the silver default.
        if(chestType.equals("Wooden")) {
            resource = R.drawable.chest_wooden_button;
        }else if (chestType.equals("Silver")){
            resource = R.drawable.chest_silver_button;
        }else if(chestType.equals("Golden")) {
            resource = R.drawable.chest_golden_button;
        }else if(chestType.equals("Giant")) {
            resource = R.drawable.chest_giant_button;
        }else if(chestType.equals("Magical")) {
            resource = R.drawable.chest_magical_button;
        }else if(chestType.equals("Super Magical")) {
            resource = R.drawable.chest_super_magical_button;
        }
        // The chain stops at the first equal literal; the six literals are all different, so
        // reordering the branches would change how many comparisons run but not which id comes
        // back.
        return resource;
    }

    /**
     * Same six-name mapping as getChestButton, but to the plain chest icon drawables instead of
     * the button art. The two chains must stay in step: a name added to one but not the other gets
     * its own art from one method and the silver default from the other. Example: "Giant" fails
     * three tests, passes the fourth and returns chest_giant.
     */
    public static int getChestIcon(String chestType){
        // Silver icon is the fallback for names outside the six, and for names that differ from
        // them only in letter case.
        int res = R.drawable.chest_silver;
        // A null chestType throws here, at the first equals, before any default can apply.
        if(chestType.equals("Wooden")){
            res = R.drawable.chest_wooden;
        }else if(chestType.equals("Silver")){
            res = R.drawable.chest_silver;
        }else if(chestType.equals("Golden")){
            res = R.drawable.chest_golden;
        }else if(chestType.equals("Giant")){
            res = R.drawable.chest_giant;
        }else if(chestType.equals("Magical")){
            res = R.drawable.chest_magical;
        }else if(chestType.equals("Super Magical")){
            res = R.drawable.chest_super_magical;
        }
        return res;
    }

    /**
     * Returns the bar image for a chest type, but its chain names only Silver, Golden, Giant and
     * Magical. Wooden and Super Magical have no branch here, so both, like any unknown name, get
     * chest_bar_silver. Example: getChestBarImage("Wooden") fails all four tests and returns the
     * silver bar stored on the next line; getChestBarImage("Magical") returns chest_bar_magical.
     */
    public static int getChestBarImage(String chestType){
        // Default kept by any type that the four branches below do not name exactly.
        int res = R.drawable.chest_bar_silver;
        // Like the other chest lookups, equals is called on chestType, so null input throws
        // NullPointerException rather than returning silver.
        if(chestType.equals("Silver")){
            res = R.drawable.chest_bar_silver;
        }else if(chestType.equals("Golden")){
            res = R.drawable.chest_bar_golden;
        }else if(chestType.equals("Giant")){
            res = R.drawable.chest_bar_giant;
        }else if(chestType.equals("Magical")){
            res = R.drawable.chest_bar_magical;
        }
        return res;
    }

    /**
     * Selected-state twin of getChestBarImage: same four names, same silver fallback, but each id
     * is the _selected variant. A caller that swaps a bar between plain and selected should pass
     * the same string to both methods so the pair stays in one colour family; for example
     * "Magical" gives chest_bar_magical from one and chest_bar_magical_selected from the other.
     */
    public static int getChestBarSelectedImage(String chestType){
        // Selected silver bar covers every unnamed type, including Wooden and Super Magical.
        int res = R.drawable.chest_bar_silver_selected;
        if(chestType.equals("Silver")){
            res = R.drawable.chest_bar_silver_selected;
        }else if(chestType.equals("Golden")){
            res = R.drawable.chest_bar_golden_selected;
        }else if(chestType.equals("Giant")){
            res = R.drawable.chest_bar_giant_selected;
        }else if(chestType.equals("Magical")){
            res = R.drawable.chest_bar_magical_selected;
        }
        return res;
    }

    /**
     * Chooses a chest rotation list item in two steps: the boolean first picks the selected or the
     * unselected family, then the type string picks the colour inside that family. Both families
     * name the same four types (Silver, Golden, Giant, Magical) and both default to silver.
     * Example: ("Golden", true) enters the first block, fails the Silver test, matches Golden and
     * returns chest_rotation_golden_item_selected; ("Golden", false) returns
     * chest_rotation_golden_item.
     */
    public static int getChestRotationItem(String chestType, boolean selected){
        // Declared without a value; each of the two blocks assigns it before its chain, which is
        // what lets the single return below compile.
        int res;
        // The flag is tested before chestType is read, yet a null chestType still throws in either
        // block, because both call equals on it.
        if(selected) {
            // Selected fallback; it stays in place when the type is not one of the four names,
            // e.g. ("Wooden", true) returns this id.
            res = R.drawable.chest_rotation_silver_item_selected;
            if (chestType.equals("Silver")) {
                res = R.drawable.chest_rotation_silver_item_selected;
            } else if (chestType.equals("Golden")) {
                res = R.drawable.chest_rotation_golden_item_selected;
            } else if (chestType.equals("Giant")) {
                res = R.drawable.chest_rotation_giant_item_selected;
            } else if (chestType.equals("Magical")) {
                res = R.drawable.chest_rotation_magical_item_selected;
            }
        } else {
            // Unselected fallback; overwritten only when one of the four names below matches
            // exactly, so ("Super Magical", false) returns the silver item.
            res = R.drawable.chest_rotation_silver_item;
            if(chestType.equals("Silver")) {
                res = R.drawable.chest_rotation_silver_item;
            }else if(chestType.equals("Golden")){
                res = R.drawable.chest_rotation_golden_item;
            }else if(chestType.equals("Giant")){
                res = R.drawable.chest_rotation_giant_item;
            }else if(chestType.equals("Magical")){
                res = R.drawable.chest_rotation_magical_item;
            }
        }
        return res;
    }

    /**
     * Picks the chest tracker title overlay for a language name. Ten names are recognised:
     * English, Spanish, Italian, French, German, Portuguese, Russian, ChineseSimplify,
     * ChineseTraditional and Japanese, spelled exactly like that. Any other spelling, such as
     * "english" or a code like "en", keeps the English overlay. Example: "Russian" fails six
     * tests, matches the seventh and returns chest_tracker_title_overlay_russian.
     */
    public static int getImage_ChestTrackerTitleOverlay(String currentLanguage){
        // English is stored first so unmatched names still have a result; methods in this style
        // rely on the initial value instead of a final else, and the English branch below only
        // repeats it.
        int resource = R.drawable.chest_tracker_title_overlay_english;
        // currentLanguage is the receiver of equals, so a null language throws
        // NullPointerException here.
        if(currentLanguage.equals("English")){
            resource = R.drawable.chest_tracker_title_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.chest_tracker_title_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.chest_tracker_title_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.chest_tracker_title_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.chest_tracker_title_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.chest_tracker_title_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.chest_tracker_title_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.chest_tracker_title_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.chest_tracker_title_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")) {
            resource = R.drawable.chest_tracker_title_overlay_japanese;
        }
        return resource;
    }

    /**
     * Position finder title overlay for the same ten language names as
     * getImage_ChestTrackerTitleOverlay, with English as the fallback. Example:
     * "ChineseTraditional" fails eight tests and returns
     * position_finder_title_overlay_chinese_traditional on the ninth; "Chinese" matches none of
     * them and returns the English overlay.
     */
    public static int getImage_PositionFinderTitleOverlay(String currentLanguage){
        // Fallback for unrecognised names; the English branch below reassigns the same id, so
        // removing that branch would change no result.
        int resource = R.drawable.position_finder_title_overlay_english;
        if(currentLanguage.equals("English")){
            resource = R.drawable.position_finder_title_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.position_finder_title_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.position_finder_title_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.position_finder_title_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.position_finder_title_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.position_finder_title_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.position_finder_title_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.position_finder_title_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.position_finder_title_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")) {
            resource = R.drawable.position_finder_title_overlay_japanese;
        }
        return resource;
    }

    /**
     * Overlay for the tracker's next-four-chests heading, chosen by language name. Matching is
     * exact String.equals, so "ChineseSimplify" selects the simplified image while a different
     * spelling such as "ChineseSimplified" falls through every branch to the English image set
     * below.
     */
    public static int getImage_ChestTrackerNext4ChestsTitleOverlay(String currentLanguage){
        // Unmatched names, and names that differ from the ten only in case, keep this English
        // image.
        int resource = R.drawable.chest_tracker_next_4_chests_title_overlay_english;
        if(currentLanguage.equals("English")){
            resource = R.drawable.chest_tracker_next_4_chests_title_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.chest_tracker_next_4_chests_title_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.chest_tracker_next_4_chests_title_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.chest_tracker_next_4_chests_title_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.chest_tracker_next_4_chests_title_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.chest_tracker_next_4_chests_title_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.chest_tracker_next_4_chests_title_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.chest_tracker_next_4_chests_title_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.chest_tracker_next_4_chests_title_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")) {
            resource = R.drawable.chest_tracker_next_4_chests_title_overlay_japanese;
        }
        return resource;
    }

    /**
     * Overlay for the tracker's until-receive heading. It starts from the English image and
     * replaces it only on an exact match among the ten names; "German" for instance fails four
     * tests, matches the fifth and returns chest_tracker_until_receive_title_overlay_german.
     */
    public static int getImage_ChestTrackerUntilReceiveTitleOverlay(String currentLanguage){
        // Default set before the chain, as in the other preset-style lookups above.
        int resource = R.drawable.chest_tracker_until_receive_title_overlay_english;
        if(currentLanguage.equals("English")){
            resource = R.drawable.chest_tracker_until_receive_title_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.chest_tracker_until_receive_title_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.chest_tracker_until_receive_title_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.chest_tracker_until_receive_title_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.chest_tracker_until_receive_title_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.chest_tracker_until_receive_title_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.chest_tracker_until_receive_title_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.chest_tracker_until_receive_title_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.chest_tracker_until_receive_title_overlay_chinese_traditional;
        }else if (currentLanguage.equals("Japanese")) {
            resource = R.drawable.chest_tracker_until_receive_title_overlay_japanese;
        }
        return resource;
    }

    /**
     * Overlay for the position finder's finding-progress heading, using the same ten-name chain
     * with an English default. The method keeps nothing between calls, so a caller that changes
     * the UI language has to call it again with the new name to get the matching image.
     */
    public static int getImage_PositionFinderFindingProgressTitleOverlay(String currentLanguage){
        // English fallback; also what a null-free but unknown language name ends up with.
        int resource = R.drawable.position_finder_finding_progress_title_overlay_english;
        if(currentLanguage.equals("English")){
            resource = R.drawable.position_finder_finding_progress_title_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.position_finder_finding_progress_title_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.position_finder_finding_progress_title_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.position_finder_finding_progress_title_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.position_finder_finding_progress_title_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.position_finder_finding_progress_title_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.position_finder_finding_progress_title_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.position_finder_finding_progress_title_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.position_finder_finding_progress_title_overlay_chinese_traditional;
        }else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.position_finder_finding_progress_title_overlay_japanese;
        }
        return resource;
    }

    /**
     * Overlay for the position finder's i-got-a-chest heading. Example: "Portuguese" matches on
     * the sixth test and yields position_finder_i_got_a_chest_title_overlay_portuguese, while
     * "Portugues" matches nothing and yields the English image stored on the next line.
     */
    public static int getImage_PositionFinderIGotAChestTitleOverlay(String currentLanguage){
        int resource = R.drawable.position_finder_i_got_a_chest_title_overlay_english;
        if(currentLanguage.equals("English")){
            resource = R.drawable.position_finder_i_got_a_chest_title_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.position_finder_i_got_a_chest_title_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.position_finder_i_got_a_chest_title_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.position_finder_i_got_a_chest_title_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.position_finder_i_got_a_chest_title_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.position_finder_i_got_a_chest_title_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.position_finder_i_got_a_chest_title_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.position_finder_i_got_a_chest_title_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.position_finder_i_got_a_chest_title_overlay_chinese_traditional;
        }else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.position_finder_i_got_a_chest_title_overlay_japanese;
        }
        return resource;
    }

    /**
     * Overlay for the position finder's chest history heading: English unless one of the ten exact
     * names matches. This is the last method that presets the result; the ones after it assign in
     * every branch instead.
     */
    public static int getImage_PositionFinderChestHistoryTitleOverlay(String currentLanguage){
        // Preset English id, kept for any name not listed below.
        int resource = R.drawable.position_finder_chest_history_title_overlay_english;
        if(currentLanguage.equals("English")){
            resource = R.drawable.position_finder_chest_history_title_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.position_finder_chest_history_title_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.position_finder_chest_history_title_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.position_finder_chest_history_title_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.position_finder_chest_history_title_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.position_finder_chest_history_title_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.position_finder_chest_history_title_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.position_finder_chest_history_title_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.position_finder_chest_history_title_overlay_chinese_traditional;
        }else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.position_finder_chest_history_title_overlay_japanese;
        }
        return resource;
    }

    /**
     * Text overlay for the silver chest bar, chosen by language. From here on the methods declare
     * resource without a value and end the chain with an else that picks English, instead of
     * presetting it. The results follow the same rule as the preset style: ten names recognised,
     * everything else English.
     */
    public static int getImage_ChestBarSilverOverlay(String currentLanguage){
        // Left unassigned on purpose; the return compiles only because every path through the
        // chain, including the final else, assigns it.
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.chest_bar_silver_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.chest_bar_silver_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.chest_bar_silver_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.chest_bar_silver_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.chest_bar_silver_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.chest_bar_silver_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.chest_bar_silver_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.chest_bar_silver_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.chest_bar_silver_overlay_chinese_traditional;
        }else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.chest_bar_silver_overlay_japanese;
        } else {
            resource = R.drawable.chest_bar_silver_overlay_english;
        }
        return resource;
    }

    /**
     * Golden chest bar text overlay per language, with English for unknown names. Example:
     * "Italian" fails the English and Spanish tests, matches on the third and returns
     * chest_bar_golden_overlay_italian.
     */
    public static int getImage_ChestBarGoldenOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.chest_bar_golden_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.chest_bar_golden_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.chest_bar_golden_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.chest_bar_golden_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.chest_bar_golden_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.chest_bar_golden_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.chest_bar_golden_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.chest_bar_golden_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.chest_bar_golden_overlay_chinese_traditional;
        }else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.chest_bar_golden_overlay_japanese;
        } else {
            resource = R.drawable.chest_bar_golden_overlay_english;
        }
        return resource;
    }

    /**
     * Giant chest bar text overlay per language. Example: "French" matches on the fourth test and
     * returns chest_bar_giant_overlay_french; "Francais" matches nothing and gets the English
     * overlay from the final else.
     */
    public static int getImage_ChestBarGiantOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.chest_bar_giant_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.chest_bar_giant_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.chest_bar_giant_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.chest_bar_giant_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.chest_bar_giant_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.chest_bar_giant_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.chest_bar_giant_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.chest_bar_giant_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.chest_bar_giant_overlay_chinese_traditional;
        }else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.chest_bar_giant_overlay_japanese;
        } else {
            resource = R.drawable.chest_bar_giant_overlay_english;
        }
        return resource;
    }

    /**
     * Magical chest bar text overlay per language. With the silver, golden and giant versions
     * above, these cover the same four types getChestBarImage names; this class has no bar overlay
     * for Wooden or Super Magical.
     */
    public static int getImage_ChestBarMagicalOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.chest_bar_magical_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.chest_bar_magical_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.chest_bar_magical_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.chest_bar_magical_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.chest_bar_magical_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.chest_bar_magical_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.chest_bar_magical_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.chest_bar_magical_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.chest_bar_magical_overlay_chinese_traditional;
        }else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.chest_bar_magical_overlay_japanese;
        } else {
            resource = R.drawable.chest_bar_magical_overlay_english;
        }
        return resource;
    }

    /**
     * Selection overlay per language with the usual ten names and English fallback. Example:
     * "Japanese" fails nine tests and returns selection_overlay_japanese from the last named
     * branch.
     */
    public static int getImage_SelectionOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.selection_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.selection_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.selection_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.selection_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.selection_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.selection_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.selection_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.selection_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.selection_overlay_chinese_traditional;
        }else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.selection_overlay_japanese;
        } else {
            resource = R.drawable.selection_overlay_english;
        }
        return resource;
    }

    /**
     * Generic register button overlay for the chest tracker, one distinct image per recognised
     * language. Example: "Spanish" returns chest_tracker_register_button_overlay_spanish; an
     * unknown name returns the English image from the final else.
     */
    public static int getImage_ChestTrackerRegisterButtonOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.chest_tracker_register_button_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.chest_tracker_register_button_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.chest_tracker_register_button_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.chest_tracker_register_button_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.chest_tracker_register_button_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.chest_tracker_register_button_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.chest_tracker_register_button_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.chest_tracker_register_button_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.chest_tracker_register_button_overlay_chinese_traditional;
        }else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.chest_tracker_register_button_overlay_japanese;
        } else {
            resource = R.drawable.chest_tracker_register_button_overlay_english;
        }
        return resource;
    }

    /**
     * Register button overlay for the silver chest. For "English" and for any unknown name it
     * returns the silver-specific English image; each of the other nine listed names has its own
     * branch below. Example: "Klingon" passes no test and gets
     * chest_tracker_register_silver_button_overlay_english.
     */
    public static int getImage_ChestTrackerRegisterSilverButtonOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.chest_tracker_register_silver_button_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.chest_tracker_register_button_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.chest_tracker_register_button_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.chest_tracker_register_button_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.chest_tracker_register_button_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.chest_tracker_register_button_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.chest_tracker_register_button_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.chest_tracker_register_button_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.chest_tracker_register_button_overlay_chinese_traditional;
        }else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.chest_tracker_register_button_overlay_japanese;
        } else {
            // Matches the English branch above, so English and unmatched input always agree.
            resource = R.drawable.chest_tracker_register_silver_button_overlay_english;
        }
        return resource;
    }

    /**
     * Register button overlay for the golden chest. "English" and any unrecognised name both
     * return chest_tracker_register_golden_button_overlay_english; the nine other listed names are
     * handled one branch each, tested in the same order as the other lookups.
     */
    public static int getImage_ChestTrackerRegisterGoldenButtonOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.chest_tracker_register_golden_button_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.chest_tracker_register_button_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.chest_tracker_register_button_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.chest_tracker_register_button_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.chest_tracker_register_button_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.chest_tracker_register_button_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.chest_tracker_register_button_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.chest_tracker_register_button_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.chest_tracker_register_button_overlay_chinese_traditional;
        }else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.chest_tracker_register_button_overlay_japanese;
        } else {
            // Same id as the English branch, so the fallback never diverges from English.
            resource = R.drawable.chest_tracker_register_golden_button_overlay_english;
        }
        return resource;
    }

    /**
     * Register button overlay for the giant chest. English and unknown input map to the
     * giant-specific English image; a null name throws at the first equals, as everywhere in this
     * class.
     */
    public static int getImage_ChestTrackerRegisterGiantButtonOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.chest_tracker_register_giant_button_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.chest_tracker_register_button_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.chest_tracker_register_button_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.chest_tracker_register_button_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.chest_tracker_register_button_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.chest_tracker_register_button_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.chest_tracker_register_button_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.chest_tracker_register_button_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.chest_tracker_register_button_overlay_chinese_traditional;
        }else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.chest_tracker_register_button_overlay_japanese;
        } else {
            resource = R.drawable.chest_tracker_register_giant_button_overlay_english;
        }
        return resource;
    }

    /**
     * Register button overlay for the magical chest. Example: "English" matches on the first test
     * and returns chest_tracker_register_magical_button_overlay_english; "ENGLISH" fails every
     * case-sensitive test and lands on the same id through the final else.
     */
    public static int getImage_ChestTrackerRegisterMagicalButtonOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.chest_tracker_register_magical_button_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.chest_tracker_register_button_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.chest_tracker_register_button_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.chest_tracker_register_button_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.chest_tracker_register_button_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.chest_tracker_register_button_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.chest_tracker_register_button_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.chest_tracker_register_button_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.chest_tracker_register_button_overlay_chinese_traditional;
        }else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.chest_tracker_register_button_overlay_japanese;
        } else {
            resource = R.drawable.chest_tracker_register_magical_button_overlay_english;
        }
        return resource;
    }

    /**
     * Menu share icon overlay per language. Example: "German" fails four tests, matches the fifth
     * and returns menu_share_icon_overlay_german; unknown names fall to the English icon.
     */
    public static int getImage_MenuShareIconOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.menu_share_icon_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.menu_share_icon_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.menu_share_icon_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.menu_share_icon_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.menu_share_icon_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.menu_share_icon_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.menu_share_icon_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.menu_share_icon_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.menu_share_icon_overlay_chinese_traditional;
        }else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.menu_share_icon_overlay_japanese;
        } else {
            resource = R.drawable.menu_share_icon_overlay_english;
        }
        return resource;
    }

    /**
     * Menu help icon overlay per language, ten names plus English fallback. Keeping the branch
     * order identical across the menu lookups makes a new language easy to add: it needs one
     * branch in each method, or that method returns English for it.
     */
    public static int getImage_MenuHelpIconOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.menu_help_icon_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.menu_help_icon_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.menu_help_icon_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.menu_help_icon_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.menu_help_icon_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.menu_help_icon_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.menu_help_icon_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.menu_help_icon_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.menu_help_icon_overlay_chinese_traditional;
        }else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.menu_help_icon_overlay_japanese;
        } else {
            resource = R.drawable.menu_help_icon_overlay_english;
        }
        return resource;
    }

    /**
     * Menu settings icon overlay per language. Example: "ChineseSimplify" fails seven tests and
     * returns menu_settings_icon_overlay_chinese_simplify on the eighth.
     */
    public static int getImage_MenuSettingsIconOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.menu_settings_icon_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.menu_settings_icon_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.menu_settings_icon_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.menu_settings_icon_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.menu_settings_icon_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.menu_settings_icon_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.menu_settings_icon_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.menu_settings_icon_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.menu_settings_icon_overlay_chinese_traditional;
        }else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.menu_settings_icon_overlay_japanese;
        } else {
            resource = R.drawable.menu_settings_icon_overlay_english;
        }
        return resource;
    }

    /**
     * Menu about icon overlay per language. A language name added elsewhere in the app but not
     * here falls through to the English icon instead of failing, so a missing branch shows up only
     * as untranslated art.
     */
    public static int getImage_MenuAboutIconOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.menu_about_icon_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.menu_about_icon_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.menu_about_icon_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.menu_about_icon_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.menu_about_icon_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.menu_about_icon_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.menu_about_icon_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.menu_about_icon_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.menu_about_icon_overlay_chinese_traditional;
        }else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.menu_about_icon_overlay_japanese;
        } else {
            resource = R.drawable.menu_about_icon_overlay_english;
        }
        return resource;
    }

    /**
     * Menu more-apps icon overlay per language. Example: "Russian" returns
     * menu_moreapps_icon_overlay_russian; "russian" returns menu_moreapps_icon_overlay_english
     * because equals is case-sensitive.
     */
    public static int getImage_MenuMoreAppsIconOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.menu_moreapps_icon_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.menu_moreapps_icon_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.menu_moreapps_icon_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.menu_moreapps_icon_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.menu_moreapps_icon_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.menu_moreapps_icon_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.menu_moreapps_icon_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.menu_moreapps_icon_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.menu_moreapps_icon_overlay_chinese_traditional;
        }else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.menu_moreapps_icon_overlay_japanese;
        } else {
            resource = R.drawable.menu_moreapps_icon_overlay_english;
        }
        return resource;
    }

    /**
     * Right-menu chest tracker button overlay per language. Example: "ChineseTraditional" fails
     * eight tests and returns right_menu_chest_tracker_button_overlay_chinese_traditional; names
     * outside the ten get the English overlay.
     */
    public static int getImage_RightMenuChestTrackerOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.right_menu_chest_tracker_button_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.right_menu_chest_tracker_button_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.right_menu_chest_tracker_button_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.right_menu_chest_tracker_button_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.right_menu_chest_tracker_button_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.right_menu_chest_tracker_button_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.right_menu_chest_tracker_button_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.right_menu_chest_tracker_button_overlay_chinese_simpify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.right_menu_chest_tracker_button_overlay_chinese_traditional;
        } else if(currentLanguage.equals("Japanese")){
            resource = R.drawable.right_menu_chest_tracker_button_overlay_japanese;
        } else {
            resource = R.drawable.right_menu_chest_tracker_button_overlay_english;
        }
        return resource;
    }

    /**
     * Right-menu position finder button overlay per language, ten exact names and English for the
     * rest. Example: "Italian" returns right_menu_position_finder_button_overlay_italian on the
     * third test.
     */
    public static int getImage_RightMenuPositionFinderOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.right_menu_position_finder_button_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.right_menu_position_finder_button_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.right_menu_position_finder_button_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.right_menu_position_finder_button_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.right_menu_position_finder_button_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.right_menu_position_finder_button_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.right_menu_position_finder_button_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.right_menu_position_finder_button_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.right_menu_position_finder_button_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.right_menu_position_finder_button_overlay_japanese;
        } else {
            resource = R.drawable.right_menu_position_finder_button_overlay_english;
        }
        return resource;
    }

    /**
     * Right-menu chest rotation button overlay per language. Example: "Portuguese" fails five
     * tests and returns right_menu_chest_rotation_button_overlay_portuguese on the sixth.
     */
    public static int getImage_RightMenuChestRotationOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.right_menu_chest_rotation_button_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.right_menu_chest_rotation_button_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.right_menu_chest_rotation_button_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.right_menu_chest_rotation_button_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.right_menu_chest_rotation_button_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.right_menu_chest_rotation_button_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.right_menu_chest_rotation_button_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.right_menu_chest_rotation_button_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.right_menu_chest_rotation_button_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.right_menu_chest_rotation_button_overlay_japanese;
        } else {
            resource = R.drawable.right_menu_chest_rotation_button_overlay_english;
        }
        return resource;
    }

    /**
     * Chest rotation title overlay per language; the same ten names select ten branches and
     * anything else gets the English title. Example: "Spanish" returns
     * chest_rotation_title_overlay_spanish on the second test.
     */
    public static int getImage_ChestRotationTitleOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.chest_rotation_title_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.chest_rotation_title_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.chest_rotation_title_overlay_itallian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.chest_rotation_title_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.chest_rotation_title_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.chest_rotation_title_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.chest_rotation_title_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.chest_rotation_title_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.chest_rotation_title_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.chest_rotation_title_overlay_japanese;
        } else {
            resource = R.drawable.chest_rotation_title_overlay_english;
        }
        return resource;
    }

    /**
     * Confirmation overlay per language. Example: "French" returns confirmation_overlay_french on
     * the fourth test, and a null name throws NullPointerException before any branch is chosen.
     */
    public static int getImage_ConfirmationOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.confirmation_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.confirmation_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.confirmation_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.confirmation_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.confirmation_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.confirmation_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.confirmation_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.confirmation_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.confirmation_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.confirmation_overlay_japanese;
        } else {
            resource = R.drawable.confirmation_overlay_english;
        }
        return resource;
    }

    /**
     * Yes button overlay from the confirmation_layout_ family, per language. It is a separate set
     * of drawables from getImage_ConfirmationYesButtonOverlay below, so a caller has to pick the
     * method whose family matches its layout.
     */
    public static int getImage_ConfirmationLayoutYesButtonOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.confirmation_layout_yes_button_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.confirmation_layout_yes_button_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.confirmation_layout_yes_button_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.confirmation_layout_yes_button_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.confirmation_layout_yes_button_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.confirmation_layout_yes_button_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.confirmation_layout_yes_button_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.confirmation_layout_yes_button_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.confirmation_layout_yes_button_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.confirmation_layout_yes_button_overlay_japanese;
        } else {
            resource = R.drawable.confirmation_layout_yes_button_overlay_english;
        }
        return resource;
    }

    /**
     * No button overlay from the confirmation_layout_ family, the partner of
     * getImage_ConfirmationLayoutYesButtonOverlay. Passing the same language string to both keeps
     * the yes and no buttons in the same language, including the English fallback for unknown
     * names.
     */
    public static int getImage_ConfirmationLayoutNoButtonOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.confirmation_layout_no_button_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.confirmation_layout_no_button_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.confirmation_layout_no_button_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.confirmation_layout_no_button_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.confirmation_layout_no_button_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.confirmation_layout_no_button_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.confirmation_layout_no_button_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.confirmation_layout_no_button_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.confirmation_layout_no_button_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.confirmation_layout_no_button_overlay_japanese;
        } else {
            resource = R.drawable.confirmation_layout_no_button_overlay_english;
        }
        return resource;
    }

    /**
     * User manual title overlay per language. Example: "Japanese" fails nine tests and returns
     * user_manual_title_overlay_japanese; "ja" returns the English title.
     */
    public static int getImage_UserManualTitleOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.user_manual_title_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.user_manual_title_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.user_manual_title_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.user_manual_title_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.user_manual_title_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.user_manual_title_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.user_manual_title_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.user_manual_title_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.user_manual_title_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.user_manual_title_overlay_japanese;
        } else {
            resource = R.drawable.user_manual_title_overlay_english;
        }
        return resource;
    }

    /**
     * Feedback button overlay per language with the usual English fallback. Example: "German"
     * returns feedback_button_overlay_german on the fifth test.
     */
    public static int getImage_FeedbackButtonOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.feedback_button_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.feedback_button_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.feedback_button_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.feedback_button_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.feedback_button_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.feedback_button_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.feedback_button_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.feedback_button_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.feedback_button_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.feedback_button_overlay_japanese;
        } else {
            resource = R.drawable.feedback_button_overlay_english;
        }
        return resource;
    }

    /**
     * Rate-us button overlay per language. Example: "Russian" returns
     * rateus_button_overlay_russian on the seventh test; any unlisted name returns
     * rateus_button_overlay_english from the final else.
     */
    public static int getImage_RateusButtonOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.rateus_button_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.rateus_button_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.rateus_button_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.rateus_button_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.rateus_button_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.rateus_button_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.rateus_button_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.rateus_button_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.rateus_button_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.rateus_button_overlay_japanese;
        } else {
            resource = R.drawable.rateus_button_overlay_english;
        }
        return resource;
    }

    /**
     * Share button overlay per language. This id family is separate from the menu share icon
     * returned by getImage_MenuShareIconOverlay, though both are chosen by the same ten-name rule.
     */
    public static int getImage_ShareButtonOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.share_button_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.share_button_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.share_button_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.share_button_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.share_button_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.share_button_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.share_button_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.share_button_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.share_button_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.share_button_overlay_japanese;
        } else {
            resource = R.drawable.share_button_overlay_english;
        }
        return resource;
    }

    /**
     * About-us overlay per language. Example: "ChineseSimplify" fails seven tests and returns
     * about_us_overlay_chinese_simplify; "Chinese" returns the English overlay.
     */
    public static int getImage_AboutUsOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.about_us_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.about_us_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.about_us_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.about_us_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.about_us_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.about_us_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.about_us_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.about_us_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.about_us_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.about_us_overlay_japanese;
        } else {
            resource = R.drawable.about_us_overlay_english;
        }
        return resource;
    }

    /**
     * More-apps title overlay per language, with English for unrecognised names. Example:
     * "Italian" returns more_apps_title_overlay_italian on the third test.
     */
    public static int getImage_MoreAppsTitleOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.more_apps_title_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.more_apps_title_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.more_apps_title_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.more_apps_title_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.more_apps_title_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.more_apps_title_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.more_apps_title_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.more_apps_title_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.more_apps_title_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.more_apps_title_overlay_japanese;
        } else {
            resource = R.drawable.more_apps_title_overlay_english;
        }
        return resource;
    }

    /**
     * Returns the more_apps_for_lovers image for the given language. Example: "French" returns
     * more_apps_for_lovers_french; any name outside the ten returns more_apps_for_lovers_english.
     */
    public static int getImage_MoreAppsForLovers(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.more_apps_for_lovers_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.more_apps_for_lovers_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.more_apps_for_lovers_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.more_apps_for_lovers_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.more_apps_for_lovers_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.more_apps_for_lovers_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.more_apps_for_lovers_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.more_apps_for_lovers_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.more_apps_for_lovers_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.more_apps_for_lovers_japanese;
        } else {
            resource = R.drawable.more_apps_for_lovers_english;
        }
        return resource;
    }

    /**
     * Simple share request overlay per language. Example: "Portuguese" returns
     * share_request_simple_overlay_portuguese on the sixth test, while a blank-padded "
     * Portuguese" matches nothing and returns English.
     */
    public static int getImage_ShareRequestSimpleOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.share_request_simple_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.share_request_simple_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.share_request_simple_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.share_request_simple_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.share_request_simple_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.share_request_simple_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.share_request_simple_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.share_request_simple_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.share_request_simple_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.share_request_simple_overlay_japanese;
        } else {
            resource = R.drawable.share_request_simple_overlay_english;
        }
        return resource;
    }

    /**
     * Rating request overlay per language. With getImage_RatingNeverButtonOverlay and
     * getImage_RatingLaterButtonOverlay it forms one set of rating art; the methods share no
     * state, so each must be called with the same language name to keep the set consistent.
     */
    public static int getImage_RatingRequestOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.rating_request_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.rating_request_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.rating_request_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.rating_request_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.rating_request_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.rating_request_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.rating_request_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.rating_request_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.rating_request_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.rating_request_overlay_japanese;
        } else {
            resource = R.drawable.rating_request_overlay_english;
        }
        return resource;
    }

    /**
     * Never button overlay for the rating request, per language. Example: "Spanish" returns
     * rating_never_button_overlay_spanish on the second test.
     */
    public static int getImage_RatingNeverButtonOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.rating_never_button_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.rating_never_button_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.rating_never_button_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.rating_never_button_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.rating_never_button_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.rating_never_button_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.rating_never_button_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.rating_never_button_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.rating_never_button_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.rating_never_button_overlay_japanese;
        } else {
            resource = R.drawable.rating_never_button_overlay_english;
        }
        return resource;
    }

    /**
     * Later button overlay for the rating request, per language. Example: "Japanese" returns
     * rating_later_button_overlay_japanese after nine failed tests; unknown names get the English
     * button.
     */
    public static int getImage_RatingLaterButtonOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.rating_later_button_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.rating_later_button_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.rating_later_button_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.rating_later_button_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.rating_later_button_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.rating_later_button_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.rating_later_button_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.rating_later_button_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.rating_later_button_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.rating_later_button_overlay_japanese;
        } else {
            resource = R.drawable.rating_later_button_overlay_english;
        }
        return resource;
    }

    /**
     * Exit confirmation overlay per language; the returned ids belong to the
     * exit_confirmation_chest_tracker_ family even though the method name does not say so.
     * Example: "German" returns exit_confirmation_chest_tracker_overlay_german.
     */
    public static int getImage_ExitConfirmationOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.exit_confirmation_chest_tracker_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.exit_confirmation_chest_tracker_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.exit_confirmation_chest_tracker_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.exit_confirmation_chest_tracker_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.exit_confirmation_chest_tracker_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.exit_confirmation_chest_tracker_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.exit_confirmation_chest_tracker_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.exit_confirmation_chest_tracker_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.exit_confirmation_chest_tracker_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.exit_confirmation_chest_tracker_overlay_japanese;
        } else {
            resource = R.drawable.exit_confirmation_chest_tracker_overlay_english;
        }
        return resource;
    }

    /**
     * Reset confirmation overlay per language. Example: "Russian" returns
     * reset_confirmation_overlay_russian on the seventh test; unlisted names get
     * reset_confirmation_overlay_english.
     */
    public static int getImage_ResetConfirmationOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.reset_confirmation_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.reset_confirmation_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.reset_confirmation_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.reset_confirmation_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.reset_confirmation_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.reset_confirmation_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.reset_confirmation_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.reset_confirmation_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.reset_confirmation_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.reset_confirmation_overlay_japanese;
        } else {
            resource = R.drawable.reset_confirmation_overlay_english;
        }
        return resource;
    }

    /**
     * Yes button overlay from the confirmation_ family, distinct from the confirmation_layout_
     * family returned by getImage_ConfirmationLayoutYesButtonOverlay. Example: "Italian" returns
     * confirmation_yes_button_overlay_italian.
     */
    public static int getImage_ConfirmationYesButtonOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.confirmation_yes_button_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.confirmation_yes_button_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.confirmation_yes_button_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.confirmation_yes_button_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.confirmation_yes_button_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.confirmation_yes_button_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.confirmation_yes_button_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.confirmation_yes_button_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.confirmation_yes_button_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.confirmation_yes_button_overlay_japanese;
        } else {
            resource = R.drawable.confirmation_yes_button_overlay_english;
        }
        return resource;
    }

    /**
     * Cancel button overlay from the confirmation_ family, the partner of
     * getImage_ConfirmationYesButtonOverlay. Example: "ChineseTraditional" returns
     * confirmation_cancel_button_overlay_chinese_traditional on the ninth test.
     */
    public static int getImage_ConfirmationCancelButtonOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.confirmation_cancel_button_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.confirmation_cancel_button_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.confirmation_cancel_button_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.confirmation_cancel_button_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.confirmation_cancel_button_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.confirmation_cancel_button_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.confirmation_cancel_button_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.confirmation_cancel_button_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.confirmation_cancel_button_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.confirmation_cancel_button_overlay_japanese;
        } else {
            resource = R.drawable.confirmation_cancel_button_overlay_english;
        }
        return resource;
    }

    /**
     * Unlike the other language lookups, this one has only two possible results:
     * chest_tracker_edit_button for "English" and for any unrecognised name, and
     * chest_tracker_edit_button_others for each of the nine other listed languages. Example:
     * "French" returns the _others id, while "english" in lower case returns the plain one. The
     * nine middle branches all assign the same id, so their order makes no difference.
     */
    public static int getImage_ChestTrackerEditButtonButton(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.chest_tracker_edit_button;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.chest_tracker_edit_button_others;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.chest_tracker_edit_button_others;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.chest_tracker_edit_button_others;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.chest_tracker_edit_button_others;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.chest_tracker_edit_button_others;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.chest_tracker_edit_button_others;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.chest_tracker_edit_button_others;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.chest_tracker_edit_button_others;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.chest_tracker_edit_button_others;
        } else {
            resource = R.drawable.chest_tracker_edit_button;
        }
        return resource;
    }

    /**
     * Found overlay per language. Example: "Spanish" returns found_overlay_spanish on the second
     * test; any name outside the ten returns found_overlay_english.
     */
    public static int getImage_FoundOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.found_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.found_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.found_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.found_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.found_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.found_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.found_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.found_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.found_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.found_overlay_japanese;
        } else {
            resource = R.drawable.found_overlay_english;
        }
        return resource;
    }

    /**
     * Overlay for the found screen's start-chest-tracker button, per language. Example: "Japanese"
     * returns found_start_chest_tracker_button_overlay_japanese after nine failed tests.
     */
    public static int getImage_FoundStartChestTrackerButtonOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.found_start_chest_tracker_button_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.found_start_chest_tracker_button_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.found_start_chest_tracker_button_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.found_start_chest_tracker_button_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.found_start_chest_tracker_button_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.found_start_chest_tracker_button_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.found_start_chest_tracker_button_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.found_start_chest_tracker_button_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.found_start_chest_tracker_button_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.found_start_chest_tracker_button_overlay_japanese;
        } else {
            resource = R.drawable.found_start_chest_tracker_button_overlay_english;
        }
        return resource;
    }

    /**
     * Position finder reset button overlay per language. Example: "Portuguese" returns
     * position_finder_reset_button_overlay_portuguese on the sixth test.
     */
    public static int getImage_PositionFinderResetButtonOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.position_finder_reset_button_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.position_finder_reset_button_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.position_finder_reset_button_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.position_finder_reset_button_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.position_finder_reset_button_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.position_finder_reset_button_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.position_finder_reset_button_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.position_finder_reset_button_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.position_finder_reset_button_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.position_finder_reset_button_overlay_japanese;
        } else {
            resource = R.drawable.position_finder_reset_button_overlay_english;
        }
        return resource;
    }

    /**
     * Position finder delete button overlay per language, same ten names and English fallback as
     * the reset button above. Example: "German" returns
     * position_finder_delete_button_overlay_german.
     */
    public static int getImage_PositionFinderDeleteButtonOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.position_finder_delete_button_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.position_finder_delete_button_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.position_finder_delete_button_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.position_finder_delete_button_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.position_finder_delete_button_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.position_finder_delete_button_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.position_finder_delete_button_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.position_finder_delete_button_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.position_finder_delete_button_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.position_finder_delete_button_overlay_japanese;
        } else {
            resource = R.drawable.position_finder_delete_button_overlay_english;
        }
        return resource;
    }

    /**
     * Settings top bar overlay per language. Example: "ChineseSimplify" returns
     * settings_top_bar_overlay_chinese_simplify on the eighth test; a misspelt name returns the
     * English bar.
     */
    public static int getImage_SettingsTopBarOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.settings_top_bar_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.settings_top_bar_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.settings_top_bar_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.settings_top_bar_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.settings_top_bar_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.settings_top_bar_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.settings_top_bar_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.settings_top_bar_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.settings_top_bar_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.settings_top_bar_overlay_japanese;
        } else {
            resource = R.drawable.settings_top_bar_overlay_english;
        }
        return resource;
    }

    /**
     * Settings shortcut icon overlay per language. Example: "Russian" returns
     * settings_shortcut_icon_overlay_russian on the seventh test.
     */
    public static int getImage_SettingsShortcutIconOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.settings_shortcut_icon_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.settings_shortcut_icon_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.settings_shortcut_icon_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.settings_shortcut_icon_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.settings_shortcut_icon_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.settings_shortcut_icon_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.settings_shortcut_icon_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.settings_shortcut_icon_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.settings_shortcut_icon_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.settings_shortcut_icon_overlay_japanese;
        } else {
            resource = R.drawable.settings_shortcut_icon_overlay_english;
        }
        return resource;
    }

    /**
     * Settings language overlay per language. The argument is the current language name, so after
     * a switch the caller gets the image for the new language only by calling again with the new
     * name.
     */
    public static int getImage_SettingsLanguageOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.settings_language_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.settings_language_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.settings_language_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.settings_language_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.settings_language_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.settings_language_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.settings_language_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.settings_language_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.settings_language_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.settings_language_overlay_japanese;
        } else {
            resource = R.drawable.settings_language_overlay_english;
        }
        return resource;
    }

    /**
     * Welcome chest tracker overlay per language. Example: "Italian" returns
     * welcome_chest_tracker_overlay_italian on the third test; unknown names return the English
     * welcome image.
     */
    public static int getImage_WelcomeChestTrackerOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.welcome_chest_tracker_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.welcome_chest_tracker_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.welcome_chest_tracker_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.welcome_chest_tracker_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.welcome_chest_tracker_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.welcome_chest_tracker_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.welcome_chest_tracker_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.welcome_chest_tracker_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.welcome_chest_tracker_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.welcome_chest_tracker_overlay_japanese;
        } else {
            resource = R.drawable.welcome_chest_tracker_overlay_english;
        }
        return resource;
    }

    /**
     * Returns the update_log_versioncode2 overlay for a language. Example: "French" returns
     * update_log_versioncode2_overlay_french; anything outside the ten returns
     * update_log_versioncode2_overlay_english.
     */
    public static int getImage_UpdateLogVersionCode2Overlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.update_log_versioncode2_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.update_log_versioncode2_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.update_log_versioncode2_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.update_log_versioncode2_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.update_log_versioncode2_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.update_log_versioncode2_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.update_log_versioncode2_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.update_log_versioncode2_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.update_log_versioncode2_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.update_log_versioncode2_overlay_japanese;
        } else {
            resource = R.drawable.update_log_versioncode2_overlay_english;
        }
        return resource;
    }

    /**
     * Chest tracker instruction overlay per language. Example: "ChineseTraditional" returns
     * instruction_chest_tracker_overlay_chinese_traditional on the ninth test.
     */
    public static int getImage_InstructionChestTrackerOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.instruction_chest_tracker_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.instruction_chest_tracker_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.instruction_chest_tracker_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.instruction_chest_tracker_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.instruction_chest_tracker_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.instruction_chest_tracker_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.instruction_chest_tracker_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.instruction_chest_tracker_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.instruction_chest_tracker_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.instruction_chest_tracker_overlay_japanese;
        } else {
            resource = R.drawable.instruction_chest_tracker_overlay_english;
        }
        return resource;
    }

    /**
     * Position finder instruction overlay per language, the counterpart of
     * getImage_InstructionChestTrackerOverlay. Example: "Spanish" returns
     * instruction_position_finder_overlay_spanish.
     */
    public static int getImage_InstructionPositionFinderOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.instruction_position_finder_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.instruction_position_finder_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.instruction_position_finder_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.instruction_position_finder_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.instruction_position_finder_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.instruction_position_finder_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.instruction_position_finder_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.instruction_position_finder_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.instruction_position_finder_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.instruction_position_finder_overlay_japanese;
        } else {
            resource = R.drawable.instruction_position_finder_overlay_english;
        }
        return resource;
    }

    /**
     * Next chest title overlay per language. Example: "Japanese" fails the nine earlier tests and
     * returns next_chest_title_overlay_japanese; any other unlisted name returns
     * next_chest_title_overlay_english.
     */
    public static int getImage_NextChestTitleOverlay(String currentLanguage){
        int resource;
        if(currentLanguage.equals("English")){
            resource = R.drawable.next_chest_title_overlay_english;
        }else if(currentLanguage.equals("Spanish")){
            resource = R.drawable.next_chest_title_overlay_spanish;
        }else if(currentLanguage.equals("Italian")){
            resource = R.drawable.next_chest_title_overlay_italian;
        }else if(currentLanguage.equals("French")){
            resource = R.drawable.next_chest_title_overlay_french;
        }else if(currentLanguage.equals("German")){
            resource = R.drawable.next_chest_title_overlay_german;
        }else if(currentLanguage.equals("Portuguese")){
            resource = R.drawable.next_chest_title_overlay_portuguese;
        }else if(currentLanguage.equals("Russian")){
            resource = R.drawable.next_chest_title_overlay_russian;
        }else if(currentLanguage.equals("ChineseSimplify")){
            resource = R.drawable.next_chest_title_overlay_chinese_simplify;
        }else if(currentLanguage.equals("ChineseTraditional")){
            resource = R.drawable.next_chest_title_overlay_chinese_traditional;
        } else if (currentLanguage.equals("Japanese")){
            resource = R.drawable.next_chest_title_overlay_japanese;
        } else {
            resource = R.drawable.next_chest_title_overlay_english;
        }
        return resource;
    }

}
