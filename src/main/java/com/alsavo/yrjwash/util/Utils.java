/*
 * General helpers used across the app: blank checks, click throttling that defers to ClickUtil and
 * CommonUtil, MD5 hex, date formatting from seconds, two-place rounding, turning relative image
 * paths into full addresses under two upload folders, reading a file, screen size, and
 * installed-app checks that gotoShop uses to prefer the Taobao app. All methods are static and
 * keep no state of their own.
 */
package com.alsavo.yrjwash.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import xhh.mvp.view.toast.XToast;

/**
 * 常用工具
 */
public class Utils {
    /** 家政图片的上传目录 (as JzActivity loads a relative top_img) */
    private static final String JZ_IMAGE_BASE = "https://service.example/upload/";
    /** 商城图片的上传目录 (as ShopRecordAdapter loads relative themes) */
    private static final String SHOP_IMAGE_BASE = "https://appapi.shop.example/upload/";
    private static final String TAOBAO_PACKAGE = "com.taobao.taobao";

    /**
     * @return true for null, "" and text of blanks only
     */
    public static boolean isEmpty(String str) {
        // trim() removes every character up to the space, so tabs and newlines also count as
        // blank.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 防止重复点击
     *
     * @return true when the click may go on: the last accepted click is at least 1 second ago
     */
    public static boolean isFastClick() {
        // The two click checks answer opposite questions: true here means let the click through,
        // true from isFastDoubleClick means drop it, so swapping them inverts the throttle.
        return !ClickUtil.ClickIntercept(1000L);
    }

    /**
     * 防止重复点击
     *
     * @return true for a click that comes too soon after the last accepted one (ignore it)
     */
    public static boolean isFastDoubleClick() {
        return CommonUtil.isFastDoubleClick();
    }

    /**
     * MD5 of the text as 32 lower-case hex digits (the account-deletion token).
     */
    public static String encode2hex(String data) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // Same hex loop as StringUtils.md5Hex, but the result is kept lower-case.
            byte[] digest = md5.digest(data.getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                builder.append(Character.forDigit((b >> 4) & 0xF, 16));
                builder.append(Character.forDigit(b & 0xF, 16));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is part of every Java and Android platform.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 当前时间 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getNowDate() {
        // A new formatter on each call, because SimpleDateFormat keeps mutable state and cannot be
        // shared across threads; the device's time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * @param seconds unix time in seconds, as the server sends create_time, pay_time, ...
     * @return "yyyy-MM-dd HH:mm"
     */
    public static String getFormatTime(long seconds) {
        // Multiplying by 1000L keeps the product in long; the device's time zone applies, so 0
        // shows as 1970-01-01 08:00 on a device set to UTC+8.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /**
     * @return the value rounded half up to two decimal places, e.g. 12.345f gives 12.35f
     */
    public static float getfloatTwo(float value) {
        // Going through Float.toString rounds the decimal the float prints as, not its binary
        // value: 1.005f is stored just below 1.005 and would round to 1.0, but its text "1.005"
        // rounds up to 1.01.
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * 家政图片地址: a relative path gets the upload folder in front; a full address stays.
     */
    public static String getImagePath(String path) {
        if (isEmpty(path)) {
            return null;
        }
        // A path containing "http" anywhere is taken as already complete.
        return path.contains("http") ? path : JZ_IMAGE_BASE + path;
    }

    /**
     * 商城图片地址: the first of comma-separated paths, with the upload folder in front of a relative
     * one; e.g. "a.jpg,b.jpg" gives ".../upload/a.jpg". null when there is no path.
     */
    public static String getAddr(String paths) {
        if (isEmpty(paths)) {
            return null;
        }
        return shopImage(paths.split(",")[0]);
    }

    /**
     * Every path of a comma-separated list as a full address, empty entries left out.
     */
    public static ArrayList<String> getAddrArry(String paths) {
        ArrayList<String> list = new ArrayList<>();
        if (isEmpty(paths)) {
            return list;
        }
        // split drops trailing empty strings, and blank ones in between are skipped below: "a.jpg,
        // ,b.jpg," gives two addresses.
        for (String path : paths.split(",")) {
            if (!isEmpty(path)) {
                list.add(shopImage(path));
            }
        }
        return list;
    }

    private static String shopImage(String path) {
        // Trimming lets a list written with spaces after the commas, such as "a.jpg, b.jpg",
        // resolve without a space in the address.
        path = path.trim();
        return path.contains("http") ? path : SHOP_IMAGE_BASE + path;
    }

    /**
     * 读取文件全部内容
     */
    public static byte[] readStream(String path) throws IOException {
        // Reads in 8 KB chunks until end of file and returns the whole content in memory; a
        // missing file throws FileNotFoundException here, and once opened the stream is closed
        // even when reading fails.
        InputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    public static DisplayMetrics getScreeenSize(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 屏幕宽度 (px)
     */
    public static int getWidth(Context context) {
        return getScreeenSize(context).widthPixels;
    }

    /**
     * 屏幕高度 (px)
     */
    public static int getHeight(Context context) {
        return getScreeenSize(context).heightPixels;
    }

    /**
     * @return true when the app with this package name is installed
     */
    public static boolean isPkgInstalled(Context context, String packageName) {
        if (context == null || isEmpty(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for a package the package manager does
            // not report, which is read as not installed; a null context or blank name also gives
            // false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 打开淘宝: a "taobao:" link or web address opens in the Taobao app when it is installed,
     * a web address otherwise in the browser.
     */
    public static void gotoShop(Activity activity, String url) {
        if (activity == null || isEmpty(url)) {
            return;
        }
        // The link is first aimed at the Taobao app; only if that app refuses it does the package
        // restriction go, letting a browser take a web address.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (isPkgInstalled(activity, TAOBAO_PACKAGE)) {
            intent.setPackage(TAOBAO_PACKAGE);
            try {
                activity.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                // Taobao does not take this link: any app that does may open it.
                intent.setPackage(null);
            }
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no app at all takes the link, for example a taobao: link without the
            // Taobao app.
            XToast.make("请安装淘宝app").show();
        }
    }
}
