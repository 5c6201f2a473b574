/*
 * Loads the member's sign-in display data and submits a sign-in, each through its own model bound
 * to one endpoint. Both post methods send the stored user id, the token and source "5", with this
 * presenter as the callback. onSuccess tells the replies apart by request URL and reads the parsed
 * data from the matching model. A reply whose data part is null is dropped without notifying the
 * view.
 */
package com.alsavo.yrjwash.netbase;

import com.alsavo.yrjwash.base.NetPresenter;
import com.alsavo.yrjwash.entity.bean.PersonalSignBean;
import com.alsavo.yrjwash.entity.bean.signInBean;
import com.alsavo.yrjwash.entity.netData.base.NetData;
import com.alsavo.yrjwash.model.NetModel;
import com.alsavo.yrjwash.model.sp.UserSp;
import com.alsavo.yrjwash.netbase.iview.PersonalSignIvew;

import java.util.HashMap;
import java.util.Map;

public class PersonalSignPresenter extends NetPresenter<PersonalSignIvew> {

    NetModel<PersonalSignBean> personalSignBeanNetModel = new NetModel<>("https://www.wash-service.example/index.php/Api/Event/signShow");

     NetModel<signInBean>  signInBeanNetModel = new NetModel<>("https://www.wash-service.example/index.php/Api/Event/signIn");

    public PersonalSignPresenter(PersonalSignIvew personalSignIvew) {
        super(personalSignIvew);
    }



    @Override
    protected void onSuccess(String requestUrl, PersonalSignIvew mView, NetData data) {



        // The cases match the exact endpoint strings the two models are built with, so a URL
        // change must be made in both places; a URL that matches no case does nothing.
        switch (requestUrl){


            //个人签到
            case "https://www.wash-service.example/index.php/Api/Event/signShow":

                PersonalSignBean. DataBean data1 = personalSignBeanNetModel.getData().getData();


                if(data1!=null){
                    mView.upDatePersonalSign(data1);
                }


                break;


            //签到状态更新
            case "https://www.wash-service.example/index.php/Api/Event/signIn":

                signInBean. DataBean data2 = signInBeanNetModel.getData().getData();


                if(data2!=null){
                    mView.upDatesignIn(data2);
                }


                break;


        }






    }

     /**
      * Takes no arguments because the member id and token are read from UserSp at call time; the
      * reply reaches the view through upDatesignIn.
      */
     public void  PostsignIn(){
        Map<String,String> map = new HashMap<>();
        map.put("m_id",UserSp.getInstance().getKEY_USER_ID());
         map.put("tk",UserSp.getInstance().getToken());
         map.put("source","5");
        signInBeanNetModel.postData(signInBean.class,map,this);


     }






    /**
     * The reply reaches the view through upDatePersonalSign.
     */
    public void  postSignShow(){
       Map<String,String> map = new HashMap<>();
       map.put("m_id",UserSp.getInstance().getKEY_USER_ID());
        map.put("tk",UserSp.getInstance().getToken());
        map.put("source","5");
        personalSignBeanNetModel.postData(PersonalSignBean.class,map,this);


    }














}
