/*
 * Hosts every screen of the app as fragments and keeps the state they share in public fields
 * backed by the default shared preferences. onCreate loads the saved values, the screen size and
 * the chest cycle from an asset, then shows the introduction when no position is saved or the
 * chest tracker otherwise, with language selection on top while no language is chosen. Mode
 * screens replace the content of fl_main_container through showModeFragment, which also sets mode.
 * Popups are stacked over them in fl_popup_container through showPopup. Fragments change a field
 * and then call the matching save method to persist it, and onBackPressed uses mode and the back
 * stack to choose between closing a popup and asking before leaving. The class also posts or
 * removes an ongoing shortcut notification and starts share, mail and store intents, showing a
 * toast when no app can take them.
 */
package com.oblatia.clachroyalechesttracker;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.oblatia.clachroyalechesttracker.fragments.AboutUsFragment;
import com.oblatia.clachroyalechesttracker.fragments.ChestRotationFragment;
import com.oblatia.clachroyalechesttracker.fragments.ChestTrackerFragment;
import com.oblatia.clachroyalechesttracker.fragments.ConfirmationFragment;
import com.oblatia.clachroyalechesttracker.fragments.ExitConfirmationFragment;
import com.oblatia.clachroyalechesttracker.fragments.FoundFragment;
import com.oblatia.clachroyalechesttracker.fragments.InstructionChestTrackerFragment;
import com.oblatia.clachroyalechesttracker.fragments.InstructionPositionFinderFragment;
import com.oblatia.clachroyalechesttracker.fragments.IntroductionFragment;
import com.oblatia.clachroyalechesttracker.fragments.LanguageSelectionFragment;
import com.oblatia.clachroyalechesttracker.fragments.MenuFragment;
import com.oblatia.clachroyalechesttracker.fragments.MoreAppsFragment;
import com.oblatia.clachroyalechesttracker.fragments.NextChestFragment;
import com.oblatia.clachroyalechesttracker.fragments.PercentageChestFragment;
import com.oblatia.clachroyalechesttracker.fragments.PositionFinderFragment;
import com.oblatia.clachroyalechesttracker.fragments.RatingRequestFragment;
import com.oblatia.clachroyalechesttracker.fragments.ResetConfirmationFragment;
import com.oblatia.clachroyalechesttracker.fragments.RightMenuFragment;
import com.oblatia.clachroyalechesttracker.fragments.SelectionFragment;
import com.oblatia.clachroyalechesttracker.fragments.SettingsFragment;
import com.oblatia.clachroyalechesttracker.fragments.ShareRequestFragment;
import com.oblatia.clachroyalechesttracker.fragments.ShareRequestSimpleFragment;
import com.oblatia.clachroyalechesttracker.fragments.UpdateLogVersionCode2Fragment;
import com.oblatia.clachroyalechesttracker.fragments.UserManualFragment;
import com.oblatia.clachroyalechesttracker.support.TextRetriever;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import adnetwork.InterstitialAd;

/**
 * The activity that hosts every screen: it keeps the saved state, the chest cycle and the way
 * between the fragments, which all cast getActivity() to it.
 */
public class MainActivity extends Activity
{
    // Preference keys
    public static final String CHEST_HISTORY_PREF = "ChestHistory";
    public static final String IS_SHOW_SHORTCUT_ICON_PREF = "IsShowShortcutIcon";
    static final String LANGUAGE_PREF = "Language";
    /**
     * Stored as an int whose default is 0, and onCreate reads 0 as no position chosen yet, so it
     * shows the introduction instead of the tracker.
     */
    static final String CURRENT_CHEST_POSITION_PREF = "CurrentChestPosition";
    /**
     * Within this class it is read and written only by increaseRegisterCount, and no field mirrors
     * it, so the count lives in the preferences alone.
     */
    static final String REGISTER_COUNT_PREF = "RegisterCount";
    static final String IS_RATING_REQUEST_DISPLAY_AVAILABLE_PREF = "IsRatingRequestDisplayAvailable";
    static final String IS_SHARE_REQUEST_DISPLAY_AVAILABLE_PREF = "IsShareRequestDisplayAvailable";
    static final String IS_UPDATE_LOG_VERSION_CODE_2_DISPLAY_AVAILABLE_PREF = "IsUpdateLogVersionCode2DisplayAvailable";
    /**
     * Both instruction flags default to false, and showModeFragment sets one to true the first
     * time its mode is shown, so each instruction appears once per saved data.
     */
    static final String IS_INSTRUCTION_CHEST_TRACKER_SHOWN_PREF = "IsInstructionChestTrackerShown";
    static final String IS_INSTRUCTION_POSITION_FINDER_SHOWN_PREF = "IsInstructionPositionFinderShown";

