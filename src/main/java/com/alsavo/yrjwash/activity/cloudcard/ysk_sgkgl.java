/*
 * A screen that lists cards from a paged server list, with search and pull-to-refresh, and opens a
 * card's details when a row is tapped. A second path binds a reading device: the user scans a QR
 * code, the part after '=' is saved, the server turns it into a device number, and both values are
 * stored in the "myUser" preferences. While a device number is known, the activity subscribes
 * through MySingletion1 to that device's topics. When a card_id message for the device arrives,
 * vcRequestIsCard asks the server about the card and then opens the bind screen, opens the card
 * details or shows a dialog.
 */
package com.alsavo.yrjwash.activity.cloudcard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.othershe.nicedialog.XDialog;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.activity.mainhome.NearByMachineActivity;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.three.MyListenerFn;
import com.alsavo.yrjwash.three.MyReqeust3;
import com.alsavo.yrjwash.three.MyRequest;
import com.alsavo.yrjwash.three.MySingletion1;
import com.alsavo.yrjwash.three.MyUrl;
import com.alsavo.yrjwash.threeApi.zxing.activity.CaptureActivity;
import com.alsavo.yrjwash.util.Utils;
import com.alsavo.yrjwash.util.xpermission.xmain.listener.XPermissionsListener;
import com.alsavo.yrjwash.util.xpermission.xutils.XPermissions;

import java.util.ArrayList;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import xhh.mvp.view.toast.XToast;

/*
*   宿管卡管理界面
*
* */
public class ysk_sgkgl extends AppCompatActivity implements MyListenerFn {

    /**
     * Both start empty, and nothing in this class assigns them; they are only passed to the
     * scanner as "longitude" and "latitude" extras.
     */
    String mlongitude = "",mlatitude = "";
    /**
     * Request code handed to EasyPermissions when the change-device button asks for the camera.
     */
    private final static int PERMISSINON_CAMERA = 1;
    String[] permissons = new String[]{Manifest.permission.CAMERA};

    EditText vcEditText;           // 搜索
    TextView vcSysbText;           // 通过设备码读卡
    TextView vcGhsbText;           // 绑定设备
    ListView vcListView;           // 宿管列表
    sgkgl_cell vcCell;
    /**
     * The four lists are parallel: index i in each describes the same card (card code, nickname
     * plus class, status label, balance text). sgkgl_cell gets these same list objects, so they
     * are filled in place and never replaced.
     */
    ArrayList<String> vcCellName1Arr;
    ArrayList<String> vcCellName2Arr;
    ArrayList<String> vcCellName3Arr;
    ArrayList<String> vcCellName4Arr;
    SmartRefreshLayout vcRefresh;    // 刷新

    /**
     * Sent as the "p" form field; onCreate, through vcInit, and every onResume set it to 1.
     */
    int vcPage;                    // 分页
    /**
     * An empty string sends no filter; the search button sets it from the text box.
     */
    String vcSearchStr;            // 搜索字符串
    /**
     * Holds only the text after '=' in the scanned QR code; it is kept under "vcSgEwm" and sent as
     * "ercode" and "eq_code".
     */
    String vcEwmStr;               // 二维码编号
    /**
     * The server's "goods_number" for the scanned code, kept under "vcSbbh"; it builds the
     * subscription topics and the card_id topic that getMyListenerFn matches.
     */
    String vcSbbhStr;              // 设备编号
    /**
     * The card id from the latest matching long-poll message; vcRequestIsCard sends it as
     * "card_code".
     */
    String vcCardStr;              // 直接调用读卡 返回卡号


