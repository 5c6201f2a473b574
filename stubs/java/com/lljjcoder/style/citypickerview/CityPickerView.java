// Stand-in for the lljjcoder citypicker (com.lljjcoder.style.citypickerview.CityPickerView): a dialog with three
// wheels (province, city, district) over the region data in china_city_data.json, a Java resource beside this
// class; OK hands the chosen names to the listener's onSelected, Cancel or Back calls onCancel.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CityPickerView {

    private static final String DATA = "china_city_data.json";
    private static List<Node> sProvinces;

    private Context mContext;
    private CityConfig mConfig;
    private OnCityItemClickListener mListener;

    public CityPickerView() {
    }

    public void init(Context context) {
        mContext = context;
    }

    /**
     * The config is stored but never read in this stub, so the dialog always shows three wheels
     * starting at the first province. The library's picker takes its settings from this config.
     */
    public void setConfig(CityConfig config) {
        mConfig = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void showCityPicker() {
        if (mContext == null) {
            throw new IllegalStateException("CityPickerView.init(Context) was not called");
        }
        final List<Node> provinces = provinces();
        final NumberPicker provinceWheel = wheel(mContext);
        final NumberPicker cityWheel = wheel(mContext);
        final NumberPicker districtWheel = wheel(mContext);
        fill(provinceWheel, provinces);
        fill(cityWheel, provinces.get(0).children);
        fill(districtWheel, provinces.get(0).children.get(0).children);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                List<Node> cities = provinces.get(newVal).children;
                fill(cityWheel, cities);
                fill(districtWheel, cities.get(0).children);
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(districtWheel, provinces.get(provinceWheel.getValue()).children.get(newVal).children);
            }
        });
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        row.addView(provinceWheel, lp);
        row.addView(cityWheel, new LinearLayout.LayoutParams(lp));
        row.addView(districtWheel, new LinearLayout.LayoutParams(lp));

        final boolean[] chosen = {false};
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle("选择地区")
                .setView(row)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        chosen[0] = true;
                        if (mListener == null) {
                            return;
                        }
                        Node province = provinces.get(provinceWheel.getValue());
                        Node city = province.children.get(cityWheel.getValue());
                        Node district = city.children.get(districtWheel.getValue());
                        mListener.onSelected(new ProvinceBean(province.name), new CityBean(city.name),
                                new DistrictBean(district.name));
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!chosen[0] && mListener != null) {
                    mListener.onCancel();
                }
            }
        });
        dialog.show();
    }

    private static NumberPicker wheel(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private static void fill(NumberPicker picker, List<Node> nodes) {
        String[] names = new String[nodes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = nodes.get(i).name;
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
    }

    private static synchronized List<Node> provinces() {
        if (sProvinces == null) {
            try (InputStream in = CityPickerView.class.getResourceAsStream(DATA)) {
                if (in == null) {
                    throw new IllegalStateException("region data " + DATA + " is not on the classpath");
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                JSONArray array = new JSONObject(bytes.toString("UTF-8")).getJSONArray("province");
                List<Node> provinces = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject province = array.getJSONObject(i);
                    Node p = new Node(province.getString("name"));
                    JSONArray cities = province.getJSONArray("city");
                    for (int j = 0; j < cities.length(); j++) {
                        JSONObject city = cities.getJSONObject(j);
                        Node c = new Node(city.getString("name"));
                        JSONArray districts = city.getJSONArray("district");
                        for (int k = 0; k < districts.length(); k++) {
                            c.children.add(new Node(districts.getString(k)));
                        }
                        p.children.add(c);
                    }
                    provinces.add(p);
                }
                sProvinces = provinces;
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("region data " + DATA + " cannot be read", e);
            }
        }
        return sProvinces;
    }

    private static final class Node {
        final String name;
        final List<Node> children = new ArrayList<>();

        Node(String name) {
            this.name = name;
        }
    }
}
