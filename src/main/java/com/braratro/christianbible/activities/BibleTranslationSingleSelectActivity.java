/*
 * Lists every free translation, then every paid one, from TranslationCatalog. It marks which are
 * stored in the Bible Realm and which one matches the FIRST_TRANSLATION_ID extra. Tapping a stored
 * translation returns its id under that same extra; tapping one that is not stored opens the store
 * instead. The list is rebuilt in onResume, so a translation obtained in the store shows as stored
 * on return. Close and back finish without setting a result.
 */
package com.braratro.christianbible.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.base.BaseThemedActivity;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BaseItemViewHolder;

import app.ui.adapter.BibleRecyclerAdapter;
import app.adapter.item.ListItem;
import app.adapter.item.TranslationItem;
import app.data.translation.TranslationCatalog;
import app.data.translation.TranslationInfo;
import app.data.scripture.Translation;

import java.util.ArrayList;

public class BibleTranslationSingleSelectActivity extends BaseThemedActivity
{
	/**
	 * Id passed in by the caller, or 0 when there is no intent or extra.
	 */
	private int selectedTranslationId = 0;
	
	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	
	/**
	 * Writes the choice into the launching intent and returns it; with no intent, nothing happens
	 * and the screen stays open.
	 */
	private void finishWithTranslation(int selectedTranslationId)
	{
		Intent intent = getIntent();
		
		if (intent == null)
		{
			return;
		}
		
		intent.putExtra("FIRST_TRANSLATION_ID", selectedTranslationId);
		
		setResult(RESULT_OK, intent);
		
		finish();
		overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_slide_out_top);
	}
	
	private void loadTranslations()
	{
		Intent intent = getIntent();
		
		selectedTranslationId = (intent != null) ? intent.getIntExtra("FIRST_TRANSLATION_ID", 0) : 0;
		
		BibleRecyclerAdapter adapter = new BibleRecyclerAdapter(getContext());
		ArrayList<ListItem> list = new ArrayList<>();
		
		TranslationCatalog catalog = new TranslationCatalog(getContext());
		
		// Read by index with keyAt, so entries come in ascending key order.
		SparseArray<TranslationInfo> freeTranslationInfoArray = catalog.getFreeTranslationInfoArray();

		for (int i = 0, size = freeTranslationInfoArray.size(); i < size; i++)
		{
			int     sparseKey       = freeTranslationInfoArray.keyAt(i);
			TranslationInfo translationInfo = freeTranslationInfoArray.get(sparseKey);
			int     id      = translationInfo.getId();
			String  name    = translationInfo.getName();
			String  owner   = translationInfo.getOwner();
			// One Realm query per translation; a null result means the translation is not stored
			// and is shown as absent.
			Translation translation = getBibleRealm().where(Translation.class).equalTo("id", id).findFirst();
			
			TranslationItem translationItem = new TranslationItem(id, name, owner);
			translationItem.setExist(translation != null);
			// Example: with the extra set to 3, only the item whose id is 3 is marked selected;
			// with no extra, only an item with id 0 could match.
			translationItem.setSelected(id == selectedTranslationId);
			list.add(translationItem);
		}
		
		// Paid entries are appended after the free ones, so the list shows free first, then paid.
		SparseArray<TranslationInfo> paidTranslationInfoArray = catalog.getPaidTranslationInfoArray();
		
		for (int i = 0, size = paidTranslationInfoArray.size(); i < size; i++)
		{
			int     sparseKey       = paidTranslationInfoArray.keyAt(i);
			TranslationInfo translationInfo = paidTranslationInfoArray.get(sparseKey);
			int     id      = translationInfo.getId();
			String  name    = translationInfo.getName();
			String  owner   = translationInfo.getOwner();
			Translation translation = getBibleRealm().where(Translation.class).equalTo("id", id).findFirst();
			
			TranslationItem translationItem = new TranslationItem(id, name, owner);
			translationItem.setExist(translation != null);
			translationItem.setSelected(id == selectedTranslationId);
			list.add(translationItem);
		}
		
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		mRecyclerView.setLayoutManager(layoutManager);
		
		adapter.setList(list);
		adapter.setItemClickListener(new BaseItemViewHolder.ItemClickListener()
		{
			@Override
			public void itemClick(ListItem item, int position)
			{
				// Ignores any list item that is not a translation.
				if (!(item instanceof TranslationItem))
				{
					return;
				}
				
				TranslationItem translationItem = (TranslationItem) item;
				
				// An absent translation cannot be chosen; the store opens instead, and the list
				// refreshes on return through onResume.
				if (!translationItem.isExist())
				{
                    moveStoreActivity();
					return;
				}
				
				finishWithTranslation(translationItem.getTranslationId());
			}
		});
		
		mRecyclerView.setAdapter(adapter);
	}

    protected void moveStoreActivity(){
        Intent intent = new Intent(getContext(), StoreActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }

	@Override
	public void onBackPressed()
	{
		onClose();
	}
	
	@OnClick
	void onClose()
	{
		// Finishes without setResult, so the caller receives the default canceled result.
		finish();
		overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_slide_out_top);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_bible_translation_single_select);
		// The list is not built here but in onResume, so it reflects changes made while the screen
		// was hidden.
		ButterKnife.bind(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		// Rebuilds the adapter and list each time the screen returns to the foreground.
		loadTranslations();
	}
}
