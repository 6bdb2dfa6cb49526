/*
 * Lists every Versicle in the supplements realm, sorted by id, in a RecyclerView and filters it by
 * the words typed into the search field. setupRecyclerView builds the full list once through
 * loadItems and hooks a TextWatcher that passes each edit to runSearch. A non-empty query runs on
 * a SearchThread, which queries its own Realm instances and posts its list to the adapter on the
 * UI thread; emptying the field cancels that thread and restores the cached list. Tapping a row
 * opens VersicleActivity, and an OK result from it finishes the hosting activity.
 */
package com.braratro.christianbible.fragments.bibleSupplement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.VersicleActivity;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BaseItemViewHolder;
import com.braratro.christianbible.fragments.base.StyledTextFragment;
import com.braratro.christianbible.realm.RealmManager;
import com.braratro.christianbible.views.ClearButtonEditText;

import app.ui.adapter.BibleRecyclerAdapter;
import app.adapter.item.ListItem;
import app.adapter.item.SupplementVerseItem;
import app.data.bible.AppSettings;
import app.dorlatro.Versicle;
import app.util.Logger;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;

public class BibleSupplementFragmentVersicle extends StyledTextFragment {

    private Unbinder unbinder;
    /**
     * At most one search is kept: each new query interrupts and replaces the previous thread.
     */
    private SearchThread searchThread;

    /**
     * Full unfiltered list, built on first use and reused each time the search field is emptied.
     */
    private ArrayList<ListItem> items;

    @BindView(R.id.etSearch)
    ClearButtonEditText mSearchEditText;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    public BibleSupplementFragmentVersicle() {
    }

