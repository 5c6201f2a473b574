/*
 * Shared steps for the card tests. Each signs in a seeded user with one password, opens the main
 * screen's mine tab and gets to the cloud card sections. Each step waits for the server answer
 * that the next step needs. mineTab must come first, then openSection, then the card manager or
 * bind screen. deviceReadsCard reports a card to the washer's endpoint over real HTTP. cameraSees
 * sets the picture the scanner will read.
 */
package com.alsavo.yrjwash.card;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.alsavo.yrjwash.AppDriver;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.cloudcard.BindScanCardActivity;
import com.alsavo.yrjwash.activity.cloudcard.CloudCardMainActivity;
import com.alsavo.yrjwash.activity.mainhome.MainHome2Activity;
import com.alsavo.yrjwash.threeApi.zxing.camera.CameraManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/** The card tests' way in: log in with a seed user, open the mine tab and its card sections. */
final class CardApp {
    /**
     * Every seeded user that these tests sign in with has this password.
     */
    static final String PASSWORD = "card123456";

    private CardApp() {
    }

    /** Logs in through the password screen and opens the mine tab of the main screen. */
    static MainHome2Activity mineTab(AppDriver app, String phone) throws Exception {
        MainHome2Activity main = app.logIn(phone, PASSWORD);
        // the home page stores the user centre's is_yun_manager, which the mine tab reads when it is made
        app.waitUntil("the user centre", () -> !main.getSharedPreferences("myUser", Context.MODE_PRIVATE).getString("vcIsSg", "").isEmpty());
        // The tab is tapped only after the value is stored, so the tab is made with it.
        app.click(R.id.tab_my_layout);
        return main;
    }

    /** Opens a section of the mine tab once the server has shown it, then taps one of its entries. */
    static void openSection(AppDriver app, int section, int entry) throws Exception {
        Activity main = app.current();
        // A section becomes visible only once the server has sent it, so tapping earlier would
        // find nothing to open.
        app.waitUntil("the section", () -> main.findViewById(section).getVisibility() == View.VISIBLE);
        app.click(section);
        app.click(entry);
    }

    /** Logs in, opens the card manager from the mine tab's cloud card section and waits until it shows the card. */
    static CloudCardMainActivity cardManager(AppDriver app, String phone, String cardCode) throws Exception {
        mineTab(app, phone);
        openSection(app, R.id.yunshuaka_layout, R.id.yunshuaka_manage_layout);
        CloudCardMainActivity cards = app.followTo(CloudCardMainActivity.class);
        app.waitUntil("the card " + cardCode, () -> AppDriver.texts(cards).contains("卡号：" + cardCode));
        return cards;
    }

    /**
     * Opens the bind screen from the mine tab's card section and waits for its user-centre answer, which it needs
     * before a scan result can be read.
     */
    static BindScanCardActivity bindScreen(AppDriver app) throws Exception {
        // The count taken before opening makes only the bind screen's own user-centre request end
        // the wait.
        int before = AppDriver.countInServerLog("Member/userCenter ");
        openSection(app, R.id.yunshuaka_layout, R.id.yunshuaka_service_layout);
        BindScanCardActivity scan = app.followTo(BindScanCardActivity.class);
        app.waitUntil("the bind screen's user centre", () -> AppDriver.countInServerLog("Member/userCenter ") > before);
        // 25 rounds of 20 ms move both the looper clock and real time on by 500 ms. This lets
        // answers that arrive on other threads be handled.
        for (int i = 0; i < 25; i++) {
            app.pass(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return scan;
    }

    /** What a washer's card reader reports when a card is laid on it. */
    static void deviceReadsCard(String goodsNumber, String cardId) throws Exception {
        Request request = new Request.Builder().url("https://go-iot.laundry-app.example/washer/readcard")
                .post(new FormBody.Builder().add("goods_number", goodsNumber).add("card_id", cardId).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A non-2xx answer fails the test with the server's response body as the message.
            if (!response.isSuccessful()) throw new AssertionError(response.body().string());
        }
    }

    /** The camera (granted) sees a QR code of the text when the scanner next looks. */
    static void cameraSees(String text) throws Exception {
        // The permission is granted first, so the scanner can open the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Each module of the 240 by 240 code is set or unset.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                // Set modules become opaque black and unset ones opaque white, so the picture is
                // an ordinary QR code.
                picture.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        CameraManager.setPicture(picture);
    }

}
