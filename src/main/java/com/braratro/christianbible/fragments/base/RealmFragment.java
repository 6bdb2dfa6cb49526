/*
 * Base fragment that hands out four Realm instances on demand. It creates a RealmManager lazily
 * and opens each Realm only when its getter is first called. Each opened instance is cached until
 * onStop or onDestroy, where every open one is closed and the manager reference is dropped. A
 * later getter call creates a fresh manager and reopens the Realm, so subclasses should not hold a
 * returned Realm past onStop.
 */
package com.braratro.christianbible.fragments.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.realm.Realm;

import com.braratro.christianbible.realm.RealmManager;

abstract public class RealmFragment extends Fragment {

    private RealmManager realmManager;
    private Realm bibleRealm;
    private Realm bibleSupplementsRealm;
    private Realm personalSettingRealm;
    private Realm topicRealm;

    private void ensureRealmManager() {
        if(realmManager == null)  {
            realmManager = new RealmManager(getContext());
        }
    }

    /**
     * Runs from both onStop and onDestroy; the null checks make the second run a no-op once the
     * first has cleared every field.
     */
    private void closeRealms() {
        if (realmManager != null) {
            realmManager = null;
        }
        if (bibleRealm != null) {
            bibleRealm.close();
            bibleRealm = null;
        }
        if (bibleSupplementsRealm != null) {
            bibleSupplementsRealm.close();
            bibleSupplementsRealm = null;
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

    protected Realm getBibleRealm() {
        ensureRealmManager();
        if (bibleRealm == null) {
            // Opened once per start cycle and reused by later calls until closeRealms clears it.
            bibleRealm = realmManager.getBibleRealm();
        }
        return bibleRealm;
    }

    protected Realm getBibleSupplementsRealm() {
        ensureRealmManager();
        if (bibleSupplementsRealm == null) {
            bibleSupplementsRealm = realmManager.getBibleSupplementsRealm();
        }
        return bibleSupplementsRealm;
    }

    protected Realm getPersonalSettingRealm() {
        ensureRealmManager();
        if (personalSettingRealm == null) {
            personalSettingRealm = realmManager.getPersonalSettingRealm();
        }
        return personalSettingRealm;
    }

    protected Realm getTopicRealm() {
        ensureRealmManager();
        if (topicRealm == null) {
            topicRealm = realmManager.getTopicRealm();
        }
        return topicRealm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop() {
        super.onStop();

        closeRealms();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        closeRealms();
    }

}
