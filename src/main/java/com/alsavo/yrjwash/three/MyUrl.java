package com.alsavo.yrjwash.three;

/**
 * Roots of the request URLs of the newest screens; callers append the path, e.g.
 * new MyUrl().RootURL1 + "api/order/iotOrderList".
 */
public class MyUrl {
    /** appapi 接口 (api/Yun/..., api/yun/..., api/order/...) */
    public String RootURL1 = "https://appapi.laundry-app.example/";
    /** 主站接口 (Api/Member/..., Api/ApiRegisterLog/...) */
    public String RootURL2 = "https://www.laundry-app.example/index.php/";
    /** 云刷卡接口 (cardList, cardExsits, cardExsitsRecord, secondBand) */
    public String YJYun = "https://appapi.laundry-app.example/api/Yun/";
    /** 图形验证码与短信验证码 (getCodeKey, sendVerify) */
    public String MyUrl_yzm = "https://www.laundry-app.example/index.php/Api/ApiRegisterLog/";
}
