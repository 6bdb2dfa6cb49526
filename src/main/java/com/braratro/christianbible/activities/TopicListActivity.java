/*
 * Shows the topic browsing screen. It has two pager tabs, a TopicListFragment and a
 * WordListFragment, both built for the current translation id, and a button naming that
 * translation. The starting translation is the first translation of the reader's active tab in
 * AppSettings, and picking another one through BibleTranslationSingleSelectActivity rebuilds both
 * pages. Opening a topic goes to TopicVerseActivity only while the purchased flag is set;
 * otherwise it goes to TopicBillingActivity. The flag is set by the billing screen's result or by
 * the purchase query that the BillingManager listener runs once setup finishes, and a verse chosen
 * in TopicVerseActivity is passed straight back to this screen's caller.
 */
package com.braratro.christianbible.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.Purchase;
import com.google.android.material.tabs.TabLayout;
import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.base.BaseThemedActivity;
import com.braratro.christianbible.views.BottomArrowButton;

import adapter.bible.FragmentListAdapter;
import app.billing.BillingManager;
import app.data.scripture.Translation;
import app.data.bible.AppSettings;
import app.data.bible.VerseReference;
import app.ui.fragment.TopicListFragment;
import app.ui.fragment.WordListFragment;
import app.topics.PaidTopicInfo;
import app.util.Logger;

import java.util.List;

public class TopicListActivity extends BaseThemedActivity {

    @BindView(R.id.btnTranslationSelect)
    BottomArrowButton mTranslationSelectButton;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;

    /**
     * Translation id that both pages were built with; it is also passed to TopicVerseActivity and
     * to the translation picker so they start from it.
     */
    private int translationId;
    private BillingManager billingClient;
    /**
     * Gate for opening topics. It starts false, so every topic tap opens TopicBillingActivity
     * until the billing query or the billing screen reports a purchase; each purchases update
     * overwrites it, so a later update without the matching SKU clears it again.
     */
    private boolean purchased = false;

