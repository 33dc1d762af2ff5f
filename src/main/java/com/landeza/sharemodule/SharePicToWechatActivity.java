/*
 * Poster sharing screen that shows the stored invite code and a one-page ViewPager of
 * SharePicFragment, and wires the back, clipboard and two share buttons to their listeners. The
 * chat share button calls shareToFriend, which invokes a static method by class name through
 * ReflectionUtil, passing this context, the scene number and a drawable id. FragmentAdapter hides
 * pages and shows them again instead of removing them.
 */
package com.landeza.sharemodule;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.landeza.sharemodule.b.SessionStore;

import java.util.ArrayList;

public class SharePicToWechatActivity extends AppCompatActivity {
    private LinearLayout shareFriendButton2, shareFriendButton1;
    private ViewPager viewPager;
    private TextView shareCodeText;
    private LinearLayout prevButton;
    private RelativeLayout shareKeyLayout;
    private ArrayList<Fragment> fragments;
    int currentPage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_to_friend_pic);

        initViews();
    }

    private void initViews() {
        shareFriendButton1 = findViewById(R.id.share_to_friend_button1);
        shareFriendButton2 = findViewById(R.id.share_to_friend_button2);
        shareKeyLayout = findViewById(R.id.share_to_key_layout);
        shareKeyLayout.setOnClickListener(new ClipboardClickListener(this));
        shareCodeText = findViewById(R.id.share_to_friend_code);
        // The empty-string prefix turns a null invite code into the text "null". The value shown
        // is the uid extra that InviteActivity stored.
        shareCodeText.setText("" + SessionStore.getInviteCode());
        shareCodeText.setClickable(false);
        prevButton = findViewById(R.id.share_to_friend_prebutton);
        viewPager = findViewById(R.id.fragment_share_to_viewpager);

        fragments = new ArrayList<Fragment>();
        // Only one poster page is added, so the pager's count is one.
        fragments.add(new SharePicFragment(""));

        DebugLog.log("海报结果 + " + fragments.size());
        // setFragments must run before setAdapter, because getCount returns 0 while the list is
        // null.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        prevButton.setOnClickListener(new SharePicFinishClickListener(this));
        shareFriendButton2.setOnClickListener(new ShareToMomentsClickListener(this));
        shareFriendButton1.setOnClickListener(new ShareClickListener(this));
    }

    /*
    自定义adapter
     */
    class FragmentAdapter extends FragmentPagerAdapter {

        /**
         * setFragments sets this to the activity's own list by reference.
         */
        ArrayList<Fragment> fragments;
        /**
         * While titles is null, getPageTitle returns null for every page.
         */
        ArrayList<String> titles;
        FragmentManager fragmentManager;

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
            this.fragmentManager = fm;
        }

        public void setFragments(ArrayList<Fragment> fragments) {
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // With a null list getItem returns null; otherwise position must lie within the list.
            return fragments == null ? null : fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles == null ? null : titles.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // super.instantiateItem adds or reattaches the fragment, and the extra transaction
            // shows it again in case destroyItem hid it earlier.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentManager.beginTransaction().show(fragment).commit();
            return fragment;
        }

        /**
         * super is not called, so the fragment stays attached and is only hidden. It is looked up
         * in the list by position rather than taken from object.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Fragment fragment = fragments.get(position);
            fragmentManager.beginTransaction().hide(fragment).commit();
        }
    }

    /**
     * ShareClickListener passes 0 as scene. The target class and method are named by strings, so
     * the call resolves only if that class has a static shareToFriend(Context, int, int).
     */
    final void shareToFriend(int scene) {
        ReflectionUtil.invokeStaticMethod(
                "com.nczy.bumpa.zqrs.wxapi.WxHelper",
                "shareToFriend",
                new Class[]{Context.class, int.class, int.class},
                new Object[]{this, scene, R.drawable.zqrs10001}
        );
    }
}
