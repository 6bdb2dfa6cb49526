/*
 * Runs the startup screen, which prepares the app's Realm data files in a fixed chain and then
 * opens MainActivity. Each step starts the next from its success callback: bible supplements,
 * hymns, topics, personal settings, an optional version check, the free Bible files and, when
 * online, the Play Billing purchase query and the paid Bible files. Every Realm error or install
 * failure shows a toast and finishes the activity. The version check calls a Firebase function,
 * stores the answer in the settings Realm and can stop the chain for a required update. Back is
 * swallowed so setup cannot be left halfway.
 */
package com.braratro.christianbible.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.functions.FirebaseFunctionsException;
import com.google.firebase.functions.HttpsCallableResult;
import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.base.BaseThemedActivity;
import com.braratro.christianbible.realm.RealmManager;
import com.victor.loading.rotate.RotateLoading;

import app.billing.BillingManager;
import app.data.bible.AppSettings;
import app.network.FunctionsApi;
import app.network.model.AppVersionHolder;
import app.util.DateUtils;
import app.util.Logger;
import app.util.NetworkUtils;
import app.util.ResearchPreferences;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SplashActivity extends BaseThemedActivity {

  /**
   * Posts the final switch to MainActivity; it is assigned at construction and never set to null
   * here.
   */
  private Handler handler = new Handler();
  /**
   * Created only on the online path of initFreeBibleRealm, which is why onDestroy checks it for
   * null.
   */
  private BillingManager billingHelper;

  @BindView(R.id.rotateLoading)
  RotateLoading mRotateLoading;
  @BindView(R.id.tvProgress1)
  TextView mProgressTextView1;
  @BindView(R.id.tvProgress2)
  TextView mProgressTextView2;
  @BindView(R.id.ivLogo)
  ImageView mLogoImageView;
  @BindView(R.id.ivBibleBottomWord)
  ImageView mBibleBottomWordImageView;
  @BindView(R.id.ivBibleWord)
  ImageView mBibleWordImageView;
  @BindView(R.id.ivBookMark)
  ImageView mBookMarkImageView;
  @BindView(R.id.ivBackground)
  ImageView mBackgroundImageView;

  @Override
  public void onBackPressed() {
    // swallow event
  }

  @Override
  protected void applyTheme(AppSettings settingsData) {
    setTheme(R.style.ChristianBibleTheme_NoTitleBarFullScreen);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    ButterKnife.bind(this);

    ResearchPreferences.cleanResearchQuest(getContext());

    // The Realm chain and the spinner start 50 ms later, after onCreate has returned.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {

        initBibleSupplementsRealm();
        mRotateLoading.start();
      }
    }, 50L);

    // 광고 작업
    SharedPreferences advertisementPreferences = getSharedPreferences(MainAdvertisementDialogActivity.SHARED_PREF_NAME_ADVERTISEMENT, MODE_PRIVATE);
    // Each launch resets the advertisement flags to first-open true and opened false in
    // MainAdvertisementDialogActivity's preferences.
    SharedPreferences.Editor advertisementEditor = advertisementPreferences.edit();
    advertisementEditor.putBoolean(MainAdvertisementDialogActivity.SHARED_PREF_KEY_IS_FIRST_OPEN, true);
    advertisementEditor.putBoolean(MainAdvertisementDialogActivity.SHARED_PREF_KEY_IS_OPENED, false);
    advertisementEditor.apply();
  }

  @Override
  protected void onDestroy() {

    if (billingHelper != null) {
      billingHelper.destroy();
    }
    super.onDestroy();
  }

  @Override
  protected void onResume() {

    super.onResume();
  }


  /**
   * Offline skips the version check. Online, a missing last check date counts as a gap of 1, so
   * the first run always checks. A positive gap from DateUtils.getDateGap calls updateVersion, and
   * zero or less goes straight to the free Bible files.
   */
  private void checkVersionAndRealmFile() {

    Logger.i("checkVersionAndRealmFile");
    if (NetworkUtils.isNetworkConnected(getContext())) {
      Date date = getPersonalSettingRealm().where(AppSettings.class).findFirst().getLastVersionCheckDate();

      long gap = date != null ? DateUtils.getDateGap(date, new Date()) : 1;
      if (gap > 0) {
        updateVersion();
      }
      else {
        initFreeBibleRealm();
      }
    }
    else {
      initFreeBibleRealm();
    }
  }

  /**
   * The preferences file and its key share one name; isFirstStarting reads this key with default
   * true, so it stays true until this runs.
   */
  private void markFirstBootingDone() {

    SharedPreferences launchingPreferences = getContext().getSharedPreferences("SHARED_PREF_KEY_FIRST_BOOTING", Context.MODE_PRIVATE);
    SharedPreferences.Editor launchingEditor = launchingPreferences.edit();
    launchingEditor.putBoolean("SHARED_PREF_KEY_FIRST_BOOTING", false).apply();
    launchingEditor.commit();
  }

  /**
   * First link of the chain; its success starts the hymn file.
   */
  private void initBibleSupplementsRealm() {

    getRealmHelper().initBibleSupplementsFile(new Realm.Transaction.OnSuccess() {
      @Override
      public void onSuccess() {

        initHymnRealm();
      }
    }, new Realm.Transaction.OnError() {
      @Override
      public void onError(Throwable error) {

        Toast.makeText(getContext(), getString(R.string.fail_realm_init), Toast.LENGTH_SHORT).show();
        finish();
      }
    });
  }

  private void initFreeBibleRealm() {

    Logger.i("initFreeBibleRealmFile");
    getRealmHelper().initFreeBibleFile(new RealmManager.InstallListener() {
      @Override
      public void onStart(int wholeCount, int startCount, String translation) {

        // File Realm Initialize
        String progressText = translation + getString(R.string.init_suffix);
        mProgressTextView2.setText(progressText);

        Logger.e("wholeCount : " + wholeCount);
        Logger.e("startCount : " + startCount);
        Logger.e("str2 : " + progressText);
      }

      @Override
      public void onSuccess(int wholeCount, int startCount, String translation) {

        Logger.i("successTranslation : " + translation);

        // Only the callback whose startCount equals wholeCount moves on. For example, with
        // wholeCount 3, callbacks reporting 1 or 2 only log, and the one reporting 3 proceeds.
        if (wholeCount == startCount) {
          Logger.i("wholeCount == SuccessCount");

          mProgressTextView1.setText(null);
          mProgressTextView2.setText(null);

          // Premium Bible Purchase Check
          if (NetworkUtils.isNetworkConnected(getContext())) {
            // Once the billing client is ready it queries purchases, and onPurchasesUpdated passes
            // the owned SKUs to initPaidBibleRealm. Offline, the app goes straight to MainActivity
            // without installing paid Bibles.
            billingHelper = new BillingManager((Activity) getContext(), new BillingManager.BillingListener() {

              @Override
              public void onBillingClientSetupFinished() {

                Logger.i("onBillingClientSetupFinished");
                // Try to get purchase data after connection.
                billingHelper.queryPurchases();
              }

              @Override
              public void onConsumeFinished(String token, int result) {

                Logger.i("onConsumeFinished");
              }

              @Override
              public void onPurchasesUpdated(List<Purchase> purchases) {

                Logger.i("onPurchasesUpdated");
                // Used as a set of owned SKUs, each mapped to itself, so duplicates collapse; an
                // empty purchase list gives an empty map.
                HashMap<String, String> hashMap = new HashMap<String, String>();

                for (Purchase purchase : purchases) {
                  hashMap.put(purchase.getSku(), purchase.getSku());
                }
                initPaidBibleRealm(hashMap);
              }
            });
          }
          else {
            goToMainActivity();
          }
        }
      }

      @Override
      public void onFail(int wholeCount, int startCount, String translation) {

        Toast.makeText(getContext(), getString(R.string.fail_realm_init), Toast.LENGTH_SHORT).show();
        finish();
      }
    });
  }

  private void initHymnRealm() {

    // Second link; its success starts the topic file.
    getRealmHelper().initHymnFile(new Realm.Transaction.OnSuccess() {
      @Override
      public void onSuccess() {

        initTopicRealm();
      }
    }, new Realm.Transaction.OnError() {
      @Override
      public void onError(Throwable error) {

        Toast.makeText(getContext(), getString(R.string.fail_realm_init), Toast.LENGTH_SHORT).show();
        finish();
      }
    });
  }

  /**
   * Last Realm step; it uses the same rule that proceeds only when startCount equals wholeCount,
   * then opens MainActivity.
   */
  private void initPaidBibleRealm(final HashMap<String, String> purchases) {

    Logger.i("initPaidBibleRealmFile");
    getRealmHelper().initPaidBibleFile(purchases, new RealmManager.InstallListener() {
      @Override
      public void onStart(int wholeCount, int startCount, String translation) {

        String progressText = translation + getString(R.string.init_suffix);

        mProgressTextView2.setText(progressText);
        Logger.e("str2 : " + progressText);
        Logger.e("wholeCount : " + wholeCount);
        Logger.e("startCount : " + startCount);
      }

      @Override
      public void onSuccess(int wholeCount, int startCount, String translation) {

        Logger.i("successTranslation : " + translation);

        if (wholeCount == startCount) {
          Logger.i("wholeCount == SuccessCount");

          mProgressTextView1.setText(null);
          mProgressTextView2.setText(null);
          goToMainActivity();
        }
      }

      @Override
      public void onFail(int wholeCount, int startCount, String translation) {

        Toast.makeText(getContext(), getString(R.string.fail_realm_init), Toast.LENGTH_SHORT).show();
        finish();
      }
    });
  }

  /**
   * The first-start message is set before the settings file is initialized; its success leads to
   * the version check.
   */
  private void initPersonalSettingRealm() {

    Logger.i("initPersonalSettingRealmFile");
    if (isFirstStarting()) {
      mProgressTextView1.setText(getString(R.string.first_init));
    }
    getRealmHelper().initPersonalSettingFile(new Realm.Transaction.OnSuccess() {
      @Override
      public void onSuccess() {

        checkVersionAndRealmFile();
      }
    }, new Realm.Transaction.OnError() {
      @Override
      public void onError(Throwable error) {

        Toast.makeText(getContext(), getString(R.string.fail_realm_init), Toast.LENGTH_SHORT).show();
        finish();
      }
    });
  }

  private void initTopicRealm() {

    // Third link; its success starts the personal settings file.
    getRealmHelper().initTopicFile(new Realm.Transaction.OnSuccess() {
      @Override
      public void onSuccess() {

        initPersonalSettingRealm();
      }
    }, new Realm.Transaction.OnError() {
      @Override
      public void onError(Throwable error) {

        Toast.makeText(getContext(), getString(R.string.fail_realm_init), Toast.LENGTH_SHORT).show();
        finish();
      }
    });
  }

  private void goToMainActivity() {

    // isFirstStarting must be read before markFirstBootingDone, or the starting message would
    // never show.
    if (isFirstStarting()) {
      mProgressTextView2.setText(getString(R.string.app_starting));
    }
    markFirstBootingDone();
    if (handler != null)
      handler.postDelayed(new Runnable() {
        public void run() {

          mRotateLoading.stop();
          Intent intent = new Intent(getContext(), MainActivity.class);
          startActivity(intent);
          finish();
          overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        }
      }, 50L);
  }

  /**
   * Fetches the version JSON, swaps the stored AppVersionHolder and stamps the check date in one
   * transaction, then compares builds. Against the current build 25: a remote min build of 26
   * shows the required-update dialog and stops; a min of 24 with build 27 shows a toast and
   * continues; a build of 25 or lower just continues to the free Bible files.
   */
  private void updateVersion() {

    Logger.i("updateVersion");
    FunctionsApi api = new FunctionsApi();
    api.callVersionInformation(new OnCompleteListener<HttpsCallableResult>() {
      @Override
      public void onComplete(Task<HttpsCallableResult> task) {

        if (task.isSuccessful()) {
          String versionJson = (String) task.getResult().getData();

          // change local realm
          getPersonalSettingRealm().beginTransaction();

          AppSettings appSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();
          if (appSettings == null) return;


          RealmObject appVersionOld = appSettings.getVersionInformation();
          // Deleting the old holder before creating the new one keeps the replaced version object
          // from staying in the Realm.
          if (appVersionOld != null) appVersionOld.deleteFromRealm();

          AppVersionHolder appVersion = getPersonalSettingRealm().createObjectFromJson(AppVersionHolder.class, versionJson);

          appSettings.setVersionInformation(appVersion);
          appSettings.setLastVersionCheckDate(new Date());
          getPersonalSettingRealm().commitTransaction();

          long currentVersion = 25L; // build number of this app
          long remoteVersion = appVersion.getApp().getBuild();
          long requiredVersion = appVersion.getApp().getMinBuild();

          // The minimum build is checked first, so a required update stops the chain before any
          // Bible file is loaded.
          if (currentVersion < requiredVersion) {
            showRequiredUpdateDialog();
            return;
          }
          if (currentVersion < remoteVersion) {
            Toast.makeText(getContext(), getString(R.string.recommend_update), Toast.LENGTH_SHORT).show();
            initFreeBibleRealm();
            return;
          }
          initFreeBibleRealm();


        }
        else {
          Exception e = task.getException();
          // A FirebaseFunctionsException failure still continues to the free Bible files.
          if (e instanceof FirebaseFunctionsException) {
            FirebaseFunctionsException ffe = (FirebaseFunctionsException) e;
            FirebaseFunctionsException.Code code = ffe.getCode();
            Object details = ffe.getDetails();
            initFreeBibleRealm();
          }
        }
      }
    });
  }

  /**
   * Returns true until markFirstBootingDone has stored false under the shared key.
   */
  public boolean isFirstStarting() {

    SharedPreferences pref = getContext().getSharedPreferences("SHARED_PREF_KEY_FIRST_BOOTING", Context.MODE_PRIVATE);
    return pref.getBoolean("SHARED_PREF_KEY_FIRST_BOOTING", true);
  }
}
