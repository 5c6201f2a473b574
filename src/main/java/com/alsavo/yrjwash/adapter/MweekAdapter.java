/*
 * Lays out a row of numbered day cells for a sign-in period, with one cell per day up to the
 * bean's total. Cells before the current day get a signed background, and later cells listed in
 * the bean's hits get a gift background. The last cell hides its trailing spacer. Each new holder
 * sizes that spacer from the screen width, so mActivity must be set before any holder is created.
 * setDate only swaps the bean, and nothing here redraws the list.
 */
package com.alsavo.yrjwash.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseAdapter;
import com.alsavo.yrjwash.entity.bean.PersonalSignBean;

public class MweekAdapter extends BaseAdapter<MweekAdapter.ViewHolder> {
    private int sizeL;
    private PersonalSignBean.DataBean dataBean;
    private Activity mActivity;

    public MweekAdapter(Activity activity,PersonalSignBean.DataBean dataBean) {
        this.dataBean = dataBean;
        this.mActivity = activity;
    }

    public void setDate( PersonalSignBean.DataBean dataBean){
        this.dataBean = null;
        this.dataBean=dataBean;
    }

    /**
     * Row holder whose spacer view width is fixed once, when the holder is built.
     */
    class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.tvSignState)
        TextView tvSignState;
        @BindView(R.id.textView82)
        TextView textView82;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            int unitwidth = 0;
            WindowManager wm = mActivity.getWindowManager();
            DisplayMetrics  outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            int width = outMetrics.widthPixels;
            // spacer width depends on screen width
            if (width < 1080){
                unitwidth=width-60-455;
            }else {
                unitwidth=width-60-665;
            }
            ViewGroup.LayoutParams layoutParams = textView82.getLayoutParams();
            // Integer division by six: a 1080-pixel-wide screen gives (1080-60-665)/6 = 59 pixels,
            // and a 720-pixel one gives (720-60-455)/6 = 34.
            layoutParams.width = unitwidth/6;
            textView82.setLayoutParams(layoutParams);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sign_week_bottom_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Labels are 1-based, so position 0 shows "1". The signed and gift branches below clear
        // the label again.
        holder.tvSignState.setText(position + 1+"");
        // curr is parsed on every bind and must be numeric, or parseInt throws. With curr "3",
        // positions 0 to 2 are drawn as signed.
        if(position<Integer.parseInt(dataBean.getCurr())){
            holder.tvSignState.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.ic_is_sign_bg));
            holder.tvSignState.setText("");
        }else {
            // Each hit is compared with the 1-based day number, so a hit of "5" marks position 4
            // with the gift background.
            for (int i = 0; i <dataBean.getHits().length; i++) {
                if((position+1)==Integer.parseInt(dataBean.getHits()[i])){
                    holder.tvSignState.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.ic_is_sibn_gift_bg));
                    holder.tvSignState.setText("");
                }
            }
        }
        // Only the cell whose 1-based number equals total hides its spacer. With total "7", that
        // is position 6.
        if((position+1)==Integer.parseInt(dataBean.getTotal())){
            holder.textView82.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null bean gives an empty list; otherwise total is parsed as the row count.
        return dataBean==null?0:Integer.parseInt(dataBean.getTotal());
    }
}
