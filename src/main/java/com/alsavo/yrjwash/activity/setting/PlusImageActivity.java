/*
 * Keeps its own copy of the passed paths in imgList, and the pager adapter reads it for both its
 * count and its pages, so every change to the list is followed by notifyDataSetChanged. mPosition
 * tracks the page on screen. The page-change listener sets it, deletePic reads it to know which
 * picture to remove, and showPosition prints it. Deleting goes through a confirm dialog, then
 * removes the entry, clamps mPosition and rebuilds the pages. Every way out of the screen ends in
 * back(), which sets the result before finishing.
 */
package com.alsavo.yrjwash.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.othershe.nicedialog.XDialog;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;

import java.util.ArrayList;

/**
 * 查看大图: the picked pictures ("img_list", local paths or addresses) one per page, opened at
 * "position", with the page number and a delete button. Leaving the screen (back, or deleting the
 * last picture) hands the pictures that are left back to the caller as "img_list" with result code
 * RESULT_CODE_LIST (11), so OrderAppraiseActivity replaces its list with it.
 */
public class PlusImageActivity extends BaseActivity {

    /**
     * Sent with every result from back(), including a press of the system back key, so the caller
     * gets this code rather than a cancel.
     */
    public static final int RESULT_CODE_LIST = 11;

    ViewPager plusImageViewPager;
    TextView plusImagePositionTv;
    TextView plusImageBackTv;
    TextView plusImageDeleteTv;

    /**
     * The pictures still kept. The extra's entries are added into this screen's own list, so
     * deletes change only this list until it is handed back.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Index of the page on screen, kept within 0 to size-1 while the list has pictures.
     */
    private int mPosition;
    private ImagePagerAdapter mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_plus_image;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        ArrayList<String> list = getIntent().getStringArrayListExtra("img_list");
        if (list != null) {
            imgList.addAll(list);
        }
        mPosition = getIntent().getIntExtra("position", 0);
        // The caller's grid may pass the position of its add cell; it is kept inside the list.
        if (mPosition >= imgList.size()) {
            // Example: three pictures with position 3 give 2. An empty list gives -1 here, which
            // the next check turns into 0.
            mPosition = imgList.size() - 1;
        }
        if (mPosition < 0) {
            mPosition = 0;
        }

        plusImageViewPager = (ViewPager) findViewById(R.id.plus_image_viewpager);
        plusImagePositionTv = (TextView) findViewById(R.id.plus_image_position_tv);
        plusImageBackTv = (TextView) findViewById(R.id.plus_image_back_tv);
        plusImageDeleteTv = (TextView) findViewById(R.id.plus_image_delete_tv);

        mAdapter = new ImagePagerAdapter();
        plusImageViewPager.setAdapter(mAdapter);
        plusImageViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                showPosition();
            }
        });
        plusImageViewPager.setCurrentItem(mPosition);
        // Called directly so the label is right even when no page change is reported for the
        // starting page.
        showPosition();

        plusImageBackTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        plusImageDeleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing to delete, no dialog is shown.
                if (imgList.isEmpty()) {
                    return;
                }
                XDialog.newDialog()
                        .setTitle("要删除这张图片吗？")
                        .setBtn1("取消")
                        .setBtn2("确定", new XDialog.OnButtonClick() {
                            @Override
                            public void buttonClick(View view) {
                                // Runs only after the user confirms with 确定.
                                deletePic();
                            }
                        })
                        .show2bNoMsg(getSupportFragmentManager());
            }
        });
    }

    /**
     * Removes the shown picture; with none left the screen closes and hands back the empty list.
     */
    private void deletePic() {
        // Ignores an index outside the list, so remove() cannot throw.
        if (mPosition < 0 || mPosition >= imgList.size()) {
            return;
        }
        imgList.remove(mPosition);
        if (imgList.isEmpty()) {
            back();
            return;
        }
        // Removing the last page moves back one: with three pictures at index 2, two are left and
        // mPosition becomes 1. Removing a middle page keeps the index, which then shows the next
        // picture.
        if (mPosition >= imgList.size()) {
            mPosition = imgList.size() - 1;
        }
        // The pager must learn the new count before it is moved, because its adapter's list has
        // already shrunk.
        mAdapter.notifyDataSetChanged();
        // Jumps without animation. The label is then refreshed directly, since the index may not
        // have changed.
        plusImageViewPager.setCurrentItem(mPosition, false);
        showPosition();
    }

    private void showPosition() {
        // Shown one-based: index 0 of 3 pictures reads "1/3".
        plusImagePositionTv.setText(imgList.isEmpty() ? "0/0" : (mPosition + 1) + "/" + imgList.size());
    }

    /**
     * Closes the screen with the pictures that are left.
     */
    private void back() {
        Intent intent = new Intent();
        // Passes this screen's list, so whatever remains after deletes becomes the caller's new
        // list.
        intent.putStringArrayListExtra("img_list", imgList);
        setResult(RESULT_CODE_LIST, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, because back() sets the result and finishes the screen itself.
        back();
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Reads the list directly, so the count drops as soon as a picture is removed.
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity check
            // matches them.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(PlusImageActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The tag carries the path this page was built for.
            imageView.setTag(imgList.get(position));
            // Glide loads the local path or remote address into the view asynchronously.
            Glide.with(PlusImageActivity.this).load(imgList.get(position)).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the ImageView made in instantiateItem.
            container.removeView((View) object);
        }

        /**
         * Pages are rebuilt after a delete, so no page keeps showing a removed picture.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
