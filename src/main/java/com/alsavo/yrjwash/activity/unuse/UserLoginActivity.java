/*
 * Shows a two-page pager holding a register fragment and a login fragment, and keeps a radio group
 * in step with it. `create` attaches the radio group listener, fills the fragment list, hands that
 * same list to the adapter and then checks the register button, which moves the pager to page 0
 * through `onCheckedChanged`. Swiping runs `onPageSelected`, which checks the matching button.
 * Each listener drives the other only once, because checking the button that is already checked,
 * or selecting the page already shown, raises no further callback.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.fragment.LoginFragment;
import com.alsavo.yrjwash.activity.fragment.RegisterFragment;
import com.alsavo.yrjwash.base.BaseActivity;

import java.util.ArrayList;

/**
 * 登录
 */
@Deprecated
public class UserLoginActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.loginRadioGroup)
    RadioGroup loginRadioGroup;
    @BindView(R.id.loginViewPager)
    ViewPager loginViewPager;

    /**
     * Holds the same list object as `fragments` rather than a copy, so whatever the list holds is
     * what the pager shows.
     */
    FragmentAdapter fragmentAdapter;
    /**
     * The index order is a contract: index 0 is the register page and index 1 is the login page,
     * matching both switch statements below.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // Set before the `check` call at the end of `create`, so that the first check also moves
        // the pager.
        loginRadioGroup.setOnCheckedChangeListener(this);
        initFragment();
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        loginViewPager.setAdapter(fragmentAdapter);
        loginViewPager.addOnPageChangeListener(this);
        // Checking the register button runs `onCheckedChanged`, which calls `setCurrentItem(0)`.
        loginRadioGroup.check(R.id.registerTextView);
    }

    private void initFragment(){

        RegisterFragment registerFragment = new RegisterFragment();
        LoginFragment loginFragment = new LoginFragment();
        // Clearing first keeps the list at exactly two entries even if this method runs again.
        fragments.clear();
        fragments.add(registerFragment);
        fragments.add(loginFragment);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two buttons leave the pager where it is.
        switch (checkedId){
            case R.id.registerTextView:
                loginViewPager.setCurrentItem(0);
                break;

            case R.id.loginTextView:
                loginViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions other than 0 and 1 leave the radio group unchanged.
        switch (position){
            case 0:
                loginRadioGroup.check(R.id.registerTextView);
                break;

            case 1:
                loginRadioGroup.check(R.id.loginTextView);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 网络登录和网络注册适配器
     * */
    public static class FragmentAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> fragments = null;

        /**
         * Keeps the caller's list reference, so later changes to that list are seen by `getCount`
         * and `getItem`.
         */
        public FragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Returning `POSITION_NONE` makes the pager treat every page as removed when the adapter
         * is notified of a change, so the fragments are re-created instead of reused.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
