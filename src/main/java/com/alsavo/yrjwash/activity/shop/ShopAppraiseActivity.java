/*
 * prepare() reads the order and item ids. create() binds the views and routes the send button,
 * through a fast-click check, to submitComment. That method checks the inputs, builds the form map
 * and posts it with addCommentModel. Success closes the screen, while an error leaves it open.
 */
package com.alsavo.yrjwash.activity.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.base.BaseActivity;
import com.alsavo.yrjwash.config.HttpInfo;
import com.alsavo.yrjwash.entity.JzNetData.JzNetData;
import com.alsavo.yrjwash.model.JzHttpModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.util.Utils;

import java.util.HashMap;
import java.util.Map;

import xhh.mvp.view.toast.XToast;

/**
 * 商品评价: rates one mall order ("orderSn" and int "goodsId" extras) with three star scores and a
 * text, posted to Mall/addComment. The screen closes after the server accepts it; the order screens
 * reload on start and hide the button once the order has two comments.
 */
public class ShopAppraiseActivity extends BaseActivity {

    RatingBar scoreOneBar;
    RatingBar scoreTwoBar;
    RatingBar scoreThreeBar;
    EditText contentEdit;
    TextView submitText;

    private String orderSn = "";
    /**
     * 0 when the extra is missing, and sent as its decimal text.
     */
    private int goodsId;
    /**
     * A single model for the comment request, reused for every send from this screen.
     */
    private JzHttpModel<JzNetData> addCommentModel = new JzHttpModel<>(HttpInfo.ADD_COMMENT);

    @Override
    protected void prepare() {
        super.prepare();
        if (getIntent().getStringExtra("orderSn") != null) {
            orderSn = getIntent().getStringExtra("orderSn");
        }
        goodsId = getIntent().getIntExtra("goodsId", 0);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shop_appraise;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        addBack();
        addTitleName("商品评价");
        scoreOneBar = (RatingBar) findViewById(R.id.appraise_score_one_bar);
        scoreTwoBar = (RatingBar) findViewById(R.id.appraise_score_two_bar);
        scoreThreeBar = (RatingBar) findViewById(R.id.appraise_score_three_bar);
        contentEdit = (EditText) findViewById(R.id.appraise_content_edit);
        submitText = (TextView) findViewById(R.id.appraise_submit_text);
        submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap only reaches submitComment when Utils.isFastClick() returns true.
                if (Utils.isFastClick()) {
                    submitComment();
                }
            }
        });
    }

    /**
     * Scores go as whole stars ("1" to "5"); an empty text or a bar left at 0 is refused before
     * anything is sent.
     */
    private void submitComment() {
        String content = contentEdit.getText().toString().trim();
        // A bar below one star counts as unrated. Only when all three are at least 1 is the text
        // checked.
        if (scoreOneBar.getRating() < 1 || scoreTwoBar.getRating() < 1 || scoreThreeBar.getRating() < 1) {
            XToast.make("请为商品打分").show();
            return;
        }
        // Checked after trimming, so a text of only spaces is refused.
        if (content.equals("")) {
            XToast.make("请输入评价内容").show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("m_id", UserSp.getInstance().getKEY_USER_ID());
        map.put("order_sn", orderSn);
        map.put("goods_id", String.valueOf(goodsId));
        // The cast drops any half star: a rating of 3.5 is sent as "3".
        map.put("score_one", String.valueOf((int) scoreOneBar.getRating()));
        map.put("score_two", String.valueOf((int) scoreTwoBar.getRating()));
        map.put("score_three", String.valueOf((int) scoreThreeBar.getRating()));
        map.put("content", content);
        // The stored login token goes with the user id, and source is the fixed "5".
        map.put("tk", UserSp.getInstance().getToken());
        map.put("source", "5");
        showLoading();
        addCommentModel.postData(JzNetData.class, map, new JzHttpModel.CallBack<JzNetData>() {
            @Override
            public void success(String requestUrl, JzNetData data) {
                // Loading is removed in both callbacks, so it never stays up after an answer.
                dismissLoading();
                XToast.makeImg("评价成功").show();
                finish();
            }

            @Override
            public void error(String requestUrl, String errMsg) {
                // The server's message has already been shown by the model; the user stays to retry.
                dismissLoading();
            }
        });
    }
}