    /**
     * Used only from Android O on, where a notification needs a channel.
     */
    static final String NOTIFICATION_CHANNEL_ID = "ShortcutIcon";
    /**
     * The same id is used by notify and by cancel, so posting again replaces the icon instead of
     * adding a second one, and dismissNotificationBarIcon removes it.
     */
    static final int NOTIFICATION_ID = 1;
    // Named in full: this package has a Manifest class of its own.
    static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    /**
     * Compared in onRequestPermissionsResult to recognise the answer to the notification
     * permission request made in onCreate.
     */
    static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 1;

    // Variables
    public String language = "Unknown";
    /**
     * Worked out again from the device locale on each onCreate and never saved.
     */
    public String phoneLanguage = "English";
    /**
     * screenWidth and screenHeight are pixel sizes from the display metrics at creation; they are
     * not updated afterwards.
     */
    public int screenWidth;
    public int screenHeight;
    public boolean isAdDisplay = false;
    /**
     * Maps a cycle position to a chest name. It is filled once in onCreate, and its keys are
     * whatever positions the asset lists.
     */
    public Map<Integer, String> chestRotation;
    /**
     * The value 0 means no position is chosen. Fragments that change this field must call
     * saveCurrentChestPosition, or the next start reads the old value.
     */
    public int currentChestPosition = 0;
    /**
     * Empty until showModeFragment runs, then "ChestTracker" or "PositionFinder". onBackPressed
     * treats the empty value as the first-run setup.
     */
    public String mode = "";
    public boolean isShowShortcutIcon = true;
    public boolean isRatingRequestDisplayAvailable = true;
    public boolean isShareRequestDisplayAvailable = true;
    public boolean isUpdateLogVersionCode2DisplayAvailable = true;
    public boolean isExiting = false;
    /**
     * Created in onCreate; showInterstitialAd passes calls to it, and the tests count those calls
     * through showRequestCount.
     */
    public InterstitialAd interstitialAd;

    /**
     * Assigned in onCreate, so the save methods and increaseRegisterCount must not run before it.
     */
    SharedPreferences pref;

    // Override method - onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls and before any transaction that
        // targets fl_main_container or fl_popup_container.
        setContentView(R.layout.main_layout);

        // Load saved state
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        // "Unknown" marks that no language has been chosen; the check below uses it to put the
        // language selection on screen.
        language = pref.getString(LANGUAGE_PREF, "Unknown");
        currentChestPosition = pref.getInt(CURRENT_CHEST_POSITION_PREF, 0);
        isShowShortcutIcon = pref.getBoolean(IS_SHOW_SHORTCUT_ICON_PREF, true);
        isRatingRequestDisplayAvailable = pref.getBoolean(IS_RATING_REQUEST_DISPLAY_AVAILABLE_PREF, true);
        isShareRequestDisplayAvailable = pref.getBoolean(IS_SHARE_REQUEST_DISPLAY_AVAILABLE_PREF, true);
        isUpdateLogVersionCode2DisplayAvailable = pref.getBoolean(IS_UPDATE_LOG_VERSION_CODE_2_DISPLAY_AVAILABLE_PREF, true);
        phoneLanguage = getPhoneLanguage(Locale.getDefault());

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // An unreadable asset throws IllegalStateException here, so the activity fails to start
        // rather than running with no cycle.
        chestRotation = loadChestRotation();
        interstitialAd = new InterstitialAd();

