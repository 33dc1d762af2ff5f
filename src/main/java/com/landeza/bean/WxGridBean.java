/*
 * Cell model for a nine-cell amount grid, plus a builder that fills the grid from the count stored
 * under signDays1. Each cell carries its display text, a tips flag and its position from 0 to 8.
 * mList(boolean) reads the count from SPUtils, picks one of six layouts when isSign is true, and
 * stores the built list in the instance field that getmList then returns.
 */
package com.landeza.bean;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class WxGridBean {
    /**
     * Index of the cell in the grid, 0 to 8 in the lists built by mList.
     */
    private int position;
    /**
     * true for cells 0 to 5 and false for cells 6 to 8 in each list that mList builds.
     */
    private boolean isShowTips;
    /**
     * Display text: a number or ??? followed by the same unit character.
     */
    private String amount;

    public WxGridBean() {
    }

    public WxGridBean(String amount, boolean isShowTips,int position) {
        this.amount = amount;
        this.isShowTips = isShowTips;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isShowTips() {
        return isShowTips;
    }

    public void setShowTips(boolean showTips) {
        isShowTips = showTips;
    }

    /**
     * Set by mList(boolean) as well as by setmList; the cells created inside that list leave their
     * own mList null.
     */
    private List<WxGridBean> mList;
    public List<WxGridBean> getmList() {
        return mList;
    }
    public void setmList(List<WxGridBean> mList) {
        this.mList = mList;
    }
    /**
     * Always returns nine cells in position order; each call replaces the stored list with a new
     * one, so lists returned earlier are not changed.
     */
    public List<WxGridBean> mList(boolean isSign) {
        mList = new ArrayList<>();
        // Read anew on every call, so a changed count shows on the next build; SPUtils supplies
        // its own default when the key was never written.
        int signDays = SPUtils.getInstance().getInt("signDays1");
        // With isSign false the count is ignored and the fully shown grid is built, the same as
        // the case of 20 or more.
        if (isSign) {
            // The thresholds 5, 7, 10, 15 and 20 each reveal one more of cells 1 to 5, while cell
            // 0 always shows 0.3. Any value below 5, negatives included, lands here with only cell
            // 0 revealed.
            if (signDays < 5) {
                mList.add(new WxGridBean("0.3\u5143", true,0));
                mList.add(new WxGridBean("???\u5143", true,1));
                mList.add(new WxGridBean("???\u5143", true,2));
                mList.add(new WxGridBean("???\u5143", true,3));
                mList.add(new WxGridBean("???\u5143", true,4));
                mList.add(new WxGridBean("???\u5143", true,5));
                mList.add(new WxGridBean("100\u5143", false,6));
                mList.add(new WxGridBean("200\u5143", false,7));
                mList.add(new WxGridBean("500\u5143", false,8));
            } else if (signDays < 7) {
                mList.add(new WxGridBean("0.3\u5143", true,0));
                mList.add(new WxGridBean("0.5\u5143", true,1));
                mList.add(new WxGridBean("???\u5143", true,2));
                mList.add(new WxGridBean("???\u5143", true,3));
                mList.add(new WxGridBean("???\u5143", true,4));
                mList.add(new WxGridBean("???\u5143", true,5));
                mList.add(new WxGridBean("100\u5143", false,6));
                mList.add(new WxGridBean("200\u5143", false,7));
                mList.add(new WxGridBean("500\u5143", false,8));
            } else if (signDays < 10) {
                mList.add(new WxGridBean("0.3\u5143", true,0));
                mList.add(new WxGridBean("0.5\u5143", true,1));
                mList.add(new WxGridBean("1\u5143", true,2));
                mList.add(new WxGridBean("???\u5143", true,3));
                mList.add(new WxGridBean("???\u5143", true,4));
                mList.add(new WxGridBean("???\u5143", true,5));
                // Cells 6 to 8 show 100, 200 and 500 in every branch, with tips off.
                mList.add(new WxGridBean("100\u5143", false,6));
                mList.add(new WxGridBean("200\u5143", false,7));
                mList.add(new WxGridBean("500\u5143", false,8));
            } else if (signDays < 15) {
                mList.add(new WxGridBean("0.3\u5143", true,0));
                mList.add(new WxGridBean("0.5\u5143", true,1));
                mList.add(new WxGridBean("1\u5143", true,2));
                mList.add(new WxGridBean("3\u5143", true,3));
                mList.add(new WxGridBean("???\u5143", true,4));
                mList.add(new WxGridBean("???\u5143", true,5));
                mList.add(new WxGridBean("100\u5143", false,6));
                mList.add(new WxGridBean("200\u5143", false,7));
                mList.add(new WxGridBean("500\u5143", false,8));
            } else if (signDays < 20) {
                mList.add(new WxGridBean("0.3\u5143", true,0));
                mList.add(new WxGridBean("0.5\u5143", true,1));
                mList.add(new WxGridBean("1\u5143", true,2));
                mList.add(new WxGridBean("3\u5143", true,3));
                mList.add(new WxGridBean("5\u5143", true,4));
                mList.add(new WxGridBean("???\u5143", true,5));
                mList.add(new WxGridBean("100\u5143", false,6));
                mList.add(new WxGridBean("200\u5143", false,7));
                mList.add(new WxGridBean("500\u5143", false,8));
            } else {
                mList.add(new WxGridBean("0.3\u5143", true,0));
                mList.add(new WxGridBean("0.5\u5143", true,1));
                mList.add(new WxGridBean("1\u5143", true,2));
                mList.add(new WxGridBean("3\u5143", true,3));
                mList.add(new WxGridBean("5\u5143", true,4));
                mList.add(new WxGridBean("20\u5143", true,5));
                mList.add(new WxGridBean("100\u5143", false,6));
                mList.add(new WxGridBean("200\u5143", false,7));
                mList.add(new WxGridBean("500\u5143", false,8));
            }
        } else {
            mList.add(new WxGridBean("0.3\u5143", true,0));
            mList.add(new WxGridBean("0.5\u5143", true,1));
            mList.add(new WxGridBean("1\u5143", true,2));
            mList.add(new WxGridBean("3\u5143", true,3));
            mList.add(new WxGridBean("5\u5143", true,4));
            mList.add(new WxGridBean("20\u5143", true,5));
            mList.add(new WxGridBean("100\u5143", false,6));
            mList.add(new WxGridBean("200\u5143", false,7));
            mList.add(new WxGridBean("500\u5143", false,8));
        }
        return mList;
    }
}
