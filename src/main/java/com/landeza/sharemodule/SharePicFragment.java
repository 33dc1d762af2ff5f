/*
 * A fragment that shows one fixed share image, loaded with Glide into its single ImageView. The
 * view is inflated in onCreateView, and the image is loaded once the host activity has been
 * created. Because the ImageView is cached in a field, the lookup and load run once per fragment
 * instance.
 */
package com.landeza.sharemodule;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * 显示分享图片的 Fragment
 */

@SuppressLint("ValidFragment")
public class SharePicFragment extends Fragment {

    private String shareText;
    private ImageView imageView;

    private View rootView;
    private boolean loaded = false;

    /**
     * The framework needs this no-argument constructor to recreate the fragment; shareText then
     * stays null.
     */
    public SharePicFragment() {
    }

    @SuppressLint("ValidFragment")
    public SharePicFragment(String shareText) {
        this.shareText = shareText;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_share_pic, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so rootView is already set when loadImage looks up the
        // ImageView.
        loadImage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void loadImage() {
        // Only the first call finds the view and starts the load; later calls on the same instance
        // do nothing.
        if (imageView == null) {
            imageView = rootView.findViewById(R.id.fragment_share_pic);
            // The picture comes from a bundled drawable resource, not from shareText.
            Glide.with(getContext()).load(R.drawable.share_to_friend_1).into(imageView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
