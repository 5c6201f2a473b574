/*
 * Shows the user's orders in three tabs, loading them page by page from api/order/iotOrderList and
 * keeping a per-row flag list alongside the rows. Every path that starts over (resume,
 * pull-to-refresh, a tab tap) clears both lists, resets the page to "1" and calls vcRequestDD.
 * Load-more only advances the page, so its results are appended. vcRequestDD posts the user id,
 * token, tab type and page, and its callback appends each item plus a flag derived from its
 * work-order and running fields, then refreshes the adapter and the empty-state view. vcInit must
 * run before any request, because it creates the lists and views the callback uses.
 */
package com.alsavo.yrjwash.activity.mainhome;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.three.MyReqeust3;
import com.alsavo.yrjwash.three.MyUrl;

import java.util.ArrayList;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class vc_wddd extends Fragment {

    /**
     * vcHeadView is the fragment's root view. vcListHeadView is added as the ListView header,
     * which shifts item click positions by one.
     */
    View vcHeadView,vcListHeadView;
    ListView vcListView;
    /**
     * vcCellArr and vcSelectArr are index-aligned: vcSelectArr[i] is the 0/1 flag for the order at
     * vcCellArr[i]. Both are handed to vc_wddd_cell in vcInit and are afterwards only cleared or
     * appended to, never reassigned.
     */
    ArrayList vcCellArr;
    /**
     * vcType is the tab code sent as "type" ("1", "2" or "0"). vcPage is the page number, kept as
     * a string and parsed for load-more.
     */
    String vcType,vcPage;
    vc_wddd_cell vcCell;
    RelativeLayout vcDefaultRel;
    ArrayList<Integer> vcSelectArr;
    SmartRefreshLayout vcRefresh;
    // Bumped on every page 1 request; responses from an older generation are ignored.
    int vcRequestGen;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        vcHeadView = inflater.inflate(R.layout.vc_wddd, container, false);
        vcInit();
        vcTitleTap();
        return vcHeadView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("-------------------vc_wddd 订单界面");
        // Reloads from page 1 each time the fragment becomes visible. onCreateView has already run
        // vcInit by then, so the lists exist here.
        vcCellArr.clear();
        vcSelectArr.clear();
        vcPage = "1";
        vcRequestDD();
    }

    public void vcInit() {
        vcCellArr = new ArrayList<>();
        vcSelectArr = new ArrayList<>();
        vcListHeadView = View.inflate(getContext(), R.layout.aaa_listview_headview, null);
        vcListView = vcHeadView.findViewById(R.id.vc_wddd_listview);
        vcListView.addHeaderView(vcListHeadView);
        vcCell = new vc_wddd_cell(vcCellArr, vcSelectArr);
        vcDefaultRel = vcHeadView.findViewById(R.id.vc_wddd_defaultRel);
        vcListView.setAdapter(vcCell);
        vcType = "1";
        vcPage = "1";
        vcListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                System.out.println("--------------vc_wddd cell 点击 tag:" + position);
                // position 0 is the list header
                if (vcSelectArr.size() > 0 && position > 0) {

                    int selectNum = vcSelectArr.get(position - 1);
                    if (selectNum == 0) {
                        vcSelectArr.set(position - 1, 1);
                    } else {
                        vcSelectArr.set(position - 1, 0);
                    }

                    vcCell.notifyDataSetChanged();
                }
            }
        });


        vcRefresh = vcHeadView.findViewById(R.id.vc_wddd_refresh);
        vcRefresh.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false));
        // The content does not slide with the refresh header, and the 10 ms rebound makes the
        // release animation nearly instant.
        vcRefresh.setEnableHeaderTranslationContent(false);
        vcRefresh.setReboundDuration(10);
        vcRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                System.out.println("----------------vc_wddd 下拉刷新");

                vcCellArr.clear();
                vcSelectArr.clear();
                vcPage = "1";
                vcRequestDD();
            }
        });
        vcRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                System.out.println("----------------vc_wddd 上拉刷新");
                // Advances the page without clearing, so "2" becomes "3" and the next response's
                // items are appended after the current ones. This path does not bump vcRequestGen.
                int ss = Integer.parseInt(vcPage) + 1;
                vcPage = String.valueOf(ss);

                vcRequestDD();
            }
        });

    }

    public void vcRequestDD() {
        String url = new MyUrl().RootURL1 + "api/order/iotOrderList";
        String m_id = UserSp.getInstance().getKEY_USER_ID();
        FormBody.Builder body = new FormBody.Builder();
        body.add("m_id", m_id);
        body.add("type", vcType);
        body.add("page", vcPage);
        body.add("pagelen", "");
        body.add("tk", UserSp.getInstance().getToken());
        body.add("source", "5");
        // Only page 1 requests start a new generation. Tapping tab 1 then tab 2 in quick
        // succession gives generations 3 and 4, and the tab-1 reply, still holding 3, is dropped.
        // A load-more reply keeps the current generation and is applied unless a page 1 request
        // has started since.
        if ("1".equals(vcPage)) {
            vcRequestGen++;
        }
        final int gen = vcRequestGen;
        MyReqeust3 request = new MyReqeust3();
        request.vcRequest(getContext(), "vc_wddd 订单", url, body);
        request.setCell1(new MyReqeust3.MyRequestCell() {
            @Override
            public void requestFinsh(String json) {
                if (gen != vcRequestGen) {
                    return;
                }
                // Both finish calls run on every current response, so whichever gesture started
                // the request stops its indicator.
                vcRefresh.finishLoadmore();
                vcRefresh.finishRefresh();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // A missing "data" array, or a missing field on an item, sends the response
                    // into the catch, where it is logged. The indicators were already stopped
                    // above.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            vcCellArr.add(jsonArray.get(i));
                            // 变色标识
                            int selectNum = 0;
                            int is_has_work_order = jsonArray.getJSONObject(i).getInt("is_has_work_order");

                            int work_order_status = 0;
                            // work_order_status is read only when is_has_work_order is 1, so items
                            // without a work order need not carry it. The flag becomes 1 if that
                            // status is 10 or running is 1. For example, is_has_work_order 0 with
                            // running 1 gives 1, while is_has_work_order 1 with status 5 and
                            // running 0 gives 0.
                            if (is_has_work_order == 1) {
                                work_order_status = jsonArray.getJSONObject(i).getInt("work_order_status");
                            }

                            if (is_has_work_order == 1 && work_order_status == 10) {
                                selectNum = 1;
                            }

                            // 正在使用
                            int runing = jsonArray.getJSONObject(i).getInt("running");
                            if (runing == 1) {
                                selectNum = 1;
                            }
                            vcSelectArr.add(selectNum);
                        }
                    }

                    // The empty-state layout follows the accumulated list, so an empty later page
                    // keeps earlier rows visible and the layout stays hidden.
                    if (vcCellArr.size() == 0) {
                        vcDefaultRel.setVisibility(View.VISIBLE);
                    } else {
                        vcDefaultRel.setVisibility(View.GONE);
                    }

                    vcCell.notifyDataSetChanged();
                } catch (Exception e) {
                    System.out.println("--------------vc_wddd 订单 解析失败:" + e);
                }
            }
        });
    }

    /**
     * Wires the three tab titles. Each tap shows its own underline, hides the other two, colours
     * its title #56A7FC and the others #666666, sets its type code and reloads from page 1.
     */
    public void vcTitleTap()
    {
        TextView textView1 = vcHeadView.findViewById(R.id.vc_wddd_jxz);
        View jxzLine =  vcHeadView.findViewById(R.id.vc_wddd_jxzLine);
        TextView textView2 = vcHeadView.findViewById(R.id.vc_wddd_sh);
        View shLine =  vcHeadView.findViewById(R.id.vc_wddd_shLine);
        TextView textView3 = vcHeadView.findViewById(R.id.vc_wddd_qb);
        View qbLine =  vcHeadView.findViewById(R.id.vc_wddd_qbLine);

        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jxzLine.setVisibility(View.VISIBLE);
                shLine.setVisibility(View.GONE);
                qbLine.setVisibility(View.GONE);

                textView1.setTextColor(Color.parseColor("#56A7FC"));
                textView2.setTextColor(Color.parseColor("#666666"));
                textView3.setTextColor(Color.parseColor("#666666"));

                vcType = "1";
                vcCellArr.clear();
                vcSelectArr.clear();
                vcPage = "1";
                vcRequestDD();
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jxzLine.setVisibility(View.GONE);
                shLine.setVisibility(View.VISIBLE);
                qbLine.setVisibility(View.GONE);

                textView1.setTextColor(Color.parseColor("#666666"));
                textView2.setTextColor(Color.parseColor("#56A7FC"));
                textView3.setTextColor(Color.parseColor("#666666"));

                vcType = "2";
                vcCellArr.clear();
                vcSelectArr.clear();
                vcPage = "1";
                vcRequestDD();
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jxzLine.setVisibility(View.GONE);
                shLine.setVisibility(View.GONE);
                qbLine.setVisibility(View.VISIBLE);

                textView1.setTextColor(Color.parseColor("#666666"));
                textView2.setTextColor(Color.parseColor("#666666"));
                textView3.setTextColor(Color.parseColor("#56A7FC"));

                // The third tab sends type "0", so the codes do not follow tab order.
                vcType = "0";
                vcCellArr.clear();
                vcSelectArr.clear();
                vcPage = "1";
                vcRequestDD();
            }
        });
    }
}
