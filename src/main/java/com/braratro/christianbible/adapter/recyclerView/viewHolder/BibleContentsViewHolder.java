/*
 * Shows one Bible verse row in a RecyclerView: bindView takes a VerseItem and runs a fixed chain
 * of apply steps that set the text, background, bottom margin, a fading search mark, colours,
 * font, sizes, spacing, number visibility and number-column width. The item and position are kept
 * in fields so that the click and long-click handlers, set on the whole row in the constructor,
 * can pass them to the listeners the base class holds. Order matters: bindContents resets the
 * background before applyBackground decides on it, and applyLineSpacing sets the multiplier that
 * applyVerseSpacing reads back.
 */
package com.braratro.christianbible.adapter.recyclerView.viewHolder;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.braratro.christianbible.R;
import com.braratro.christianbible.views.SelectableTextView;

import app.adapter.item.ListItem;
import app.adapter.item.VerseItem;
import app.util.ResourceUtils;
import app.util.TextStyleUtils;
import app.util.ViewUtils;

public class BibleContentsViewHolder extends BaseItemViewHolder
        implements View.OnClickListener, View.OnLongClickListener {

    @BindView(R.id.clBibleContentsContainer)
    ConstraintLayout mContainer;
    @BindView(R.id.tvNumber)
    SelectableTextView mNumberTextView;
    @BindView(R.id.tvContents)
    SelectableTextView mContentsTextView;
    @BindView(R.id.tvSecondContents)
    SelectableTextView mSecondContentsTextView;
    @BindView(R.id.ivMark)
    ImageView mMarkView;

    /**
     * Stays null until a VerseItem is bound, which the click handlers check.
     */
    private VerseItem item;
    private int position;
    private int defaultBottomPadding = mContainer.getPaddingBottom();

    public BibleContentsViewHolder(Context context, View view) {
        super(context, view);

        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    /**
     * Uses 60 dp converted to pixels for the last verse and defaultBottomPadding otherwise;
     * nothing changes when the layout params carry no margins.
     */
    private void applyBottomMargin() {
        // The last verse gets extra space below it
        int bottomMargin = item.isLastItem() ? ViewUtils.convertDpToPixel(60f) : defaultBottomPadding;
        if (mContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) mContainer.getLayoutParams())
                    .setMargins(0, 0, 0, bottomMargin);
            // Needed because the params object is edited in place, which does not start a layout
            // pass by itself.
            mContainer.requestLayout();
        }
    }

    private void applyFont() {
        String fontName = item.getFontName();
        Typeface typeface = TextStyleUtils.getFont(getContext(), fontName);

        mNumberTextView.setTypeface(typeface);
        mContentsTextView.setTypeface(typeface);
        mSecondContentsTextView.setTypeface(typeface);
    }

    /**
     * Both sizes come from one level and are set in dip, so they do not follow the system font
     * scale; the second text takes the main text size.
     */
    private void applyFontSize() {
        int level = item.getFontSizeLevel();
        float contentsTextSize = TextStyleUtils.getContentsSize(level);
        float numberTextSize = TextStyleUtils.getNumberSize(level);

        mNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, numberTextSize);
        mContentsTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, contentsTextSize);
        mSecondContentsTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, contentsTextSize);
    }

    /**
     * Only the two text views get the level's multiplier, with no added spacing; the number view
     * keeps its own line spacing.
     */
    private void applyLineSpacing() {
        int lineSpacingLevel = item.getLineSpacingLevel();

        mContentsTextView.setLineSpacing(0f, TextStyleUtils.getLineSpacing(lineSpacingLevel));
        mSecondContentsTextView.setLineSpacing(0f, TextStyleUtils.getLineSpacing(lineSpacingLevel));
    }

    /**
     * Night mode, not selected and not highlighted gives the night colour to the number and main
     * text; night mode with a highlight keeps the night colour only on the number; selected rows
     * get default colours. The second text always uses the light default colour.
     */
    private void applyTextColors() {
        if (item.isNightMode() && !item.isSelected() && !item.isHighlighted()) {
            mNumberTextView.setTextColor(ResourceUtils.getColor(getContext(), R.color.colorNightModeText));
            mContentsTextView.setTextColor(ResourceUtils.getColor(getContext(), R.color.colorNightModeText));
            mSecondContentsTextView.setTextColor(ResourceUtils.getColor(getContext(), R.color.colorLightDefaultText));
        } else {
            if (item.isNightMode() && !item.isSelected() && item.isHighlighted()) {
                mNumberTextView.setTextColor(ResourceUtils.getColor(getContext(), R.color.colorNightModeText));
            } else {
                mNumberTextView.setTextColor(ResourceUtils.getColor(getContext(), R.color.colorDefaultText));
            }
            mContentsTextView.setTextColor(ResourceUtils.getColor(getContext(), R.color.colorDefaultText));
            mSecondContentsTextView.setTextColor(ResourceUtils.getColor(getContext(), R.color.colorLightDefaultText));
        }
    }

    private void applyVerseNumberVisibility() {
        int visibility = item.isVisibleVerseNumber() ? View.VISIBLE : View.GONE;
        mNumberTextView.setVisibility(visibility);
    }

    private void applyNumberWidth() {
        // Sample text with as many digits as the chapter's largest verse number
        String standardNumber;
        // Example: chapter size 150 picks "100..", 25 picks "10..", and 9 or less picks "1..";
        // exactly 99 still takes the two-digit sample.
        if (item.getChapterSize() > 99) {
            standardNumber = "100..";
        } else if (item.getChapterSize() > 9) {
            standardNumber = "10..";
        } else {
            standardNumber = "1..";
        }

        mNumberTextView.getLayoutParams().width = TextStyleUtils.getNumberViewWidth(mNumberTextView, standardNumber);
    }

    /**
     * Without the mark the view is hidden at once, so a recycled row never keeps a mark from an
     * earlier verse; the fixed 3500 ms replaces the duration from the animation resource.
     */
    private void applySearchMark() {
        if (item.hasSearchSelectMark()) {
            final VerseItem markedItem = item;
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_fade_out);
            animation.setDuration(3500);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mMarkView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mMarkView.setVisibility(View.GONE);
                    // The flag is cleared on the marked item when the fade ends, even if the
                    // holder is bound to another verse by then, so rebinding it later does not
                    // show the mark again.
                    markedItem.setSearchSelectMark(false);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            mMarkView.startAnimation(animation);
        } else {
            mMarkView.setVisibility(View.GONE);
        }
    }

    /**
     * A highlighted row that is not selected is left with the transparent colour that bindContents
     * set just before.
     */
    private void applyBackground() {
        if (item.isSelected()) {
            mContainer.setBackgroundColor(ResourceUtils.getColor(getContext(), R.color.colorMainThemeVeryLight));
        } else if (!item.isHighlighted()) {
            mContainer.setBackground(null);
        }
    }

    /**
     * Highlighted text is wrapped by getHighlightSpannable before display; the second text view is
     * GONE unless the item has a second verse, so a recycled row does not show an old one.
     */
    private void bindContents() {
        CharSequence contents = item.getContents();
        String secondContents = item.getSecondContents();
        String number = item.getNumber();
        int transparentColor = ResourceUtils.getColor(getContext(), R.color.colorTransparent);

        if (item.isHighlighted()) {
            contents = TextStyleUtils.getHighlightSpannable(getContext(), contents);
        }

        mContainer.setBackgroundColor(transparentColor);

        mNumberTextView.setText(number);
        mContentsTextView.setText(contents);
        if (item.isExistSecondVerse()) {
            mSecondContentsTextView.setVisibility(View.VISIBLE);
            mSecondContentsTextView.setText(secondContents);
        } else {
            mSecondContentsTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Top and bottom padding, in pixels, come from the multiplier set in applyLineSpacing and the
     * spacing level. Example: multiplier 1.2 and level 3 give (int)(1.2 * 3 * 5) = 18 px. The
     * number gets 2.5 dp more on top; the second text gets only bottom padding.
     */
    private void applyVerseSpacing() {
        int verseLevel = item.getVerseSpacingLevel();

        int paddingTop = (int) (mContentsTextView.getLineSpacingMultiplier() * verseLevel * 5f);
        int paddingBottom = (int) (mContentsTextView.getLineSpacingMultiplier() * verseLevel * 5f);
        int numberPaddingAdd = ViewUtils.convertDpToPixel(2.5f);

        mNumberTextView.setPadding(mNumberTextView.getPaddingLeft(), numberPaddingAdd + paddingTop,
                mNumberTextView.getPaddingRight(), paddingBottom);
        mContentsTextView.setPadding(mContentsTextView.getPaddingLeft(), paddingTop,
                mContentsTextView.getPaddingRight(), paddingBottom);
        mSecondContentsTextView.setPadding(mSecondContentsTextView.getPaddingLeft(), 0,
                mSecondContentsTextView.getPaddingRight(), paddingBottom);
    }

    /**
     * Other item types are ignored, leaving the earlier binding in place.
     */
    @Override
    public void bindView(ListItem item, int position) {
        if (item instanceof VerseItem) {
            this.item = (VerseItem) item;
            this.position = position;

            bindContents();
            applyBackground();
            applyBottomMargin();
            applySearchMark();
            applyTextColors();
            applyFont();
            applyFontSize();
            applyLineSpacing();
            applyVerseSpacing();
            applyVerseNumberVisibility();
            applyNumberWidth();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps before the first bind are dropped because item is still null.
        if (getItemClickListener() != null && item != null) {
            getItemClickListener().itemClick(item, position);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (getItemLongClickListener() != null && item != null) {
            getItemLongClickListener().itemLongClick(item, position);
        }

        // 롱클릭이 Click으로 간주되지 않게 true 리턴
        return true;
    }
}
