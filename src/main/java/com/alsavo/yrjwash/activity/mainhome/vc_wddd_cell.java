/*
 * Backs a list of order rows, each a JSONObject at the same index in vcCellArr, with an expand
 * flag per row in vcSelectArr. getView inflates or reuses a row and rebuilds its expandable area
 * from the order's "iot" entries, plus its "workorder" entries when is_has_work_order is 1. It
 * then shows or hides that area by the flag and fills the order text and two status colors. The
 * feedback text in each row carries its position as a tag; onClick reads it back, flattens the
 * same order into two string lists and opens vc_ddwtfk with them, using the Context captured in
 * getView.
 */
package com.alsavo.yrjwash.activity.mainhome;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsavo.yrjwash.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts both as the row source and as the click listener for every row's feedback text, so one
 * listener instance serves all positions and tells them apart by tag.
 */
public class vc_wddd_cell extends BaseAdapter implements View.OnClickListener {
    /**
     * Raw list; each element is cast to JSONObject when read, so an element of another type makes
     * that read throw, which the surrounding catch only logs.
     */
    ArrayList vcCellArr;
    /**
     * Indexed by the same position as vcCellArr: 0 means collapsed, any other value expanded. When
     * non-empty it must hold at least as many entries as vcCellArr, otherwise get(position) in
     * getView throws outside any try.
     */
    ArrayList <Integer>vcSelectArr;
    /**
     * Set from the parent on each getView call and later used by onClick to start the feedback
     * screen.
     */
    Context context;
    /**
     * Keeps the caller's list references as passed, so changes the caller makes to them appear
     * once the rows are rebuilt.
     */
    public  vc_wddd_cell(ArrayList listView,ArrayList<Integer> seleceArr){
        this.vcCellArr = listView;
        this.vcSelectArr = seleceArr;
    }
    @Override
    public int getCount() {
        // Row count comes from vcCellArr alone; vcSelectArr is not consulted here.
        return vcCellArr.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; the rest of this class reads orders straight from
        // vcCellArr by index.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        context = parent.getContext();
        ViewHolder holder;
        // Only a freshly inflated row looks up its child views and registers the click listener; a
        // recycled row reuses the holder stored in its tag.
        if(convertView ==null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.aaa_wddd_cell, parent, false);
            holder = new ViewHolder();
            holder.vcNameText  = (TextView)convertView.findViewById(R.id.vc_dd_nameText);
            holder.vcEwmbhText  = (TextView)convertView.findViewById(R.id.vc_dd_ewmbhText);
            holder.vcModelText  = (TextView)convertView.findViewById(R.id.vc_dd_modelText);
            holder.vcState1Text  = (TextView)convertView.findViewById(R.id.vc_dd_state1Text);
            holder.vcMoneyText  = (TextView)convertView.findViewById(R.id.vc_dd_moneyText);
            holder.vcXdText  = (TextView)convertView.findViewById(R.id.vc_dd_xdText);
            holder.vcState2Text  = (TextView)convertView.findViewById(R.id.vc_dd_state2Text);
            holder.vcState2Img  = (ImageView)convertView.findViewById(R.id.vc_dd_state2Img);
            holder.vcGzfkText  = (TextView) convertView.findViewById(R.id.vc_dd_gzfk);
            holder.vcMoreLine  = (LinearLayout) convertView.findViewById(R.id.vc_dd_moreLine);
            holder.vcOrderText  = (TextView) convertView.findViewById(R.id.vc_dd_oredreText);
            holder.vcGzfkText.setOnClickListener(this);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Retagged on every bind, not just on inflate, because a recycled row may now show a
        // different position; onClick relies on this tag.
        holder.vcGzfkText.setTag(position);
        if(holder.vcMoreLine!=null) {
            // Cleared first because a recycled row still holds the lines added for its previous
            // order; without this the lines would pile up.
            holder.vcMoreLine.removeAllViews();
        }
        if(vcCellArr.size()>0){
            // Failures here are only logged; lines already added before the failing key stay in
            // place and the later blocks still run.
            try{
                JSONObject object = (JSONObject) vcCellArr.get(position);
                /**
                 * 解析更多视图
                 * */
                JSONArray iotArr = object.getJSONArray("iot");
                // Each iot entry becomes one 13dp grey line reading create_at, a space, then msg.
                if(iotArr.length()>0){
                    for(int i =0;i<iotArr.length();i++){
                        String create_at = iotArr.getJSONObject(i).getString("create_at");
                        String msg   = iotArr.getJSONObject(i).getString("msg");
                        TextView msgText = new TextView(context);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        msgText.setLayoutParams(params);
                        msgText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                        msgText.setTextColor(Color.parseColor("#666666"));
                        msgText.setText(create_at+" "+msg);
                        holder.vcMoreLine.addView(msgText);
                    }
                }
                /**
                 * 更新工单
                 * */
                int is_has_work_order = object.getInt("is_has_work_order");
                // Work order lines are added only when the flag is exactly 1; a missing key makes
                // getInt throw, which skips them and ends this block.
                if(is_has_work_order==1){
                    JSONArray workOrder = object.getJSONArray("workorder");
                    if(workOrder.length()>0){
                        for(int i =0;i<workOrder.length();i++){
                            String work_at = workOrder.getJSONObject(i).getString("workOrderStr");
                            TextView msgText = new TextView(context);
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            msgText.setLayoutParams(params);
                            msgText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                            msgText.setTextColor(Color.parseColor("#666666"));
                            msgText.setText(work_at);
                            holder.vcMoreLine.addView(msgText);
                        }
                    }
                }
            }catch (Exception e){
                System.out.println("---------------vc_wddd more 解析失败："+e);
            }
        }
        /**
         * 判断显示更多视图的显示内容
         * */

        if(vcSelectArr.size()>0){
            // The flag only chooses visibility and the arrow icon; the lines are built either way,
            // so collapsing just hides them.
            int  selectNum =  vcSelectArr.get(position);
            if(selectNum ==0){
                holder.vcMoreLine.setVisibility(View.GONE);
                holder.vcState2Img.setImageResource(R.drawable.aaa_dd_more1);
            }else{
                holder.vcMoreLine.setVisibility(View.VISIBLE);
                holder.vcState2Img.setImageResource(R.drawable.aaa_dd_more2);
            }
        }
        // Second parse of the same object, in its own try so a malformed detail block does not
        // undo the expanded area built above.
        if(vcCellArr.size()>0){
            try{
                JSONObject object = (JSONObject) vcCellArr.get(position);
                holder.vcNameText.setText(object.getString("goods_name"));
                holder.vcEwmbhText.setText("二维码编号："+object.getString("ercode"));
                holder.vcModelText.setText("模式："+object.getString("recharge_title")+" "+object.getString("worktime")+"分钟");
                holder.vcMoneyText.setText("金额："+object.getString("order_price")+"元");
                holder.vcXdText.setText("下单："+object.getString("created_at"));
                holder.vcOrderText.setText(object.getString("order_sn"));
                // Both status texts take a title and an R, G, B triple from the top and bottom
                // objects of titleColorDesc; for example R 255, G 0, B 0 passed to Color.rgb gives
                // red text.
                String state1Str = object.getJSONObject("titleColorDesc").getJSONObject("top").getString("title");
                int state1_r = object.getJSONObject("titleColorDesc").getJSONObject("top").getJSONObject("color").getInt("R");
                int state1_g = object.getJSONObject("titleColorDesc").getJSONObject("top").getJSONObject("color").getInt("G");
                int state1_b = object.getJSONObject("titleColorDesc").getJSONObject("top").getJSONObject("color").getInt("B");
                holder.vcState1Text.setTextColor(Color.rgb(state1_r,state1_g,state1_b));
                holder.vcState1Text.setText(state1Str);
                int state2_r = object.getJSONObject("titleColorDesc").getJSONObject("bottom").getJSONObject("color").getInt("R");
                int state2_g = object.getJSONObject("titleColorDesc").getJSONObject("bottom").getJSONObject("color").getInt("G");
                int state2_b = object.getJSONObject("titleColorDesc").getJSONObject("bottom").getJSONObject("color").getInt("B");
                String state2Str = object.getJSONObject("titleColorDesc").getJSONObject("bottom").getString("title");
                holder.vcState2Text.setText(state2Str);
                holder.vcState2Text.setTextColor(Color.rgb(state2_r,state2_g,state2_b));
            }catch (Exception e){
                System.out.println("---------------vc_wddd_cell 订单解析失败:"+e);
            }
        }
        return convertView;
    }
    /**
     * Caches the looked-up child views of one inflated row; stored as that row's tag.
     */
    public  class  ViewHolder{
        TextView vcNameText,vcEwmbhText,vcModelText,vcState1Text,vcMoneyText,vcXdText,vcState2Text,vcGzfkText,vcOrderText;
        ImageView vcState2Img;
        LinearLayout vcMoreLine;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.vc_dd_gzfk){
            // The tag was set from an int in getView, so it unboxes back to the row position.
            int pos = (int) v.getTag();
            // cellArr1 gets eight strings in fixed order: name, code line, mode line, top status,
            // amount line, order time line, bottom status and order_sn; cellArr2 gets every iot
            // line followed by every workorder line.
            ArrayList cellArr1 = new ArrayList();
            ArrayList cellArr2 = new ArrayList();
            String order_sn = "";
            if (vcCellArr.size()>0){
                try{
                    JSONObject object = (JSONObject) vcCellArr.get(pos);
                    String name1 = object.getString("goods_name");
                    String name2 = "二维码编号："+object.getString("ercode");
                    String name3 = "模式："+object.getString("recharge_title")+" "+object.getString("worktime")+"分钟";
                    String name4 = object.getJSONObject("titleColorDesc").getJSONObject("top").getString("title");
                    String name5 = "金额："+object.getString("order_price")+"元";
                    String name6 = "下单："+object.getString("created_at");
                    String name7 = object.getJSONObject("titleColorDesc").getJSONObject("bottom").getString("title");
                    order_sn = object.getString("order_sn");
                    cellArr1.add(name1);
                    cellArr1.add(name2);
                    cellArr1.add(name3);
                    cellArr1.add(name4);
                    cellArr1.add(name5);
                    cellArr1.add(name6);
                    cellArr1.add(name7);
                    cellArr1.add(order_sn);
                    JSONArray iotArr = object.getJSONArray("iot");
                    if(iotArr.length()>0) {
                        for (int i = 0; i < iotArr.length(); i++) {
                            String create_at = iotArr.getJSONObject(i).getString("create_at");
                            String msg = iotArr.getJSONObject(i).getString("msg");
                            cellArr2.add(create_at + " " + msg);
                        }
                    }
                    // Unlike getView, workorder is read here regardless of is_has_work_order; a
                    // missing array throws and ends parsing with cellArr1 already filled.
                    JSONArray workOrder = object.getJSONArray("workorder");
                        if(workOrder.length()>0){
                            for(int i =0;i<workOrder.length();i++){
                                String work_at = workOrder.getJSONObject(i).getString("workOrderStr");
                                cellArr2.add(work_at);
                            }
                        }
                }catch (Exception e){
                    System.out.println("-----------------vc_wddd_cell 订单问题反馈解析失败："+e);
                }
            }
            // The screen opens even when parsing failed or the list is empty; empty lists are left
            // out of the extras and order_sn then keeps its initial value.
            Intent intent = new Intent(context,vc_ddwtfk.class);
            if(cellArr1.size()>0){
                intent.putExtra("cell1Arr",cellArr1);
            }
            if(cellArr2.size()>0){
                intent.putExtra("cell2Arr",cellArr2);
            }
            intent.putExtra("order_sn",order_sn);
            context.startActivity(intent);
        }
    }
}
