/*
 * Shows one supplement text in a single styled TextView. newInstance stores the text, and
 * optionally a versicle flag and id, in the arguments; onCreate reads the text and the flag, and
 * onCreateView binds the view and renders it. With the flag set, buildFormattedText splits on
 * literal backslash-n sequences and bolds alternate segments; otherwise those sequences become
 * line breaks.
 */
package com.braratro.christianbible.fragments.bibleSupplement;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.braratro.christianbible.R;
import com.braratro.christianbible.fragments.base.StyledTextFragment;

public class BibleSupplementItemFragment extends StyledTextFragment {

    private String contents;
    private boolean formatBold = false;

    private Unbinder unbinder;

    @BindView(R.id.tvContents)
    TextView mContentsTextView;

    public BibleSupplementItemFragment() {
    }

    /**
     * Leaves out the versicle flag, so onCreate falls back to false and the text is shown without
     * bold formatting.
     */
    public static BibleSupplementItemFragment newInstance(String contents) {
        BibleSupplementItemFragment fragment = new BibleSupplementItemFragment();
        Bundle args = new Bundle();
        args.putString("SUPPLEMENT_CONTENTS",contents);
        fragment.setArguments(args);
        return fragment;
    }

    public static BibleSupplementItemFragment newInstance(String contents, boolean isVersicle, int verseId) {
        BibleSupplementItemFragment fragment = new BibleSupplementItemFragment();
        Bundle args = new Bundle();
        args.putString("SUPPLEMENT_CONTENTS", contents);
        args.putInt("VERSICLE_ID", verseId);
        args.putBoolean("SUPPLEMENT_IS_VERSICLE", isVersicle);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupContents() {
        applyTextStyle(new TextView[]{mContentsTextView});
        if (formatBold) {
            mContentsTextView.setText(buildFormattedText(contents));
        } else {
            // Turns each two-character backslash-n sequence into a real newline and keeps the
            // converted text in contents.
            contents = contents.replace("\\n","\n");
            mContentsTextView.setText(contents);
        }
    }

    private SpannableStringBuilder buildFormattedText(String contents) {

        SpannableStringBuilder builder = new SpannableStringBuilder();

        // Segments are separated by a literal "\n"; odd-numbered segments are bold,
        // and so is the last segment when it contains (다같이)
        int segmentIndex = 0;
        // Example: "A\nB\nC (다같이)" with literal backslashes gives A plain at index 0, B bold at
        // index 1 and "C (다같이)" bold as the final segment, each followed by a blank line; one more
        // pass on the empty remainder appends an empty segment and "\n\n" before the loop stops.
        while (true) {
            // The length is measured before the split, so the loop ends only on the pass that
            // starts with nothing left.
            int length = contents.length();
            // The separator is two characters long, so the remainder starts at separatorAt + 2.
            int separatorAt = contents.indexOf("\\n");
            String contentSegment = "";

            if (separatorAt != -1) {
                contentSegment = contents.substring(0, separatorAt);
                contents = contents.substring(separatorAt + 2, contents.length());
            } else {
                contentSegment = contents;
                contents = "";
            }

            SpannableString styledSegment = new SpannableString(contentSegment);
            // The marker test applies only when no separator was found, so an earlier segment
            // containing "(다같이)" at an even index stays plain.
            if (segmentIndex % 2 == 1 || (separatorAt == -1 && contentSegment.contains("(다같이)"))) {
                // Bold the current line
                styledSegment.setSpan(new StyleSpan(Typeface.BOLD), 0, styledSegment.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Each segment is followed by a blank line, so the separators render as paragraph
            // gaps.
            builder.append(styledSegment)
                    .append("\n\n");

            segmentIndex++;

            if (length <= 0) {
                break;
            }
        }
        return builder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both values are read here, before onCreateView, so setupContents sees them.
        if (getArguments() != null) {
            contents = getArguments().getString("SUPPLEMENT_CONTENTS");
            formatBold = getArguments().getBoolean("SUPPLEMENT_IS_VERSICLE", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bible_supplements_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupContents();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after unbinding so a repeated onDestroyView does not unbind twice, which throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
