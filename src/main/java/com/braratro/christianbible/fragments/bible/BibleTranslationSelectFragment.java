/*
 * Lists the translations that can be picked as the current tab's second, parallel translation, and
 * saves the pick. buildTranslationList reads the current tab's two translation ids from the
 * personal settings store. It puts a "no selection" row first, then the free and paid catalog
 * entries minus the first translation, and flags which entries have text in the Bible store.
 * initViews installs that list with a click handler that either calls openStore or saves the
 * tapped id and moves the check mark through updateSelection. An OK result for request 1116 asks
 * the host activity to rebuild the fragment.
 */
package com.braratro.christianbible.fragments.bible;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.item.ListItem;
import app.adapter.item.TranslationItem;
import app.data.bible.AppSettings;
import app.data.bible.VerseReference;
import app.data.scripture.Translation;
import app.data.translation.TranslationCatalog;
import app.data.translation.TranslationInfo;
import app.ui.adapter.BibleRecyclerAdapter;

import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.BibleTranslationMultiSelectActivity;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BaseItemViewHolder;
import com.braratro.christianbible.fragments.base.BaseRecyclerViewFragment;

import java.util.ArrayList;

public class BibleTranslationSelectFragment extends BaseRecyclerViewFragment {

    /**
     * 画面の作成
     */
    private BibleRecyclerAdapter buildTranslationList(){
        // Reads the first AppSettings record and the VerseReference at the current tab index;
        // nothing here checks either for null, so both must already exist.
        AppSettings appSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();
        VerseReference tabInfo = appSettings.getTabInformationList().get(appSettings.getCurrentTabPosition());
        int firstSelectedTranslationId = tabInfo.getFirstTranslationId();
        int secondSelectedTranslationId = tabInfo.getSecondTranslationId();
        BibleRecyclerAdapter adapter = new BibleRecyclerAdapter(getContext());

        ArrayList<ListItem> itemArrayList = new ArrayList<>();
        // The "no selection" row has translation id 0 and is marked as existing, so tapping it
        // goes down the save path in initViews and stores 0 as the second translation.
        TranslationItem noSelectItem = new TranslationItem(0,
                getString(R.string.no_select_second_translation),null);
        noSelectItem.setExist(true);
        noSelectItem.setNoSelectItem(true);
        itemArrayList.add(noSelectItem);

        TranslationCatalog translationCatalog = new TranslationCatalog(getContext());
        SparseArray<TranslationInfo> translationInfoSparseArray = translationCatalog.getFreeTranslationInfoArray();

        boolean hasSelectedItem = false;
        // Walks the SparseArray by index and fetches each value through its key; the first
        // translation is skipped, so the list never offers it as the second one.
        for (int i = 0, size = translationInfoSparseArray.size(); i < size; i++) {
            TranslationInfo translationInfo = translationInfoSparseArray.get(translationInfoSparseArray.keyAt(i));
            int id = translationInfo.getId();
            String name = translationInfo.getName();
            String owner = translationInfo.getOwner();

            if(id!=firstSelectedTranslationId){
                boolean existData = false;
                // A row counts as existing when the Bible store holds a Translation with that id;
                // tapping a row without one leads to openStore instead of saving.
                if (getBibleRealm().where(Translation.class).equalTo("id", id).findFirst() != null) {
                    existData = true;
                }
                TranslationItem item = new TranslationItem(id,name,owner);
                item.setExist(existData);
                item.setSelected(id==secondSelectedTranslationId);
                item.setNoSelectItem(false);
                itemArrayList.add(item);
                // hasSelectedItem only ever goes from false to true, so it ends true once any row
                // in either loop matches the saved second id.
                if(hasSelectedItem || id==secondSelectedTranslationId){
                    hasSelectedItem = true;
                }
            }
        }

        // Paid entries go through the same filter and flags as free ones, except that
        // setNoSelectItem is left uncalled for them.
        translationInfoSparseArray = translationCatalog.getPaidTranslationInfoArray();
        for (int i = 0, size = translationInfoSparseArray.size(); i < size; i++) {
            TranslationInfo translationInfo = translationInfoSparseArray.get(translationInfoSparseArray.keyAt(i));
            int id = translationInfo.getId();
            String name = translationInfo.getName();
            String owner = translationInfo.getOwner();

            if(id!=firstSelectedTranslationId) {
                Translation translation = getBibleRealm().where(Translation.class).equalTo("id", id).findFirst();
                TranslationItem item = new TranslationItem(id,name,owner);
                item.setExist(translation != null);
                item.setSelected(id == secondSelectedTranslationId);
                itemArrayList.add(item);
                if(hasSelectedItem || id==secondSelectedTranslationId){
                    hasSelectedItem = true;
                }
            }
        }

        adapter.setList(itemArrayList);

        // When no row matched, the "no selection" row is checked and 0 is written back so the
        // stored value agrees with the list. For example, a saved second id equal to the first id,
        // or absent from both catalogs, lands here; a saved 0 does too unless a catalog entry has
        // id 0.
        if(!hasSelectedItem) {
            //選択されていない場合は"選択しない"を選択状態にする
            ((TranslationItem)itemArrayList.get(0)).setSelected(true);
            // The write runs synchronously inside a Realm transaction on the calling thread.
            getPersonalSettingRealm().beginTransaction();
            tabInfo.setSecondTranslationId(0);
            getPersonalSettingRealm().commitTransaction();
        }

        return adapter;
    }

