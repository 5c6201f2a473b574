/*
 * Backs a list whose rows each show up to three tappable titles, taken at the same index from
 * three lists of JSON objects, and tracks which titles are selected. The constructor gives each
 * source list a parallel flag list of zeros. getView paints each title from its flag and tags it
 * with the row position. onClick flips the flag for the tapped title and then calls vcAddIds,
 * which rebuilds the selected "id" values across all three lists and hands them to the delegate
 * registered with setCell1, if one is set.
 */
package com.alsavo.yrjwash.activity.mainhome;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alsavo.yrjwash.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class vc_ddwtfk_cell extends BaseAdapter implements android.view.View.OnClickListener {

    /**
     * Per-column selection flags, index-aligned with arrayList1, 2 and 3, where 0 means unselected
     * and 1 selected. They are sized once in the constructor, so later changes to the source lists
     * are not reflected in them.
     */
    public  ArrayList<Integer> vcColorArr1, vcColorArr2, vcColorArr3;
    /**
     * The three source lists hold JSONObjects read for "title" and "id". vcSelectIdArr holds the
     * selected ids and is the same list object passed to the delegate each time, cleared and
     * refilled on every tap.
     */
    public ArrayList arrayList1,arrayList2,arrayList3,vcSelectIdArr;
    /**
     * Receiver of the selected ids. It is null until setCell1 is called; until then selections are
     * still tracked but not reported.
     */
    private vc_wdddDelegate cell1;
    public interface vc_wdddDelegate {
        /**
         * Called after every tap with the ids of all selected titles: column 1 first, then column
         * 2, then column 3, each in row order.
         */
        void cellFinsh(ArrayList arrayList);
    }

    public vc_ddwtfk_cell(ArrayList arr1, ArrayList arr2, ArrayList arr3) {
        this.arrayList1 = arr1;
        this.arrayList2 = arr2;
        this.arrayList3 = arr3;
        vcColorArr1 = new ArrayList<>();
        vcColorArr2 = new ArrayList<>();
        vcColorArr3 = new ArrayList<>();
        vcSelectIdArr = new ArrayList<>();
        // One flag per source item, starting at 0, so nothing is selected at first. An empty list
        // gets an empty flag list, and the size guards in getView and onClick then skip that
        // column.
        if (arr1.size() > 0) {
            for (int i = 0; i < arr1.size(); i++) {
                vcColorArr1.add(0);
            }
        }
        if (arr2.size() > 0) {
            for (int i = 0; i < arr2.size(); i++) {
                vcColorArr2.add(0);
            }
        }
        if (arr3.size() > 0) {
            for (int i = 0; i < arr3.size(); i++) {
                vcColorArr3.add(0);
            }
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        // Only the first list decides the row count. With sizes 3, 5 and 2, the last two entries
        // of the second list are never shown, and row 2 gets no title in its third column.
        return arrayList1.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.aaa_ddwtfk_cell, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.textView1 = (TextView) convertView.findViewById(R.id.vc_ddwtfk_cellName1);
            viewHolder.textView2 = (TextView) convertView.findViewById(R.id.vc_ddwtfk_cellName2);
            viewHolder.textView3 = (TextView) convertView.findViewById(R.id.vc_ddwtfk_cellName3);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // the row position is read back in onClick, so recycled views need the current one
        viewHolder.textView1.setTag(position);
        viewHolder.textView2.setTag(position);
        viewHolder.textView3.setTag(position);
        viewHolder.textView1.setOnClickListener(this);
        viewHolder.textView2.setOnClickListener(this);
        viewHolder.textView3.setOnClickListener(this);
        // A non-zero flag paints #56A7FC, otherwise #666666. A row without a flag, such as
        // position 2 when vcColorArr3 has two entries, falls to #666666. Every binding sets all
        // three colours because recycled views keep their old ones.
        viewHolder.textView1.setTextColor(Color.parseColor(vcColorArr1.size() > position && vcColorArr1.get(position) != 0 ? "#56A7FC" : "#666666"));
        viewHolder.textView2.setTextColor(Color.parseColor(vcColorArr2.size() > position && vcColorArr2.get(position) != 0 ? "#56A7FC" : "#666666"));
        viewHolder.textView3.setTextColor(Color.parseColor(vcColorArr3.size() > position && vcColorArr3.get(position) != 0 ? "#56A7FC" : "#666666"));
        // Each column is filled only if its list reaches this row. A missing "title" or a
        // non-JSONObject entry is caught and logged, and the text is left unchanged.
        if (arrayList1.size() > position) {
            try {
                JSONObject jsonObject = (JSONObject) arrayList1.get(position);
                viewHolder.textView1.setText(jsonObject.getString("title"));
            } catch (Exception e) {
                System.out.println("------------------vc_ddwtfk_cell arrayList1 解析失败 ：" + e);
            }
        }
        if (arrayList2.size() > position) {
            try {
                JSONObject jsonObject = (JSONObject) arrayList2.get(position);
                viewHolder.textView2.setText(jsonObject.getString("title"));
            } catch (Exception e) {
                System.out.println("------------------vc_ddwtfk_cell arrayList2 解析失败 ：" + e);
            }
        }
        if (arrayList3.size() > position) {
            try {
                JSONObject jsonObject = (JSONObject) arrayList3.get(position);
                viewHolder.textView3.setText(jsonObject.getString("title"));
            } catch (Exception e) {
                System.out.println("------------------vc_ddwtfk_cell arrayList3 解析失败 ：" + e);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        public TextView textView1, textView2, textView3;
    }

    @Override
    public void onClick(View view) {
        // The tag is the row position written in getView, and the view id tells which of the three
        // columns was tapped.
        int tag = (int) view.getTag();
        TextView tv = (TextView) view;
        if (view.getId()==R.id.vc_ddwtfk_cellName1) {
            if (vcColorArr1.size() > tag) {
                int i = vcColorArr1.get(tag);
                // Toggles 0 to 1 and 1 to 0. Flags only ever hold these two values, so exactly one
                // branch applies. For example, tapping row 1's first title twice sets
                // vcColorArr1[1] to 1 and then back to 0.
                if (i == 0) {
                    vcColorArr1.set(tag, 1);
                }
                if (i == 1) {
                    vcColorArr1.set(tag, 0);
                }
                // Color is set here on the tapped view; getView reapplies it from the flags
                // whenever a row is bound.
                if (vcColorArr1.get(tag) == 0) {
                    tv.setTextColor(Color.parseColor("#666666"));
                } else {
                    tv.setTextColor(Color.parseColor("#56A7FC"));
                }
            }
            // Runs even when the tag was out of range and no flag changed, so the delegate may
            // receive an unchanged list.
            vcAddIds();
        }
        if (view.getId()==R.id.vc_ddwtfk_cellName2) {
            if (vcColorArr2.size() > tag) {
                int i = vcColorArr2.get(tag);
                if (i == 0) {
                    vcColorArr2.set(tag, 1);
                }
                if (i == 1) {
                    vcColorArr2.set(tag, 0);
                }
                if (vcColorArr2.get(tag) == 0) {
                    tv.setTextColor(Color.parseColor("#666666"));
                } else {
                    tv.setTextColor(Color.parseColor("#56A7FC"));
                }
            }
            vcAddIds();
        }
        if (view.getId()==R.id.vc_ddwtfk_cellName3) {
            if (vcColorArr3.size() > tag) {
                int i = vcColorArr3.get(tag);
                if (i == 0) {
                    vcColorArr3.set(tag, 1);
                }
                if (i == 1) {
                    vcColorArr3.set(tag, 0);
                }
                if (vcColorArr3.get(tag) == 0) {
                    tv.setTextColor(Color.parseColor("#666666"));
                } else {
                    tv.setTextColor(Color.parseColor("#56A7FC"));
                }
            }
            vcAddIds();
        }
    }

    /**
     * Recomputes the selection from scratch instead of adding or removing one id, so the order
     * follows column then row, not tap order. Example: flags [0,1] in column 1 and [1,0] in column
     * 2 give the id of arrayList1[1] followed by the id of arrayList2[0].
     */
    public void vcAddIds() {

        // 数据更新
        vcSelectIdArr.clear();
        if (vcColorArr1.size() > 0) {
            for (int i = 0; i < vcColorArr1.size(); i++) {
                int isSelect = vcColorArr1.get(i);
                if (isSelect == 1) {
                    // 选中
                    try {
                        // An entry that is not a JSONObject or lacks "id" is logged and left out,
                        // so the reported list can be shorter than the number of set flags.
                        JSONObject jsonObject = (JSONObject) arrayList1.get(i);
                        String idStr = jsonObject.getString("id");
                        vcSelectIdArr.add(idStr);
                    } catch (Exception e) {
                        System.out.println("------------------vc_ddwtfk_cell onClick1 解析失败 ：" + e);
                    }
                }
            }
        }
        if (vcColorArr2.size() > 0) {
            for (int i = 0; i < vcColorArr2.size(); i++) {
                int isSelect = vcColorArr2.get(i);
                if (isSelect == 1) {
                    // 选中
                    try {
                        JSONObject jsonObject = (JSONObject) arrayList2.get(i);
                        String idStr = jsonObject.getString("id");
                        vcSelectIdArr.add(idStr);
                    } catch (Exception e) {
                        System.out.println("------------------vc_ddwtfk_cell onClick2 解析失败 ：" + e);
                    }
                }
            }
        }
        if (vcColorArr3.size() > 0) {
            for (int i = 0; i < vcColorArr3.size(); i++) {
                int isSelect = vcColorArr3.get(i);
                if (isSelect == 1) {
                    // 选中
                    try {
                        JSONObject jsonObject = (JSONObject) arrayList3.get(i);
                        String idStr = jsonObject.getString("id");
                        vcSelectIdArr.add(idStr);
                    } catch (Exception e) {
                        System.out.println("------------------vc_ddwtfk_cell onClick3 解析失败 ：" + e);
                    }
                }
            }
        }
        if (cell1 != null) {
            cell1.cellFinsh(vcSelectIdArr);
        }
    }

    public void setCell1(vc_wdddDelegate cell1) {
        this.cell1 = cell1;
    }
}
