/*
 * Collects a text review, two star ratings and up to two photos for an order, then submits them in
 * two chained HTTP posts. A tap on jz_record_text base64-encodes the chosen image files and posts
 * them to stream2Image. Only when that reply has status 1 are the returned image names passed to
 * PingjiaByXutil, which posts the review to addEvaluate and closes the screen on success. mPicList
 * is the shared state: the grid adapter renders it, the picker and preview results rewrite it, and
 * the upload reads it. orderId comes from the launching intent and is sent with the review.
 */
package com.alsavo.yrjwash.activity.housekeeping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.setting.PlusImageActivity;
import com.alsavo.yrjwash.adapter.GridViewAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.bean.PingjiaBean;
import com.alsavo.yrjwash.netbase.bean.PostImgBean;
import com.alsavo.yrjwash.util.PictureSelectorConfig;
import com.alsavo.yrjwash.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import xhh.mvp.view.toast.XToast;

public class OrderAppraiseActivity extends BaseActivity {

    RatingBar appraise_stars1;
    RatingBar appraise_stars2;
    TextView jz_record_text;
    EditText pingjia_text;

    private Context mContext;
    /**
     * Local file paths of the chosen photos, in display order; the grid click handler caps them at
     * two, and both the adapter and the upload read this same list.
     */
    private ArrayList<String> mPicList = new ArrayList<String>();
    private GridView gridView;
    private GridViewAdapter mGridViewAddImgAdapter;
    /**
     * Review text, read from pingjia_text again just before each request; it starts empty.
     */
    private String content = "";
    private float score_effect = 0;
    private float score_person = 0;
    /**
     * Order the review belongs to; it stays empty when the intent carries no orderId extra, and is
     * then sent empty.
     */
    private String orderId = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_appraise;
    }

    public void OnViewClicked(View v) {
        // Repeat taps are guarded twice: the bound listener debounces, and Utils.isFastClick must
        // also pass before the two-step submit starts.
        if(v.getId() == R.id.jz_record_text && Utils.isFastClick()){
            uploadImgByXutil();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set and the views are bound here, so the fields used by the submit and
        // grid code are ready before initGridView runs.
        setContentView(R.layout.activity_order_appraise);
        ButterKnife.bind(this);
        if(getIntent().getStringExtra("orderId") != null){
            orderId = getIntent().getStringExtra("orderId");
        }
        Log.d("订单id是",orderId);
        mContext = this;
        gridView = (GridView) findViewById(R.id.gridView);
        initGridView();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
    }

    private void uploadImgByXutil() {
        showLoading();
        if(pingjia_text.getText().toString() != null){
            content = pingjia_text.getText().toString();
        }
        Log.d("图片json是",""+mPicList.toString());
        RequestParams params = new RequestParams("https://appapi.laundry-service.example/Api/Hk/stream2Image");
        List<String> imgList = new ArrayList<>();
        if (mPicList.size() >= 1) {
            for (int i = 0; i < mPicList.size(); i++) {
                try {
                    // Each file is read fully and base64-encoded. A file that fails to read is
                    // skipped, so imgList can be shorter than mPicList. With no photos, an empty
                    // list is still posted.
                    String imgString = Base64.encodeToString(Utils.readStream(mPicList.get(i)), Base64.DEFAULT);
                    imgList.add(imgString);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The body is one JSON string under an empty parameter name, carrying the user id, the
        // literal type "1" and the encoded images.
        PostImgBean postImgBean = new PostImgBean(UserSp.getInstance().getKEY_USER_ID(),"1",imgList);
        Log.d("图片json是",""+new Gson().toJson(postImgBean));
        params.addBodyParameter("", new Gson().toJson(postImgBean));

        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                dismissLoading();
                String msg = object.optString("msg");
                // status defaults to 0, so a reply without a numeric status field counts as a
                // failure.
                int state = 0;
                Log.d("上传图片回复", object.toString());
                try {
                    state = object.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (state == 1) {
                    XToast.makeImg("上传图片成功").show();
                    try {
                        // The review is posted only after the images are stored, because it needs
                        // the names the server returns in data.
                        PingjiaByXutil(object.getJSONArray("data"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    XToast.makeImg("上传图片失败:" + msg).show();
                }
                Log.d("上传图片成功", object.toString());
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d("上传图片取消", "");
                dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                Log.e("上传图片失败", e.toString());
                XToast.makeImg("上传图片失败 : " + e.toString()).show();
                dismissLoading();
            }

            @Override
            public void onFinished() {
                dismissLoading();
            }
        });
    }

    private void PingjiaByXutil(JSONArray array){
        if(pingjia_text.getText().toString() != null){
            content = pingjia_text.getText().toString();
        }
        RequestParams params = new RequestParams("https://appapi.laundry-service.example/Api/Hk/addEvaluate");
        List imgList = new ArrayList<>();
        // Collects the name field of each data entry; an entry that lacks it is logged and
        // skipped.
        for (int i = 0; i < array.length(); i++) {
            try {
                imgList.add(array.getJSONObject(i).get("name"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Ratings are sent as float strings, so three stars becomes "3.0" and an untouched bar
        // becomes "0.0".
        PingjiaBean pingjiaBean = new PingjiaBean(UserSp.getInstance().getKEY_USER_ID(),content,orderId,String.valueOf(appraise_stars1.getRating()),String.valueOf(appraise_stars2.getRating()),imgList);
        String json = new Gson().toJson(pingjiaBean);
        params.addBodyParameter("", json);
        Log.d("评价请求数据是",json);

        x.http().post(params, new Callback.CommonCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                dismissLoading();
                String msg = object.optString("msg");
                int state = 0;
                Log.d("评价状态", object.toString());
                try {
                    state = object.getInt("status");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (state == 1) {
                    XToast.makeImg("评价成功").show();
                    // The screen closes only on status 1, so the entered review stays for a retry
                    // when the server rejects it.
                    finish();
                } else {
                    XToast.makeImg("评价失败:" + msg).show();
                }
                Log.d("评价成功", object.toString());
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.d("评价取消", "");
                dismissLoading();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                XToast.makeImg("评价失败 : " + e.toString()).show();
                dismissLoading();
            }

            @Override
            public void onFinished() {
                dismissLoading();
            }
        });
    }

    private void initGridView() {
        //设置设配器
        mGridViewAddImgAdapter = new GridViewAdapter(this, mPicList, new GridViewAdapter.deleteConfigOnclicklistner() {
            @Override
            public void onClick(View v, final int pos) {
                mPicList.remove(pos);
                mGridViewAddImgAdapter.notifyDataSetChanged();
            }
        });
        gridView.setAdapter(mGridViewAddImgAdapter);
        mGridViewAddImgAdapter.notifyDataSetChanged();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last visible cell acts as the add entry until two photos exist. With one
                // photo, a tap there opens the picker for 2 - 1 = 1 more; with none, for 2. Once
                // two are chosen, every cell opens the preview.
                if (position == parent.getChildCount() - 1) {
                    if (mPicList.size() == 2) {
                        viewPluImg(position);
                    } else {
                        selectPic(2 - mPicList.size());
                    }
                } else {
                    viewPluImg(position);
                }
            }
        });

    }

    private void selectPic(int maxTotal) {
        PictureSelectorConfig.initMultiConfig(this, maxTotal);
    }

    private void refreshAdapter(ArrayList<String> picList) {
        // Appends picker results after the existing photos; an empty result changes nothing.
        if (picList.size() > 0) {
            for (int i = 0; i < picList.size(); i++) {
                String compressPath = picList.get(i);
                mPicList.add(compressPath);
                mGridViewAddImgAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 233 brings back newly picked paths under SELECTED_PHOTOS, and they are
        // added to the list.
        if (resultCode == RESULT_OK && requestCode == 233) {
            ArrayList<String> images1;
            images1 = data.getStringArrayListExtra("SELECTED_PHOTOS");
            refreshAdapter(images1);
        }
        //删除图片返回列表
        if (requestCode == 10 && resultCode == 11) {
            // Result 11 from the preview started with code 10 returns the remaining list. It
            // replaces mPicList entirely, so deletions made in the preview show up here.
            ArrayList<String> toDeletePicList = data.getStringArrayListExtra("img_list");
            mPicList.clear();
            mPicList.addAll(toDeletePicList);
            mGridViewAddImgAdapter.notifyDataSetChanged();
        }
    }
    private void viewPluImg(int position) {
        Intent intent = new Intent(mContext, PlusImageActivity.class);
        // The preview gets the full list and the tapped index, and its edited list comes back
        // through onActivityResult with request code 10.
        intent.putStringArrayListExtra("img_list", mPicList);
        intent.putExtra("position", position);
        startActivityForResult(intent, 10);
    }

    public void back_button(View v){
        finish();
    }
}
