/*
 * Chat screen for instant messaging: create wires a JChatPresenter that sets up the IM user, and
 * the presenter reports back through the JChatIView methods here to set the title, refresh the
 * list or close the screen. Messages live in messageList, which the adapter is given once and
 * which is refilled in place. Text is sent from the input box; images come from
 * TakePictureManager, whose activity results and permission replies are forwarded from here and
 * whose picked file arrives in successful. Pulling down asks the presenter for older history until
 * it reports there is none.
 */
package com.alsavo.yrjwash.activity.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.model.Message;

import com.othershe.nicedialog.XDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.adapter.JChatAdapter;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.httpPresenter.JChatPresenter;
import com.alsavo.yrjwash.httpPresenter.iview.JChatIView;
import com.alsavo.yrjwash.manager.TakePictureManager;
import com.alsavo.yrjwash.util.OtherUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import xhh.mvp.view.toast.XToast;

/**
 * 极光IM消息
 */

public class JChatServiceActivity extends BaseActivity implements JChatIView, TakePictureManager.takePictureCallBackListener, OnRefreshListener {
    @BindView(R.id.chatWindowRecyclerView)
    RecyclerView chatWindowRecyclerView;
    @BindView(R.id.messageSmartRefreshLayout)
    SmartRefreshLayout messageSmartRefreshLayout;

    @BindView(R.id.msgInputEditText)
    EditText msgInputEditText;

    @BindView(R.id.titleFunTv)
    TextView titleFunTv;
    private JChatPresenter mJChatPresenter;
    private JChatAdapter mJChatAdapter;
    private TakePictureManager mTakePictureManager;
    /**
     * The instance handed to JChatAdapter in create; updates refill it instead of replacing it.
     */
    List<Message> messageList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_jchat_service;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        mJChatPresenter = new JChatPresenter(this);
        mJChatPresenter.fetchJMessageUser();   //创建IM会话
        mJChatAdapter = new JChatAdapter(messageList);
        // With reverseLayout true, position 0 is laid out at the bottom and the list starts
        // scrolled there.
        chatWindowRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, true));  //反向视图
        chatWindowRecyclerView.setAdapter(mJChatAdapter);
        chatWindowRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //当拖动的时候，关闭软键盘
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    OtherUtil.closeKeyboard(JChatServiceActivity.this);
                }
            }
        });
        // The manager needs this activity's results and permission replies, which onActivityResult
        // and onRequestPermissionsResult pass on to it.
        mTakePictureManager = new TakePictureManager(this);
        mTakePictureManager.setTakePictureCallBackListener(this);
        messageSmartRefreshLayout.setOnRefreshListener(this);
    }

    @OnClick({R.id.sendMsgTextView, R.id.sendPicImageView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendMsgTextView:
                // Empty input is ignored; the box is cleared before the presenter is asked to
                // send.
                String msg = msgInputEditText.getText().toString();
                if (TextUtils.isEmpty(msg)) {
                    return;
                }
                msgInputEditText.setText("");
                mJChatPresenter.sendTextMessage(msg);
                break;
            case R.id.sendPicImageView:
                // Offers camera or album; the chosen image comes back through successful, which
                // sends it.
                XDialog.newDialog()
                        .setTitle("请选择!")
                        .setBtn1("拍照", new XDialog.OnButtonClick() {
                            @Override
                            public void buttonClick(View v) {
                                mTakePictureManager.startTakeWayByCarema();
                            }
                        })
                        .setBtn2("相册", new XDialog.OnButtonClick() {
                            @Override
                            public void buttonClick(View v) {
                                mTakePictureManager.startTakeWayByAlbum();
                            }
                        })
                        .show2bNoMsg(getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void JMessageLoginFail() {
        // Without an IM session the chat cannot work, so the screen shows an error and closes.
        XToast.makeImg("无法创建聊天").errorImg().show();
        finish();
    }

    @Override
    public void setChatTitle(String detailedStoreName) {
        addTitleName(detailedStoreName);
    }

    @Override
    public void updataMessageList() {
        // Only redraws; the list contents stay as they are and no pending pull-down is ended.
        mJChatAdapter.notifyDataSetChanged();
    }

    @Override
    public void updataMessageList(List<Message> messageList) {
        // Clear and addAll keep the list instance given to the adapter; finishRefresh ends the
        // pull-down that asked for this page.
        this.messageList.clear();
        this.messageList.addAll(messageList);
        mJChatAdapter.notifyDataSetChanged();
        messageSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void notMoreHistoryMessage() {
        XToast.make("没有更多了").show();
        messageSmartRefreshLayout.finishRefresh();
        // Pull-down stays off for the rest of this screen's life, since nothing here turns it back
        // on.
        messageSmartRefreshLayout.setEnableRefresh(false);  //关闭下拉刷新
    }

    @Override
    public void successful(boolean isTailor, File outFile, Uri filePath) {
        // Only outFile is sent; isTailor and filePath are not used here.
        mJChatPresenter.sendImgMessage(outFile);
    }

    @Override
    public void failed(int errorCode, List<String> deniedPermissions) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mTakePictureManager.attachToActivityForResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mTakePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Each pull-down asks for one more page of history; the answer arrives in
        // updataMessageList(List) or notMoreHistoryMessage.
        mJChatPresenter.loadMoreHistoryMessage();
    }
}
