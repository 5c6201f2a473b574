/*
 * A full on-screen keyboard view for password entry, with letter, symbol and number pages, that
 * types each tapped key's value into a PwdInputEditText via setKeyBoard and deletes via deleteKey.
 * Static value arrays pair index for index with key id arrays: the refresh methods write the
 * labels, can shuffle the values first, and register the listeners, and onClick looks up the
 * tapped id's index to read the value for the current keyboardMode. onTouch shows a preview popup
 * while a letter or symbol key is held and runs the shift-key single or double tap logic. Style
 * setters change backgrounds and colors, where 0 means leave the default. Several methods hand
 * their work to the native call JniLib1575339859.cV, passing this instance, their arguments and a
 * fixed integer.
 */
package com.galtaria.lib_safakeyboard;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1575339859;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 安全键盘Controller
 */
public final class SafeFullKeyboard extends FrameLayout implements View.OnClickListener, View.OnTouchListener {

    /**
     * Index i here, in letterLayoutIds and in letterValues refers to the same key, so all three
     * arrays must keep the same order and length of 26.
     */
    private static final Integer[] letterKeyIds = {R.id.key_q, R.id.key_w, R.id.key_e, R.id.key_r, R.id.key_t, R.id.key_y, R.id.key_u, R.id.key_i,
            R.id.key_o, R.id.key_p, R.id.key_a, R.id.key_s, R.id.key_d, R.id.key_f, R.id.key_g, R.id.key_h, R.id.key_j, R.id.key_k, R.id.key_l,
            R.id.key_z, R.id.key_x, R.id.key_c, R.id.key_v, R.id.key_b, R.id.key_n, R.id.key_m,};

    private static final Integer[] letterLayoutIds = {R.id.ll_q, R.id.ll_w, R.id.ll_e, R.id.ll_r, R.id.ll_t, R.id.ll_y, R.id.ll_u, R.id.ll_i,
            R.id.ll_o, R.id.ll_p, R.id.ll_a, R.id.ll_s, R.id.ll_d, R.id.ll_f, R.id.ll_g, R.id.ll_h, R.id.ll_j, R.id.ll_k, R.id.ll_l,
            R.id.ll_z, R.id.ll_x, R.id.ll_c, R.id.ll_v, R.id.ll_b, R.id.ll_n, R.id.ll_m,};

    /**
     * Not final because the refresh methods shuffle it in place; being static, a shuffled order is
     * shared by every keyboard instance in the process, and onClick reads the value at the same
     * index as the label shown.
     */
    private static String[] letterValues = {"q", "w", "e", "r", "t", "y", "u", "i",
            "o", "p", "a", "s", "d", "f", "g", "h", "j", "k", "l", "z", "x", "c", "v", "b", "n", "m",
    };

    /**
     * Three rows of 10, 10 and 5 keys; the 25 entries line up by index with symbolLayoutIds,
     * symbolValues and shiftSymbolValues.
     */
    private static Integer[] symbolKeyIds = {R.id.key_chr_11, R.id.key_chr_12, R.id.key_chr_13, R.id.key_chr_14, R.id.key_chr_15,
            R.id.key_chr_16, R.id.key_chr_17, R.id.key_chr_18, R.id.key_chr_19, R.id.key_chr_1a, R.id.key_chr_21, R.id.key_chr_22,
            R.id.key_chr_23, R.id.key_chr_24, R.id.key_chr_25, R.id.key_chr_26, R.id.key_chr_27, R.id.key_chr_28, R.id.key_chr_29,
            R.id.key_chr_2a, R.id.key_chr_31, R.id.key_chr_32, R.id.key_chr_33, R.id.key_chr_34, R.id.key_chr_35,};

    private static Integer[] symbolLayoutIds = {R.id.ll_chr_11, R.id.ll_chr_12, R.id.ll_chr_13, R.id.ll_chr_14, R.id.ll_chr_15,
            R.id.ll_chr_16, R.id.ll_chr_17, R.id.ll_chr_18, R.id.ll_chr_19, R.id.ll_chr_1a, R.id.ll_chr_21, R.id.ll_chr_22, R.id.ll_chr_23,
            R.id.ll_chr_24, R.id.ll_chr_25, R.id.ll_chr_26, R.id.ll_chr_27, R.id.ll_chr_28, R.id.ll_chr_29, R.id.ll_chr_2a, R.id.ll_chr_31,
            R.id.ll_chr_32, R.id.ll_chr_33, R.id.ll_chr_34, R.id.ll_chr_35,};