    /**
     * Switches both pages to another translation: it relabels the button, then replaces the pager
     * adapter with a fresh one holding new fragment instances built for the new id.
     */
    private void updateTranslation(int translationId) {
        this.translationId = translationId;

        Translation translation = getBibleRealm().where(Translation.class).equalTo("id", translationId).findFirst();
        mTranslationSelectButton.setText(translation.getName());

        mViewPager.setAdapter(null);
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager());
        adapter.addFragment(TopicListFragment.newInstance(this.translationId), getString(R.string.sort_time_priority));
        adapter.addFragment(WordListFragment.newInstance(this.translationId), getString(R.string.sort_word_priority));
        mViewPager.setAdapter(adapter);
    }

    private void setupTabLayout(ViewPager viewPager) {
        mTabLayout.setupWithViewPager(viewPager);
    }

    private void initContent() {
        // Reads the starting translation from AppSettings, which holds a list of tab entries plus
        // the current tab index; with current position 2, for example, the third VerseReference's
        // first translation id is used. This expects the settings row to exist and the index to be
        // inside the list.
        AppSettings appSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();
        int currentTabPosition = appSettings.getCurrentTabPosition();
        VerseReference verseReference = appSettings.getTabInformationList().get(currentTabPosition);
        int translationId = verseReference.getFirstTranslationId();
        this.translationId = translationId;

        // Page 0 is the topic list and page 1 the word list; the tab titles come from the two
        // string resources.
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager());
        adapter.addFragment(TopicListFragment.newInstance(translationId), getString(R.string.sort_time_priority));
        adapter.addFragment(WordListFragment.newInstance(translationId), getString(R.string.sort_word_priority));
        mViewPager.setAdapter(adapter);

        Translation translation = getBibleRealm().where(Translation.class).equalTo("id", translationId).findFirst();
        mTranslationSelectButton.setText(translation.getName());

        // Linked once, after the adapter is set; later adapter swaps in updateTranslation reach
        // the tabs through the tab layout's own link to the pager.
        setupTabLayout(mViewPager);
    }

    /**
     * Entry point for a chosen topic. With the purchase flag set it opens TopicVerseActivity with
     * the topic and current translation under request code 1201; otherwise it opens the billing
     * screen, and the tap is not repeated after a purchase.
     */
    public void moveActivityToSelect(int topicId) {
        if (purchased) {
            Intent intent = new Intent(this, TopicVerseActivity.class);
            intent.putExtra("TOPIC_ID", topicId);
            intent.putExtra("FIRST_TRANSLATION_ID", translationId);
            startActivityForResult(intent, 1201);
            overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
        } else {
            moveTopicBillingActivity();
        }
    }

    public void moveTopicBillingActivity() {
        // Request code 1203 is what onActivityResult checks to take the billing screen's RESULT_OK
        // as a purchase.
        startActivityForResult(new Intent(getContext(), TopicBillingActivity.class), 1203);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1111) {
            if (data != null && data.getExtras() != null) {
                // Falls back to id 0 when the picker result has extras but no translation id.
                updateTranslation(data.getIntExtra("FIRST_TRANSLATION_ID", 0));
            }
        } else if (requestCode == 1203) {
            // topic billing
            if (resultCode == Activity.RESULT_OK) {
                // Only sets the flag; the user has to tap the topic again to open it.
                purchased = true;
            }
        } else if (requestCode == 1201) {
            if (resultCode == Activity.RESULT_OK) {
                // select topic close
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }

    @OnClick
    void onSelectTranslation() {
        // Opens the single-translation picker seeded with the current id; its answer comes back
        // under request code 1111.
        Intent intent = new Intent(getContext(), BibleTranslationSingleSelectActivity.class);
        intent.putExtra("FIRST_TRANSLATION_ID", translationId);
        startActivityForResult(intent, 1111);
        overridePendingTransition(R.anim.anim_slide_in_top, R.anim.anim_fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and view binding must come before initContent, which writes to the bound views.
        // The billing manager is created last, and its listener calls back through the
        // billingClient field assigned here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_list);
        ButterKnife.bind(this);

        initContent();

        billingClient = new BillingManager((Activity) getContext(), createBillingListener());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers a destroy that happens when onCreate never reached the billing setup.
        if (billingClient != null) {
            billingClient.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through onClose so the slide-out animation matches the close button.
        onClose();
    }

    @OnClick
    void onClose() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }

    /**
     * Builds the billing callbacks: once the client is ready it queries existing purchases, and
     * every purchase update recomputes purchased by looking for a SKU equal to PaidTopicInfo's
     * code.
     */
    private BillingManager.BillingListener createBillingListener() {
        return new BillingManager.BillingListener() {
            @Override
            public void onBillingClientSetupFinished() {
                Logger.i("onBillingClientSetupFinished");
                billingClient.queryPurchases();
            }

            @Override
            public void onConsumeFinished(String token, int result) {
                Logger.i("onConsumeFinished");
            }

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases) {
                Logger.i("onPurchasesUpdated");

                // Stays false for an empty list, so an update with no purchases takes access away
                // on this screen.
                boolean success = false;
                PaidTopicInfo paidTopicInfo = new PaidTopicInfo(getContext());
                for (Purchase purchase : purchases) {
                    Logger.d("getOrderId : " + purchase.getOrderId());
                    Logger.d("getSku : " + purchase.getSku());
                    Logger.d("getPackageName : " + purchase.getPackageName());
                    Logger.d("getSignature : " + purchase.getSignature());
                    Logger.d("getPurchaseTime : " + purchase.getPurchaseTime());
                    Logger.d("isAutoRenewing : " + purchase.isAutoRenewing());

                    // The first purchase whose SKU matches ends the search; the others are only
                    // logged.
                    if (paidTopicInfo.getCode().equals(purchase.getSku())) {
                        success = true;
                        break;
                    }
                }

                purchased = success;
            }
        };
    }
}
