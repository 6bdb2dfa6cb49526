/*
 * Base fragment whose view is a single RecyclerView from a shared layout. onCreateView inflates
 * that layout, binds mRecyclerView, then calls the subclass's initViews. onDestroyView detaches
 * the adapter and layout manager before dropping the binding. openStore launches the store screen
 * with a slide transition.
 */
package com.braratro.christianbible.fragments.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.braratro.christianbible.R;
import com.braratro.christianbible.activities.StoreActivity;

public abstract class BaseRecyclerViewFragment extends RealmFragment {

    private Unbinder unbinder;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    abstract protected void initViews();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Called after binding, so subclasses can already use getRecyclerView here.
        initViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if(unbinder != null) {
            // The adapter and layout manager are released while mRecyclerView is still bound,
            // because unbind sets it to null. A repeated call finds unbinder null and does
            // nothing.
            mRecyclerView.setAdapter(null);
            mRecyclerView.setLayoutManager(null);
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    protected void openStore(){
        Intent storeIntent = new Intent(getContext(), StoreActivity.class);
        startActivityForResult(storeIntent, 1116);
        getActivity().overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }

}
