/*
 * Binds the search screen's views to fields on the activity and wires five click targets to its
 * handlers, and unbind undoes both. The constructor looks up each id under a root view and casts
 * it where the field has a specific type. It keeps a private reference to every clicked view so
 * that unbind can later detach that view's listener. unbind may run only once: after it, target is
 * null and a second call throws IllegalStateException. Every handler goes through Butter Knife's
 * DebouncingOnClickListener, which filters out rapidly repeated clicks.
 */
package com.braratro.christianbible.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;
import com.braratro.christianbible.views.BottomArrowButton;
import com.braratro.christianbible.views.STTClearButtonEditText;

public class BibleSearchActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in; unbind sets it to null, and that null is how a
     * repeat unbind is detected.
     */
    private BibleSearchActivity target;

    /**
     * These views are kept only so unbind can remove the listeners set on them; three of them
     * (close history, remove all, close) are referenced nowhere else.
     */
    private View translationSelectButtonView;
    private View openSearchHistoryButtonView;
    private View closeSearchHistoryButtonView;
    private View removeAllView;
    private View closeButtonView;

    public BibleSearchActivity_ViewBinding(BibleSearchActivity target) {
        // Uses the window's decor view as the lookup root, so every id must be present in the
        // activity's content, which must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BibleSearchActivity_ViewBinding(final BibleSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the description names the field and method
        // so the error says what was being bound.
        view = Utils.findRequiredView(source, R.id.btnTranslationSelect, "field 'mTranslationSelectButton' and method 'onSelectTranslation'");
        // castView throws if the view found is not a BottomArrowButton, so a layout type change
        // fails here rather than later.
        target.mTranslationSelectButton = Utils.castView(view, R.id.btnTranslationSelect, "field 'mTranslationSelectButton'", BottomArrowButton.class);
        translationSelectButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSelectTranslation();
            }
        });
        // findRequiredViewAsType does the lookup and cast in one step, for views that need no
        // click listener.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mSearchEditText'", STTClearButtonEditText.class);
        target.mFastScrollContainer = Utils.findRequiredViewAsType(source, R.id.svFastScrollContainer, "field 'mFastScrollContainer'", ScrollView.class);
        target.mFastScrollButtonContainer = Utils.findRequiredViewAsType(source, R.id.llFastScroll, "field 'mFastScrollButtonContainer'", LinearLayout.class);
        target.mNoSearchResultLayout = Utils.findRequiredViewAsType(source, R.id.clNoSearchResultLayout, "field 'mNoSearchResultLayout'", ConstraintLayout.class);
        target.mNoSearchResultTextView = Utils.findRequiredViewAsType(source, R.id.tvNoSearchResult, "field 'mNoSearchResultTextView'", TextView.class);
        target.mSearchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.clSearchHistoryLayout, "field 'mSearchHistoryLayout'", ConstraintLayout.class);
        target.mSearchHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewSearchHistory, "field 'mSearchHistoryRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.llOpenSearchHistoryLayoutButton, "field 'mOpenSearchHistoryButton' and method 'setSearchHistoryLayoutVisible'");
        target.mOpenSearchHistoryButton = Utils.castView(view, R.id.llOpenSearchHistoryLayoutButton, "field 'mOpenSearchHistoryButton'", LinearLayout.class);
        openSearchHistoryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setSearchHistoryLayoutVisible();
            }
        });
        // Bound only for its click: the activity has no field for this view.
        view = Utils.findRequiredView(source, R.id.llCloseSearchHistoryLayoutButton, "method 'setSearchHistoryLayoutInvisible'");
        closeSearchHistoryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.setSearchHistoryLayoutInvisible();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRemoveAll, "method 'removeAllSearchHistory'");
        removeAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.removeAllSearchHistory();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClose'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClose();
            }
        });
    }

    @Override
    public void unbind() {
        BibleSearchActivity target = this.target;
        // Guards against a double unbind, when the fields below would already be cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the field resets so that the guard above catches any later call.
        this.target = null;

        target.mTranslationSelectButton = null;
        target.mRecyclerView = null;
        target.mSearchEditText = null;
        target.mFastScrollContainer = null;
        target.mFastScrollButtonContainer = null;
        target.mNoSearchResultLayout = null;
        target.mNoSearchResultTextView = null;
        target.mSearchHistoryLayout = null;
        target.mSearchHistoryRecyclerView = null;
        target.mOpenSearchHistoryButton = null;

        // Removing each listener drops the anonymous class that captured the final target, so the
        // views stop referencing the activity.
        translationSelectButtonView.setOnClickListener(null);
        translationSelectButtonView = null;
        openSearchHistoryButtonView.setOnClickListener(null);
        openSearchHistoryButtonView = null;
        closeSearchHistoryButtonView.setOnClickListener(null);
        closeSearchHistoryButtonView = null;
        removeAllView.setOnClickListener(null);
        removeAllView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
