/*
 * Groups the user's settings, highlights, search history, verse references and stored app version
 * data into one Realm schema, separate from the content modules.
 */
package com.braratro.christianbible.realm;

import app.data.bible.AppSettings;
import app.data.bible.Highlight;
import app.data.bible.SearchHistory;
import app.data.bible.TextSetting;
import app.data.bible.VerseReference;
import app.network.model.AppVersion;
import app.network.model.AppVersionHolder;

import io.realm.annotations.RealmModule;

@RealmModule(classes = {
        AppSettings.class
        , Highlight.class
        , SearchHistory.class
        , VerseReference.class
        , TextSetting.class
        , AppVersionHolder.class
        , AppVersion.class
})
public class PersonalSettingModule { }
