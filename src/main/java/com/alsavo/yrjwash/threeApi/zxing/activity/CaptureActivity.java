/*
 * Scans by taking one still image from CameraManager on each resume or rescan tap, decoding it
 * with ZXing restricted to QR codes, and routing the text through handleResult. In "mh2" mode the
 * flow goes on through presenter callbacks in order. scanMachine leads to ScanMachineSuccess,
 * which reports the location and asks for index data. refreshMachineState then keeps the goods id,
 * and refreshMerchantRecharge picks a programme and opens payment. mScanResult marks that a code
 * is already being handled, so resuming does not scan again.
 */
package com.alsavo.yrjwash.threeApi.zxing.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.unuse.BindMachineActivity;
import com.alsavo.yrjwash.activity.unuse.PayForWashingActivity;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.entity.bean.IndexPage;
import com.alsavo.yrjwash.httpPresenter.IndexPagePresenter;
import com.alsavo.yrjwash.httpPresenter.ScanMachinePresenter;
import com.alsavo.yrjwash.httpPresenter.iview.IndexPageView;
import com.alsavo.yrjwash.httpPresenter.iview.ScanMachineIView;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.threeApi.zxing.camera.CameraManager;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 扫一扫: takes a picture from the camera, decodes the QR code in it and acts by the caller's
 * "sendingType" extra:
 * "Kk" (card services) returns result code 3 with the text in the "result" extra;
 * "mh2" (home screen) binds the scanned machine (ApiIndex/scanMachine), reports the location
 * (ApiIndex/macLocation), reads the machine's wash programmes (Index/indexPage) and opens the wash
 * payment; any other caller gets RESULT_OK with the text in the "result" extra.
 */
public class CaptureActivity extends BaseActivity implements ScanMachineIView, IndexPageView {

    /**
     * Result code the card screens (KkActivity, BindScanCardActivity, ysk_sgkgl) wait for.
     */
    public static final int RESULT_CODE_KK = 3;
    /**
     * scan_type sent with the location after a scan bind (3 is the typed-in number, 4 the nearby
     * machine list).
     */
    private static final String SCAN_TYPE_SCAN = "1";

    /**
     * Looked up in create; they show the captured picture, the tip or decoded text, and the rescan
     * and manual entry links.
     */
    ImageView previewImageView;
    TextView tipTextView;
    TextView rescanTextView;
    TextView inputTextView;

    /**
     * Defaults to empty so the comparisons below never meet null when the extra is absent.
     */
    private String sendingType = "";
    /**
     * Passed by the caller and forwarded to BindMachineActivity and to the location report; either
     * may be null.
     */
    private String longitude;
    private String latitude;
    /**
     * The decoded text of the machine being bound in "mh2" mode; null until a code is read.
     */
    private String mScanResult;
    /**
     * Set by refreshMachineState and sent to payment. It stays null if that callback has not run
     * when goToPay does.
     */
    private String mGoods_id;

    /**
     * Both are created only when sendingType is "mh2", the only mode whose code paths call them.
     */
    private ScanMachinePresenter mScanMachinePresenter;
    private IndexPagePresenter mIndexPagePresenter;

