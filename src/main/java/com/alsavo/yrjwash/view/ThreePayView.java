/*
 * A compound LinearLayout that inflates a payment picker holding five pay-method radio buttons, a
 * price row and a confirm text. XML attributes seed the price, the confirm text, the first checked
 * method and two hide flags, and initView pushes these fields onto the child views. Every property
 * setter goes through the overridden invalidate, so a change shows at once. Tapping a radio button
 * stores its type code in mChecked and reports it through chooseListenerBt. Tapping the confirm
 * text maps the group's current selection back to a code and reports it through chooseListener.
 */
package com.alsavo.yrjwash.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alsavo.yrjwash.R;

public class ThreePayView extends LinearLayout  implements View.OnClickListener{
    // 支付宝支付
    public static final int TYPE_ALI_PAY = 0;
    //微信支付
    public static final int TYPE_WX_PAY = 1;
     //余额支付
    public static final int TYPE_BALANCE = 3;
    /**
     * The type codes are not contiguous (0, 1, 3, 11, 14), so initView and onClick each map
     * between codes and radio-button ids, and a new method needs a case in both switches.
     */
    public static final int TYPE_WINGPAY=14;
     // 云闪付
    public static final int TYPE_YSF=11;
    TextView tvPrice;
    RadioGroup RadioGroupPay;
    TextView TvEnterPay;
    LinearLayout PriceLinearLayout;

    /**
     * Optional; every callback in onClick is skipped while it is null.
     */
    private OnChooseListener mOnChooseListener;
    private String mPrice;
    private String mEnterText;
    /**
     * Holds one of the TYPE codes. Any other value makes initView check the Ali Pay button.
     */
    private int mChecked;
    private boolean mNoEnter;
    private boolean mNoPrice;

    public ThreePayView(Context context) {
        this(context, null);
    }

    public ThreePayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreePayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating attaches the layout's children to this view, so it must come before the
        // findViewById lookups below.
        inflate(context, R.layout.view_three_pay, this);
        tvPrice= (TextView) findViewById(R.id.tvPrice);
        RadioGroupPay= (RadioGroup) findViewById(R.id.RadioGroupPay);
        findViewById(R.id.RadioButtonAliPay).setOnClickListener(this);
        findViewById(R.id.RadioButtonWxPay).setOnClickListener(this);
        findViewById(R.id.RadioButtonYSFPay).setOnClickListener(this);
        findViewById(R.id.RadioButtonWingPay).setOnClickListener(this);
        findViewById(R.id.RadioButtonBalancePay).setOnClickListener(this);
        TvEnterPay= (TextView) findViewById(R.id.TvEnterPay);
        TvEnterPay.setOnClickListener(this);
        PriceLinearLayout= (LinearLayout) findViewById(R.id.PriceLinearLayout);

