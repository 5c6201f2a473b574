/*
 * Adapts views made by a subclass to a ViewPager. instantiateItem gets the page view from getView,
 * detaches it from any former parent and adds it to the container. It returns the view itself as
 * the page key, which isViewFromObject matches by identity and destroyItem removes.
 */
package com.alsavo.yrjwash.base;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pager adapter of banners: a subclass gives each page's view through getView and the number of
 * pages through getCount.
 */
public abstract class BannerAdapter extends PagerAdapter {

    /**
     * @return the view of the page at position; it may be the same view as an earlier call
     */
    public abstract View getView(LayoutInflater layoutInflater, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(LayoutInflater.from(container.getContext()), position);
        // A view kept by the subclass may still sit in the pager.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // ViewGroup.addView throws IllegalStateException for a view that still has a parent, which
        // is why the removal comes first.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
