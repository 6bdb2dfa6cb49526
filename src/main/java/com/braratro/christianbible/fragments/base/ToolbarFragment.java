/*
 * Base fragment that, each time its view is created, asks the subclass for a toolbar layout and
 * installs it in the host activity's toolbar.
 */
package com.braratro.christianbible.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braratro.christianbible.activities.MainActivity;

abstract public class ToolbarFragment extends RealmFragment {

    abstract protected View createToolbarLayout(LayoutInflater inflater, ViewGroup container);

    /**
     * Casts the host to MainActivity, so any other host activity makes this throw.
     */
    private void setupToolbar(LayoutInflater inflater, ViewGroup container) {
        ((MainActivity) getActivity()).setToolbarCustomLayout(createToolbarLayout(inflater, container));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view comes from the superclass; createToolbarLayout then receives the same inflater
        // and container.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setupToolbar(inflater, container);
        return view;
    }
}
