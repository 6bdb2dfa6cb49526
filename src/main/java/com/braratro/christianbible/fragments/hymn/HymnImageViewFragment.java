/*
 * Shows the image for one hymn id in a zoomable PhotoView. newInstance stores the id in the
 * fragment arguments and onCreate copies it into hymnId. onCreateView inflates the layout, binds
 * mPhotoView and has Glide load the matching JPEG from the app assets, and onDestroyView releases
 * the binding.
 */
package com.braratro.christianbible.fragments.hymn;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.braratro.christianbible.R;
import com.braratro.christianbible.fragments.base.RealmFragment;

import uk.co.senab.photoview.PhotoView;

public class HymnImageViewFragment extends RealmFragment {

    private static final String HYMN_ID = "HYMN_ID";

    private Unbinder unbinder;
    @BindView(R.id.photoView)
    PhotoView mPhotoView;

    private int hymnId;

    /**
     * The id goes in the arguments Bundle so onCreate can read it back when the system recreates
     * the fragment.
     */
    public static HymnImageViewFragment newInstance(int hymnId) {

        HymnImageViewFragment fragment = new HymnImageViewFragment();
        Bundle args = new Bundle();
        args.putInt(HYMN_ID, hymnId);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadHymnImage() {

        String assetPath = "file:///android_asset/brinetix/" + this.hymnId + "_v1.jpeg";

        Glide.with(this)
                .load(Uri.parse(assetPath))
                .into(mPhotoView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, hymnId keeps its default of 0.
        if (getArguments() != null) {
            this.hymnId = getArguments().getInt(HYMN_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_view, container, false);
        // Binding must come before loadHymnImage, which reads mPhotoView.
        this.unbinder = ButterKnife.bind(this, view);
        this.loadHymnImage();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and reset keep unbind from running twice.
        if (this.unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
        }
    }
}
