/*
 * Shows a full-width numeric PIN pad anchored to the bottom of the screen and collects the digits
 * into a custom entry field. Construction builds everything through initWindow: sound, layout, key
 * bindings and listeners. Digit and delete taps change the field in onClick, and most other
 * operations (text updates, dismissal, results, configuration) go to JniLib1575339859 with the
 * dialog itself as the first argument. keyIds and keyLabels are shared by index across bindKeys,
 * onClick and the styling setters. The host is notified through editPwdClickListener when the edit
 * label is tapped and through reachMaxLengthListener when the field fills.
 */
package com.galtaria.lib_safakeyboard;

import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Process;
import android.text.Editable;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1575339859;
import com.galtaria.secsuite.keyboardguard.KbGuardJNILib;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PwdDialog extends Dialog implements View.OnClickListener,View.OnFocusChangeListener{
    /**
     * Parallel to keyLabels: the button at index i shows and enters keyLabels[i], so with the
     * default order index 9 is key_0 labelled "0".
     */
    private static final Integer[] keyIds = { R.id.key_1, R.id.key_2,
            R.id.key_3, R.id.key_4, R.id.key_5, R.id.key_6, R.id.key_7,
            R.id.key_8, R.id.key_9, R.id.key_0 };
    /**
     * Being static, any reordering made by bindKeys is shared by every PwdDialog in the process
     * and carries into dialogs created later.
     */
    private static String[] keyLabels = { "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "0" };
    /**
     * Read only by bindKeys, which runs once during construction, so changing this afterwards does
     * not relabel the keys.
     */
    private boolean shuffleKeys;
    private int keyboardMode;
    private LayoutInflater inflater;
    private PwdEidtTextCoustonView pwdEditText;
    private TextView editPwdLabel;
    private ImageView closeButton;
    private LinearLayout popupLayout;
    private View rootView;

    private boolean ready = false;
    private KbGuardJNILib kbGuard;
    /**
     * Applied to the field by applyMaxLength while the window is being built.
     */
    private int pwdLength = 6;
    /**
     * Checked in onClick before each tap is handled; it stays off until setIsopenTuchSund(true) is
     * called.
     */
    private boolean touchSoundEnabled;
    //按钮音效
    private int clickSoundId;
    private SoundPool soundPool;
    //回调接口
    private editPwdClickListener pwdClickListener;
    private reachMaxLengthListener maxLengthListener;
    private WebView webView;
    private Context context;
    public static interface editPwdClickListener{
        void  editPwdClick();
    }
    public  void setEditPwdClickListener(editPwdClickListener clickListener){
        this.pwdClickListener=clickListener;
    }
    public static interface reachMaxLengthListener{
        void reachMaxLength();
    }
    public  void setReachMaxLengthListener(reachMaxLengthListener maxLengthListener){
        this.maxLengthListener=maxLengthListener;
    }
    public PwdDialog(Context context) {
        super(context);
        // initWindow runs inside the constructor and uses context for the SoundPool and the
        // inflater, so context must be assigned before that call.
        this.context=context;
        initWindow();
    }
    public PwdDialog(Context context, int themeResId){
        super(context,themeResId);
        this.context=context;
        initWindow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @JavascriptInterface
    public void initWindow(){

        // FLAG_SECURE blocks screenshots and display on non-secure outputs, which keeps the
        // entered digits out of screen captures.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // If DeviceUtil reports an emulator, the process ends here before any view is built.
        if (DeviceUtil.isRunningInEmualtor()){
            Process.killProcess(Process.myPid());
        }
        // SoundPool.load is asynchronous, so a tap that comes before loading finishes may play
        // nothing.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        clickSoundId = soundPool.load(context, R.raw.dtmf, 1);
        //渲染布局文件
        inflater = LayoutInflater.from(context);
        rootView =inflater.inflate(R.layout.poppwdinput, null);
        // Attaching the view is what gives rootView the layout params read next; their width is
        // then set to the full screen width in pixels.
        setContentView(rootView);
        ViewGroup.LayoutParams vl = rootView.getLayoutParams();
        vl.width = context.getResources().getDisplayMetrics().widthPixels;
        rootView.setLayoutParams(vl);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.sec_BottomDialog_Animation);
        // 获取控件
        popupLayout = (LinearLayout) rootView.findViewById(R.id.ll_popw);
        closeButton=(ImageView)rootView.findViewById(R.id.img_close);
        closeButton.setOnClickListener(this);
        bindKeys(rootView);

        editPwdLabel=(TextView)rootView.findViewById(R.id.tv_edit_pwd);
        editPwdLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //回调的监听
                if (pwdClickListener!=null){
                    pwdClickListener.editPwdClick();
                }
            }
        });
        pwdEditText=(PwdEidtTextCoustonView) rootView.findViewById(R.id.imePasswordEdit);
        pwdEditText.setEidtPwdTag(0);
        pwdEditText.setOnFocusChangeListener(this);
        // TYPE_NULL stops the system soft keyboard from opening for this field, so digits arrive
        // only through this dialog's own keys.
        pwdEditText.setInputType(InputType.TYPE_NULL);
        applyMaxLength(pwdLength);
        pwdEditText.setClickable(false);
        // Fired by the field once its length reaches the maximum and forwarded to
        // maxLengthListener only when one is set.
        pwdEditText.setOnEidtTextChangeListener(new PwdEidtTextCoustonView.OnEidtTextChangeListener() {
            @Override
            @JavascriptInterface
            public void onEidtTextLengthFull() {
                if (maxLengthListener!=null){
                    maxLengthListener.reachMaxLength();
                }

            }
        });
    }
    protected void setKeyboardMode(int keyboardMode){
        this.keyboardMode=keyboardMode;
    }

    protected void setWebView(WebView webView) {
        this.webView = webView;
    }

    private void bindKeys(View vg) {

        if (shuffleKeys) {
            // Arrays.asList is backed by keyLabels, so the shuffle reorders the array in place,
            // and toArray writes into that same array because the sizes match.
            List<String> labels = Arrays.asList(keyLabels);
            Collections.shuffle(labels);
            keyLabels = labels.toArray(keyLabels);
        }
        // The digit keys and key_del share this dialog as their listener, and onClick tells them
        // apart by view id.
        for (int i = 0; i < keyIds.length; i++) {
            Button keyButton=(Button)vg.findViewById(keyIds[i]);
            keyButton.setText(String.format(Locale.getDefault(),"%s",keyLabels[i]));
            keyButton.setOnClickListener(this);
        }
        vg.findViewById(R.id.key_del).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The sound plays before the id is dispatched, so it is heard for delete and close as well
        // as for digits.
        if (touchSoundEnabled) soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
        int id =v.getId();
        // Delete removes the character just before the cursor. For example, with "123" and the
        // cursor at 2 it removes "2". Nothing is removed at offset 0, and notifyTextChanged runs
        // only after a character is actually removed.
        if (id==R.id.key_del){
            if (pwdEditText.getText().length() > 0) {
                int offset = pwdEditText.getSelectionStart();
                if (offset > 0) {
                    pwdEditText.getText().delete(offset - 1, offset);
                    notifyTextChanged();
                }
            }
        }else if (id==R.id.tv_edit_pwd){
        }else if (id==R.id.img_close){
            dismiss();
        }else{
            // The cursor offset is captured before appendDigit runs, and the "." below is inserted
            // at that earlier offset.
            int offset = pwdEditText.getSelectionStart();
            for (int i = 0; i < keyIds.length; i++) {
                // Ids in keyIds are distinct, so each tap matches at most one index and calls
                // appendDigit at most once.
                if(id==keyIds[i]){
                    appendDigit(keyLabels[i]);
                }
            }
            Editable text = pwdEditText.getEditableText();
            text.insert(offset, ".");
        }
    }

    /**
     * A resource id of 0 leaves the keys unchanged. Only the ten digit keys are styled, not
     * key_del, and rootView must already exist, which construction ensures.
     */
    protected void setKeyBackground(int id) {
        if (id != 0) {
            for (int keyId : keyIds) {
                Button button=(Button)rootView.findViewById(keyId);
                button.setBackgroundResource(id);
            }
        }
    }

    protected void setKeyTextColor(int id) {
        if (id != 0) {
            for (int keyId : keyIds) {
                Button button=(Button)rootView.findViewById(keyId);
                button.setTextColor(context.getResources().getColor(id));
            }
        }
    }

    // 播放按键音效
    public void setIsopenTuchSund(boolean isOpen) {
        this.touchSoundEnabled = isOpen;
    }

    // 按键触摸效果
    public void setKeyboardBtDownProp(int touchType) {
        // The selector background is applied on every call, and touchType 1 also sets the digit
        // text to black.
        setKeyBackground(R.drawable.key_bg_color_selector);
        if (touchType == 1) {
            setKeyBackground(R.drawable.key_bg_color_selector);
            setKeyTextColor(R.color.black);
        }
    }

    // The methods below are dispatched to native code; the last argument selects the implementation.
    private void notifyTextChanged() {
        JniLib1575339859.cV(this, 58);
    }
    private void appendDigit(String digit) {
        JniLib1575339859.cV(this, digit, 59);
    }
    private void applyMaxLength(int pwdLengthTemp) {
        JniLib1575339859.cV(this, pwdLengthTemp, 60);
    }

    public void clear(){
        JniLib1575339859.cV(this,38);
    }

    /**
     * The close button reaches this override too; it does not call super.dismiss() itself.
     */
    @Override
    public void dismiss(){
        JniLib1575339859.cV(this,39);
    }

    public String getChecksum(int ref){
        // The native call returns an Object, which is cast to String, and ref is passed through
        // unchanged.
        return (String) JniLib1575339859.cL(this, ref, 40);
    }

    public String getEncResult() throws UnsupportedEncodingException {
        return (String) JniLib1575339859.cL(this, 41);
    }

    public String getKbProtocol(){
        return (String) JniLib1575339859.cL(this, 42);
    }

    public String getLastErrorCode(){
        return (String) JniLib1575339859.cL(this, 43);
    }

    public int getPwdlength(){
        // Returns the int result of the native call rather than the length of the field's text.
        return JniLib1575339859.cI(this,  44);
    }

    public long getVersion(){
        return JniLib1575339859.cJ(this,  45);
    }

    public boolean initialize(KbGuradAttr attr){
        // attr is handed to native code unchanged, and the boolean result comes back from there.
        return JniLib1575339859.cZ(this, attr, 46);
    }

    public void onDestroy(){
        JniLib1575339859.cV(this,  47);
    }

    @Override
    public void onFocusChange(View view, boolean paramBoolean){
        // Focus changes on the entry field are forwarded together with the view and its new focus
        // state.
        JniLib1575339859.cV(this,view,paramBoolean, 48);
    }

    public void setAlgorithmMode(int mode){
        JniLib1575339859.cV(this, mode, 49);
    }

    public void setDictionaryFilter(String filterStr){
        JniLib1575339859.cV(this,filterStr, 50);
    }

    public boolean setLicense(String s){
        return JniLib1575339859.cZ(this, s, 51);
    }

    public void setNonce(String le){
        JniLib1575339859.cV(this, le, 52);
    }

    public void setRegex(String str){
        JniLib1575339859.cV(this, str, 53);
    }

    public void setTouchMusic(int num){
        JniLib1575339859.cV(this, num, 54);
    }
    public boolean setpublicKeyDER(String pubKeyDerStr){
        return JniLib1575339859.cZ(this, pubKeyDerStr, 55);
    }

    public boolean syncKBProtocol(String pubKeyDerStr){
        return JniLib1575339859.cZ(this, pubKeyDerStr, 56);
    }

    public int verify(){
        return JniLib1575339859.cI(this,57);
    }
}
