/*
 * A password EditText that turns off the system soft keyboard on focus (API 21+) and builds a
 * SafeFullKeyboard inside a full-width PopupWindow instead. Setup in initView sets FLAG_SECURE on
 * the window, kills the process when the emulator check is true, and writes screen metrics into
 * shared static fields. Key, touch, focus, display transformation and finish-button handling are
 * handed to JniLib1575339859. inputCount, guard, webView and maxLength are package-private so the
 * Clear, Delete and Push runnables can keep the count, the guard's characters and the WebView page
 * in step. Most public methods contain no Java logic and return whatever their JniLib1575339859
 * call yields.
 */
package com.galtaria.lib_safakeyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.bangcle.andJni.JniLib1575339859;
import com.galtaria.secsuite.keyboardguard.KbGuardJNILib;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;

public class PwdInputEditText extends EditText{
    /**
     * Keyboard view created in initView and shown inside popupWindow; it receives this field
     * through setPasswordInput so key presses can reach it.
     */
    private SafeFullKeyboard keyboard;
    private PopupWindow popupWindow;
    /**
     * Number of characters held in guard; the runnables keep it between zero and maxLength,
     * changing it only together with a push, pop or clear on guard.
     */
    int inputCount;
    KbGuardJNILib guard;
    /**
     * Set through setWebv; the runnables call loadUrl on it without a null check, so it must be
     * set before any of them runs or run() throws NullPointerException.
     */
    WebView webView;
    int maxLength;

    /**
     * Callback for the finish key; finishListener holds at most one, and each
     * setOnFinishButtonEvent call replaces the previous listener, null included.
     */
    public interface OnFinishButtonEvent {
        void onFinishButtonClick();
    }

    private OnFinishButtonEvent finishListener;

    public void setOnFinishButtonEvent(OnFinishButtonEvent event){
        this.finishListener = event;
    }

    private int keyboardType;
    /**
     * Static screen metrics shared by every instance; they hold -1 (or the defaults below) until
     * the first instance is built, and each construction overwrites them.
     */
    public static int screenw = -1;
    public static int screenh = -1;
    public static int screenh_nonavbar = -1;
    public static int real_scontenth = -1;
    public static float density = 1.0f;
    public static int densityDpi = 160;
    private Context context;
    private Activity activity;
    private int algorithmMode;
    private int minLength;
    private View contentView;
    private View decorView;
    private Window window;
    private boolean isDisorder = false;
    private String maskChar = "*";
    private int showDelay = 100;
    /**
     * Created without a Looper argument, so it binds to the constructing thread's Looper;
     * constructing on a thread without one throws RuntimeException.
     */
    private Handler handler = new Handler();

    public PwdInputEditText(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public PwdInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }


