/*
 * Base activity that opens the app's five Realm databases, applies the user's saved display
 * settings, and offers two update dialogs. onCreate stores the activity as context, builds a
 * RealmManager from it, and opens all realms. It then reads the first AppSettings row to set
 * keep-screen-on, the status bar color and the night or default theme. The getters reopen the
 * realms whenever their field is null, and onDestroy closes each realm and clears its field.
 */
package com.braratro.christianbible.activities.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.braratro.christianbible.R;
import com.braratro.christianbible.realm.RealmManager;

import app.data.bible.AppSettings;
import app.util.ResourceUtils;

import io.realm.Realm;

public abstract class BaseThemedActivity extends AppCompatActivity {

    /**
     * Holds this activity itself once onCreate has run; getContext returns null before that.
     */
    private Context context;

    // realm (open and close them in the appropriate lifecycle methods)
    private Realm personalSettingRealm;
    private Realm bibleRealm;
    private Realm bibleSupplementsRealm;
    private Realm topicRealm;
    private Realm hymnRealm;
    /**
     * Created in onCreate; every realm getter goes through initRealms, which needs it, so none may
     * be called before onCreate.
     */
    private RealmManager realmHelper;

    /**
     * initialize realms
     */
    private void initRealms() {

        // All five realms are fetched on each call, so a getter that finds only its own field null
        // still replaces the other four references.
        bibleRealm = realmHelper.getBibleRealm();
        bibleSupplementsRealm = realmHelper.getBibleSupplementsRealm();
        hymnRealm = realmHelper.getHymnRealm();
        personalSettingRealm = realmHelper.getPersonalSettingRealm();
        topicRealm = realmHelper.getTopicRealm();

    }

    /**
     * close realms
     */
    private void closeRealms() {

        // Each realm is closed and its field set to null, so a later getter call reopens it
        // instead of returning a closed instance.
        if (bibleRealm != null) {
            bibleRealm.close();
            bibleRealm = null;
        }

        if (bibleSupplementsRealm != null) {
            bibleSupplementsRealm.close();
            bibleSupplementsRealm = null;
        }

        if (hymnRealm != null) {
            hymnRealm.close();
            hymnRealm = null;
        }

        if (personalSettingRealm != null) {
            personalSettingRealm.close();
            personalSettingRealm = null;
        }

        if (topicRealm != null) {
            topicRealm.close();
            topicRealm = null;
        }

    }

    // apply app user setting
    private void applyUserSettings() {

        Realm personalSettingRealm = getPersonalSettingRealm();

        // findFirst gives null when no settings row exists, and each apply method then returns
        // without changing the window or theme.
        AppSettings appSettings = personalSettingRealm.where(AppSettings.class).findFirst();
        applyKeepScreenOn(appSettings);
        applyStatusBarColor(appSettings);
        applyTheme(appSettings);

    }

    /**
     * get realm of bible
     *
     * @return realm
     */
    public Realm getBibleRealm() {
        // Any getter opens all realms when its own field is empty, for example after onDestroy has
        // closed them.
        if (bibleRealm == null) {
            initRealms();
        }

        return bibleRealm;
    }

    /**
     * get realm of bible supplements
     *
     * @return realm
     */
    public Realm getBibleSupplementsRealm() {
        if (bibleSupplementsRealm == null) {
            initRealms();
        }

        return bibleSupplementsRealm;
    }

    /**
     * get realm of hymn
     *
     * @return realm
     */
    public Realm getHymnRealm() {

        if (hymnRealm == null) {
            initRealms();
        }

        return hymnRealm;
    }

    /**
     * get realm of app settings
     *
     * @return realm
     */
    public Realm getPersonalSettingRealm() {
        if (personalSettingRealm == null) {
            initRealms();
        }

        return personalSettingRealm;
    }

    public RealmManager getRealmHelper() {
        return realmHelper;
    }

    public Realm getTopicRealm() {
        if (topicRealm == null) {
            initRealms();
        }

        return topicRealm;
    }

    /**
     * Keep Screen On Mode
     */
    protected void applyKeepScreenOn(AppSettings appSettings) {

        if (appSettings == null)
            return;

        if (appSettings.isKeepScreenOnMode()) {
            getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

    }

    /**
     * Change the app theme
     */
    protected void applyTheme(AppSettings appSettings) {

        if (appSettings == null)
            return;

        // Night mode in the text settings picks the night style; otherwise the default style is
        // used.
        setTheme(appSettings.getTextSetting().isNightMode() ?
                R.style.ChristianBibleTheme_Color_Night :
                R.style.ChristianBibleTheme_Color_Default);

    }

    /**
     * Change the status bar color
     */
    protected void applyStatusBarColor(AppSettings appSettings) {

        // setStatusBarColor needs API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }

        if (appSettings == null)
            return;

        boolean isNightMode = appSettings.getTextSetting().isNightMode();

        Window window = getWindow();

        // The translucent flag must be off and the system bar background flag on, or the window
        // does not paint the color set below.
        window.clearFlags(LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(isNightMode ? ResourceUtils.getColor(getContext(), R.color.colorMainThemeDark) :
                ResourceUtils.getColor(getContext(), R.color.colorMainTheme));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Order matters here: context is stored before RealmManager is built from it, and realms
        // are opened before the settings are read from them.
        super.onCreate(savedInstanceState);

        // set the context
        context = BaseThemedActivity.this;

        // initialize realm helper
        realmHelper = new RealmManager(getContext());

        // initialize realms
        initRealms();

        // apply user settings
        applyUserSettings();

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        // Closes all five realms this activity opened and leaves their fields null.
        closeRealms();

    }

    protected Context getContext() {
        return context;
    }

    /**
     * Offers an optional update: the positive button opens the app's store listing and the
     * negative button only dismisses the dialog.
     */
    protected void showUpdateDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(BaseThemedActivity.this);

        builder.setTitle(getString(R.string.update));
        builder.setMessage(getString(R.string.recommend_update));

        builder.setPositiveButton(getString(R.string.go_to_app_store), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object

                try {
                    // The market URI opens the store app; if no app handles it, the same listing
                    // opens as a web page instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            }
        });

        builder.setNegativeButton(getString(R.string.close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Forces an update: the dialog cannot be cancelled, and both buttons end this activity after
     * either opening the store or showing a quit toast.
     */
    protected void showRequiredUpdateDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(BaseThemedActivity.this);

        builder.setTitle(getString(R.string.update));
        builder.setMessage(getString(R.string.need_update));
        builder.setCancelable(false);

        builder.setPositiveButton(getString(R.string.go_to_app_store), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }

                // finishAffinity also closes the activities below this one that share its
                // affinity, so the app does not fall back to an earlier screen.
                finish();
                finishAffinity();
            }
        });

        builder.setNegativeButton(getString(R.string.close), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(getContext(), getString(R.string.quit), Toast.LENGTH_SHORT).show();
                finish();
                finishAffinity();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();

    }

}