    @Override
    protected void prepare() {
        super.prepare();
        // Only a present extra replaces the empty default.
        if (getIntent().getStringExtra("sendingType") != null) {
            sendingType = getIntent().getStringExtra("sendingType");
        }
        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("扫一扫");
        previewImageView = (ImageView) findViewById(R.id.capture_preview_iv);
        tipTextView = (TextView) findViewById(R.id.capture_tip_tv);
        rescanTextView = (TextView) findViewById(R.id.capture_rescan_tv);
        inputTextView = (TextView) findViewById(R.id.capture_input_tv);
        // Rescan always takes a fresh picture, whether or not mScanResult is set.
        rescanTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scan();
            }
        });
        // Typing the machine number in is offered only where a machine is scanned.
        if ("mh2".equals(sendingType)) {
            inputTextView.setVisibility(View.VISIBLE);
            inputTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The manual entry screen gets the same location and mode. This screen closes
                    // so Back from there returns to the caller.
                    Intent intent = new Intent(CaptureActivity.this, BindMachineActivity.class);
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("sendingType", sendingType);
                    startActivity(intent);
                    finish();
                }
            });
            mScanMachinePresenter = new ScanMachinePresenter(this);
            mIndexPagePresenter = new IndexPagePresenter(this);
        } else {
            inputTextView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A code already read is being bound; coming back must not scan it a second time.
        if (mScanResult == null) {
            scan();
        }
    }

    /**
     * Takes one picture from the camera and decodes it; with no picture or no code in it the
     * screen keeps waiting.
     */
    private void scan() {
        // Takes a single frame, or null. Nothing polls, so without a picture nothing happens until
        // the next rescan tap or resume.
        Bitmap picture = CameraManager.takePicture();
        if (picture == null) {
            tipTextView.setText("将二维码放入框内，即可自动扫描");
            return;
        }
        // Shown even when it holds no code, so the user can see what was captured.
        previewImageView.setImageBitmap(picture);
        String text = decode(picture);
        if (TextUtils.isEmpty(text)) {
            tipTextView.setText("未识别到二维码，请重新扫描");
            return;
        }
        tipTextView.setText(text);
        handleResult(text);
    }

    /**
     * Reads a QR code from the picture; null when it holds none.
     */
    static String decode(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        // One packed ARGB int per pixel, row by row with stride width; a 640×480 picture needs
        // 307200 entries.
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        // Decoding is limited to QR codes. TRY_HARDER trades speed for accuracy, and CHARACTER_SET
        // reads byte-mode text as UTF-8.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formats = Collections.singletonList(BarcodeFormat.QR_CODE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            // HybridBinarizer turns luminance into black and white using local blocks before the
            // reader looks for a code.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    private void handleResult(String text) {
        // One result intent serves both the card caller and the default caller; only the result
        // code differs.
        Intent data = new Intent();
        data.putExtra("result", text);
        // A switch on a null String would throw, which the empty default prevents.
        switch (sendingType) {
            case "Kk":
                setResult(RESULT_CODE_KK, data);
                finish();
                break;
            case "mh2":
                // Set before the request goes out, so a resume while it is loading does not scan
                // again.
                mScanResult = text;
                showLoading();
                mScanMachinePresenter.scanMachine(UserSp.getInstance().getKEY_USER_ID(), text);
                break;
            default:
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    /**
     * The machine is bound: its location is reported and the home data is read for the machine's
     * wash programmes.
     */
    @Override
    public void ScanMachineSuccess() {
        // Empty strings are sent when the caller had no location.
        if (TextUtils.isEmpty(longitude) && TextUtils.isEmpty(latitude)) {
            mScanMachinePresenter.postMaclocation(UserSp.getInstance().getKEY_USER_ID(), "", "", SCAN_TYPE_SCAN);
        } else {
            // Reached when at least one coordinate is present. Both are passed as they are, so a
            // missing one stays null.
            mScanMachinePresenter.postMaclocation(UserSp.getInstance().getKEY_USER_ID(), longitude, latitude, SCAN_TYPE_SCAN);
        }
        // Loading is shown again for the index request that brings the machine state and
        // programmes.
        showLoading();
        mIndexPagePresenter.indexPage(UserSp.getInstance().getKEY_USER_ID());
    }

    @Override
    public void refreshMachineState(IndexPage.DataBean.MachineStateBean machineStateBean) {
        mGoods_id = machineStateBean.getGoods_id();
    }

    /**
     * One programme goes straight to payment; several are offered for the user to pick.
     */
    @Override
    public void refreshMerchantRecharge(final List<IndexPage.DataBean.MerchantRechargeBean> merchantRechargeBeanList) {
        // Exactly one programme skips the dialog. An empty list shows a dialog with no rows and
        // only Cancel.
        if (merchantRechargeBeanList.size() == 1) {
            goToPay(merchantRechargeBeanList.get(0));
            return;
        }
        String[] titles = new String[merchantRechargeBeanList.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = merchantRechargeBeanList.get(i).getRecharge_title();
        }
        new AlertDialog.Builder(this)
                .setTitle("选择洗衣模式")
                .setItems(titles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row, in the same order as titles, so it indexes the
                        // list directly.
                        goToPay(merchantRechargeBeanList.get(which));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 前往洗衣机支付页面, with the same extras the machine page passes.
     */
    private void goToPay(IndexPage.DataBean.MerchantRechargeBean merchantRechargeBean) {
        Intent intent = new Intent(this, PayForWashingActivity.class);
        // putExtra takes the bean only as Serializable or Parcelable.
        intent.putExtra("merchantRechargeBean", merchantRechargeBean);
        intent.putExtra("goods_id", mGoods_id);
        startActivity(intent);
        // Closing here means Back from payment returns to the caller instead of to a new scan.
        finish();
    }

    @Override
    public void updataSchool(String schoolName) {
        // The school name replaces the decoded text shown in the tip.
        tipTextView.setText(schoolName);
    }

    /**
     * The remaining IndexPageView callbacks have no use on this screen and are left empty.
     */
    @Override
    public void toWeb(String url) {
    }

    @Override
    public void refreshAdvert(List<IndexPage.DataBean.AdvertBean> advertBeanList) {
    }

    @Override
    public void refreshDisInfo(IndexPage.DataBean.DisInfoBean diaInfoBean) {
    }

    @Override
    public void refreshIsFree(boolean isFree) {
    }

    @Override
    public void refreshCashPledge(IndexPage.DataBean.CashPledgeBean cashPledgeBean) {
    }
}