    /**
     * 初始化View
     */
    private void initView() {
        // The cast requires the Context to be an Activity; an application or service context
        // throws ClassCastException here.
        activity = (Activity) this.context;
        // FLAG_SECURE keeps this window's content out of screenshots and non-secure displays.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // When the check is true the process is killed at once, before any further setup runs.
        if (DeviceUtil.isRunningInEmualtor()) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        initScreenMetrics(this.context);
        // No instance state is saved, so typed text is not restored when the view is recreated.
        setSaveEnabled(false);
        setSingleLine();
        // This cap applies to the EditText's own text and is separate from maxLength, which limits
        // inputCount in the runnables.
        setFilters(new  InputFilter[]{ new InputFilter.LengthFilter(20)});//限制20个字符
        // setShowSoftInputOnFocus exists only from API 21; on older devices the system keyboard is
        // not suppressed here.
        if (Build.VERSION.SDK_INT >= 21) {
            setShowSoftInputOnFocus(false);
        }
        // Returning true from onKey consumes the key, so EditText's default key handling runs only
        // when the call returns false.
        this.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return JniLib1575339859.cZ(this, v, keyCode, event, 70);
            }
        });
        keyboard = new SafeFullKeyboard(getContext());
        keyboard.setPasswordInput(this);
        // The popup spans the full width and takes the keyboard's own height; ADJUST_RESIZE asks
        // the window to resize instead of being covered.
        popupWindow = new PopupWindow(keyboard,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        keyboard.setOnFinishButtonEvent(new SafeFullKeyboard.FinishButtonListener() {
            @Override
            @JavascriptInterface
            public void onFinishButtonClick() {
                JniLib1575339859.cV(this, 71);
            }
        });
        // What the field displays is whatever getTransformation returns, not the raw text.
        setTransformationMethod(new TransformationMethod() {
            @Override
            public CharSequence getTransformation(CharSequence self, View view) {
                return (CharSequence) JniLib1575339859.cL(this, self, view, 72);
            }

            @Override
            public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
                                       Rect previouslyFocusedRect) {
                JniLib1575339859.cV(this, view, sourceText, focused, direction, previouslyFocusedRect, 73);
            }
        });
    }

    protected void setWebv(WebView webView) {
        this.webView = webView;

    }

    /**
     * Empty override, so setRawInputType calls from callers have no effect on this field.
     */
    @Override
    public void setRawInputType(int type) {
    }

    /**
     * CharSequence wrapper in which charAt ignores the index and returns '●' for every position;
     * only length and subSequence depend on the JniLib1575339859 calls.
     */
    private class MaskedText implements CharSequence {
        private CharSequence text;

        public MaskedText(CharSequence text) {
            this.text = text;
        }

        @Override
        public int length() {
            return JniLib1575339859.cI(this, 74);
        }

        @Override
        public char charAt(int index) {
            return '●';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return (CharSequence) JniLib1575339859.cL(this, start, end, 75);
        }
    }

    /**
     * The argument is ignored and single-line mode is forced, so setSingleLine(false) cannot make
     * the field multi-line; the no-argument setSingleLine() in initView also ends up here.
     */
    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(true);
    }

    /**
     * Fills the static screen fields from the default display. screenh and screenh_nonavbar start
     * equal to the getMetrics height; on API 13 a reflective getRealHeight, and above 13
     * getRawHeight, replaces screenh_nonavbar, while any reflection failure is swallowed and the
     * getMetrics height stays.
     */
    private void initScreenMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        display.getMetrics(dm);
        screenw = dm.widthPixels;
        screenh = screenh_nonavbar = dm.heightPixels;
        density = dm.density;
        densityDpi = dm.densityDpi;
        if (Build.VERSION.SDK_INT == 13) {
            try {
                Method mt = display.getClass().getMethod("getRealHeight");
                screenh_nonavbar = (Integer) mt.invoke(display);
            } catch (Exception e) {
            }
        } else if (Build.VERSION.SDK_INT > 13) {
            try {
                Method mt = display.getClass().getMethod("getRawHeight");
                screenh_nonavbar = (Integer) mt.invoke(display);
            } catch (Exception e) {
            }
        }
        // Content height below the status bar, e.g. a raw height of 2340 with an 80-pixel status
        // bar gives 2260.
        real_scontenth = screenh_nonavbar - getStatusBarHeight(context);
    }

    private void commitText(String str) {
        JniLib1575339859.cV(this, str, 112);
    }

    private void resetInput() {
        JniLib1575339859.cV(this, 113);
    }

    public static int dpToPx(Context context, float dp) {
        return JniLib1575339859.cI(context, dp, 114);
    }

    public static int getStatusBarHeight(Context context) {
        return JniLib1575339859.cI(context, 115);
    }

    private void setDisorderKeyBoard(boolean random_flag) {
        JniLib1575339859.cV(this, random_flag, 116);
    }

    @JavascriptInterface
    protected void setKeyBoard(String ch) {
        JniLib1575339859.cV(this, ch, 97);
    }

    @JavascriptInterface
    protected void deleteKey() {
        JniLib1575339859.cV(this, 78);
    }

    @JavascriptInterface
    public void clear() {
        JniLib1575339859.cV(this, 76);
    }

    private boolean createInWeb;

    public void setCreateInWeb(boolean createInWeb) {


        this.createInWeb = createInWeb;
    }

    /**
     * 关闭键盘
     *
     * @return
     */
    public synchronized boolean closeWindow() {
        return JniLib1575339859.cZ(this, 77);
    }

    public String getChecksum(int i) {
        return (String) JniLib1575339859.cL(this, i, 79);
    }

    public int getComplexLevel() {
        return JniLib1575339859.cI(this, 80);
    }

    public String getEncResult() throws UnsupportedEncodingException {
        return (String) JniLib1575339859.cL(this, 81);
    }

    public String getKbProtocol() {
        return (String) JniLib1575339859.cL(this, 82);
    }

    public String getLastErrorCode() {
        return (String) JniLib1575339859.cL(this, 83);
    }

    public int getPwdlength() {
        return JniLib1575339859.cI(this, 84);
    }

    public long getVersion() {
        return JniLib1575339859.cJ(this, 85);
    }

    public boolean initialize(KbGuradAttr attr) {
        return JniLib1575339859.cZ(this, attr, 86);
    }

    /**
     * The call's result is cast to a boxed Boolean; unboxing it into a boolean throws
     * NullPointerException if the call returns null.
     */
    public Boolean isWindowShowing() {
        return (Boolean) JniLib1575339859.cL(this, 87);
    }

    @Override
    public void onAttachedToWindow() {
        JniLib1575339859.cV(this, 88);
    }

    public void onDestroy() {
        JniLib1575339859.cV(this, 89);
    }

    @Override
    public void onDetachedFromWindow() {
        JniLib1575339859.cV(this, 90);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previous) {
        JniLib1575339859.cV(this, focused, direction, previous, 91);
    }

    /**
     * The call's result is the consumed flag for the touch, so EditText's own touch handling does
     * not run here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return JniLib1575339859.cZ(this, event, 92);
    }

    public void setAlgorithmMode(int mode) {
        JniLib1575339859.cV(this, mode, 93);
    }

    public void setDictionaryFilter(String rules) {
        JniLib1575339859.cV(this, rules, 94);
    }

    public void setFinishButton(int orient, String text) {
        JniLib1575339859.cV(this, orient, text, 95);
    }

    public void setIsopenTuchSund(boolean isOpen) {
        JniLib1575339859.cV(this, isOpen, 96);
    }

    public void setKeyBoardBg(int layout_bg) {
        JniLib1575339859.cV(this, layout_bg, 98);
    }

    public void setKeyboardBtDownProp(int bt_down_prop) {
        JniLib1575339859.cV(this, bt_down_prop, 99);
    }

    /**
     * 设置键盘的键体形状和按键之间的间隔
     *
     * @param keyboardKeyShape
     * @param keyboardKeySpaceDiv
     */
    public void setKeyboardStyle(int keyboardKeyShape, int keyboardKeySpaceDiv) {
        JniLib1575339859.cV(this, keyboardKeyShape, keyboardKeySpaceDiv, 100);
    }

    public boolean setLicense(String license) {
        return JniLib1575339859.cZ(this, license, 101);
    }

    public void setMaxLength(int maxLen) {
        JniLib1575339859.cV(this, maxLen, 102);
    }

    public void setMinLength(int minLen) {
        JniLib1575339859.cV(this, minLen, 103);
    }

    public void setNonce(String nonce) {
        JniLib1575339859.cV(this, nonce, 104);
    }

    protected void setPopWindowTouch(boolean touchable) {
        JniLib1575339859.cV(this, touchable, 105);
    }

    public void setRegex(String regex) {
        JniLib1575339859.cV(this, regex, 106);
    }

    public void setTouchMusic(int musicId) {
        JniLib1575339859.cV(this, musicId, 107);
    }

    public boolean setpublicKeyDER(String publicKey) {
        return JniLib1575339859.cZ(this, publicKey, 108);
    }

    public synchronized void showWindow() {
        JniLib1575339859.cV(this, 109);
    }

    public Boolean syncKBProtocol(String prot) {
        return (Boolean) JniLib1575339859.cL(this, prot, 110);
    }

    public int verify() {
        return JniLib1575339859.cI(this, 111);
    }

}
