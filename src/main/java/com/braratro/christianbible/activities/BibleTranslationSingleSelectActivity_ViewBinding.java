/*
 * Binds the translation list's RecyclerView field and sends close-icon clicks to onClose. unbind
 * nulls the field and removes the listener, and throws if it is run a second time.
 */
package com.braratro.christianbible.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braratro.christianbible.R;

public class BibleTranslationSingleSelectActivity_ViewBinding implements Unbinder {
    private BibleTranslationSingleSelectActivity target;

    private View closeButtonView;

    public BibleTranslationSingleSelectActivity_ViewBinding(BibleTranslationSingleSelectActivity target) {
        // Uses the decor view as the root, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public BibleTranslationSingleSelectActivity_ViewBinding(final BibleTranslationSingleSelectActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onClose'");
        // Kept only so unbind can detach the listener; the activity has no field for this icon.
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
        BibleTranslationSingleSelectActivity target = this.target;
        // A repeat unbind throws here, since the first one left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecyclerView = null;

        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
    }
}
