/*
 * Writes each newly selected ViewPager position into the activity's currentPage field, so the
 * activity can read which page is showing; scroll offsets and scroll-state changes are ignored.
 */
package com.landeza.sharemodule;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps SharePicToWechatActivity.currentPage on the selected page.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final SharePicToWechatActivity activity;

    PageChangeListener(SharePicToWechatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