    /**
     * 選択項目の変更
     */
    private void updateSelection(int position){
        // Casts every adapter row to TranslationItem, which holds for the list
        // buildTranslationList makes. Exactly one row ends up checked; for example, position 3
        // clears rows 0 to 2 and 4 onward.
        RecyclerView recyclerView = getRecyclerView();
        BibleRecyclerAdapter adapter = (BibleRecyclerAdapter)recyclerView.getAdapter();
        boolean hasSelectedItem = false;
        for(int i =0, size = adapter.getItemCount(); i < size; i++){
            TranslationItem item =(TranslationItem)adapter.getItem(i);

            boolean selectFlag = (i==position);
            item.setSelected(selectFlag);
            if(hasSelectedItem || i==position){
                hasSelectedItem = true;
            }
        }

        // Only a position outside 0 to itemCount-1 leaves this false, and then row 0 is checked
        // instead.
        if(!hasSelectedItem) {
            //選択されていない場合は"選択しない"を選択状態にする
            ((TranslationItem)adapter.getItem(0)).setSelected(true);
        }

        // A full refresh redraws both the old and the new check mark without rebuilding the list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 1116 is handled, and the cast requires the host activity to be
        // BibleTranslationMultiSelectActivity.
        switch (requestCode){
            case 1116:{
                if ((resultCode == Activity.RESULT_OK)) {
                    BibleTranslationMultiSelectActivity activity = (BibleTranslationMultiSelectActivity)getActivity();
                    if(activity!=null) {
                        activity.updateFragment();
                    }
                }
            } break;
        }
    }

    /**
     * 画面の作成
     */
    @Override
    protected void initViews() {
        BibleRecyclerAdapter adapter = buildTranslationList();
        adapter.setItemClickListener(new BaseItemViewHolder.ItemClickListener() {
            @Override
            public void itemClick(ListItem item, int position) {
                // Rows that aren't TranslationItem are ignored.
                if((item instanceof TranslationItem) ==false){
                    return;
                }
                TranslationItem translationItem =(TranslationItem)item;

                if(!translationItem.isExist()){
                    //聖書データが存在しない場合

                    openStore();
                }else{
                    //2つ目の翻訳として保存

                    int selectedTranslationId = translationItem.getTranslationId();
                    // The current tab is looked up again at click time rather than reusing the
                    // values read while the list was built.
                    AppSettings appSetting = getPersonalSettingRealm().where(AppSettings.class).findFirst();
                    int currentTabPosition = appSetting.getCurrentTabPosition();
                    VerseReference tabInfo = appSetting.getTabInformationList().get(currentTabPosition);

                    // Saves the id synchronously first, then updateSelection moves the check mark
                    // to the tapped row.
                    getPersonalSettingRealm().beginTransaction();
                    tabInfo.setSecondTranslationId(selectedTranslationId);
                    getPersonalSettingRealm().commitTransaction();

                    //選択項目を変更
                    updateSelection(position);
                }
            }
        });
        // The layout manager is set before the adapter so the rows can be laid out as soon as the
        // adapter is attached.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        getRecyclerView().setLayoutManager(linearLayoutManager);
        //adapterのセット
        getRecyclerView().setAdapter(adapter);
    }
}