    public static BibleSupplementFragmentVersicle newInstance() {
        BibleSupplementFragmentVersicle fragment = new BibleSupplementFragmentVersicle();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerView() {
        // Set layout manager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        BibleRecyclerAdapter recyclerAdapter = new BibleRecyclerAdapter(getContext());
        recyclerAdapter.setItemClickListener(new BaseItemViewHolder.ItemClickListener() {
            @Override
            public void itemClick(ListItem item, int position) {
                if (item instanceof SupplementVerseItem) {
                    // Only SupplementVerseItem rows open VersicleActivity; a tap on any other
                    // ListItem does nothing.
                    int id = ((SupplementVerseItem) item).getVersicleId();

                    Intent intent = new Intent(getActivity(), VersicleActivity.class);
                    intent.putExtra("VERSICLE_ID", id);
                    // Request code 1120 must match the check in onActivityResult.
                    startActivityForResult(intent, 1120);
                }
            }
        });
        loadItems(recyclerAdapter);
        mRecyclerView.setAdapter(recyclerAdapter);

        mSearchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so each keystroke starts a fresh search or, once the field
                // is empty, brings back the full list.
                runSearch(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void loadItems(BibleRecyclerAdapter recyclerAdapter) {

        // Font size, font name and line spacing are read only when the cache is built, so the
        // cached rows keep those values for the life of this fragment instance. Requires an
        // AppSettings object, since findFirst returns null without one.
        if (items == null) {
            items = new ArrayList<>();
            AppSettings appSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();
            int level = appSettings.getTextSetting().getFontSizeLevel();
            String font = appSettings.getTextSetting().getFontName();
            int lineSpacing = appSettings.getTextSetting().getLineSpacingLevel();

            Realm supplementsRealm = getBibleSupplementsRealm();
            RealmResults<Versicle> versicles = supplementsRealm.where(Versicle.class)
                    .findAll()
                    .sort("id", Sort.ASCENDING);
            for (Versicle versicle: versicles) {
                SupplementVerseItem item = new SupplementVerseItem(versicle, level, font, lineSpacing);
                items.add(item);
            }
        }
        recyclerAdapter.setList(items);
    }

    private void runSearch(CharSequence charSequence) {
        if (charSequence.length() > 0) {

            // Interruption is cooperative: the old thread stops only at its own isInterrupted
            // checks.
            if (searchThread != null) {
                searchThread.interrupt();
                searchThread = null;
            }

            searchThread = new SearchThread(charSequence);
            searchThread.start();

        } else {

            // Empty text stops a running search, then restores the cached full list directly on the
            // UI thread, without a query.
            if (searchThread != null) {
                searchThread.interrupt();
                searchThread = null;
            }
            BibleRecyclerAdapter adapter = (BibleRecyclerAdapter) mRecyclerView.getAdapter();
            loadItems(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Performs one search off the UI thread; the query text is fixed at construction, so a later
     * edit needs a new thread.
     */
    private class SearchThread extends Thread {

        private CharSequence text;

        SearchThread(CharSequence text) {
            this.text = text;
        }

        @Override
        public void run() {
            // Opens its own Realm instances because Realm instances are confined to the thread
            // that opened them; both are closed before the thread returns, on the interrupted path
            // too.
            final Realm realm = new RealmManager(getContext()).getBibleSupplementsRealm();
            RealmQuery<Versicle> query = realm.where(Versicle.class);

            Realm settingRealm = new RealmManager(getContext()).getPersonalSettingRealm();
            // Requires an AppSettings object; it is looked up once for each of the three values.
            final int level = settingRealm.where(AppSettings.class).findFirst().getTextSetting().getFontSizeLevel();
            String font = settingRealm.where(AppSettings.class).findFirst().getTextSetting().getFontName();
            final int lineSpacing = settingRealm.where(AppSettings.class).findFirst().getTextSetting().getLineSpacingLevel();

            String searchString = text.toString();

            // Each space-separated word adds an equality condition on the label
            while (true) {
                // Example: "a  b" gives "a", then an empty word from the double space (skipped),
                // then "b", then a final pass with nothing left that breaks, so the query asks for
                // label equal to "a" and to "b", because chained equalTo conditions are combined
                // with AND.
                int preSearchStringLength = searchString.length();
                String preSplitString = "";

                int splitIndex = searchString.indexOf(" ");
                if (splitIndex != -1) {
                    preSplitString = searchString.substring(0, splitIndex);
                    searchString = searchString.substring(splitIndex + 1, searchString.length());
                } else {
                    preSplitString = searchString;
                    searchString = "";
                }

                if (!preSplitString.equals("")) {
                    query = query.equalTo("label", preSplitString);
                }

                // The length is taken before splitting, so the loop ends only on the pass that
                // starts with an empty remainder, one pass after the last word.
                if (preSearchStringLength <= 0) {
                    break;
                }
            }

            final RealmResults<Versicle> versicles = query.findAll().sort("id", Sort.ASCENDING);

            final ArrayList<ListItem> list = new ArrayList<>();
            int i = 0;
            while (i < versicles.size()) {
                Versicle item = versicles.get(i);
                SupplementVerseItem verseItem = new SupplementVerseItem(item, level, font, lineSpacing);
                list.add(verseItem);
                Logger.i("addItem label : " + verseItem.getNumber());
                i++;
                // Checked after each row, so an interrupted search stops building rows, closes
                // both realms and posts nothing.
                if (Thread.currentThread().isInterrupted()) {
                    realm.close();
                    settingRealm.close();
                    return;
                }
            }
            realm.close();
            settingRealm.close();

            // A search interrupted after the loop also posts nothing, so its stale results cannot
            // replace a newer list.
            if (!Thread.currentThread().isInterrupted()) {

                // getActivity is null once the fragment is detached, leaving nowhere to post the
                // results.
                if (getActivity() == null) {
                    return;
                }

                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BibleRecyclerAdapter adapter = (BibleRecyclerAdapter) mRecyclerView.getAdapter();
                        adapter.setList(list);
                    }
                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result of the request started in itemClick counts; on RESULT_OK the host
        // activity closes with a slide-in-left, slide-out-right transition.
        if (requestCode == 1120) {
            if (resultCode == Activity.RESULT_OK) {
                // Finish the hosting activity
                if(getActivity() != null) {
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bible_supplement_versicle, container, false);
        unbinder = ButterKnife.bind(this, view);

        setupRecyclerView();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A running search would post to the views unbound below.
        if (searchThread != null) {
            searchThread.interrupt();
            searchThread = null;
        }
        // Unbinding nulls mSearchEditText and mRecyclerView; the unbinder is cleared so a second
        // call cannot unbind twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
