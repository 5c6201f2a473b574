/*
 * Runs a red-packet rain event through three requests: list the member's rains, start one, and
 * report its finish. Each request has its own model bound to one endpoint, and each post sends the
 * stored user id, the token and source "5" with this presenter as the callback. onSuccess picks
 * the model whose endpoint equals the request URL, reads its parsed data and forwards it to the
 * matching view method. A null data part ends the callback early, so the view gets nothing for
 * that reply.
 */
package com.alsavo.yrjwash.netbase;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.bean.RainFinishBean;
import com.alsavo.yrjwash.entity.bean.RainStartBean;
import com.alsavo.yrjwash.entity.bean.RedPackRainBean;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.iview.RedPackRainIvew;

import java.util.HashMap;
import java.util.Map;

public class RedPackRainpresenter extends NetPresenter<RedPackRainIvew > {

    NetModel<RedPackRainBean>  redPackRainBeanNetModel = new NetModel<>("https://www.wash-service.example/index.php/Api/Event/rainList");

    NetModel<RainStartBean>  rainStartBeanNetModel = new NetModel<>("https://www.wash-service.example/index.php/Api/Event/rainStart");

    NetModel<RainFinishBean>  rainFinishBeanNetModel = new NetModel<>("https://www.wash-service.example/index.php/Api/Event/rainFinish");




    public RedPackRainpresenter(RedPackRainIvew redPackRainIvew) {
        super(redPackRainIvew);
    }

    @Override
    protected void onSuccess(String requestUrl, RedPackRainIvew mView, NetData data) {



        // The cases compare full URL strings, which must stay identical to the strings the models
        // are built with; any other URL does nothing.
        switch (requestUrl){



            //个人红包雨列表
            case "https://www.wash-service.example/index.php/Api/Event/rainList":


                // Uses return rather than break, so a null data part skips the view update
                // entirely; the same holds for the other two cases.
                if(redPackRainBeanNetModel.getData().getData()==null){
                    return;
                }

                mView.updateEvent_rainlist(redPackRainBeanNetModel.getData().getData());



                break;

            //开始红包雨
            case "https://www.wash-service.example/index.php/Api/Event/rainStart":


                if(rainStartBeanNetModel.getData().getData()==null){
                    return;
                }

                mView.updateRainStart(rainStartBeanNetModel.getData().getData());



                break;



            //红包雨结束
            case "https://www.wash-service.example/index.php/Api/Event/rainFinish":




                if(rainFinishBeanNetModel.getData().getData()==null){
                    return;
                }


                mView.updateRainFinish(rainFinishBeanNetModel.getData().getData());



                break;




        }







    }


    public void  postRainlist(){
        Map<String,String> map = new HashMap<>();
        map.put("m_id",UserSp.getInstance().getKEY_USER_ID());
        map.put("tk",UserSp.getInstance().getToken());
        map.put("source","5");
        redPackRainBeanNetModel.postData(RedPackRainBean.class,map,this);
    }


    /**
     * rid is sent unchanged as the id of the rain to start; the reply goes to updateRainStart.
     */
    public void  postRainStart(String rid){
        Map<String,String> map = new HashMap<>();
        map.put("m_id",UserSp.getInstance().getKEY_USER_ID());
        map.put("rid",rid);
        map.put("tk",UserSp.getInstance().getToken());
        map.put("source","5");
        rainStartBeanNetModel.postData(RainStartBean.class,map,this);

    }


    /**
     * rid, total and click are strings sent as given, so any counting or formatting is done by the
     * caller; the reply goes to updateRainFinish.
     */
    public void  postrainFinish(String rid,String total,String click){
        Map<String,String> map = new HashMap<>();
        map.put("m_id",UserSp.getInstance().getKEY_USER_ID());
        map.put("rid",rid);
        map.put("total",total);
        map.put("click",click);
        map.put("tk",UserSp.getInstance().getToken());
        map.put("source","5");
        rainFinishBeanNetModel.postData(RainFinishBean.class,map,this);


    }










}