        // Top bar buttons
        findViewById(R.id.iv_main_menu_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The menu is added with no back stack entry, so Back never pops it by itself.
                showPopup(new MenuFragment(), null);
            }
        });
        findViewById(R.id.iv_main_right_menu_button).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showPopup(new RightMenuFragment(), null);
            }
        });

        // A recreated activity gets its fragments back from the fragment manager.
        if(savedInstanceState == null)
        {
            // A saved position of 0 shows only the introduction popup and leaves mode empty. Any
            // other value, such as 7, opens the chest tracker mode screen.
            if(currentChestPosition == 0) { showIntroductionFragment(); }
            else { showChestTrackerFragment(); }

            // Language selection is added after the screen above, so it lies on top of it and is
            // the newest back stack entry.
            if(language.equals("Unknown")) { showLanguageSelectionFragment(); }
        }

        // This block runs on every creation, recreations included. Posting again under the same id
        // keeps a single icon.
        if(isShowShortcutIcon)
        {
            // From Android 13 on, the icon shows only once the user grants the permission.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && checkSelfPermission(POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
            { requestPermissions(new String[] { POST_NOTIFICATIONS }, NOTIFICATION_PERMISSION_REQUEST_CODE); }
            else { initiateNotificationBarIcon(this); }
        }
    }

    // Override method - onRequestPermissionsResult: posts the shortcut icon once it is allowed
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // A cancelled request gives an empty grantResults, and a denial also leaves the icon off.
        // isShowShortcutIcon is checked again so that a setting turned off before the answer
        // arrives still keeps the icon off.
        if(requestCode == NOTIFICATION_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && isShowShortcutIcon)
        { initiateNotificationBarIcon(this); }
    }

    // Method - loadChestRotation: reads "position name" lines, # starts a comment
    Map<Integer, String> loadChestRotation()
    {
        Map<Integer, String> rotation = new HashMap<Integer, String>();
        // try-with-resources closes the asset stream even when a line fails to parse, and the file
        // is decoded as UTF-8.
        try(BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("chest_cycle.txt"), "UTF-8")))
        {
            String line;
            while((line = reader.readLine()) != null)
            {
                // Trimming lets indented lines and lines with trailing spaces parse the same way
                // as plain ones.
                line = line.trim();
                if(line.isEmpty() || line.startsWith("#")) { continue; }
                // The line is split on runs of whitespace, so a line such as "12   Magical" gives
                // key 12 and name "Magical". Any words after the second are ignored.
                String[] parts = line.split("\\s+");
                // A line with one token throws ArrayIndexOutOfBoundsException, and a first token
                // that is not a number throws NumberFormatException; both propagate out of
                // onCreate. A repeated position keeps the later name.
                rotation.put(Integer.parseInt(parts[0]), parts[1]);
            }
        }
        catch(IOException e)
        {
            throw new IllegalStateException("The chest cycle cannot be read", e);
        }
        return rotation;
    }

    /**
     * Maps the locale's language code to a language name such as "Spanish". Codes not listed here,
     * and an empty code, give "English".
     */
    static String getPhoneLanguage(Locale locale)
    {
        String code = locale.getLanguage();
        if(code.equals("es")) { return "Spanish"; }
        if(code.equals("it")) { return "Italian"; }
        if(code.equals("fr")) { return "French"; }
        if(code.equals("de")) { return "German"; }
        if(code.equals("pt")) { return "Portuguese"; }
        if(code.equals("ru")) { return "Russian"; }
        if(code.equals("ja")) { return "Japanese"; }
        if(code.equals("zh"))
        {
            String country = locale.getCountry();
            // getScript returns an empty string when no script is set. As a result, zh_TW or
            // zh-Hant gives traditional, while zh_CN and a bare zh give simplified.
            if(locale.getScript().equals("Hant") || country.equals("TW") || country.equals("HK") || country.equals("MO"))
            { return "ChineseTraditional"; }
            return "ChineseSimplify";
        }
        return "English";
    }

    // Public method - setTextHeight: the asset font, sized so that the text is height pixels high
    public void setTextHeight(TextView tv, float height)
    {
        // The font is loaded from the assets again on each call.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/supercell_magic_0.ttf");
        tv.setTypeface(tf);
        // setTextSize(float) takes scaled pixels (sp), while getTextSize on the next line returns
        // pixels, so the pair measures how many pixels one sp is.
        tv.setTextSize(30);

        float testTextSize = tv.getTextSize();
        // 30 divided by the pixel size is sp per pixel. For example, if 30sp measures 60px, the
        // ratio is 0.5, and a height of 40 gives 20sp, which is again 40px.
        float changedTextSize = (30 / testTextSize) * height;
        tv.setTextSize(changedTextSize);
    }

    // Saving
    public void saveLanguage()
    {
        // commit writes synchronously and blocks until the write ends. Each save method stores the
        // field as it is now, so callers set the field first.
        pref.edit().putString(LANGUAGE_PREF, language).commit();
    }

    /**
     * onCreate reads this value back at the next start; a position changed without this call is
     * lost then.
     */
    public void saveCurrentChestPosition()
    {
        pref.edit().putInt(CURRENT_CHEST_POSITION_PREF, currentChestPosition).commit();
    }

    public void saveRatingRequestDisplayAvailable()
    {
        pref.edit().putBoolean(IS_RATING_REQUEST_DISPLAY_AVAILABLE_PREF, isRatingRequestDisplayAvailable).commit();
    }

    public void saveShareRequestDisplayAvailable()
    {
        pref.edit().putBoolean(IS_SHARE_REQUEST_DISPLAY_AVAILABLE_PREF, isShareRequestDisplayAvailable).commit();
    }

    public void saveUpdateLogVersionCode2DisplayAvailable()
    {
        pref.edit().putBoolean(IS_UPDATE_LOG_VERSION_CODE_2_DISPLAY_AVAILABLE_PREF, isUpdateLogVersionCode2DisplayAvailable).commit();
    }

    // Public method - updateLanguage: redraws each shown screen in the new language
    public void updateLanguage()
    {
        // Each mode screen is looked up by the tag that showModeFragment gave it, and the
        // introduction by its class name from showPopup. The getView check skips a fragment that
        // has no view, such as a detached one.
        ChestTrackerFragment chestTrackerFragment = (ChestTrackerFragment) getFragmentManager().findFragmentByTag("ChestTrackerFragment");
        if(chestTrackerFragment != null && chestTrackerFragment.getView() != null) { chestTrackerFragment.updateLanguage(null); }

        PositionFinderFragment positionFinderFragment = (PositionFinderFragment) getFragmentManager().findFragmentByTag("PositionFinderFragment");
        if(positionFinderFragment != null && positionFinderFragment.getView() != null) { positionFinderFragment.updateLanguage(null); }

        IntroductionFragment introductionFragment = (IntroductionFragment) getFragmentManager().findFragmentByTag("IntroductionFragment");
        if(introductionFragment != null && introductionFragment.getView() != null) { introductionFragment.updateLanguage(null); }
    }

    // Public method - increaseRegisterCount: every 10th register asks for a rating, then for a share
    public void increaseRegisterCount()
    {
        // The count survives restarts because it is kept in the preferences. For example, a stored
        // 9 becomes 10, is saved, and then shows a popup below.
        int registerCount = pref.getInt(REGISTER_COUNT_PREF, 0) + 1;
        pref.edit().putInt(REGISTER_COUNT_PREF, registerCount).commit();

        // Only counts of 10, 20, 30 and so on ask. The rating comes first while it is allowed, and
        // the share request after that. Once both are turned off, nothing shows, but counting goes
        // on.
        if(registerCount % 10 == 0)
        {
            if(isRatingRequestDisplayAvailable) { showPopup(new RatingRequestFragment(), "RatingRequestBackStack"); }
            else if(isShareRequestDisplayAvailable) { showPopup(new ShareRequestFragment(), "ShareRequestBackStack"); }
        }
    }

    // Mode screens
    public void showChestTrackerFragment()
    {
        showModeFragment("ChestTracker", new ChestTrackerFragment(), IS_INSTRUCTION_CHEST_TRACKER_SHOWN_PREF, new InstructionChestTrackerFragment(), "InstructionChestTrackerBackStack");
    }

    public void showPositionFinderFragment()
    {
        showModeFragment("PositionFinder", new PositionFinderFragment(), IS_INSTRUCTION_POSITION_FINDER_SHOWN_PREF, new InstructionPositionFinderFragment(), "InstructionPositionFinderBackStack");
    }

    void showModeFragment(String newMode, Fragment fragment, String instructionShownPref, Fragment instruction, String instructionBackStack)
    {
        // mode is set before the transaction because commit runs later, so onBackPressed sees the
        // new mode at once.
        mode = newMode;
        // replace removes whatever is in the main container. The tag "ChestTrackerFragment" or
        // "PositionFinderFragment" is what updateLanguage looks up. No back stack entry is added,
        // so Back never undoes a mode switch.
        getFragmentManager().beginTransaction().replace(R.id.fl_main_container, fragment, newMode + "Fragment").commit();

        // The first time a mode is ever shown, its instruction goes over it.
        if(!pref.getBoolean(instructionShownPref, false))
        {
            // The flag is saved before the popup is shown, so another call to this method does not
            // show the instruction a second time.
            pref.edit().putBoolean(instructionShownPref, true).commit();
            showPopup(instruction, instructionBackStack);
        }
    }

    // Popups with arguments
    public void showSelectionFragment(String mode, int initialPosition)
    {
        // Values passed as arguments are restored when the system recreates the fragment, unlike
        // values set through a constructor.
        Bundle args = new Bundle();
        args.putString("Mode", mode);
        args.putInt("InitialPosition", initialPosition);
        showPopup(withArguments(new SelectionFragment(), args), "SelectionBackStack");
    }

    public void showNextChestFragment(String nextChest)
    {
        Bundle args = new Bundle();
        args.putString("NextChest", nextChest);
        showPopup(withArguments(new NextChestFragment(), args), null);
    }

    public void showPercentageChestFragment(int nextSilverPercentage, int nextGoldenPercentage, int nextGiantPercentage, int nextMagicalPercentage)
    {
        Bundle args = new Bundle();
        args.putInt("NextSilverPercentage", nextSilverPercentage);
        args.putInt("NextGoldenPercentage", nextGoldenPercentage);
        args.putInt("NextGiantPercentage", nextGiantPercentage);
        args.putInt("NextMagicalPercentage", nextMagicalPercentage);
        showPopup(withArguments(new PercentageChestFragment(), args), null);
    }

    public void showMoreAppsFragment(String mode)
    {
        Bundle args = new Bundle();
        args.putString("Mode", mode);
        showPopup(withArguments(new MoreAppsFragment(), args), "MoreAppsBackStack");
    }

    Fragment withArguments(Fragment fragment, Bundle args)
    {
        // setArguments has to run before the fragment is added. The same fragment is returned so
        // the call can wrap a constructor inline.
        fragment.setArguments(args);
        return fragment;
    }

    // Popups
    public void showIntroductionFragment() { showPopup(new IntroductionFragment(), "IntroductionBackStack"); }

    public void showConfirmationFragment() { showPopup(new ConfirmationFragment(), "ConfirmationBackStack"); }

    public void showFoundFragment() { showPopup(new FoundFragment(), "FoundBackStack"); }

    public void showResetConfirmationFragment() { showPopup(new ResetConfirmationFragment(), "ResetConfirmationBackStack"); }

    public void showChestRotationFragment() { showPopup(new ChestRotationFragment(), "ChestRotationBackStack"); }

    public void showLanguageSelectionFragment() { showPopup(new LanguageSelectionFragment(), "LanguageSelectionBackStack"); }

    public void showUpdateLogVersionCode2Fragment() { showPopup(new UpdateLogVersionCode2Fragment(), "UpdateLogVersionCode2BackStack"); }

    public void showSettingsFragment() { showPopup(new SettingsFragment(), "SettingsBackStack"); }

    public void showShareRequestSimpleFragment() { showPopup(new ShareRequestSimpleFragment(), "ShareRequestSimpleBackStack"); }

    public void showUserManualFragment() { showPopup(new UserManualFragment(), "UserManualBackStack"); }

    public void showAboutUsFragment() { showPopup(new AboutUsFragment(), "AboutUsBackStack"); }

    // Adds a popup over the mode screen under its class name; a popup that dismisses itself by
    // popping a named back stack entry is added under that name, the others remove themselves by tag.
    void showPopup(Fragment fragment, String backStackName)
    {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The tag is the simple class name, so two popups of the same class share a tag, and
        // findFragmentByTag returns only one of them.
        transaction.add(R.id.fl_popup_container, fragment, fragment.getClass().getSimpleName());
        if(backStackName != null) { transaction.addToBackStack(backStackName); }
        // commit is asynchronous: the popup appears only after the main looper runs the
        // transaction. Calling it after the state has been saved throws IllegalStateException.
        transaction.commit();
    }

    // Override method - onBackPressed: closes the top popup, or asks before leaving; during the
    // first-run setup (no mode screen yet) it closes only the exit confirmation.
    @Override
    public void onBackPressed()
    {
        // On first run the introduction and the language selection fill the back stack while mode
        // is empty, so Back adds the exit confirmation instead of popping. A second Back finds
        // that confirmation and pops the top entry, which is the confirmation itself.
        boolean isClosable = !mode.isEmpty() || getFragmentManager().findFragmentByTag("ExitConfirmationFragment") != null;
        // With a mode set but an empty back stack, Back also reaches the exit confirmation.
        if(isClosable && getFragmentManager().getBackStackEntryCount() > 0) { getFragmentManager().popBackStack(); }
        else { showPopup(new ExitConfirmationFragment(), "ExitConfirmationBackStack"); }
    }

    // Shortcut icon
    public static void initiateNotificationBarIcon(Context context)
    {
        // The method is static so that it can run with any Context. It reads the saved language
        // rather than the field, so it works without this activity.
        String currentLanguage = PreferenceManager.getDefaultSharedPreferences(context).getString(LANGUAGE_PREF, "Unknown");
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification.Builder builder;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // Creating a channel whose id already exists does not add a second channel.
            // IMPORTANCE_LOW shows the icon without making a sound.
            notificationManager.createNotificationChannel(new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    TextRetriever.getString_ChestTracker(currentLanguage), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, NOTIFICATION_CHANNEL_ID);
        }
        else { builder = new Notification.Builder(context); }

        Intent intent = new Intent(context, MainActivity.class);
        // With these flags, a tap reuses the running MainActivity and clears any activities above
        // it, instead of starting another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Android 12 and later require a PendingIntent to state whether it is mutable.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        builder.setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(TextRetriever.getString_ChestTracker(currentLanguage))
                .setContentText(TextRetriever.getString_ClickToOpen(currentLanguage))
                .setContentIntent(pendingIntent)
                .setOngoing(true);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    public void dismissNotificationBarIcon()
    {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }

    // Outward actions
    public void shareToFriend(boolean isFromShareRequest)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, TextRetriever.getString_ChestTracker(language));
        // The text is the app's name followed by the store page of this package, built from
        // getPackageName.
        intent.putExtra(Intent.EXTRA_TEXT, TextRetriever.getString_ChestTracker(language)
                + ": https://play.google.com/store/apps/details?id=" + getPackageName());
        // The chooser makes the user pick a target app on each share instead of using a default.
        startActivityOrToast(Intent.createChooser(intent, TextRetriever.getString_ChestTracker(language)),
                TextRetriever.getString_FailedToShareContent(language));
    }

    public void sendFeedback()
    {
        // A bare mailto: URI matches only email apps and leaves the recipient empty for the user
        // to fill in.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, TextRetriever.getString_ChestTracker(language));
        startActivityOrToast(intent, TextRetriever.getString_ThereAreNoEmailClientInstalled(language));
    }

    public void openGooglePlay()
    {
        // The market: scheme is handled by a store app. With none installed, the call ends in the
        // toast below.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        startActivityOrToast(intent, TextRetriever.getString_FailedToOpenAppMarket(language));
    }

    void startActivityOrToast(Intent intent, String failureText)
    {
        try
        {
            startActivity(intent);
        }
        catch(ActivityNotFoundException e)
        {
            // startActivity throws ActivityNotFoundException when no app resolves the intent. The
            // text shown is already in the chosen language, given by the caller.
            Toast.makeText(this, failureText, Toast.LENGTH_LONG).show();
        }
    }

    // Ads: the network's stand-in shows no banner, so isAdDisplay stays false
    public void showInterstitialAd()
    {
        interstitialAd.show();
    }
}
