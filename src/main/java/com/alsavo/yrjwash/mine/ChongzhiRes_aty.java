/*
 * Shows the result of a recharge from intent extras read in initialized(). A "status" of "1" shows
 * the success layout with text styled by setTextColorAndSize; any other status shows the failure
 * layout. The right title button, labelled "完成" or "确认", closes the screen in both cases.
 */
package com.alsavo.yrjwash.mine;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.alsavo.yrjwash.BaseAty;
import com.alsavo.yrjwash.R;

/**
 * 类名：充值结果 1.成功状态2.失败状态
 */
public class ChongzhiRes_aty extends BaseAty {
	@ViewInject(R.id.right_title_tv)
	public TextView right_title_tv;
	@ViewInject(R.id.title_tv)
	public TextView title_tv;
	@ViewInject(R.id.layout_suc)
	LinearLayout layout_suc;
	@ViewInject(R.id.layout_fai)
	LinearLayout layout_fai;

	@ViewInject(R.id.tv_suc)
	TextView tv_suc;

	private String status;
	private String num;
	private String price;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// status is read in initialized(), which must have run before this line. Anything other
		// than "1", including an empty string, takes the failure branch.
		if (status.equals("1")) {
			title_tv.setText("充值成功");
			right_title_tv.setText("完成");
			tv_suc.setText("您成功为" + num + "充值" + price + "元");
			setTextColorAndSize(tv_suc);
			layout_suc.setVisibility(View.VISIBLE);
		} else {
			title_tv.setText("充值失败");
			right_title_tv.setText("确认");
			layout_fai.setVisibility(View.VISIBLE);
		}

		right_title_tv.setVisibility(View.VISIBLE);
		right_title_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.aty_chongzhi_success;
	}

	@Override
	protected void initialized() {
		status = getIntent().getStringExtra("status");
		num = getIntent().getStringExtra("num");
		price = getIntent().getStringExtra("price");
	}

	@Override
	protected void requestData() {

	}

	/**
	 * Styles the success text at fixed character offsets. "您成功为" is 4 characters, so 0–4 gets
	 * cz_suc1; with an 11-character num, 4–15 with cz_suc2 covers the number exactly. Offsets
	 * 17–19 get cz_suc1, and 17 to the end gets cz_suc2 over them. A num of another length shifts
	 * the text under these offsets.
	 */
	void setTextColorAndSize(TextView tv) {
		SpannableString styledText = new SpannableString(tv.getText()
				.toString());
		styledText.setSpan(new TextAppearanceSpan(this, R.style.cz_suc1), 0, 4,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		styledText.setSpan(new TextAppearanceSpan(this, R.style.cz_suc2), 4,
				15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		styledText.setSpan(new TextAppearanceSpan(this, R.style.cz_suc1), 17,
				19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		styledText.setSpan(new TextAppearanceSpan(this, R.style.cz_suc2), 17,
				tv.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.setText(styledText, TextView.BufferType.SPANNABLE);
	}
}
