/*
 * TakePictureManager does the camera work. This screen starts it on the paizhao tap and must
 * forward its activity result and permission answer to it. The manager reports back through
 * successful or failed. successful keeps the file in mPhotoFile, which the share branch later
 * reads to build a ShareData for showShareDialog. Views come from @BindView fields and clicks from
 * @OnClick.
 */
package com.alsavo.yrjwash.activity.unuse;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.localdata.ShareData;
import com.alsavo.yrjwash.manager.TakePictureManager;

import java.io.File;
import java.util.List;

import xhh.mvp.view.toast.XToast;

/**
 * 拍照分享: paizhao takes a photo with the camera and shows it in imgView; fenxiang shares that photo
 * through the share dialog (a local picture).
 */
public class PhotdelmoActivity extends BaseActivity implements TakePictureManager.takePictureCallBackListener {

    @BindView(R.id.paizhao)
    TextView paizhao;
    @BindView(R.id.imgView)
    ImageView imgView;

    /**
     * Made in create(), with this activity as its callback target.
     */
    private TakePictureManager mTakePictureManager;
    /**
     * The last photo taken; null until one is taken.
     */
    private File mPhotoFile;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_photdelmo;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("拍照分享");
        paizhao.setText("拍照");
        mTakePictureManager = new TakePictureManager(this);
        mTakePictureManager.setTakePictureCallBackListener(this);
    }

    @OnClick({R.id.paizhao, R.id.fenxiang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.paizhao://拍照
                // The result comes back later in successful() or failed().
                mTakePictureManager.startTakeWayByCarema();
                break;
            case R.id.fenxiang://分享
                // Sharing before any photo is taken only shows a toast.
                if (mPhotoFile == null) {
                    XToast.makeImg("请先拍照").errorImg().show();
                    return;
                }
                // The same local path is used as both the image and the small image.
                String path = mPhotoFile.getAbsolutePath();
                showShareDialog(ShareData.create()
                        .title("分享图片")
                        .ShareType("2")
                        .summary("")
                        .imageUrl(path)
                        .smallimageUrl(path)
                        .goToUrl(""));
                break;
        }
    }

    @Override
    public void successful(boolean isTailor, File outFile, Uri filePath) {
        // Replaces any earlier photo, so after a retake the new one is shared.
        mPhotoFile = outFile;
        Glide.with(PhotdelmoActivity.this).load(outFile).into(imgView);
        // The button reads 重拍 once a photo exists.
        paizhao.setText("重拍");
    }

    @Override
    public void failed(int errorCode, List<String> deniedPermissions) {
        switch (errorCode) {
            case TakePictureManager.ERROR_PERMISSION:
                XToast.makeImg("没有相机权限").errorImg().show();
                break;
            case TakePictureManager.ERROR_FILE:
                XToast.makeImg("图片读取失败").errorImg().show();
                break;
            // Any other code shows nothing.
            default://取消
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the manager can handle the camera's answer and call back.
        mTakePictureManager.attachToActivityForResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the manager learns whether the camera permission was granted.
        mTakePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
