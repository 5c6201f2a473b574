/*
 * Image picker: the camera or gallery button starts an outside activity, and the image it returns
 * is cropped to a square, or to 3:2 when the caller passes a nonzero "size" extra. The single
 * field file holds both the camera output and the crop output. After compression it is deleted,
 * and the compressed file is put under "file" in the calling intent and returned with RESULT_OK.
 * Cancel, and touches that no view consumes, just finish with the slide-out animation.
 */
package com.milatec.frame.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.zero.android.common.crop.Crop;
import cn.zero.android.common.util.CompressionUtil;
import cn.zero.android.common.util.FileManager;

import java.io.File;
import java.io.IOException;

public class PopupSelectImage extends Activity {
	private static final int REQUEST_CODE_FOLDER = 1006;
	private static final int REQUEST_CODE_CAMERA = 1007;
	private Intent intent;
	private int size=0;
	private File file; // 获取相机返回的图片文件
	private Intent resultIntent; // 返回的intent对象

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.pop_selectimage);
		// With no extras, getExtras() is null; the NullPointerException is caught and size stays
		// 0, which means a square crop.
		try {
			size = getIntent().getExtras().getInt("size");
		} catch (NullPointerException e) {
			size=0;
		}
		// A millisecond timestamp names the file, so each opening of the picker gets its own path.
		file = new File(FileManager.getCompressFilePath()
				+ System.currentTimeMillis() + ".jpg");
		// The caller's own intent is reused as the result, so its extras go back along with
		// "file".
		resultIntent = getIntent();
		findViewById(R.id.pop_selectimage_btn_camera).setOnClickListener(
				new OnClickListener() {
					private Intent intent;

					@Override
					public void onClick(View view) {
						if (Environment.getExternalStorageState().equals(
								Environment.MEDIA_MOUNTED)) {
							if (!file.exists()) {
								// The save-path directory is created if it is missing before the
								// empty target file is made; if that fails, a toast shows and the
								// camera does not open.
								File file2 = new File(FileManager
										.getSaveFilePath());
								if (!file2.exists()) {
									file2.mkdirs();
								}
								try {
									file.createNewFile();
								} catch (IOException e) {
									e.printStackTrace();
									Toast.makeText(PopupSelectImage.this,
											"照片创建失败!", Toast.LENGTH_LONG).show();
									return;
								}
							}
							intent = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);
							// EXTRA_OUTPUT makes the camera write the image into file, which is
							// why the camera result below checks file rather than data.
							intent.putExtra(MediaStore.EXTRA_OUTPUT,
									Uri.fromFile(file));
							startActivityForResult(intent, REQUEST_CODE_CAMERA);
						} else {
							Toast.makeText(PopupSelectImage.this,
									"sdcard无效或没有插入!", Toast.LENGTH_LONG)
									.show();
						}
					}
				});
		findViewById(R.id.pop_selectimage_btn_folder).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						intent = new Intent();
						/* 开启Pictures画面Type设定为image */
						intent.setType("image/*");
						/* 使用Intent.ACTION_GET_CONTENT这个Action */
						intent.setAction(Intent.ACTION_GET_CONTENT);
						startActivityForResult(intent, REQUEST_CODE_FOLDER);

					}
				});
		findViewById(R.id.pop_selectimage_btn_canle).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View arg0) {
						PopupSelectImage.this.finish();
					}
				});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that reaches the activity itself, outside a view that consumes it, closes the
		// picker.
		PopupSelectImage.this.finish();
		return true;
	}


	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.push_bottom_out, 0);
	
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results of any request, the crop included, are ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case REQUEST_CODE_FOLDER:
				Uri uri = data.getData();
				beginCrop(uri);
				break;
			case REQUEST_CODE_CAMERA:
				if (file != null && file.exists()) {
					if (FileManager.hasSDCard()) {
						Uri uri2 = Uri.fromFile(file);
						beginCrop(uri2);
					} else {
						Toast.makeText(this, "未找到存储卡,无法存储照片", Toast.LENGTH_LONG)
								.show();
					}
				}
				break;
			case Crop.REQUEST_CROP:
				handleCrop(resultCode, data);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 开始裁剪
	 */
	private void beginCrop(Uri source) {
		// The crop writes back into file, so for camera photos the source and output are the same
		// file.
		Uri output = Uri.fromFile(file);
		if (size==0) {
			
			new Crop(source).output(output).asSquare().start(this);
		}else {
			new Crop(source).output(output).asSquareSize(3, 2).start(this);
		}
	}

	/**
	 * 处理裁剪
	 */
	private void handleCrop(int resultCode, Intent result) {
		if (resultCode == RESULT_OK) {
			// compressionBitmap receives the cropped file's path and returns the path that is sent
			// back; the cropped file is then deleted.
			String compression = CompressionUtil
					.compressionBitmap(file.getAbsolutePath());
			if (file.exists()) {
				file.delete();
			}
			resultIntent.putExtra("file", new File(compression));
			setResult(Activity.RESULT_OK, resultIntent);
			finish();
		} else if (resultCode == Crop.RESULT_ERROR) {
			Toast.makeText(this, Crop.getError(result).getMessage(),
					Toast.LENGTH_SHORT).show();
		}
	}
}
