/*
 * Shows the chapters of one Bible book as a list and hands the chosen chapter back to the screen
 * that launched it. onCreate inflates the layout, binds the views, swaps the back icon in close
 * mode, and reads BOOK_ID from the launching Intent. Only a usable id leads to loading chapters
 * and the title from the Bible realm. The launching Intent is kept and reused: a chapter tap
 * returns it with RESULT_OK, while back in non-close mode turns it into a launch of the book list
 * screen.
 */
package com.braratro.christianbible.activities.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.BibleBookSelectActivity;
import com.braratro.christianbible.adapter.recyclerView.viewHolder.BaseItemViewHolder;

import app.ui.adapter.BibleRecyclerAdapter;
import app.adapter.item.ChapterItem;
import app.adapter.item.ListItem;
import app.data.scripture.Book;
import app.data.scripture.Chapter;
import app.data.bible.AppSettings;

import io.realm.RealmResults;

import java.util.ArrayList;

public abstract class BaseBibleChapterSelectActivity extends BaseThemedActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.ivBack)
    ImageView mBackButton;

    @BindView(R.id.tvBookTitle)
    TextView mBookTitleTextView;

    /**
     * Set by readBookId during onCreate; the click listener and onBack both write into this same
     * Intent, so they rely on onCreate having run first.
     */
    private Intent intent;

    /**
     * Determine whether the activity is in the closing mode
     *
     * @return true if the back button closes the screen instead of going back to the book list
     */
    protected abstract boolean isCloseMode();

    // in closing mode the back button shows the close icon of the current theme
    private void setupIcon() {

        if (isCloseMode()) {

            // The attribute is resolved against the current theme to a drawable id, so each theme
            // can supply its own close image; otherwise the layout's icon stays.
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(R.attr.closeButtonImage, typedValue, true);

            mBackButton.setImageResource(typedValue.resourceId);

        }

    }

    /**
     * Read the BOOK_ID from the Intent passed to the activity
     *
     * @return The BOOK_ID passed in the Intent.  If not found return -1
     */
    private int readBookId() {

        int bookId = -1;

        intent = getIntent();

        if (intent != null && intent.getExtras() != null) {
            bookId = intent.getExtras().getInt("BOOK_ID");
        }

        // 0 means the extra was missing
        if (bookId == 0) {
            // An id of 0 is therefore never accepted as a book; -1 is the single "no book" value
            // that onCreate checks.
            bookId = -1;
        }

        return bookId;
    }

    private void loadChapters(final int bookId) {

        BibleRecyclerAdapter adapter = new BibleRecyclerAdapter(getContext());

        ArrayList<ListItem> list = new ArrayList<>();

        // The first settings row is shared by every ChapterItem, so all rows get one text style;
        // findFirst gives null when no settings row exists.
        AppSettings appSettings = getPersonalSettingRealm().where(AppSettings.class).findFirst();

        // Chapters are matched on book_id; a book with no chapters yields an empty list, not an
        // error.
        RealmResults<Chapter> chapterResults = getBibleRealm().where(Chapter.class).equalTo("book_id", bookId).findAll();

        for (Chapter chapter : chapterResults) {

            list.add(new ChapterItem(chapter, appSettings));

        }

        adapter.setList(list);

        adapter.setItemClickListener(new BaseItemViewHolder.ItemClickListener() {
            @Override
            public void itemClick(ListItem item, int position) {

                Chapter chapter = ((ChapterItem) item).getChapter();

                // The caller reads both ids from the result Intent; the book id is the one
                // captured when this list was loaded.
                intent.putExtra("CHAPTER_ID", chapter.getId());

                intent.putExtra("BOOK_ID", bookId);

                if (intent != null) {
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_slide_out_top);
                }

            }
        });

        mRecyclerView.setAdapter(adapter);

    }

    /**
     * show book title
     */
    private void showBookTitle(int bookId) {

        Book book = getBibleRealm().where(Book.class)
                .equalTo("id", bookId)
                .findFirst();

        String bookTitle = book.getTitle();
        mBookTitleTextView.setText(bookTitle);
    }

    /**
     * Wired to the ivBack view by the generated binding class and also called for the system back
     * key, so both paths leave the screen the same way.
     */
    @OnClick
    public void onBack() {

        if (!isCloseMode()) {

            // slide back to the right side
            intent.setClass(getContext(), BibleBookSelectActivity.class);
            // The launching Intent, still carrying its BOOK_ID extra, now opens the book list
            // screen before this one finishes.
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);

        } else {

            finish();
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_slide_out_top);

        }

    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_bible_chapter_select);

        // Binding must follow setContentView so the views exist, and precede setupIcon, which uses
        // mBackButton.
        ButterKnife.bind(this);

        setupIcon();

        int bookId = readBookId();

        if (bookId != -1) {
            loadChapters(bookId);
            showBookTitle(bookId);
        }

    }

}
