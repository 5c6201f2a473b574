/*
 * Shows a points total that the caller passes in the "Integral" extra, and links to two other
 * screens. The title button opens WebActivity, asking it to show "integralSpecification", and the
 * detail text opens IntegralDetailActivity.
 */
package com.alsavo.yrjwash.activity.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.others.WebActivity;
import com.alsavo.yrjwash.base.BaseActivity;

@Deprecated
public class IntegralCenterActivity extends BaseActivity {

    @BindView(R.id.integralTextView)
    TextView integralTextView;
    @BindView(R.id.title_fun_tv)
    TextView titleFunTv;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_integral_center;
    }

    @Override
    protected void prepare() {
        super.prepare();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addTitleName("积分中心");
        // A missing "Integral" extra gives null, which leaves the text view empty.
        integralTextView.setText(getIntent().getStringExtra("Integral"));
        titleFunTv.setText("积分说明");
    }

    @OnClick({R.id.title_fun_tv, R.id.integralDetailTextView})
    public void onViewClicked(View view) {
        // One handler serves both bound ids, so the switch on the view id picks which screen to
        // open.
        switch (view.getId()) {
            case R.id.title_fun_tv:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("showWhat", "integralSpecification");
                startActivity(intent);
                break;
            case R.id.integralDetailTextView:
                startActivity(new Intent(this, IntegralDetailActivity.class));
                break;
        }
    }
}