        // initByAttributes must fill the fields before initView reads them; the TypedArray is
        // recycled once it has been read.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ThreePayView, defStyleAttr, 0);
        this.initByAttributes(attributes);
        attributes.recycle();
        this.initView();
    }

    protected void initView() {
        this.tvPrice.setText(this.mPrice);
        this.TvEnterPay.setText(this.mEnterText);
        // Preset to Ali Pay so that an unknown code, e.g. 7, falls to default and still checks a
        // button.
        int id = R.id.RadioButtonAliPay;
        switch (this.mChecked) {
            // 0 is the value of TYPE_ALI_PAY.
            case 0:
                id = R.id.RadioButtonAliPay;
                break;
            case TYPE_WX_PAY:
                id = R.id.RadioButtonWxPay;
                break;
            case TYPE_YSF:
                id = R.id.RadioButtonYSFPay;
                break;
            case TYPE_BALANCE:
                id = R.id.RadioButtonBalancePay;
                break;
            case TYPE_WINGPAY:
                id = R.id.RadioButtonWingPay;
                break;
            default:
                break;
        }
        // A programmatic check does not fire the buttons' click listeners, so restoring the
        // selection here never reaches OnChooseListener.
        this.RadioGroupPay.check(id);
        // 根据设置隐藏
        TvEnterPay.setVisibility(mNoEnter ? View.GONE : View.VISIBLE);
        PriceLinearLayout.setVisibility(mNoPrice ? View.GONE : View.VISIBLE);
    }

    protected void initByAttributes(TypedArray attributes) {
        // Indices are positions in the R.styleable.ThreePayView array and must follow its order.
        this.mPrice = attributes.getString(0);
        this.mEnterText = attributes.getString(2);
        // With the attribute absent, the picker starts on Ali Pay.
        this.mChecked = attributes.getInt(1, TYPE_ALI_PAY);
        this.mNoEnter =attributes.getBoolean(3,false);
        this.mNoPrice =attributes.getBoolean(4,false);
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.mOnChooseListener = onChooseListener;
    }

    public void setPrice(String price) {
        this.mPrice = price;
        // invalidate reapplies all the fields through initView, e.g. after setPrice("9.90")
        // tvPrice shows 9.90 at once.
        this.invalidate();
    }

    public String getPrice() {
        return this.mPrice;
    }

    public void setEnterText(String enterText) {
        this.mEnterText = enterText;
        this.invalidate();
    }
    public void setNoEnter(boolean noEnter){
        this.mNoEnter = noEnter;
        // With true, the next initView sets the confirm text to GONE.
        this.invalidate();
    }
    public void setNoPrice(boolean noPrice){
        this.mNoPrice = noPrice;
        this.invalidate();
    }



    public String getEnterText() {
        return this.mEnterText;
    }

    public int getChecked() {
        return this.mChecked;
    }

    public void setChecked(int checked) {
        this.mChecked = checked;
        // initView checks the matching radio button; an unmapped code selects Ali Pay while
        // getChecked still returns that code.
        this.invalidate();
    }

    @Override
    public void invalidate() {
        // Every invalidate, including framework calls, resets the texts, the selection and the
        // visibility from the fields, so the fields must stay in step with user choices.
        this.initView();
        super.invalidate();
    }

    public void NoEnterPay(){

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.TvEnterPay:
                if (mOnChooseListener != null) {
                    // Returns -1 when no button is checked; no case then matches, and mChecked
                    // keeps its earlier value.
                    int checkedRadioButtonId = RadioGroupPay.getCheckedRadioButtonId();
                    switch (checkedRadioButtonId) {
                        case R.id.RadioButtonAliPay:
                            this.mChecked = TYPE_ALI_PAY;
                            break;
                        case R.id.RadioButtonWxPay:
                            this.mChecked = TYPE_WX_PAY;
                            break;
                        case R.id.RadioButtonYSFPay:
                            this.mChecked = TYPE_YSF;
                            break;
                        case R.id.RadioButtonWingPay:
                            this.mChecked = TYPE_WINGPAY;
                            break;
                        case R.id.RadioButtonBalancePay:
                            this.mChecked = TYPE_BALANCE;
                            break;
                    }
                    // v here is the confirm text, not a radio button.
                    this.mOnChooseListener.chooseListener(this.mChecked,v);
                }
                break;
            case R.id.RadioButtonAliPay:
                // mChecked is updated even without a listener, so getChecked and later invalidate
                // calls keep the tapped choice.
                this.mChecked = TYPE_ALI_PAY;
                if (mOnChooseListener != null) {
                    mOnChooseListener.chooseListenerBt(TYPE_ALI_PAY,v);
                }
                break;
            case R.id.RadioButtonWxPay:
                this.mChecked = TYPE_WX_PAY;
                if (mOnChooseListener != null) {
                    mOnChooseListener.chooseListenerBt(TYPE_WX_PAY,v);
                }
                break;
            case R.id.RadioButtonYSFPay:
                this.mChecked = TYPE_YSF;
                if (mOnChooseListener != null) {
                    mOnChooseListener.chooseListenerBt(TYPE_YSF,v);
                }
                break;
            case R.id.RadioButtonWingPay:
                this.mChecked = TYPE_WINGPAY;
                if (mOnChooseListener != null) {
                    mOnChooseListener.chooseListenerBt(TYPE_WINGPAY,v);
                }
                break;
            case R.id.RadioButtonBalancePay:
                this.mChecked = TYPE_BALANCE;
                if (mOnChooseListener != null) {
                    mOnChooseListener.chooseListenerBt(TYPE_BALANCE,v);
                }
                break;
        }
    }

    /**
     * chooseListener answers the confirm tap; chooseListenerBt answers each radio-button tap, both
     * with a TYPE code.
     */
    public interface OnChooseListener {
        void chooseListener(int checked,View v);
        void chooseListenerBt(int checked,View v);
    }
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }
}
