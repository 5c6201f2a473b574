/*
 * Turns four fixed text views in the activity into independent toggles and records which ones are
 * selected. Each view is a key in a map to its option record; a click flips that record's flag,
 * restyles the view, adjusts a running count and calls the callback with the count before the
 * general state notification. The checked option codes can be read back as strings.
 */
package com.alsavo.yrjwash.viewHelper;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alsavo.yrjwash.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MalfunctionMachine implements View.OnClickListener {
    public interface MalfunctionMachineCallBack extends StateChangenotification {
        void machineDataIsComplete(int selectNum);
    }

    /**
     * Pairs a view with its selection flag and the code string reported by getCheckedMachineList.
     */
    public static class FaultOption {
        View v;
        boolean isCheck = false;
        String type;

        public FaultOption(View v, boolean isCheck, String type) {
            this.v = v;
            this.isCheck = isCheck;
            this.type = type;
        }
    }

    TextView L1, L2, R1, R2;
    /**
     * Only the four views registered in the constructor have entries.
     */
    Map<View, FaultOption> map = new HashMap<>();

    //视图
    private Activity activity;
    private MalfunctionMachineCallBack mCallBack;

    //计数
    private int mSelectNum = 0;

    public MalfunctionMachine(Activity activity) {
        this.activity = activity;
        L1 = activity.findViewById(R.id.tv_l1);
        L1.setOnClickListener(this);
        L2 = activity.findViewById(R.id.tv_l2);
        L2.setOnClickListener(this);
        R1 = activity.findViewById(R.id.tv_r1);
        R1.setOnClickListener(this);
        R2 = activity.findViewById(R.id.tv_r2);
        R2.setOnClickListener(this);

        map.put(L1, new FaultOption(L1, false, "L1"));
        map.put(L2, new FaultOption(L2, false, "L2"));
        map.put(R1, new FaultOption(R1, false, "R1"));
        map.put(R2, new FaultOption(R2, false, "R2"));
    }

    public void setMalfunctionMachineCallBack(MalfunctionMachineCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    private void callBack() {
        if (mCallBack == null) {
            return;
        }
        mCallBack.machineDataIsComplete(mSelectNum);
        mCallBack.onStateChangenotification();
    }

    /**
     * Order follows HashMap iteration, not L1, L2, R1, R2; empty when nothing is selected.
     */
    public List<String> getCheckedMachineList() {
        List<String> list = new ArrayList<>();
        for (Map.Entry<View, FaultOption> item : map.entrySet()) {
            if (item.getValue() != null && item.getValue().isCheck) {
                list.add(item.getValue().type);
            }
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        // Only the four option ids toggle; any other view given this listener is ignored.
        switch (v.getId()) {
            case R.id.tv_l1:
            case R.id.tv_l2:
            case R.id.tv_r1:
            case R.id.tv_r2:
                changeTheChecked(v);
                callBack();
                break;
            default:
                break;
        }
    }

    /**
     * Returns the live map, so changes made through it affect later clicks and
     * getCheckedMachineList.
     */
    public Map<View, FaultOption> getOption() {
        return map;
    }

    /**
     * Example: checking L1 and then R2 gives a count of 2, and unchecking L1 afterwards gives 1.
     */
    private void changeTheChecked(View v) {
        FaultOption faultOption = map.get(v);
        boolean b = faultOption.isCheck;
        if (b) {//只计算点击事件带的数据
            mSelectNum--;
        } else {
            mSelectNum++;
        }
        faultOption.isCheck = !faultOption.isCheck;
        b = faultOption.isCheck;
        matchingBackground(v, b);
    }

    private void matchingBackground(View v, boolean check) {
        int res;
        int textColor;
        if (check) {
            res = R.drawable.shape_checked;
            textColor = activity.getResources().getColor(R.color.white);
        } else {
            res = R.drawable.shape_unchecked;
            textColor = activity.getResources().getColor(R.color.grey_3);
        }
        v.setBackgroundResource(res);
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            tv.setTextColor(textColor);
        }
    }
}
