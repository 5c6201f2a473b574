/*
 * A numeric password pad whose layout and listeners are set up in initWindow from styled
 * attributes. It either builds a PopupWindow or inflates into this view itself. Digit and delete
 * taps reach onClick, which plays an optional sound, reports the real digit through notifyDigit
 * and puts a placeholder into pwdEditText. Window control, encryption results and configuration
 * are forwarded to JniLib1575339859 with a distinct trailing integer for each method. The emulator
 * check and the secure-window flag are applied before any view is built.
 */
package com.galtaria.lib_safakeyboard;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.media.SoundPool;
import android.os.Process;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bangcle.andJni.JniLib1575339859;
import com.galtaria.secsuite.keyboardguard.KbGuardJNILib;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PopupPwdInputWindow extends LinearLayout
  implements View.OnClickListener, View.OnFocusChangeListener
{
  /**
   * Entries of keyIds and keyLabels are paired by index, so position i of both arrays describes
   * the same button.
   */
  private static final Integer[] keyIds = { Integer.valueOf(R.id.key_1), Integer.valueOf(R.id.key_2), Integer.valueOf(R.id.key_3), Integer.valueOf(R.id.key_4), Integer.valueOf(R.id.key_5), Integer.valueOf(R.id.key_6), Integer.valueOf(R.id.key_7), Integer.valueOf(R.id.key_8), Integer.valueOf(R.id.key_9), Integer.valueOf(R.id.key_0) };
  /**
   * keyLabels is static, so a shuffle changes the labels for every instance that binds keys
   * afterwards, and each later shuffle starts from the order the previous one left.
   */
  private static String[] keyLabels = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "0" };
  private Context context;
  private boolean initialized = false;
  private KbGuardJNILib kbGuard;
  private ImageView closeButton;
  private PwdEidtTextCoustonView pwdEditText;
  private TextView editPwdText;
  private int maxLength = 6;
  private LayoutInflater inflater;
  private View rootView;
  private editPwdClickListener editPwdListener;
  private closeBtnListener closeListener;
  private reachMaxLengthListener maxLengthListener;
  private Activity activity;
  private PopupWindow popupWindow;
  private int flag;
  private WebView webView;
  private boolean touchSoundEnabled;
  private SoundPool soundPool;
  private int soundId;
  private boolean shuffleKeys;

  public PopupPwdInputWindow(Context context)
  {
    super(context);
  }

  public PopupPwdInputWindow(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    // Only this constructor runs initWindow. With the single-argument constructor, rootView,
    // pwdEditText and soundPool stay null.
    initWindow(attrs);
  }

  public void setEditPwdClickListener(editPwdClickListener listener) {
    this.editPwdListener = listener;
  }

  public void setReachMaxLengthListener(reachMaxLengthListener listener) {
    this.maxLengthListener = listener;
  }

  public void setOnCloseBtnClick(closeBtnListener listener) {
    this.closeListener = listener;
  }

  @JavascriptInterface
  public void initWindow(AttributeSet attrs) {
    this.context = getContext();
    this.activity = ((Activity)this.context);

    // Keep the window content out of screenshots
    this.activity.getWindow().addFlags(8192);

    // When DeviceUtil reports an emulator, the process kills itself before any view is built.
    if (DeviceUtil.isRunningInEmualtor())
    {
      Process.killProcess(Process.myPid());

    }

      // The pool allows 10 streams of type 1. The loaded soundId is played by onClick when the
      // touch sound is enabled.
      soundPool = new SoundPool(10, 1, 5);
      soundId = soundPool.load(this.context, R.raw.dtmf, 1);

      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PopupPwdInputWindow);
      if (typedArray != null) {
          // show_keyboard_by_pop defaults to true. In that case the layout goes into a detached
          // PopupWindow, full width (-1) and wrap-content height (-2), with soft input mode 16.
          // Otherwise the layout is inflated into this view and its keys are bound.
          if (typedArray.getBoolean(R.styleable.PopupPwdInputWindow_show_keyboard_by_pop, true))
          {
              this.inflater = LayoutInflater.from(this.context);
              this.rootView = this.inflater.inflate(R.layout.poppwdinput, null);
              this.popupWindow = new PopupWindow(this.rootView, -1, -2);
              this.popupWindow.setAnimationStyle(R.style.sec_animation);
              this.popupWindow.setSoftInputMode(16);
              this.popupWindow.setOutsideTouchable(true);
              this.popupWindow.setFocusable(true);

              this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
              {
                   @Override
                   public void onDismiss() {
                       // Inside these anonymous listeners, this refers to the listener object, not
                       // the window, so the listener is what is passed on.
                       JniLib1575339859.cV(this, 4);
                   }
              });
              this.closeButton = ((ImageView)this.rootView.findViewById(R.id.img_close));
              this.closeButton.setOnClickListener(new View.OnClickListener()
              {
                   @Override
                   public void onClick(View view)
                   {
                       JniLib1575339859.cV(this, view, 5);
                   }
              });
          }
          else
          {
              this.rootView = ((LayoutInflater)getContext().getSystemService("layout_inflater")).inflate(R.layout.poppwdinput_two, this);
              bindKeys(this.rootView);
              this.closeButton = ((ImageView)this.rootView.findViewById(R.id.img_close));
              this.closeButton.setOnClickListener(new View.OnClickListener()
              {
                   @Override
                   public void onClick(View view)
                   {
                       JniLib1575339859.cV(this, view, 6);
                   }
              });
          }
      }


    // rootView was set by whichever branch ran above, so these lookups search that branch's
    // layout.
    this.editPwdText = ((TextView)this.rootView.findViewById(R.id.tv_edit_pwd));
    this.editPwdText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            JniLib1575339859.cV(this, view, 7);
        }
    });
    this.pwdEditText = ((PwdEidtTextCoustonView)this.rootView.findViewById(R.id.imePasswordEdit));
    this.pwdEditText.setEidtPwdTag(0);
    this.pwdEditText.setOnFocusChangeListener(this);
    // Input type 0 stops the system keyboard from opening for this field, so text enters it only
    // through onClick.
    this.pwdEditText.setInputType(0);
    setMaxLength(this.maxLength);

    this.pwdEditText.setClickable(false);

    this.pwdEditText.setOnEidtTextChangeListener(new PwdEidtTextCoustonView.OnEditTextChangeListener()
    {
      @Override
      @JavascriptInterface
      public void onEidtTextLengthFull()
      {
          JniLib1575339859.cV(this, 8);
      }
    });
    // The TypedArray is recycled last because the branch choice above still reads from it.
    typedArray.recycle();
  }

  protected void setFlag(int flag)
  {
    this.flag = flag;
  }

  protected void setWebv(WebView webView) {
    this.webView = webView;
  }

  private void bindKeys(View view)
  {
    // Arrays.asList is backed by keyLabels, so the shuffle reorders the static array itself, and
    // toArray writes back into that same array.
    if (this.shuffleKeys)
    {
      List labels = Arrays.asList(keyLabels);
      Collections.shuffle(labels);
      keyLabels = (String[])labels.toArray(keyLabels);
    }

    // Each button shows the label at its index. After a shuffle that placed "7" first, key_1 shows
    // 7, and tapping it reports "7".
    for (int i = 0; i < keyIds.length; i++)
    {
      Button button = (Button)view.findViewById(keyIds[i].intValue());
      button.setText(String.format(Locale.getDefault(), "%s", new Object[] { keyLabels[i] }));
      button.setOnClickListener(this);
    }
    view.findViewById(R.id.key_del).setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    int del = view.getId();
    if (this.touchSoundEnabled) {
      // The sound plays for every click routed here, including delete.
      this.soundPool.play(this.soundId, 1.0F, 1.0F, 0, 0, 1.0F);
    }
    if (del == R.id.key_del) {
      if (this.pwdEditText.getText().length() > 0) {
        int start = this.pwdEditText.getSelectionStart();
        // Only the character before the cursor is removed, and notifyDelete fires only when there
        // is one. With three placeholders and the cursor at 3, index 2 is deleted.
        if (start > 0) {
          this.pwdEditText.getText().delete(start - 1, start);
          notifyDelete();
        }
      }
    } else if ((del != R.id.tv_edit_pwd) && (del != R.id.img_close)) {
      // The cursor is read before notifyDigit runs, and the placeholder goes in at that saved
      // position.
      int cursorPos = this.pwdEditText.getSelectionStart();
      for (int i = 0; i < keyIds.length; i++) {
        if (del == keyIds[i].intValue()) {
          notifyDigit(keyLabels[i]);
        }
      }
      // The visible field only shows a placeholder per digit
      this.pwdEditText.getEditableText().insert(cursorPos, ".");
    }
  }

  protected void setNumKeyBg(int backColor) {
    // Zero means keep the current background. Only the ten digit keys change; key_del does not.
    if (backColor != 0)
      for (int i = 0; i < keyIds.length; i++) {
        int mKeyBt = keyIds[i].intValue();
        ((Button)this.rootView.findViewById(mKeyBt)).setBackgroundResource(backColor);
      }
  }

  protected void setNumKeyTextColor(int txtcolor)
  {
    // txtcolor is a color resource id, resolved through getResources().getColor; zero leaves the
    // colors unchanged.
    if (txtcolor != 0)
      for (int i = 0; i < keyIds.length; i++) {
        int mKeyBt = keyIds[i].intValue();
        ((Button)this.rootView.findViewById(mKeyBt)).setTextColor(getResources().getColor(txtcolor));
      }
  }

  public void setIsopenTuchSund(boolean isOpenTouchSound)
  {
      this.touchSoundEnabled = isOpenTouchSound;
  }

  public void setKeyboardBtDownProp(int keyboardMode) {
    // Only mode 1 changes anything, applying the selector background and black text to the digit
    // keys.
    if (keyboardMode == 1) {
      setNumKeyBg(R.drawable.key_bg_color_selector);
      setNumKeyTextColor(R.color.black);
    }
  }

  private void notifyDelete() {
    JniLib1575339859.cV(this, 32);
  }

  private void notifyDigit(String digit) {
    JniLib1575339859.cV(this, digit, 33);
  }

  private void setDisorderKeyBoard(boolean disorder) {
    JniLib1575339859.cV(this, disorder, 34);
  }

  private void setMaxLength(int length) {
    JniLib1575339859.cV(this, length, 35);
  }

  public interface closeBtnListener
  {
     void onCloseBtnClick();
  }

  public interface reachMaxLengthListener
  {
     void reachMaxLength();
  }

  public interface editPwdClickListener
  {
     void editPwdClick();
  }

  /**
   * This method and the public ones that follow all forward this instance, any argument and their
   * own trailing integer to JniLib1575339859. Where a typed value is returned, they cast the
   * result.
   */
  public void clear() {
    JniLib1575339859.cV(this, 9);
  }

  public boolean closeWindow() {
    return JniLib1575339859.cZ(this, 10);
  }

  public String getChecksum(int type) {
    return (String) JniLib1575339859.cL(this, type, 11);
  }

  public String getEncResult() throws UnsupportedEncodingException {
    return (String) JniLib1575339859.cL(this, 12);
  }

  public String getKbProtocol() {
    return (String) JniLib1575339859.cL(this, 13);
  }

  public String getLastErrorCode() {
    return (String) JniLib1575339859.cL(this, 14);
  }

  public int getPwdlength() {
    return JniLib1575339859.cI(this, 15);
  }

  public long getVersion() {
    return JniLib1575339859.cJ(this, 16);
  }

  public boolean initialize(KbGuradAttr attr) {
    return JniLib1575339859.cZ(this, attr, 17);
  }

  public Boolean isWindowShowing() {
    return (Boolean) JniLib1575339859.cL(this, 18);
  }

  public void onDestroy() {
    JniLib1575339859.cV(this, 19);
  }

  @Override
  protected void onDetachedFromWindow() {
    JniLib1575339859.cV(this, 20);
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    JniLib1575339859.cV(this, view, hasFocus, 21);
  }

  public void setAlgorithmMode(int mode) {
    JniLib1575339859.cV(this, mode, 22);
  }

  public void setDictionaryFilter(String filter) {
    JniLib1575339859.cV(this, filter, 23);
  }

  public boolean setLicense(String license) {
    return JniLib1575339859.cZ(this, license, 24);
  }

  public void setNonce(String nonce) {
    JniLib1575339859.cV(this, nonce, 25);
  }

  public void setRegex(String regex) {
    JniLib1575339859.cV(this, regex, 26);
  }

  public void setTouchMusic(int music) {
    JniLib1575339859.cV(this, music, 27);
  }

  public boolean setpublicKeyDER(String publicKeyDer) {
    return JniLib1575339859.cZ(this, publicKeyDer, 28);
  }

  public void showWindow() {
    JniLib1575339859.cV(this, 29);
  }

  public boolean syncKBProtocol(String protocol) {
    return JniLib1575339859.cZ(this, protocol, 30);
  }

  public int verify() {
    return JniLib1575339859.cI(this, 31);
  }
}
