/*
 * Lists every translation known to TranslationCatalog, free ones first and then paid ones. Each
 * item is marked as present or absent in the Bible realm, and as selected when it is the current
 * tab's first translation. The current tab is found by indexing the AppSettings tab information
 * list with getCurrentTabPosition, and its VerseReference holds the first translation id that this
 * screen reads and writes. Tapping an absent translation calls openStore; tapping a present one
 * stores its id, moves the selection with updateSelection, and asks the host activity to refresh.
 * A successful result for request code 1116 triggers the same refresh.
 */
package com.braratro.christianbible.fragments.bible;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braratro.christianbible.activities.BibleTranslationMultiSelectActivity;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BaseItemViewHolder;
import com.braratro.christianbible.fragments.base.BaseRecyclerViewFragment;

import app.ui.adapter.BibleRecyclerAdapter;
import app.adapter.item.ListItem;
import app.adapter.item.TranslationItem;
import app.data.bible.AppSettings;
import app.data.bible.VerseReference;
import app.data.scripture.Translation;
import app.data.translation.TranslationCatalog;
import app.data.translation.TranslationInfo;

import io.realm.RealmList;

import java.util.ArrayList;

public class BibleTranslationFragment extends BaseRecyclerViewFragment {
    public BibleTranslationFragment() {

    }

    /**
     * Adapter positions follow the order in which items are added here: the free block, then the
     * paid block, each walked in the SparseArray's ascending key order. updateSelection and the
     * click positions depend on that order.
     */
    private BibleRecyclerAdapter buildTranslationAdapter() {
        AppSettings personalAppSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();
        int tabPosition = personalAppSettings.getCurrentTabPosition();
        // The tab list is indexed by the current tab position, so that position has to be a valid
        // index into the list.
        VerseReference verseReference = personalAppSettings.getTabInformationList().get(tabPosition);
        // Only an item whose id equals this value is marked selected; if the id matches no catalog
        // entry, no item starts selected.
        int firstTranslationId = verseReference.getFirstTranslationId();

        BibleRecyclerAdapter recyclerAdapter = new BibleRecyclerAdapter(getContext());

        ArrayList<ListItem> listItemList = new ArrayList<>();

        TranslationCatalog translationCatalog = new TranslationCatalog(getContext());
        SparseArray<TranslationInfo> translationFreeInfoArray = translationCatalog.getFreeTranslationInfoArray();
        for (int i = 0, size = translationFreeInfoArray.size(); i < size; i++) {
            // keyAt(i) followed by get(key) walks the entries in ascending key order.
            TranslationInfo translationInfo = translationFreeInfoArray.get(translationFreeInfoArray.keyAt(i));
            int translationId = translationInfo.getId();
            String translationName = translationInfo.getName();
            String translationOwner = translationInfo.getOwner();

            // A null result means this translation's data is not in the Bible realm, so the item
            // is marked as not existing.
            Translation translation = getBibleRealm().where(Translation.class)
                    .equalTo("id", translationId)
                    .findFirst();

            TranslationItem translationItem = new TranslationItem(translationId, translationName, translationOwner);
            translationItem.setExist((translation != null));
            translationItem.setSelected((translationId == firstTranslationId));
            listItemList.add(translationItem);
        }
        // The paid catalog entries are handled exactly like the free ones and appended after them.
        SparseArray<TranslationInfo> translationPaidInfoArray = translationCatalog.getPaidTranslationInfoArray();
        for (int i = 0, size = translationPaidInfoArray.size(); i < size; i++) {
            TranslationInfo translationInfo = translationPaidInfoArray.get(translationPaidInfoArray.keyAt(i));
            int translationId = translationInfo.getId();
            String translationName = translationInfo.getName();
            String translationOwner = translationInfo.getOwner();

            Translation translation = getBibleRealm().where(Translation.class)
                    .equalTo("id", translationId)
                    .findFirst();

            TranslationItem translationItem = new TranslationItem(translationId, translationName, translationOwner);
            translationItem.setExist((translation != null));
            translationItem.setSelected((translationId == firstTranslationId));
            listItemList.add(translationItem);
        }

        recyclerAdapter.setList(listItemList);
        return recyclerAdapter;
    }

    /**
     * Marks only the item at selectedPosition as selected, clears every other item, then redraws
     * the whole list. Casting each item to TranslationItem works because buildTranslationAdapter
     * adds nothing else.
     */
    private void updateSelection(int selectedPosition) {
        BibleRecyclerAdapter recyclerAdapter = (BibleRecyclerAdapter) getRecyclerView().getAdapter();
        int count = recyclerAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            TranslationItem translationItem = (TranslationItem) recyclerAdapter.getItem(i);
            translationItem.setSelected((i == selectedPosition));
        }
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1116 combined with RESULT_OK refreshes the host; any other code or a
        // cancelled result gets nothing beyond the base handling.
        if (requestCode == 1116) {
            if (resultCode == Activity.RESULT_OK) {
                // The host is expected to be BibleTranslationMultiSelectActivity. getActivity
                // returns null once the fragment is detached, and in that case no refresh happens.
                BibleTranslationMultiSelectActivity activity = (BibleTranslationMultiSelectActivity) getActivity();
                if (activity != null) {
                    activity.updateFragment();
                }
            }
        }
    }

    @Override
    protected void initViews() {
        BibleRecyclerAdapter recyclerAdapter = buildTranslationAdapter();
        recyclerAdapter.setItemClickListener(new BaseItemViewHolder.ItemClickListener() {
            @Override
            public void itemClick(ListItem item, int position) {
                if (item instanceof TranslationItem == true) {
                    TranslationItem translationItem = (TranslationItem) item;

                    // A translation whose data is absent cannot be selected; tapping it calls
                    // openStore and changes no settings.
                    if (translationItem.isExist() == false) {
                        openStore();
                    } else {
                        int translationId = translationItem.getTranslationId();

                        AppSettings personalAppSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();

                        int tabPosition = personalAppSettings.getCurrentTabPosition();
                        RealmList<VerseReference> verseReferenceList = personalAppSettings.getTabInformationList();

                        // Realm only allows changes to managed objects inside a write transaction.
                        // The commit happens before the host refresh, so the refresh sees the new
                        // first translation id.
                        getPersonalSettingRealm().beginTransaction();
                        verseReferenceList.get(tabPosition).setFirstTranslationId(translationId);
                        getPersonalSettingRealm().commitTransaction();

                        // The clicked position matches the item's index in the adapter list, so
                        // the selection moves to the item that was tapped.
                        updateSelection(position);
                        BibleTranslationMultiSelectActivity activity = (BibleTranslationMultiSelectActivity) getActivity();
                        if (activity != null) {
                            activity.updateFragment();
                        }
                    }
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        RecyclerView recyclerView = getRecyclerView();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recyclerAdapter);
    }
}
