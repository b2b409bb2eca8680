/*
 * Exercises the two top-bar menus end to end. The right menu switches between the modes and opens
 * the chest cycle. The left menu opens settings for the language and the shortcut notification,
 * and the share, feedback, rate, help and more-apps entries. Each test taps through AppDriver,
 * then checks fragments by tag, activity fields, saved preferences, the shadow notification
 * manager, started intents and toasts.
 */
package com.oblatia.clachroyalechesttracker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.oblatia.clachroyalechesttracker.fragments.SelectionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuFlowTest
{
    @Test
    public void theRightMenuSwitchesModesAndShowsTheCycle()
    {
        AppDriver app = PositionFinderFlowTest.openPositionFinder();

        // With no position chosen yet, the tracker first asks for one.
        app.click(R.id.iv_main_right_menu_button);
        app.click(R.id.fl_right_menu_chest_tracker);
        // Choosing an entry closes the right menu before the next screen opens.
        assertFalse(app.isShown("RightMenuFragment"));
        assertEquals("Switch", ((SelectionFragment) app.fragment("SelectionFragment")).mode);
        // Cell 1 picks position 2, since cells count from 0.
        app.clickCell(R.id.gv_chest_selection, 1, R.id.iv_chest_bar_item_background);
        app.click(R.id.iv_selection_next_button);
        assertEquals("ChestTracker", app.activity.mode);
        assertEquals("2", app.text(R.id.tv_chest_tracker_current_position_number));

        app.click(R.id.iv_main_right_menu_button);
        app.click(R.id.fl_right_menu_position_finder);
        assertEquals("PositionFinder", app.activity.mode);
        assertTrue(app.isShown("PositionFinderFragment"));

        app.click(R.id.iv_main_right_menu_button);
        app.click(R.id.fl_right_menu_chest_rotation);
        assertTrue(app.isShown("ChestRotationFragment"));
        app.click(R.id.iv_chest_rotation_close_button);
        assertFalse(app.isShown("ChestRotationFragment"));
        // A single ad request is counted over all of these steps.
        assertEquals(1, app.activity.interstitialAd.showRequestCount);
    }

    @Test
    public void aLanguageChangeRedrawsTheShownScreen()
    {
        AppDriver app = AppDriver.startWith(3);
        app.click(R.id.iv_main_menu_button);
        app.click(R.id.fl_menu_settings);
        // Opening settings closes the menu.
        assertFalse(app.isShown("MenuFragment"));
        app.click(R.id.iv_settings_language_button);
        app.click(R.id.fl_language_selection_language_button_spanish);

        assertFalse(app.isShown("LanguageSelectionFragment"));
        assertEquals("Spanish", AppDriver.prefs().getString("Language", ""));
        assertEquals("Posición actual del cofre: ", app.text(R.id.tv_chest_tracker_current_position_title));
        // Only the word before the time is translated; the time part is the same as in English for
        // position 3.
        assertEquals("Hora\n(3Hour)", app.text(R.id.tv_next_golden_text));
    }

    @Test
    public void theShortcutIconSettingPostsAndRemovesTheNotification()
    {
        // The permission is granted before the start, so onCreate posts the icon at once rather
        // than asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.POST_NOTIFICATIONS);
        AppDriver app = AppDriver.startWith(5);
        NotificationManager notifications = (NotificationManager) app.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("CR Chest Tracker", shadowOf(shown.get(0)).getContentTitle());
        assertEquals("Click to open", shadowOf(shown.get(0)).getContentText());

        app.click(R.id.iv_main_menu_button);
        app.click(R.id.fl_menu_settings);
        // Turning the setting off removes the posted notification.
        app.click(R.id.iv_settings_shortcut_icon_check);
        assertEquals(0, shadowOf(notifications).size());

        // After the restart the saved false is read back, so no icon is posted.
        app = app.restart();
        assertFalse(app.activity.isShowShortcutIcon);
        assertEquals(0, shadowOf(notifications).size());
        app.click(R.id.iv_main_menu_button);
        app.click(R.id.fl_menu_settings);
        app.click(R.id.iv_settings_shortcut_icon_check);
        assertEquals(1, shadowOf(notifications).size());
    }

    @Test
    public void theShortcutIconAsksForTheNotificationPermissionAndShowsOnceGranted()
    {
        // Without a grant, the start asks for the permission and posts nothing yet.
        AppDriver app = AppDriver.startWith(5);
        NotificationManager notifications = (NotificationManager) app.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowActivity.PermissionsRequest request = shadowOf(app.activity).getLastRequestedPermission();
        assertArrayEquals(new String[] { "android.permission.POST_NOTIFICATIONS" }, request.requestedPermissions);
        assertEquals(0, shadowOf(notifications).size());

        // The callback is called directly, as if the user had granted the permission.
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] { PackageManager.PERMISSION_GRANTED });
        assertEquals(1, shadowOf(notifications).size());

        // With the icon set off, nothing is asked at the next start.
        app.click(R.id.iv_main_menu_button);
        app.click(R.id.fl_menu_settings);
        app.click(R.id.iv_settings_shortcut_icon_check);
        app = app.restart();
        // Null means the new activity asked for nothing at all.
        assertNull(shadowOf(app.activity).getLastRequestedPermission());
    }

    static AppDriver openAboutUs(AppDriver app)
    {
        // The same driver is returned so that a click can be chained after it.
        app.click(R.id.iv_main_menu_button);
        app.click(R.id.fl_menu_about);
        return app;
    }

    @Test
    public void shareFeedbackAndRateStartTheirIntents()
    {
        AppDriver app = AppDriver.startWith(5);
        app.click(R.id.iv_main_menu_button);
        app.click(R.id.fl_menu_share);
        app.rebuildView("ShareRequestSimpleFragment");
        app.click(R.id.fl_share_request_simple_share_button);
        // getNextStartedActivity takes the intent out of the queue, so each later call sees the
        // next one started.
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.oblatia.clachroyalechesttracker"));

        openAboutUs(app).click(R.id.fl_about_us_feedback_button);
        Intent mail = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("CR Chest Tracker", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        openAboutUs(app).click(R.id.fl_about_us_rate_us_button);
        Intent store = shadowOf(app.activity).getNextStartedActivity();
        assertEquals("market://details?id=com.oblatia.clachroyalechesttracker", store.getDataString());
        // Two ad requests are counted over these steps.
        assertEquals(2, app.activity.interstitialAd.showRequestCount);
    }

    @Test
    public void withNoAppToTakeThemTheActionsSayWhyInTheChosenLanguage()
    {
        // Only the language is saved, so the start shows the introduction with no position chosen.
        AppDriver.prefs().edit().putString("Language", "French").commit();
        AppDriver app = AppDriver.start();
        // checkActivities(true) makes startActivity throw ActivityNotFoundException for an intent
        // that no activity resolves, so each action ends in its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        app.click(R.id.iv_main_menu_button);
        app.click(R.id.fl_menu_share);
        app.click(R.id.fl_share_request_simple_share_button);
        // Each toast appears in the saved language, French, rather than in English.
        assertEquals("Échec du partage du contenu. La mémoire du périphérique est insuffisante.", ShadowToast.getTextOfLatestToast());
        openAboutUs(app).click(R.id.fl_about_us_feedback_button);
        assertEquals("Aucun client de messagerie n'est installé.", ShadowToast.getTextOfLatestToast());
        openAboutUs(app).click(R.id.fl_about_us_rate_us_button);
        assertEquals("Impossible d'ouvrir le marché des applications", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpAndMoreAppsOpenFromTheMenu()
    {
        AppDriver app = AppDriver.startWith(5);
        app.click(R.id.iv_main_menu_button);
        app.click(R.id.fl_menu_help);
        // The manual's view is rebuilt before its text is read.
        app.rebuildView("UserManualFragment");
        assertEquals("What should I do if I don't know my current chest position?", app.text(R.id.tv_user_manual_question_1));
        app.click(R.id.iv_user_manual_close_button);
        assertFalse(app.isShown("UserManualFragment"));
        assertEquals(1, app.activity.interstitialAd.showRequestCount);

        app.click(R.id.iv_main_menu_button);
        app.click(R.id.fl_menu_moreapps);
        app.rebuildView("MoreAppsFragment");
        // The poster button opens the store page of another package.
        app.click(R.id.iv_poster_deck_advisor_button);
        assertEquals("market://details?id=com.freegamesclash.royalgemsprank", shadowOf(app.activity).getNextStartedActivity().getDataString());
        // Tapping the background closes the more-apps popup.
        app.click(R.id.ll_more_apps_background);
        assertFalse(app.isShown("MoreAppsFragment"));
    }
}