    /**
     * Page-one symbol values, selected by onClick in MODE_CHR_1; shuffled in place when shuffling
     * is on.
     */
    private static String[] symbolValues = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
            "-", "/", ":", ";", "(", ")", "$", "&", "@", "\"", ".", ",", "?", "!", "'",};

    /**
     * Page-two values for MODE_CHR_2; the last five entries repeat those of symbolValues, so the
     * bottom symbol row types the same characters on both pages.
     */
    private static String[] shiftSymbolValues = {"[", "]", "{", "}", "#", "%", "^", "*", "+",
            "=", "_", "\\", "|", "~", "<", ">", "€", "£", "¥", "•", ".", ",", "?", "!", "'",};

    /**
     * Ten number keys paired by index with numValues, which layoutNumKeys may shuffle.
     */
    private static final Integer[] numKeyIds = {R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7, R.id.key_8, R.id.key_9,
            R.id.key_0};
    private static String[] numValues = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0",
    };


    /**
     * Receives every typed value and delete; it must be set through setPasswordInput before any
     * key is tapped, because every input branch of onClick calls it without a null check.
     */
    protected PwdInputEditText passwordInput;
    /**
     * 0是收起键盘事件，非0是完成事件
     */
    private int finishButtonMode;
    private LinearLayout symbolRow3, letterRow1, letterRow2, letterRow3, selectedRow, symbolRow1, symbolRow2;
    /**
     * Created with room for 10 streams on the system stream; touchSoundId is the sample onClick
     * plays when touchSoundEnabled is set.
     */
    private SoundPool soundPool;
    private int touchSoundId;
    //按键预览大小
    private final int previewSize = 200;
    private TextView previewText;
    private Context context;
    /**
     * ABC_LOW, ABC_UP (caps lock) and ABC_ONELETTERUP (the next letter only is uppercase) pick the
     * letter case in onClick; CHR_1 and CHR_2 pick symbolValues or shiftSymbolValues; NUM picks
     * numValues.
     */
    private enum KeyboardMode {
        MODE_ABC_LOW, MODE_ABC_UP, MODE_ABC_ONELETTERUP, MODE_CHR_1, MODE_CHR_2, MODE_NUM
    }

    private KeyboardMode keyboardMode;
    /**
     * Holds the 26 letter key ids followed by the 25 symbol key ids; onTouch uses it to decide
     * which keys get a preview, and the bulk style setters use it to reach all 51 keys.
     */
    private List<Integer> allKeyIds;
    /**
     * 建立回调接口，用于当用户按下完成按钮时通知系统
     */
    private FinishButtonListener finishButtonListener;

    //按下效果属性，为0时显示按键预览
    private int keyDownAction;
    //此变量表明改方法是否要进行键值交换
    private boolean shuffleNeeded;
    //声音播放
    private boolean touchSoundEnabled;
    // 双击大写键标记（锁定大写）
    private boolean oneShotUpper;
    // “a/A”键点击计数
    private int upperTapCount;
    //字母按键背景
    private int letterKeyBg;
    //字母按键字体颜色
    private int letterKeyTextColor;

    //大写和按下的背景
    private int uppercaseKeyBg;
    /**
     * Background resources used for the shift key in each case state; 0 means fall back to the
     * built-in selector and mipmap icon.
     */
    private int lowercaseKeyBg;
    private int oneLetterUppercaseKeyBg;
    /**
     * Stored so getKeyBoardBg can report it; 0 means the layout's own backgrounds are kept.
     */
    private int keyBoardBg;

    /**
     * Builds the views first, because applyDefaultStyle and every setter look keys up with
     * findViewById on the inflated layout.
     */
    protected SafeFullKeyboard(Context context) {
        super(context);
        this.context = context;
        initViews();
        applyDefaultStyle(0, 0);
    }


    protected SafeFullKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        applyDefaultStyle(0, 0);
    }

    /**
     * 设置当用户按下完成按钮时回调的监听接口，通常用来通知系统已完成输入
     *
     */

    public void setOnFinishButtonEvent(FinishButtonListener mFinishButtonEvent) {
        this.finishButtonListener = mFinishButtonEvent;
    }

    /**
     * 完成事件接口
     */
    public interface FinishButtonListener {
        void onFinishButtonClick();
    }

    protected void setPasswordInput(PwdInputEditText passwordInput) {
        this.passwordInput = passwordInput;
    }

    /**
     * Sets up the sound, replaces any children with the inflated keyboard layout, registers click
     * listeners for the fixed keys and fills allKeyIds; letter, symbol and number keys only get
     * listeners later, in their refresh or layout methods.
     */
    private void initViews() {
        // Loading is asynchronous, so a tap made before the sample finishes loading may play
        // nothing.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        touchSoundId = soundPool.load(context, R.raw.dtmf, 1);
        // Clearing children first keeps a second call from stacking another copy of the layout in
        // this FrameLayout.
        removeAllViews();
        allKeyIds = new ArrayList<>();

        View kbView = inflate(getContext(), R.layout.keyboard, null);
        addView(kbView);
        previewText = findViewById(R.id.txt_preview);
        letterRow1 = findViewById(R.id.re1_layout1);
        letterRow2 = findViewById(R.id.re1_layout2);
        letterRow3 = findViewById(R.id.re1_layout3);
        symbolRow1 = findViewById(R.id.symbol_layout1);
        symbolRow2 = findViewById(R.id.symbol_layout2);
        symbolRow3 = findViewById(R.id.symbol_layout3);

        findViewById(R.id.key_del).setOnClickListener(this);
        int[] ordinaryKeys = {R.id.key_upper, R.id.key_abc_del, R.id.key_space, R.id.key_enter};
        for (int key : ordinaryKeys) {
            findViewById(key).setOnClickListener(this);
        }

        ((ImageView) findViewById(R.id.key_upper)).setOnTouchListener(this);

        // Page-switch keys: the symbol-page delete key, the symbol page toggle and the ABC/123
        // toggle, all routed through onClick.
        int[] switchKeys = {R.id.key_symbol_del, R.id.key_symbol_2, R.id.key_abc123};
        for (int key : switchKeys) {
            findViewById(key).setOnClickListener(this);
        }

        // Letters are added before symbols, so allKeyIds ends up as 26 letter ids then 25 symbol
        // ids.
        for (int ord : letterKeyIds) {
            allKeyIds.add(ord);
        }
        for (int symbl : symbolKeyIds) {
            allKeyIds.add(symbl);
        }
    }


    /**
     * 切换数字符号
     *
     */
    private void toggleSymbolPage(KeyboardMode currentMode) {
        // Any mode other than CHR_1 lands on page one; from CHR_1 it goes to page two and the
        // toggle key reads "123" so it can lead back.
        if (currentMode == KeyboardMode.MODE_CHR_1) {
            keyboardMode = KeyboardMode.MODE_CHR_2;
            ((Button) findViewById(R.id.key_symbol_2)).setText("123");
            refreshSymbolKeys(shiftSymbolValues);
        } else {
            keyboardMode = KeyboardMode.MODE_CHR_1;
            ((Button) findViewById(R.id.key_symbol_2)).setText
                    (getResources().getString(R.string.safe_keyboard_key_symbol));
            refreshSymbolKeys(symbolValues);
        }
    }

    /**
     * 初始化数字字符值
     */
    protected void layoutNumKeys() {
        //是否交换键值
        if (shuffleNeeded) {
            // Arrays.asList is backed by numValues, so the shuffle already reorders the array
            // itself; toArray then copies the same order back into it.
            List list = Arrays.asList(numValues);
            Collections.shuffle(list);
            list.toArray(numValues);
        }
        //初始化数字键盘按钮
        for (int i = 0; i < numKeyIds.length; i++) {
            // Labels come from the possibly shuffled numValues, so label i and the value onClick
            // sends for key i always match.
            final int keyId = numKeyIds[i];
            Button button = findViewById(keyId);
            button.setText(String.format(Locale.getDefault(), "%s", numValues[i]));
            button.setOnClickListener(this);
        }
    }


    /**
     * 初始化字母值
     */
    protected void refreshLetterKeys(boolean shiftmode) {
        // 是否交换键值
        if (shuffleNeeded) {
            // Reshuffles on every refresh when shuffling is on, so letters move each time the
            // letter page is rebuilt, and the new order persists in the static array.
            List list = Arrays.asList(letterValues);
            Collections.shuffle(list);
            list.toArray(letterValues);
        }
        // 初始化字母键盘按钮
        for (int i = 0; i < letterKeyIds.length; i++) {
            // The label is uppercased only for display in shift mode; letterValues itself stays
            // lowercase, and onClick applies the case itself.
            int keyId = letterKeyIds[i];
            Button button = findViewById(keyId);
            if (shiftmode) {
                button.setText(letterValues[i].toUpperCase());
            } else {
                button.setText(letterValues[i]);
            }
            button.setOnClickListener(this);
            button.setOnTouchListener(this);
        }
    }

    /**
     * 初始化符号值
     */
    protected void refreshSymbolKeys(String[] symblValues) {
        // 是否交换键值
        if (shuffleNeeded) {
            // Shuffles whichever array was passed in place, so onClick, which indexes the same
            // static array for the current page, keeps matching the labels.
            List list = Arrays.asList(symblValues);
            Collections.shuffle(list);
            list.toArray(symblValues);
        }
        // 初始化符号键盘按钮
        for (int i = 0; i < symbolKeyIds.length; i++) {
            int keyId = symbolKeyIds[i];
            Button button = findViewById(keyId);
            button.setText(symblValues[i]);
            button.setOnClickListener(this);
            button.setOnTouchListener(this);
        }
    }

    /**
     * 设置键盘类型
     */
    private void setmKeyBoardType(int TYPE) {
        // 0 gives lowercase letters, 1 the number pad, 2 symbol page one and 3 caps-locked
        // letters; any other value leaves views and mode unchanged.
        switch (TYPE) {
            case 0:
                //初始化默认小写
                keyboardMode = KeyboardMode.MODE_ABC_LOW;
                // Exactly one of kb_num, kb_abc and kb_symbol is shown; the shared bottom row
                // kb_commonkey is hidden only on the number pad.
                findViewById(R.id.kb_num).setVisibility(GONE);
                findViewById(R.id.kb_abc).setVisibility(VISIBLE);
                findViewById(R.id.kb_symbol).setVisibility(GONE);
                findViewById(R.id.kb_commonkey).setVisibility(VISIBLE);
                if (uppercaseKeyBg != 0) {
                    setUpperKeyBackground((ImageView) findViewById(R.id.key_upper), uppercaseKeyBg);
                    ((ImageView) findViewById(R.id.key_upper)).setImageDrawable(null);
                } else {
                    ((ImageView) findViewById(R.id.key_upper)).setBackgroundResource(R.drawable.dark_round_bg_selector);
                    ((ImageView) findViewById(R.id.key_upper)).setImageDrawable
                            (getResources().getDrawable(R.mipmap.lowercase));
                }
                ((Button) findViewById(R.id.key_abc123)).setText(getResources().getString(R.string.safe_keyboard_key_num));
                // refreshLetterKeys runs afterwards and writes the final labels, after any
                // shuffle, so the visible letters follow the new order.
                updateLetterLabels(false);
                refreshLetterKeys(false);
                break;
            case 1:
                //此处初始化数字键盘
                keyboardMode = KeyboardMode.MODE_NUM;
                findViewById(R.id.kb_num).setVisibility(VISIBLE);
                findViewById(R.id.kb_abc).setVisibility(GONE);
                findViewById(R.id.kb_symbol).setVisibility(GONE);
                findViewById(R.id.kb_commonkey).setVisibility(GONE);
                // Only the number pad registers the number keys' click listeners, so those keys do
                // nothing until this has run once.
                layoutNumKeys();
                break;
            case 2:
                //此处初始化默认符号键盘
                keyboardMode = KeyboardMode.MODE_CHR_1;
                findViewById(R.id.kb_num).setVisibility(GONE);
                findViewById(R.id.kb_abc).setVisibility(GONE);
                findViewById(R.id.kb_symbol).setVisibility(VISIBLE);
                findViewById(R.id.kb_commonkey).setVisibility(VISIBLE);
                ((Button) findViewById(R.id.key_symbol_2)).setText
                        (getResources().getString(R.string.safe_keyboard_key_symbol));
                // Always starts on page one, which is also what the toggle key's label assumes.
                refreshSymbolKeys(symbolValues);
                ((Button) findViewById(R.id.key_abc123)).setText(getResources().getString(R.string.safe_keyboard_key_abc));
                break;
            case 3:
                //此处初始化全大写
                keyboardMode = KeyboardMode.MODE_ABC_UP;
                findViewById(R.id.kb_num).setVisibility(GONE);
                findViewById(R.id.kb_abc).setVisibility(VISIBLE);
                findViewById(R.id.kb_symbol).setVisibility(GONE);
                findViewById(R.id.kb_commonkey).setVisibility(VISIBLE);
                ((ImageView) findViewById(R.id.key_upper)).setBackgroundResource(R.drawable.white_round_bg_selector);
                ((ImageView) findViewById(R.id.key_upper)).setImageDrawable
                        (getResources().getDrawable(R.mipmap.case_lock));
                // Labels are uppercased here, and MODE_ABC_UP makes onClick send uppercase values,
                // so display and input agree.
                refreshLetterKeys(true);
                ((Button) findViewById(R.id.key_abc123)).setText(getResources().getString(R.string.safe_keyboard_key_num));
                break;
        }
    }

    /**
     * 大小写转换
     */
    private void toggleUpperCase() {
        // Called by onTouch; oneShotUpper decides whether a tap from lowercase locks caps or
        // uppercases just the next letter, while any uppercase mode returns to lowercase.
        switch (keyboardMode) {
            case MODE_ABC_LOW:
                // Set true only by the second tap of a quick double tap in onTouch; the delayed
                // single-tap path clears it before calling here.
                if (oneShotUpper) {
                    //双击切换锁定大写
                    keyboardMode = KeyboardMode.MODE_ABC_UP;
                    if (uppercaseKeyBg != 0) {
                        setUpperKeyBackground((ImageView) findViewById(R.id.key_upper), uppercaseKeyBg);
                        ((ImageView) findViewById(R.id.key_upper)).setImageDrawable(null);
                    } else {
                        ((ImageView) findViewById(R.id.key_upper)).setBackgroundResource(R.drawable.white_round_bg_selector);
                        ((ImageView) findViewById(R.id.key_upper)).setImageDrawable
                                (getResources().getDrawable(R.mipmap.case_lock));
                    }
                } else {
                    //单击切换一次性大写
                    keyboardMode = KeyboardMode.MODE_ABC_ONELETTERUP;
                    if (oneLetterUppercaseKeyBg != 0) {
                        setUpperKeyBackground((ImageView) findViewById(R.id.key_upper), oneLetterUppercaseKeyBg);
                        ((ImageView) findViewById(R.id.key_upper)).setImageDrawable(null);
                    } else {
                        ((ImageView) findViewById(R.id.key_upper)).setBackgroundResource(R.drawable.white_round_bg_selector);
                        ((ImageView) findViewById(R.id.key_upper)).setImageDrawable
                                (getResources().getDrawable(R.mipmap.keyboard_lowercase));
                    }
                }
                // Only labels change here; the stored values stay lowercase and onClick uppercases
                // them per mode.
                updateLetterLabels(true);
                break;
            case MODE_ABC_UP:
            case MODE_ABC_ONELETTERUP:
                // 当前为大写：切换到小写
                keyboardMode = KeyboardMode.MODE_ABC_LOW;
                // A custom lowercase background replaces the icon entirely, otherwise the default
                // dark selector and lowercase icon are restored.
                if (lowercaseKeyBg != 0) {
                    setUpperKeyBackground((ImageView) findViewById(R.id.key_upper), lowercaseKeyBg);
                    ((ImageView) findViewById(R.id.key_upper)).setImageDrawable(null);
                } else {
                    ((ImageView) findViewById(R.id.key_upper)).setBackgroundResource(R.drawable.dark_round_bg_selector);
                    ((ImageView) findViewById(R.id.key_upper)).setImageDrawable
                            (getResources().getDrawable(R.mipmap.lowercase));
                }
                updateLetterLabels(false);
                break;
            default:
                // Number and symbol modes ignore the shift toggle.
                return;
        }

    }

    /**
     * 更新字母键标签（大小写）
     */
    private void updateLetterLabels(boolean upper) {
        // Reads letterValues in its current, possibly shuffled order, so labels stay aligned with
        // the values onClick will send.
        for (int i = 0; i < letterKeyIds.length; i++) {
            String letter = letterValues[i];
            String label = upper ? letter.toUpperCase() : letter.toLowerCase();
            ((TextView) findViewById(letterKeyIds[i])).setText(label);
        }
    }

    /**
     * 键盘按键点击
     */
    @Override
    public void onClick(View v) {
        // Plays at full volume on both channels, with no loop and normal rate, before any key
        // handling.
        if (touchSoundEnabled) {
            soundPool.play(touchSoundId, 1f, 1f, 0, 0, 1f);
        }
        int id = v.getId();
        if (id == R.id.key_space) {
            passwordInput.setKeyBoard(" ");
        } else if (id == R.id.key_del || id == R.id.key_abc_del || id == R.id.key_symbol_del) {
            // Delete keys from the number, letter and symbol pages all remove through the same
            // call.
            passwordInput.deleteKey();
        } else if (id == R.id.key_upper) {
            // 大小写切换在onTouch中处理
        } else if (id == R.id.key_abc123) {
            // Shift taps are handled in onTouch on ACTION_UP, which returns false so this click
            // still arrives and is deliberately ignored; the ABC/123 page switch happens natively.
            toggleNumAbcPage();
        } else if (id == R.id.key_enter) {
            // finishButtonMode 0 closes the input window; any other value notifies
            // finishButtonListener, and nothing happens if no listener was set.
            if (finishButtonMode == 0) {   //收起键盘事件
                passwordInput.closeWindow();
            } else {                        //完成事件
                if (finishButtonListener != null) {
                    finishButtonListener.onFinishButtonClick();
                }
            }
        } else if (id == R.id.key_symbol_2) {
            toggleSymbolPage(keyboardMode);
        } else {
            // Any other id is taken as a value key: a linear search finds its index in the id
            // array for the current mode, and an id not found there, position -1, is ignored.
            switch (keyboardMode) {
                case MODE_ABC_LOW: {
                    int position = -1;
                    for (int i = 0; i < letterKeyIds.length; i++) {
                        if (id == letterKeyIds[i]) {
                            position = i;
                            break;
                        }
                    }
                    if (position != -1) {
                        String text = letterValues[position];
                        passwordInput.setKeyBoard(text);
                    }
                    break;
                }

                case MODE_ABC_UP: {
                    int position = -1;
                    for (int i = 0; i < letterKeyIds.length; i++) {
                        if (id == letterKeyIds[i]) {
                            position = i;
                            break;
                        }
                    }
                    if (position != -1) {
                        String text = letterValues[position].toUpperCase();
                        passwordInput.setKeyBoard(text);
                    }
                    break;
                }

                case MODE_ABC_ONELETTERUP: {
                    int position = -1;
                    for (int i = 0; i < letterKeyIds.length; i++) {
                        if (id == letterKeyIds[i]) {
                            position = i;
                            break;
                        }
                    }
                    // Sends one uppercase letter and then drops back to lowercase, e.g. shift tap
                    // then "a" gives "A", and the next "a" gives "a".
                    if (position != -1) {
                        String text = letterValues[position].toUpperCase();
                        passwordInput.setKeyBoard(text);
                        // 一次性大写模式完成后切回小写
                        keyboardMode = KeyboardMode.MODE_ABC_LOW;
                        // Same restore as toggleUpperCase's lowercase branch, so the shift key
                        // looks the same whichever way lowercase was reached.
                        if (lowercaseKeyBg != 0) {
                            setUpperKeyBackground((ImageView) findViewById(R.id.key_upper), lowercaseKeyBg);
                            ((ImageView) findViewById(R.id.key_upper)).setImageDrawable(null);
                        } else {
                            ((ImageView) findViewById(R.id.key_upper)).setImageDrawable
                                    (getResources().getDrawable(R.mipmap.lowercase));
                            ((ImageView) findViewById(R.id.key_upper)).setBackgroundResource(R.drawable.dark_round_bg_selector);
                        }
                        updateLetterLabels(false);
                    }
                    break;
                }

                case MODE_CHR_1: {
                    int position = -1;
                    for (int i = 0; i < symbolKeyIds.length; i++) {
                        if (id == symbolKeyIds[i]) {
                            position = i;
                            break;
                        }
                    }
                    if (position != -1) {
                        // The value comes from the same static array refreshSymbolKeys labelled,
                        // so a shuffled key still types its shown symbol.
                        passwordInput.setKeyBoard(symbolValues[position]);
                    }
                    break;
                }

                case MODE_CHR_2: {
                    int position = -1;
                    for (int i = 0; i < symbolKeyIds.length; i++) {
                        if (id == symbolKeyIds[i]) {
                            position = i;
                            break;
                        }
                    }
                    if (position != -1) {
                        passwordInput.setKeyBoard(shiftSymbolValues[position]);
                    }
                    break;
                }

                // Number keys are matched against numKeyIds, which layoutNumKeys paired with
                // numValues.
                case MODE_NUM: {
                    int position = -1;
                    for (int i = 0; i < numKeyIds.length; i++) {
                        if (id == numKeyIds[i]) {
                            position = i;
                            break;
                        }
                    }
                    if (position != -1) {
                        passwordInput.setKeyBoard(numValues[position]);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 设置按下效果
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false at the end lets the view keep its pressed state and still receive
        // onClick.
        int id = v.getId();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Previews show only when keyDownAction is 0 and the key is a letter or symbol
                // key.
                if (keyDownAction == 0) {
                    if (allKeyIds.contains(id)) {
                        Button btn = (Button) findViewById(v.getId());
                        // The button tag, set in the layout, tells which row the key is in: lay1
                        // to lay3 for letters, slay1 to slay3 for symbols.
                        if (btn.getTag().equals("lay1") || btn.getTag().equals("lay2") || btn.getTag().equals("lay3")) {
                            int p = 0;
                            // Finds the key's index to pick its wrapper layout from
                            // letterLayoutIds; without a break the last match wins, and ids are
                            // unique so that is the only match.
                            for (int i = 0; i < letterKeyIds.length; i++) {
                                if (id == letterKeyIds[i]) {
                                    p = i;
                                }
                            }
                            selectedRow = findViewById(letterLayoutIds[p]);
                        } else if (btn.getTag().equals("slay1") || btn.getTag().equals("slay2") || btn.getTag().equals("slay3")) {
                            int p = 0;
                            for (int i = 0; i < symbolKeyIds.length; i++) {
                                if (id == symbolKeyIds[i]) {
                                    p = i;
                                }
                            }
                            selectedRow = findViewById(symbolLayoutIds[p]);
                        }

                        int marginLeft = (selectedRow.getWidth() - previewText.getWidth()) / 2;
                        //设置预览图并设置按键状态
                        if (btn.getTag().equals("lay1")) {
                            // The leftmost and rightmost keys of a row use the left and right
                            // variant popup backgrounds so the bubble stays inside the keyboard;
                            // offsets are given in dp and scaled by
                            // DeviceUtil.dp2px_WidthAdaptive.
                            if (id == R.id.key_q) {
                                showKeyPopup(R.mipmap.keyboard_pupbg_l, letterRow1,
                                        DeviceUtil.dp2px_WidthAdaptive(context,3.1f), btn,
                                        DeviceUtil.dp2px_WidthAdaptive(context,32));

                            } else if (id == R.id.key_p) {
                                showKeyPopup(R.mipmap.keyboard_pupbg_r, letterRow1,
                                        DeviceUtil.dp2px_WidthAdaptive(context,28.5f), btn,
                                        DeviceUtil.dp2px_WidthAdaptive(context,32));

                            } else {
                                showKeyPopup(R.mipmap.keyboard_pupbg, letterRow1,
                                        DeviceUtil.dp2px_WidthAdaptive(context,16.5f), btn,
                                        DeviceUtil.dp2px_WidthAdaptive(context,33));

                            }
                        } else if (btn.getTag().equals("lay2")) {
                            if (id == R.id.key_a) {
                                showKeyPopup(R.mipmap.keyboard_pupbg_l, letterRow2,
                                        DeviceUtil.dp2px_WidthAdaptive(context,3.5f), btn,
                                        DeviceUtil.dp2px_WidthAdaptive(context,35.5f));

                            } else if (id == R.id.key_l) {
                                showKeyPopup(R.mipmap.keyboard_pupbg_r, letterRow2,
                                        DeviceUtil.dp2px_WidthAdaptive(context,32.5f), btn,
                                        DeviceUtil.dp2px_WidthAdaptive(context,36.5f));

                            } else {
                                showKeyPopup(R.mipmap.keyboard_pupbg, letterRow2,
                                        DeviceUtil.dp2px_WidthAdaptive(context,16.5f), btn,
                                        DeviceUtil.dp2px_WidthAdaptive(context,33));

                            }
                        } else if (btn.getTag().equals("lay3")) {
                            showKeyPopup(R.mipmap.keyboard_pupbg, letterRow3,
                                    DeviceUtil.dp2px_WidthAdaptive(context,18.5f), btn,
                                    DeviceUtil.dp2px_WidthAdaptive(context,37));

                        } else if (btn.getTag().equals("slay1")) {
                            if (id == R.id.key_chr_11) {
                                showKeyPopup(R.mipmap.keyboard_pupbg_l, symbolRow1,
                                        DeviceUtil.dp2px_WidthAdaptive(context,4f), btn,
                                        DeviceUtil.dp2px_WidthAdaptive(context,33.2f));

                            } else if (id == R.id.key_chr_1a) {
                                showKeyPopup(R.mipmap.keyboard_pupbg_r, symbolRow1,
                                        DeviceUtil.dp2px_WidthAdaptive(context,29.2f), btn,
                                        DeviceUtil.dp2px_WidthAdaptive(context,32.5f));

                            } else {
                                showKeyPopup(R.mipmap.keyboard_pupbg, symbolRow1,
                                        DeviceUtil.dp2px_WidthAdaptive(context,16.2f), btn,
                                        DeviceUtil.dp2px_WidthAdaptive(context,32.5f));

                            }
                        } else if (btn.getTag().equals("slay2")) {
                            if (id == R.id.key_chr_21) {
                                showKeyPopup(R.mipmap.keyboard_pupbg_l, symbolRow2,
                                        DeviceUtil.dp2px_WidthAdaptive(context,3.2f), btn,
                                        DeviceUtil.dp2px_WidthAdaptive(context,32));

                            } else if (id == R.id.key_chr_2a) {
                                showKeyPopup(R.mipmap.keyboard_pupbg_r, symbolRow2,
                                        DeviceUtil.dp2px_WidthAdaptive(context,29), btn,
                                        DeviceUtil.dp2px_WidthAdaptive(context,32));

                            } else {
                                showKeyPopup(R.mipmap.keyboard_pupbg, symbolRow2,
                                        DeviceUtil.dp2px_WidthAdaptive(context,16.2f), btn,
                                        DeviceUtil.dp2px_WidthAdaptive(context,32.5f));

                            }
                        } else if (btn.getTag().equals("slay3")) {
                            showKeyPopup(R.mipmap.keyboard_pupbg, symbolRow3,
                                    DeviceUtil.dp2px_WidthAdaptive(context,21), btn,
                                    DeviceUtil.dp2px_WidthAdaptive(context,42));

                        }
                        // The preview shows the button's current label, so it already reflects
                        // case and any shuffle.
                        previewText.setText(btn.getText());
                        previewText.setTextColor(Color.BLACK);
                        previewText.setVisibility(VISIBLE);
                    }
                }
                break;

            // Only ACTION_DOWN and ACTION_UP are handled; other actions fall through to return
            // false.
            case MotionEvent.ACTION_UP:
                if (id == R.id.key_upper) {
                    // From caps lock a single tap unlocks at once, with no double-tap wait.
                    if (keyboardMode == KeyboardMode.MODE_ABC_UP) {
                        toggleUpperCase();
                    } else {
                        // upperTapCount counts taps in the current window: the first starts a 300
                        // ms timer, the second within that time is a double tap, and later taps
                        // before the reset do nothing.
                        int skipAction = upperTapCount;
                        upperTapCount++;
                        if (skipAction == 0) {
                            // The timer runs on the handler of the touch thread; if a double tap
                            // already locked caps it does nothing but reset the count, otherwise
                            // it treats the gesture as a single tap.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Trace from lowercase: one tap then 300 ms gives ONELETTERUP;
                                    // two quick taps lock MODE_ABC_UP on the second tap and this
                                    // check keeps the timer from undoing it.
                                    if (keyboardMode != KeyboardMode.MODE_ABC_UP) {
                                        oneShotUpper = false;
                                        toggleUpperCase();
                                    }
                                    upperTapCount = 0;
                                }
                            }, 300);
                        } else if (skipAction == 1) {
                            // Makes toggleUpperCase go from lowercase straight to caps lock.
                            oneShotUpper = true;
                            toggleUpperCase();
                        }
                    }
                } else {
                    // Hides the preview whenever a letter or symbol key is released, whether or
                    // not it was shown.
                    if (allKeyIds.contains(id)) {
                        previewText.setVisibility(GONE);
                    }
                }
        }

        // Not consuming the event lets onClick fire for the same tap, which does the actual
        // typing.
        return false;
    }

    /**
     * 设置字母、符号的按键背景
     */
    protected void setLetterAndSymbleKeyBg(int keyBg) {
        // Stored even when 0, and 0 means keep the layout's backgrounds for all 51 letter and
        // symbol keys.
        letterKeyBg = keyBg;
        if (keyBg == 0) {
            return;
        }
        View btkey;
        for (int i = 0; i < allKeyIds.size(); i++) {
            btkey = findViewById(allKeyIds.get(i));
            btkey.setBackgroundResource(keyBg);
        }
    }

    /**
     * 设置数字的按键背景
     */
    protected void setNumKeyBg(int keyBg) {
        // 0 means keep the current backgrounds of the ten number keys.
        if (keyBg == 0) {
            return;
        }
        View btkey;
        for (int i = 0; i < numKeyIds.length; i++) {
            btkey = findViewById(numKeyIds[i]);
            btkey.setBackgroundResource(keyBg);
        }
    }

    /**
     * 是否声音按键反馈
     */
    protected void setIsopenTuchSund(boolean openTuchSund) {
        this.touchSoundEnabled = openTuchSund;
    }

    /**
     * 数字按键字体颜色
     */
    protected void setNumKeyTextColor(int numKeyTextColor) {
        // 0 means keep the default number key text color.
        if (numKeyTextColor == 0) {
            return;
        }
        for (int i = 0; i < numKeyIds.length; i++) {
            int keyId = numKeyIds[i];
        }
    }

    /**
     * 字母、符号按键字体颜色
     */

    protected void setLetterAndSymbleKeyTextColor(int letterKeyTextColor) {
        // The argument is a color resource id, resolved through getResources().getColor for each
        // letter and symbol key; 0 means keep the default.
        this.letterKeyTextColor = letterKeyTextColor;
        if (letterKeyTextColor == 0) {
            return;
        }
        Button button;
        for (int i = 0; i < allKeyIds.size(); i++) {
            button = findViewById(allKeyIds.get(i));
            button.setTextColor(getResources().getColor(letterKeyTextColor));
        }
    }

    /**
     * 设置键盘背景色
     */
    protected int getKeyBoardBg() {
        // Returns the last value given to setKeyBoardBg, 0 if none was set.
        return keyBoardBg;
    }

    protected void setKeyBoardBg(int keyBoardBg) {
        this.keyBoardBg = keyBoardBg;
        // A nonzero background is applied to the four keyboard containers, and the number keys and
        // number delete key switch to transparent selectors so it shows through.
        if (keyBoardBg != 0) {

            ((RelativeLayout) findViewById(R.id.re1)).setBackgroundResource(keyBoardBg);
            ((RelativeLayout) findViewById(R.id.rl_symbol)).setBackgroundResource(keyBoardBg);
            ((LinearLayout) findViewById(R.id.layoutNum)).setBackgroundResource(keyBoardBg);
            ((LinearLayout) findViewById(R.id.ll_keyboard_content)).setBackgroundResource(keyBoardBg);
            setNumKeyBg(R.drawable.transparent_num_key_bg_color_selector);
            ((ImageView) findViewById(R.id.key_del)).setBackgroundResource(R.drawable.transparent_key_bg_color_selector);
        }
    }

    /**
     * 小写按键背景
     */
    protected void setLowercaseKeybg(int lowercaseKeybg) {
        // Applied right away, since the keyboard starts in lowercase, and the icon is cleared so
        // only the background shows; toggleUpperCase also reuses this value.
        this.lowercaseKeyBg = lowercaseKeybg;
        if (lowercaseKeybg != 0) {

            ((ImageView) findViewById(R.id.key_upper)).setImageDrawable(null);
            ((ImageView) findViewById(R.id.key_upper)).setBackgroundResource(lowercaseKeybg);
        }
    }

    /**
     * 大写按键背景选择
     */

    protected void setUppercaseKeybg(int uppercaseKeybg) {
        // Only stored; toggleUpperCase and setmKeyBoardType case 0 apply it the next time caps
        // lock is shown.
        this.uppercaseKeyBg = uppercaseKeybg;
    }

    /**
     * 设置点击一次是大写生效的背景色
     */
    protected void setoneLetterUppercaseKeybg(int onLetteruppercaseKeybg) {

        // Only stored; toggleUpperCase applies it when a single tap enters one-letter uppercase.
        this.oneLetterUppercaseKeyBg = onLetteruppercaseKeybg;
    }

    /**
     * 设置字母、符号键盘删除键背景图片
     */
    protected void setLetterDeleteKeyBg(int letterdeleteKeyBg) {
        ((ImageView) findViewById(R.id.key_abc_del)).setBackgroundResource(0);
        ((ImageView) findViewById(R.id.key_symbol_del)).setBackgroundResource(0);
        ((ImageView) findViewById(R.id.key_abc_del)).setImageDrawable(getResources().getDrawable(letterdeleteKeyBg));
        ((ImageView) findViewById(R.id.key_symbol_del)).setImageDrawable(getResources().getDrawable(letterdeleteKeyBg));

    }

    /**
     * 设置数字键盘删除键背景
     */
    protected void setNumDeleteKeyBg(int numDeletekeyBg) {
        ((ImageView) findViewById(R.id.key_del)).setBackgroundResource(0);
        ((ImageView) findViewById(R.id.key_del)).setImageDrawable(getResources().getDrawable(numDeletekeyBg));

    }

    /**
     * 设置按键背景属性
     */
    protected void setKeyboardBtDownProp(int i) {
        // 0 turns on the key previews in onTouch; the call also resets the number key backgrounds
        // and the text colors to their defaults.
        keyDownAction = i;
        //初始化数字按键背景
        setNumKeyBg(R.drawable.key_bg_color_selector);
        //初始化数字按键字体颜色
        setNumKeyTextColor(R.color.black);
        //初始化字母按键按键字体颜色
        setLetterAndSymbleKeyTextColor(R.color.black);
    }

    /**
     * 设置完成按键事件
     */

    public void setFinishButtonEventTag(int finishButtonEventTag, String finishBtnTxt) {
        // The label is changed only when finishBtnTxt is not null, so null keeps the current text.
        this.finishButtonMode = finishButtonEventTag;
        if (finishBtnTxt != null) {
            Button finishButton = (Button) findViewById(R.id.key_enter);
            finishButton.setText(finishBtnTxt);
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Attachment handling goes to the native call with this instance.
        JniLib1575339859.cV(this, 118);
    }

    /**
     * 键盘键值混乱
     */
    protected void setShuffleNeeded(boolean shuffleNeeded) {
        // Despite the field of the same name, this setter does not assign shuffleNeeded in Java;
        // it passes the flag to the native call.
        JniLib1575339859.cV(this, shuffleNeeded, 119);
    }

    /**
     * 设置声音
     */
    protected void setTouchMusic(int touchMusic) {
        // The sound resource id goes to the native call.
        JniLib1575339859.cV(this, touchMusic, 120);
    }

    private void showKeyPopup(int bg, View row, int marginLeft, Button btn, int marginLeft2) {
        // Receives the popup background, the row, the two dp-scaled offsets and the pressed button
        // from onTouch, and passes them to the native call.
        JniLib1575339859.cV(this, bg, row, marginLeft, btn, marginLeft2, 121);
    }

    private void setUpperKeyBackground(View image, int bg) {
        // Used by every custom shift-key background branch, which then clears the icon image
        // itself.
        JniLib1575339859.cV(this, image, bg, 122);
    }

    private void toggleNumAbcPage() {
        // Called from onClick for the ABC/123 key; the page switch runs in the native call.
        JniLib1575339859.cV(this, 123);
    }

    protected void applyDefaultStyle(int keyBoardType, int styleFlag) {
        // Both constructors call this with 0 and 0 right after initViews.
        JniLib1575339859.cV(this, keyBoardType, styleFlag, 117);
    }
}