 //-----------------------------主线程--------------------------------------------------
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ysk_sgkgl);
        // vcInit must run before vcTap, because vcGhsbTap and the row click listener use
        // vcGhsbText and vcListView, which are looked up in vcInit; in the other order they would
        // still be null.
        vcInit();
        vcBackTap();
        vcTap();
    }
    //---resume
    protected void onResume() {
        super.onResume();

        // 查询宿管卡列表
        vcPage = 1;
        vcSearchStr = "";
        vcRequestSgkgl();

        // Reads the values written by onActivityResult and vcRequestSbbh; mode 0 is MODE_PRIVATE,
        // and both keys default to "".
        SharedPreferences preferences = getSharedPreferences("myUser", 0);
        vcEwmStr = preferences.getString("vcSgEwm","");
        vcSbbhStr = preferences.getString("vcSbbh","");

        System.out.println("--------------ysk_sgkgl 二维码编号："+vcEwmStr);
        System.out.println("--------------ysk_sgkgl 设备编号："+vcSbbhStr);

        // The reading-device label changes only when a QR value is stored; otherwise it keeps its
        // layout text.
        if (vcEwmStr != null && vcEwmStr.length() > 0) {
            vcSysbText.setText("正在通过设备"+vcEwmStr+"读卡");
        }
        vcGhsbText = findViewById(R.id.ysk_sgkgl_ghsb);
        if (vcEwmStr == null || vcEwmStr.length() == 0) {
            vcGhsbText.setText("绑定设备");
        } else {
            vcGhsbText.setText("更换设备");
        }

        //  长轮询
        if (vcSbbhStr != null && vcSbbhStr.length() > 0) {
            String mstr = UserSp.getInstance().getKEY_USER_ID();
            String orderString = "{" +
                    "  \"msg\":\"ok\"," +
                    "  \"code\":0," +
                    "  \"topic\":\"/conn/sub_req\"," +
                    "  \"data\":{" +
                    "    \"topic\":[\"/device/"+vcSbbhStr+"/*\",\"/member/"+mstr+"/order/*\"]," +
                    "    \"token\":\"\"," +
                    "    \"platform\":\"android\"," +
                    "    \"member_id\":"+mstr+
                    "  }}";
            System.out.println("----------------Ysk_sgkgl 长轮询1 发送订阅 : "+orderString);
            // setMyListenerFn registers this activity, so incoming messages reach getMyListenerFn
            // until onDestroy removes it.
            MySingletion1 mySingletion = MySingletion1.getInstance(orderString);
            mySingletion.setMyListenerFn(this,orderString);
        }
    }
    //---destroy: the long poll no longer hands card reads to this screen
    protected void onDestroy() {
        super.onDestroy();
        MySingletion1.removeMyListenerFn(this);
    }
    @Override
    public void getMyListenerFn(final String value) {
        // Posting to the UI thread keeps the field writes and the request started below on the
        // main thread, whatever thread delivered the message.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                System.out.println("----------------Ysk_sgkgl 长轮询1 返回 : "+value);

                try {
                    String dataStr1 = value;
                    // "PONG" heartbeat replies are skipped without being parsed.
                    if (!dataStr1.equals("PONG")) {

                        JSONObject jsonObject1 = new JSONObject(value);
                        int codeInt = jsonObject1.getInt("code");
                        if (codeInt == 0) {
                            String topic = jsonObject1.getString("topic");
                            // Only the card_id topic of the device stored now starts a lookup;
                            // with device D1 that is "/device/D1/card_id". Member order messages
                            // and other device topics, although subscribed, are ignored here.
                            String wash_status = "/device/"+vcSbbhStr+"/card_id";
                            System.out.println("----------------ysk_sgkgl 长轮询1 topic:"+topic);
                            if (topic.equals(wash_status)) {
                                JSONObject dataObj= jsonObject1.getJSONObject("data");
                                vcCardStr = dataObj.getString("card_id");
                                vcRequestIsCard();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Bad JSON or a missing "code", "topic", "data" or "card_id" key lands here;
                    // the message is logged and dropped.
                    System.out.println("---------------ysk_sgkgl 长轮询1 订阅json解析失败："+e);
                }
            }
        });
    }

    //----------------------界面刷新加载--------------------
    public void vcInit() {
        // setStatusBarColor exists only from Lollipop, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.parseColor("#ffffff"));
        }
        // Keeps the soft keyboard closed when the screen opens, even though it holds a text field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        vcEditText = findViewById(R.id.ysk_sgkgl_editText);
        vcSysbText = findViewById(R.id.ysk_sgkgl_sysb);
        vcListView = findViewById(R.id.ysk_sgkgl_listView);
        vcGhsbText = findViewById(R.id.ysk_sgkgl_ghsb);

        vcCellName1Arr = new ArrayList<>();
        vcCellName2Arr = new ArrayList<>();
        vcCellName3Arr = new ArrayList<>();
        vcCellName4Arr = new ArrayList<>();
        // The adapter shares the four list objects, so clearing and refilling them, followed by
        // notifyDataSetChanged, updates the rows. Assigning new lists to these fields would detach
        // them from the adapter.
        vcCell = new sgkgl_cell(this,vcCellName1Arr,vcCellName2Arr,vcCellName3Arr,vcCellName4Arr);
        vcPage = 1;
        vcSearchStr = "";
        vcCardStr = "";
        vcListView.setAdapter(vcCell);

        vcRefresh = findViewById(R.id.ysk_sgkgl_refresh);
        // A material spinner header without the wave; the content does not slide with the header,
        // and the rebound lasts only 10 ms.
        vcRefresh.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false));
        vcRefresh.setEnableHeaderTranslationContent(false);
        vcRefresh.setReboundDuration(10);
        vcRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                System.out.println("----------------ysk_sgkgl 下拉刷新");
                // A pull reuses the current vcPage and vcSearchStr, so an active search stays
                // applied.
                vcRequestSgkgl();
            }
        });

    }
    //----------------------点击事件--------------------
    public void vcTap() {
        vcSearchTap();
        vcGhsbTap();
        // 列表点击
        vcListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position is used as an index into the card code list, which relies on
                // the adapter showing rows in the same order as vcCellName1Arr.
                vcRequestKgl(vcCellName1Arr.get(position));
            }
        });
    }
    // 请求卡片列表
    public void vcRequestKgl(final String card_code1) {
        // Asks cardList about one card code. On status 1 it opens CloudCardMainActivity with the
        // "card_code" of the first returned entry, and an empty data array does nothing. Any other
        // status shows the server "msg" in a one-button dialog.
        String urlStr = new MyUrl().YJYun +"cardList";
        FormBody.Builder params = new FormBody.Builder();
        params.add("m_id", UserSp.getInstance().getKEY_USER_ID());
        params.add("tk", UserSp.getInstance().getToken());
        params.add("source", "5");
        params.add("card_code", card_code1);

        MyRequest request = new MyRequest();
        request.vcRequest(this,"ysk_sgkgl 卡片列表",urlStr,params);
        request.setCell1(new MyRequest.MyRequesCall() {
            @Override
            public void requestFinsh(String str1) {
                try {
                    JSONObject jsonObject = new JSONObject(str1);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        JSONArray arr = jsonObject.getJSONArray("data");
                        if (arr.length() > 0) {
                            String codeStr1 = arr.getJSONObject(0).getString("card_code");
                            Intent intent =new Intent(ysk_sgkgl.this,CloudCardMainActivity.class);
                            intent.putExtra("card_code1",codeStr1);
                            startActivity(intent);
                        }
                    } else {
                        String msg = jsonObject.getString("msg");
                        XDialog.newDialog().setTitle("提示").setMsg(msg)
                                .setBtn1("确定", new XDialog.OnButtonClick() {
                                    @Override
                                    public void buttonClick(View v) {
                                        // The button callback only prints an empty line.
                                        System.out.println();
                                    }
                                })
                                .show1b(getSupportFragmentManager());
                    }
                } catch (Exception e) {
                    // On a parse failure the error is logged and no screen or dialog opens.
                    System.out.println("--------------ysk_sgkgl 卡片列表解析失败:"+e);
                }
            }
        });
    }
    // 重新获取设备编号
    public void vcRequestSbbh() {

        // Turns the stored QR value into a device number ("goods_number"); on success it stores
        // that number and subscribes to the device's topics.
        String urlStr = new MyUrl().RootURL1+"api/yun/getNumberByErcode";
        final String m_idStr = UserSp.getInstance().getKEY_USER_ID();
        FormBody.Builder params = new FormBody.Builder();
        params.add("m_id", m_idStr);
        params.add("ercode",vcEwmStr);
        params.add("tk", UserSp.getInstance().getToken());
        params.add("source", "5");

        MyRequest request = new MyRequest();
        request.vcRequest(this,"ysk_sgkgl 设备编号",urlStr,params);
        request.setCell1(new MyRequest.MyRequesCall() {
            @Override
            public void requestFinsh(String str1) {
                try {
                    JSONObject jsonObject1 = new JSONObject(str1);
                    int status = jsonObject1.getInt("status");
                    if (status == 1) {
                        JSONObject dataObj = jsonObject1.getJSONObject("data");
                        vcSbbhStr = dataObj.getString("goods_number");
                        //保存设备编号
                        SharedPreferences preferences = getSharedPreferences("myUser", 0);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("vcSbbh",vcSbbhStr);
                        editor.commit();

                        System.out.println("--------------ysk_sgkgl 二维码编号："+vcEwmStr);
                        System.out.println("--------------ysk_sgkgl 设备编号："+vcSbbhStr);

                        // 长轮询
                        String mstr = m_idStr;
                        // Same subscription message as in onResume, now built with the new device
                        // number.
                        String orderString = "{" +
                                "  \"msg\":\"ok\"," +
                                "  \"code\":0," +
                                "  \"topic\":\"/conn/sub_req\"," +
                                "  \"data\":{" +
                                "    \"topic\":[\"/device/"+vcSbbhStr+"/*\",\"/member/"+mstr+"/order/*\"]," +
                                "    \"token\":\"\"," +
                                "    \"platform\":\"android\"," +
                                "    \"member_id\":"+mstr+
                                "  }}";
                        System.out.println("----------------ysk_sgkgl 长轮询 发送订阅 : "+orderString);
                        MySingletion1 mySingletion = MySingletion1.getInstance(orderString);
                        mySingletion.setMyListenerFn(ysk_sgkgl.this,orderString);
                    } else {
                        // On failure the server message is shown as a toast, and vcSbbhStr and the
                        // stored "vcSbbh" keep their old values.
                        String msg1 = jsonObject1.getString("msg");
                        XToast.make(msg1).show();
                    }
                } catch (Exception e) {
                    System.out.println("---------------ysk_sgkgl 设备编号解析失败 ："+e);
                }
            }
        });
    }
    // 判断卡号有没有被绑定
    public void vcRequestIsCard() {
        // Asks cardExsits about vcCardStr for the stored device, and acts on status and code.
        // Status 1 with code 0 opens BindCardActivity; status 1 with any other code shows a
        // dialog. Any other status is handled by code: -3, -4 and 1 each have a branch, and other
        // codes do nothing.
        String urlStr = new MyUrl().YJYun+"cardExsits";
        String mstr = UserSp.getInstance().getKEY_USER_ID();
        FormBody.Builder params = new FormBody.Builder();
        params.add("card_code",vcCardStr);
        params.add("m_id", mstr);
        params.add("eq_code",vcEwmStr);
        params.add("tk", UserSp.getInstance().getToken());
        params.add("source", "5");

        MyRequest request = new MyRequest();
        request.vcRequest(this,"ysk_sgkgl 判断卡号是否存在",urlStr,params);
        request.setCell1(new MyRequest.MyRequesCall() {
            @Override
            public void requestFinsh(String str1) {
                try {
                    JSONObject jsonObject1 = new JSONObject(str1);
                    int status = jsonObject1.getInt("status");
                    int code = jsonObject1.getInt("code");
                    String msg = jsonObject1.getString("msg");
                    System.out.println("--------------ysk_sgkgl status:"+status);
                    System.out.println("--------------ysk_sgkgl code:"+code);
                    if (status == 1) {
                        if (code == 0) {
                            Intent intent = new Intent(ysk_sgkgl.this,BindCardActivity.class);
                            intent.putExtra("device_id",vcEwmStr);
                            intent.putExtra("old_card","");
                            intent.putExtra("cardMode","");
                            intent.putExtra("sgTag","");
                            // The fixed flag passed as "sgkgl"; "old_card", "cardMode" and "sgTag"
                            // are sent empty.
                            intent.putExtra("sgkgl","888");
                            intent.putExtra("card_code",vcCardStr);
                            intent.putExtra("vcSbbhStr",vcSbbhStr);
                            intent.putExtra("vcEwmbhStr",vcEwmStr);
                            startActivity(intent);
                        } else {
                            XDialog.newDialog().setTitle("提示").setMsg(msg)
                                    .setBtn1("确认", new XDialog.OnButtonClick() {
                                        @Override
                                        public void buttonClick(View v) {
                                            // Confirming the dialog also closes this activity.
                                            finish();
                                        }
                                    })
                                    .show1b(getSupportFragmentManager());
                        }
                    } else {
                        if (code == -3) {
                            // Only the rows loaded now are searched, so a card missing from them
                            // triggers nothing. The loop keeps the last matching index, and tag2
                            // becomes 888 only on a match. For example, with rows [A, B, C] and
                            // card B, tag1 is 1 and vcRequestKgl("B") runs.
                            if (vcCellName1Arr.size() > 0) {
                                // 查看卡列表中有没有这个卡号
                                int tag1 = 0;
                                int tag2 = 444;
                                for (int i = 0; i<vcCellName1Arr.size(); i++) {
                                    if (vcCellName1Arr.get(i).equals(vcCardStr)) {
                                        tag2 = 888;
                                        tag1 = i;
                                    }
                                }
                                if (tag2 == 888) {
                                    vcRequestKgl(vcCellName1Arr.get(tag1));
                                }
                            }
                        }
                        if (code == -4) {
                            // Same bind screen as the status 1, code 0 branch, but without the
                            // "vcSbbhStr" and "vcEwmbhStr" extras.
                            Intent intent = new Intent(ysk_sgkgl.this,BindCardActivity.class);
                            intent.putExtra("device_id",vcEwmStr);
                            intent.putExtra("old_card","");
                            intent.putExtra("cardMode","");
                            intent.putExtra("sgTag","");
                            intent.putExtra("sgkgl","888");
                            intent.putExtra("card_code",vcCardStr);
                            startActivity(intent);
                        }
                        if (code == 1) {
                            // Like the status 1 dialog, confirming closes this activity.
                            XDialog.newDialog().setTitle("提示").setMsg(msg)
                                    .setBtn1("确认", new XDialog.OnButtonClick() {
                                        @Override
                                        public void buttonClick(View v) {
                                            finish();
                                        }
                                    })
                                    .show1b(getSupportFragmentManager());
                        }
                    }
                } catch (Exception e) {
                    System.out.println("--------------ysk_sgkgl 判断卡号是否存在 解析失败："+e);
                }
            }
        });
    }
    // 宿管卡管理
    public void vcRequestSgkgl() {

        // Loads one page of cards for vcPage and vcSearchStr and rebuilds the four parallel lists
        // from the reply.
        String urlStr = new MyUrl().RootURL1+"/api/Yun/managerCardList";
        FormBody.Builder params = new FormBody.Builder();
        params.add("m_id", UserSp.getInstance().getKEY_USER_ID());
        params.add("p", String.valueOf(vcPage));
        params.add("search",vcSearchStr);
        params.add("tk", UserSp.getInstance().getToken());
        params.add("source", "5");
        MyReqeust3 request = new MyReqeust3();
        request.vcRequest(this,"ysk_sgkgl 宿管卡管理",urlStr,params);
        request.setCell1(new MyReqeust3.MyRequestCell() {
            @Override
            public void requestFinsh(String str1) {
                // Both spinners are stopped before parsing, so they stop even when the reply fails
                // or cannot be parsed.
                vcRefresh.finishLoadmore();
                vcRefresh.finishRefresh();

                try {
                    JSONObject jsonObject = new JSONObject(str1);
                    int status = jsonObject.getInt("status");
                    if (status == 1) {
                        // The rows are cleared only on status 1; any other status leaves the old
                        // rows in place and shows a toast.
                        vcCellName1Arr.clear();
                        vcCellName2Arr.clear();
                        vcCellName3Arr.clear();
                        vcCellName4Arr.clear();

                        JSONArray arr1 = jsonObject.getJSONArray("data");
                        if (arr1 != null && arr1.length() > 0) {
                            for (int i = 0; i<arr1.length(); i++) {
                                String cell1Str = arr1.getJSONObject(i).getString("card_code");
                                String cell2Str1 = arr1.getJSONObject(i).getString("nickname");
                                String cell2Str2 = arr1.getJSONObject(i).getString("classname");
                                String cell3Str = "";
                                // Status 1, 2, 3, 4 and 9 map to labels; any other value leaves
                                // the label empty.
                                int tag1 = arr1.getJSONObject(i).getInt("status");
                                if (tag1  == 1) {
                                    cell3Str = "有效";
                                }
                                if (tag1 == 2) {
                                    cell3Str = "挂失中";
                                }
                                if (tag1 == 3) {
                                    cell3Str = "已补卡";
                                }
                                if (tag1 == 4) {
                                    cell3Str = "已冻结";
                                }
                                if (tag1 == 9) {
                                    cell3Str = "已注销";
                                }
                                String balanceStr1 = arr1.getJSONObject(i).getString("balance");
                                String balanceStr2 = arr1.getJSONObject(i).getString("price_balance");
                                // A balance of "12.5" and a price_balance of "3" give "可用余额12.5元
                                // 可退余额3元".
                                String cell4Str1 = "可用余额"+balanceStr1+"元";
                                String cell4Str2 = "可退余额"+balanceStr2+"元";
                                // Nickname and class name are joined with one space.
                                String cell2Str = cell2Str1 + " " + cell2Str2;
                                String cell4Str = cell4Str1 + " " + cell4Str2;

                                vcCellName1Arr.add(cell1Str);
                                vcCellName2Arr.add(cell2Str);
                                vcCellName3Arr.add(cell3Str);
                                vcCellName4Arr.add(cell4Str);
                            }
                        }
                    } else {
                        String msg = jsonObject.getString("msg");
                        XToast.make(msg).show();
                    }
                } catch (Exception e) {
                    System.out.println("--------------ysk_sgkgl 宿管卡管理 解析失败:"+e);
                }
                // This runs after the try block, so the list is redrawn even when parsing stops
                // partway, showing the rows added before the error.
                vcCell.notifyDataSetChanged();
            }
        });
    }
    //---------------------键盘弹出隐藏----------------------------
    //----------------------- 显示软键盘 -----------------------
    public void showKeyboard(EditText editText) {
        InputMethodManager myInputManager = (InputMethodManager) editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
        // Flag 0 requests the keyboard with no extra show options.
        myInputManager.showSoftInput(editText, 0);
    }
    //---------------------隐藏键盘--------------------------------
    public void hideKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the focused view; the cast requires the context to be an
        // Activity, and nothing happens when no view has focus.
        if (imm != null && ((Activity) context).getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    //----------------------返回事件--------------------
    public void vcBackTap() {
        ImageView backImg = findViewById(R.id.ysk_skggl_back);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back image only closes this screen.
                finish();
            }
        });
    }
    // 搜索按钮事件
    public void vcSearchTap() {
        TextView searchText = findViewById(R.id.ysk_sgkgl_searchBut);
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // vcSearchStr is assigned before the empty check, so an empty submit also clears
                // the filter used by later pull-to-refresh.
                vcSearchStr = vcEditText.getText().toString();
                if (vcSearchStr.length() == 0) {
                    XToast.make("请输入搜索内容！").show();
                } else {
                    // The rows are emptied before the request; the adapter is notified when the
                    // reply's callback calls notifyDataSetChanged.
                    vcCellName1Arr.clear();
                    vcCellName2Arr.clear();
                    vcCellName3Arr.clear();
                    vcCellName4Arr.clear();
                    vcRequestSgkgl();

                    hideKeyboard(ysk_sgkgl.this);
                }
            }
        });
    }
    // 更换设备 事件
    public void vcGhsbTap() {
        vcGhsbText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            System.out.println("---------------ysk_sgkgl 更换设备点击");
               // The scan path runs only when Utils.isFastClick returns true.
               if (Utils.isFastClick()){
                 // With camera permission, the scanner opens with sendingType "Kk" and request
                 // code 1, which onActivityResult checks. Without it, a two-button dialog explains
                 // the need and its confirm button asks for the permission with
                 // PERMISSINON_CAMERA.
                 if (EasyPermissions.hasPermissions(ysk_sgkgl.this, permissons)) {
                     Intent intent = new Intent(ysk_sgkgl.this, CaptureActivity.class)
                             .putExtra("longitude", mlongitude)
                             .putExtra("latitude", mlatitude);
                     intent.putExtra("sendingType", "Kk");
                     startActivityForResult(intent,1);
                 } else {
                     XDialog.newDialog().setTitle("获取相机权限")
                             .setMsg("相机权限是用于扫描二维码获取编号，启动洗衣机的")
                             .setBtn1("确定", new XDialog.OnButtonClick() {
                                 @Override
                                 public void buttonClick(View v) {
                                     EasyPermissions.requestPermissions(ysk_sgkgl.this, "请注意如无权限，该功能将无法正常使用，是否继续获取权限", PERMISSINON_CAMERA, permissons);
                                 }
                             }).setBtn2("取消")
                             .show2b(getSupportFragmentManager());
                 }
             }
            }
        });
    }

    /*===========================================扫码============================*/

    public void getIsPermissions(String type, String[] permissions) {
        //判断权限
        boolean isPermission = XPermissions.getAuthPermission(this, permissions);
        // Uses the type only after permission: if XPermissions already reports it granted,
        // switchActivity runs at once; otherwise it runs after a request whose result is 0.
        if (!isPermission) {
            getPermission(type, permissions);
        } else {
            switchActivity(type);
        }
    }
    public void getPermission(final String type, String[] permissions) {
        // Request code 203; setShouldShow(false) is passed to the XPermissions builder.
        XPermissions.requestPermissions()
                .setRequestCode(203)
                .setShouldShow(false)
                .setPermissions(permissions)
                .setOnXPermissionsListener(new XPermissionsListener() {
                    @Override
                    public void onXPermissions(int requestCode, int resultCode) {
                        if (resultCode == 0) {
                            switchActivity(type);
                        }
                    }
                })
                .builder();


    }
    public void switchActivity(String type) {

        // "camera" opens the same scanner as the change-device button, with request code 1;
        // "location" opens NearByMachineActivity; any other type does nothing.
        switch (type) {
            //扫一扫
            case "camera":
                Intent intent = new Intent(ysk_sgkgl.this, CaptureActivity.class)
                        .putExtra("longitude", mlongitude)
                        .putExtra("latitude", mlatitude);
                intent.putExtra("sendingType", "Kk");
                startActivityForResult(intent,1);
                break;
            //找设备
            case "location":
                startActivity(new Intent(ysk_sgkgl.this, NearByMachineActivity.class));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 from request 1 is handled. The code is split on '=' and the second
        // piece kept: "x?id=ABC" gives "ABC", and "a=b=c" gives "b". Text without '=' saves
        // nothing and starts no request.
        if (requestCode == 1 && resultCode == 3) {
            vcEwmStr = data.getStringExtra("result");
            System.out.println("----------------ysk_sgkgl 扫码回调1 二维码编号 ："+vcEwmStr);
            if (vcEwmStr == null || vcEwmStr.equals("")) {
                XToast.make("二维码为空，请重新扫描").show();
            } else {
                String[] arr = vcEwmStr.split("=");
                if (arr.length > 1) {
                    vcEwmStr = arr[1];
                    SharedPreferences preferences = getSharedPreferences("myUser", 0);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("vcSgEwm",vcEwmStr);
                    editor.commit();

                    // The value is saved first so onResume can read it. onActivityResult runs
                    // before onResume, so the label already shows the new QR value, while the
                    // device number stays the stored one until this lookup answers.
                    vcRequestSbbh();
                }
            }
        }
    }

}
