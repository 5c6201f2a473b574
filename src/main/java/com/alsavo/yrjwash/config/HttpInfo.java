/*
 * Holds the app's HTTP endpoint addresses as public static final String constants, plus one
 * boolean flag, so network code can name each service instead of repeating literals. Many
 * addresses are BASE_URL joined to a Controller/action path, and the rest are written out in full
 * across several different hosts. Every field is initialized from literals or other constants, so
 * each is a compile-time constant that Java inlines into the classes that read it. Changing a
 * value therefore means recompiling those callers, not just this class. The class keeps no mutable
 * state, and nothing here depends on creating an instance or calling in any order.
 */
package com.alsavo.yrjwash.config;

/**
 * 接口配置文件
 */
public class HttpInfo {
    /**
     * Root for the concatenated endpoints. It ends in a slash, so each appended path starts
     * without one: BASE_URL + "Event/getCard" gives .../index.php/Api/Event/getCard. Editing it
     * moves every constant built from it at once, while the full literals in this class keep their
     * own hosts and paths.
     */
    public static final String BASE_URL = "https://www.laundry-app.example/index.php/Api/";
    /**
     * Root on the same host without the index.php segment, already pointing at the ApiOrder
     * controller and ending in a slash, so only an action name is appended to it.
     */
    public static final String BASE_URLS = "https://www.laundry-app.example/Api/ApiOrder/";

    //是否显示数据Bean
    public static final boolean IS_SHOW_DATA_BEAN = false;

    //收集章好拿卡用的
    public static final String API_GET_COLLECT_CARD = BASE_URL + "Event/getCard";

    //圈存详情
    public static final String GET_CARD_IMFORMATION = "https://wechat.laundry-app.example/Api/member/get_card_info";

    //账户激活
    public static final String IDFY_CARD_IMFORMATION ="https://wechat.laundry-app.example/Api/member/activate_card";
    //卡余额
    public static final String LOSS_CARD_IMFORMATION ="https://wechat.laundry-app.example/Api/member/va_info";

    //卡号对应的充卡订单
    public static final String LOST_ORDER ="https://wechat.laundry-app.example/Api/member/get_loss_sn";
//下单失败前置页面
    public static final String RECHANGE_CARD = "https://wechat.laundry-app.example/Api/member/rechangepage2";
    //让用户绑定卡号的商家列表
    public static final String YUN_MERCHANT_LIST = "https://appapi.laundry-app.example/api/Yun/getBaseInfo";
    //下克隆单
    public static final String YUN_CREATE_CARD = "https://www.laundry-app.example/api/apiOrder/createOrder_yun";

    //首页绑定用户卡
    public static final String YUN_BIND_CARD_HOME =  "https://appapi.laundry-app.example/api/Yun/homeBand";
    //绑定用户卡号
    public static final String  YUN_BIND_CARD =  "https://appapi.laundry-app.example/api/Yun/band";
    /**
     * Lives on the Yun controller beside the other card constants. Its action differs from
     * YUN_CARD_EXSITMERCHANT's only by the Record suffix, so the two names are easy to swap by
     * mistake while editing.
     */
    public static final String  YUN_CARD_EXIST = "https://appapi.laundry-app.example/api/Yun/cardExsitsRecord";
    //商家是否开卡
    public static final String  YUN_CARD_EXSITMERCHANT = "https://appapi.laundry-app.example/api/Yun/cardExsits";
    //是否查看此人的解绑
    public static final String YUN_ADD_OTHERS_CARD = "https://appapi.laundry-app.example/api/Yun/addOthers";

    //获取卡列表
    public static final String YUN_CARD_CARDLIST = "https://appapi.laundry-app.example/api/Yun/cardList";
    //查看用户的订单列表
    public static final String YUN_ORDERLIST_CARD ="https://appapi.laundry-app.example/api/Yun/orderList";
    //查看用户卡的信息
    public static final String YUN_CARD_CARDINFO ="https://appapi.laundry-app.example/api/Yun/cardInfo";

    //用户卡号挂失
    public static final String    YUN_CARD_LOSS = "https://appapi.laundry-app.example/api/Yun/cardLoss";
    //用户解绑云卡
    public static  final String YUN_UNBIND_CARD = "https://appapi.laundry-app.example/api/Yun/unBand";
    //得到用户绑定卡号的充值信息
    public static final String YUN_GET_PRICE = "https://appapi.laundry-app.example/api/Yun/getPrices";
    //用户补卡接口
    public static final String   YUN_CARD_SUPPLEMENT = "https://appapi.laundry-app.example/api/Yun/supplement";
    /**
     * Written as a full literal like the other Yun card endpoints, so it follows none of the base
     * constants; moving the Yun host means editing each of these literals one by one.
     */
    public static final String    YUN_CARD_UPDATE = "https://appapi.laundry-app.example/api/Yun/cardUpdate";

    //红包分享
    public  static final String REDSHARE_SHAREACT = "https://www.laundry-app.example/Api/RedShare/shareAct";
    //新版的是否强制升级
    public static final String FORCE_UPDATE_API = "https://www.laundry-app.example/Api/ApiIndex/forceUpdate";
    //    弹层广告
    public static final String APIINDEX_HASADV = BASE_URL + "ApiIndex/hasadv";
    //    设备定位
    public static final String APIINDEX_MACLOCATION =BASE_URL+"ApiIndex/macLocation";
    //    openShoesMachine
    public static final String APIINDEX_GETSHOESID =  "https://www.laundry-app.example/api/apiIndex/getWashShoesMachineIds";
    /**
     * Spells out the index.php-free ApiOrder prefix that BASE_URLS holds, so its value equals
     * BASE_URLS + "commOrder", though it is not built from that constant.
     */
    public static final String API_COMMENT_ORDER = "https://www.laundry-app.example/Api/ApiOrder/commOrder";
    /**
     * Uses the Card controller under the index.php-free prefix rather than BASE_URL, and its
     * action select_card is written in snake_case, so copy the path exactly when changing it.
     */
    public static final String CARD_SEARCH_ORDER = "https://www.laundry-app.example/Api/Card/select_card";
    /**
     * Holds the same string as CARD_CZ_ORDER_ADD_S below, so both names reach the createOrder_card
     * action; editing one leaves the other on the old address.
     */
    public static final String GS_ORDER = "https://www.laundry-app.example/Api/ApiOrder/createOrder_card";
    //卡充值下单
    public static final String CARD_CZ_ORDER_ADD_S = "https://www.laundry-app.example/Api/ApiOrder/createOrder_card";
    //倒计时结束
    public static final String EVENT_RAINFINISH = BASE_URL+ "Event/rainFinish";
    //    等待接口
    public static final String EVENT_RAINLIST =BASE_URL + "Event/rainList";
    //    开始下雨
    public static final String EVENT_RAINSTART =BASE_URL + "Event/rainStart";
    //	签到页面展示
    public static final String EVENT_SIGNSHOW = BASE_URL + "Event/signShow";
    //积分中心
    public static final String EVENT_INTEGRALCENTER = BASE_URL + "Event/integralCenter";
    //积分明细
    public static final String EVENT_INTEGRALDETAIL = BASE_URL + "Event/integralDetail";
    //积分任务
    public static final String EVENT_INTEGRALMISSION = BASE_URL + "Event/integralMission";
    //点赞
    public static final String EVENTSHARE_GIVELIKE = BASE_URL + "EventShare/giveLike";
    //红包列表
    public static final String  RED_PACKET_LIST_API =  "https://www.laundry-app.example/index.php/Api/RedShare/getRed";
    //参与者上传信息
    public static final String EVENTSHARE_SHAREACT = BASE_URL+"EventShare/shareAct";
    //    签到
    public static final String EVENT_SIGNIN = BASE_URL+"Event/signIn";
    /**
     * Built as BASE_URL + "Event/" + action, like the rain, sign-in and integral constants, so all
     * of them follow a change to BASE_URL together.
     */
    public static final String EVENT_GETROBOT = BASE_URL+"Event/getRobot";
    /**
     * Every EventShare constant here is BASE_URL + "EventShare/" + an action name; this one's
     * action is eventsReleaseDelete.
     */
    public static final String EVENTSHARE_EVENTSRELEASEDELETE = BASE_URL+"EventShare/eventsReleaseDelete";
    //    我的作品
    public static final String EVENTSHARE_EVENTSMEMBERRELEASE = BASE_URL+"EventShare/eventsMemberRelease";
    /**
     * EventShare action winnersReceive. It concatenates from BASE_URL, so it carries the index.php
     * segment that the full literals on the index.php-free prefix lack.
     */
    public static final String EVENTSHARE_WINNERSRECEIVE = BASE_URL+"EventShare/winnersReceive";
    /**
     * EventShare action that returns or shows the event introduction, addressed through BASE_URL
     * like its neighbours.
     */
    public static final String EVENTSHARE_EVENTSINTRODUCTION = BASE_URL + "EventShare/eventsIntroduction";
    /**
     * EventShare eventsShare action; distinct from EVENTSHARE_SHAREACT, which targets the shareAct
     * action of the same controller.
     */
    public static final String EVENTSHARE_EVENTSSHARE =BASE_URL + "EventShare/eventsShare";
    /**
     * EventShare sharePhoto action, another BASE_URL concatenation on the same controller.
     */
    public static final String EVENTSHARE_SHAREPHOTO = BASE_URL + "EventShare/sharePhoto";
    /**
     * Bare events action of EventShare. Its path is a prefix of eventsShare, eventsIntroduction
     * and the other events-named actions, so any string matching on these addresses must compare
     * whole paths.
     */
    public static final String EVENTSHARE_EVENTS = BASE_URL + "EventShare/events";
    /**
     * EventShare searchShare action; its path also begins with BASE_URL, so changing BASE_URL
     * redirects it along with the rest of the group.
     */
    public static final String EVENTSHARE_SEARCHSHARE =BASE_URL + "EventShare/searchShare";

    //    注册分享上报接口
    public static final String MES_JMESSAGE_JMESSAGE_USER=BASE_URL+"MesJMessage/jMessageUser";
    //    退款理由接口
    public static final String CANCEL_REASON_API =BASE_URL + "ApiOrder/cancelReason";
    //分享推荐
    public static final String THIRD_PARTY_SHARE_REC = "https://www.laundry-app.example/index.php/Api/ThirdParty/shareRec";
    //分享活动
    public static final String THIRD_PARTY_SHARE_HD = "https://www.laundry-app.example/index.php/Api/ThirdParty/shareHd";
    //推送
    public static final String MESPUSH_JIGPUSH = "https://www.laundry-app.example/index.php/Api/MesPush/jiGpush";
    //设备的推送WashingMachineController push
    public static final String SHOP_MAIN ="https://go-iot.laundry-app.example/washer/pullnewstatus";
    //城市和商家
    public static final String COORDINATE_GET_MACHINE_BY_CID = BASE_URL+"Coordinate/getMachineByCID";
    //附近几家商家一下
    public static final String COORDINATE_GET_NEAR_BY_MACHINE = BASE_URL+"Coordinate/getNearByBuilding";
    //    获取附近设备
    public static final String GET_NEAR_BY_MACHIEN = BASE_URL+"Coordinate/getNearByMachine";
    //    地图设备点击
    public static final String MACHINE_DIS_MACHINE_ACT = BASE_URL+"Machine/disMachineAct";
    //    扫码操作
    public static final String SCAN_MACHINE_URL = BASE_URL+"ApiIndex/scanMachine";
    //    支付方式控制
    public static final String APIINDEX_PAYTYPECTRL = BASE_URL+"ApiIndex/payTypeCtrl";
    //    预约列表
    public static final String APIINDEX_YYLIST = BASE_URL+"ApiIndex/yyList";
    //    预约取消
    public static final String APIORDER_CANCELYY =BASE_URL+"ApiOrder/cancelyy";
    //    订单详情
    public static final String NEW_ORDER_DETAIL_API =BASE_URL+"ApiOrder/orderDetail";
    //下单
    public static final String ADD_ORDER_URL=BASE_URL+"Order/addOrder";
    /**
     * Same Order controller as ADD_ORDER_URL just above. The action names differ by the read
     * prefix, readAddOrder versus addOrder, so these are two separate requests.
     */
    public static final String READ_ADD_ORDER_URL=BASE_URL+"Order/readAddOrder";
    //积分说明
    public static final String INTEGRAL_SPECIFICATION = BASE_URL+"Article/integralSpecification";
    //第三方登录
    public static final String APIREGISTERLOG_THREELOGINNEW =BASE_URL+"ApiRegisterLog/threeLoginTest";
    /**
     * Targets ApiRegisterLog, whereas REGISTERLOG_BINDACCOUNT further down targets RegisterLog
     * with the same bindAccount action. Both hang off BASE_URL, but they are different paths.
     */
    public static final String APIREGISTERLOG_BINDACCOUNT = BASE_URL+"ApiRegisterLog/bindAccount";
    //故障重启页面
    public static final String MACHINE_FAULTRESTARTINDEX = "https://www.laundry-app.example/Api/Machine/faultRestartIndex";
    //故障重启（新）
    public static final String  MACHINE_FAULTRESTARTNEW = BASE_URL + "Machine/faultRestartNew";
    //故障重启
    public static final String MACHINE_FAULT_RESTART = BASE_URL+"Machine/faultRestart";
    //重置密码输入账号
    public static final String RESET_ACCOUNT_URL = BASE_URL+"RegisterLog/resetaccount";
    //账号登录
    public static final String ACCOUNT_LOGIN_URL = BASE_URL+"RegisterLog/Login";
    //    账号注册
    public static final String REGISTER_URL = BASE_URL+"RegisterLog/register";
    //发送验证码
    public static final String SEND_VERIFY_UTL = BASE_URL+"RegisterLog/sendVerify";
    //    重置密码
    public static final String RESET_PASSWORD_URL = BASE_URL+"RegisterLog/resetPassword";
    //绑定账号
    public static final String REGISTERLOG_BINDACCOUNT = BASE_URL+"RegisterLog/bindAccount";
    //    扫码绑定
    public static final String BIND_MACHINE_URL = BASE_URL+"ApiIndex/bindMachine";
    //    解绑操作
    public static final String INDEX_UN_BIND_MACHINE = BASE_URL+"Index/unBindMachine";
    //    账号微信登录
    public static final String REGISTER_LOG_THREE_LOGIN = BASE_URL+"RegisterLog/threeLogin";
    //    重置密码
    public static final String APIREGISTERLOG_RESETPASSWORD = BASE_URL+"ApiRegisterLog/resetPassword";
    //发送验证码
    public static final String APIREGISTERLOG_SENDVERIFY = BASE_URL+"ApiRegisterLog/sendVerify";
    //首页
    public static final String INDEX_PAGE_URL = BASE_URL+"Index/indexPage";

    //    首页
    public static final String APIINDEX_APIINDEX = "https://www.laundry-app.example/Api/apiIndex/apiIndexNew";

    //用户中心
    public static final String MEMBER_MEMBER_INFO  = BASE_URL+"Member/memberInfo";
    /**
     * Member controller address whose action segment is userCenter, despite the MEMBER_CENTER
     * suffix of the constant name; the path decides which endpoint is hit.
     */
    public static final String MEMBER_MEMBER_CENTER = BASE_URL+"Member/userCenter";
    /**
     * Its action is memberInfoNew, with no modify prefix, unlike the constant name; the
     * neighbouring MODIFYMEMBERINFONEWS is the one that reaches modifyMemberInfoNew.
     */
    public static final String MEMBER_MODIFYMEMBERINFONEW = BASE_URL+"Member/memberInfoNew";
    /**
     * Resolves to the same string as MEMBER_MODIFY_MEMBER_INFO below, BASE_URL +
     * "Member/modifyMemberInfoNew", so a change to one name does not carry over to the other.
     */
    public static final String MEMBER_MODIFYMEMBERINFONEWS =BASE_URL+"Member/modifyMemberInfoNew";
    /**
     * The action segment is Modifypassword with a capital M, unlike the camelCase actions around
     * it. URI paths are case-sensitive, so keep the case as written.
     */
    public static final String MEMBER_MODIFYPASSWORD = BASE_URL+"Member/Modifypassword";
    //充值记录
    public static final String MEMBER_PAY_LOG = BASE_URL+"Member/payLog";

    //个人信息编辑
    public static final String MEMBER_MODIFY_ACCOUNT = BASE_URL+"Member/modifyAccount";
    /**
     * Member verificationAccount action, paired in the listing with MEMBER_MODIFY_ACCOUNT; both
     * sit under BASE_URL's Member controller.
     */
    public static final String MEMBER_VERIFICATION_ACCOUNT = BASE_URL+"Member/verificationAccount";
    /**
     * Member-scope WeChat payment notification address. ORDER_WXINNOTIFY at the end of the class
     * is a separate Order-scope one with the same wXinNotify action.
     */
    public static final String MEMBER_WXINNOTIFY = BASE_URL+"Member/wXinNotify";
    /**
     * Member-scope Alipay notification address, kept apart from ORDER_ALIPAYNOTIFY below, which is
     * written out in full on the Order controller.
     */
    public static final String MEMBER_ALIPAYNOTIFY = BASE_URL+"Member/alipayNotify ";
    /**
     * Member rechange action. Its page counterpart follows, and RECHANGE_CARD near the top is a
     * different rechangepage2 address on another host.
     */
    public static final String MEMBER_RECHANGE = BASE_URL+"Member/rechange";
    /**
     * Member rechangepage action under BASE_URL, distinct from RECHANGE_CARD's rechangepage2
     * literal.
     */
    public static final String MEMBER_RECHANGEPAGE = BASE_URL+"Member/rechangepage";
    /**
     * Weather through the app's own ThirdParty controller, separate from the external WEATHER
     * constant, which needs a city id appended after its trailing weaid= parameter.
     */
    public static final String  THIRD_PARTY_WEATHER_REPORT = BASE_URL+"ThirdParty/weatherReport";
    //积分中心
    public static final String MEMBER_INTEGRAL_CENTER = "https://www.laundry-app.example/index.php/Api/Member/integralCenter";


    //昵称、头像编辑
    public static final String MEMBER_MODIFY_MEMBER_INFO = BASE_URL+"Member/modifyMemberInfoNew";
    /**
     * Member userCoupon action; MEMBER_COUPONLIST further down reaches the different memberCoupon
     * action on the same controller.
     */
    public static final String MEMBER_USERCOUPON =  BASE_URL+"Member/userCoupon";
    //解绑设备
    public static final String MERCHANT_HISTORY_UN_BIND_MACHINE = "https://www.laundry-app.example/index.php/Api/ApiIndex/unBindMachine";
    //注销账号
    public static final String DELETE_ACCOUNT = "https://www.laundry-app.example/merchant/login/cancellation";
    //意见反馈
    public static final String FEEDBACK_MEMBER_FEEDBACK = BASE_URL+"Feedback/memberFeedback";

    //优惠券使用说明
    public static final String COUPON_USED_URL = BASE_URL+"Article/couponUsed";
    //设置中心
    public static final String MEMBER_SETCENTER = BASE_URL+"Member/setCenter";
    //优惠券列表
    public static final String MEMBER_COUPONLIST = BASE_URL+"Member/memberCoupon";
    //	会员卡详情
    public static final String DISCOUNT_ACT_CARD_DETAIL = BASE_URL+"DiscountAct/cardDetail";
    //会员卡下单
    public static final String DISCOUNT_ACT_CARD_ORDER_ADD = BASE_URL+"DiscountAct/cardOrderAdd";
    //我的会员卡
    public static final String DISCOUNT_ACT_MY_CARD_LIST = BASE_URL+"DiscountAct/myCardList";
    //押金说明
    public static final String ARTICLE_CASH_PLEDGE = BASE_URL+"Article/cashPledge";
    //押金退款
    public static final String CASH_PLEDGE_CASH_REFUND = BASE_URL+"CashPledge/cashRefund";
    //押金下单
    public static final String CASH_PLEDGE_CASH_ORDER_ADD = BASE_URL+"CashPledge/cashOrderAdd";

    //公共订单接口
    public static final String CASH_PLEDGE_CASH_ORDER_ADD_S = "https://www.laundry-app.example/Api/ApiOrder/createOrder";
    //会员卡列表接口
    public static final String DISCOUNT_ACT_DISCOUNT_LIST = BASE_URL+"DiscountAct/discountList";
    //押金状态
    public static final String CASH_PLEDGE_MY_CASH_STATUS = BASE_URL+"CashPledge/myCashStatus";


    //家政服务列表
    public static final String GET_JZ_LIST = "https://appapi.laundry-app.example/Api/Hk/getInfoList";
    //家政是否开通
    public static final String OPEN_JZ ="https://appapi.laundry-app.example/Api/Hk/isOpenHk";
    //家政服务详情
    public static final String GET_JZ_INFO = "https://appapi.laundry-app.example/Api/Hk/getInfo";
    //取消订单
    public static final String ADD_JZ_CANCEL_ORDER = "https://appapi.laundry-app.example/Api/Hk/cancelOrder";
    //评论
    public static final String ADD_JZ_ADDAPPRAISE = "https://appapi.laundry-app.example/Api/Hk/addEvaluate";
    //评语列表
    public static final String GET_JZ_EVALUATE_LIST = "https://appapi.laundry-app.example/Api/Hk/getEvaluateList";
    //创建订单
    public static final String ADD_JZ_CREATEORDER ="https://www.laundry-app.example/Api/ApiOrder/createOrder_house";

    //上传图片
    public static final String ADD_JZ_POSTIMG = "https://appapi.laundry-app.example/Api/Hk/stream2Image";
    //我的订单列表
    public static final String ADD_JZ_ORDERLIST = "https://appapi.laundry-app.example/Api/Hk/getOrder";
    //修改订单
    public static final String ADD_JZ_ORDERUPDATE = "https://appapi.laundry-app.example/Api/Hk/updateOrder";
    //修改地址
    public static final String ADD_JZ_UPDATE = "https://appapi.laundry-app.example/Api/Hk/updateAddress";
    //删除地址
    public static final String ADD_JZ_DELETEADD="https://appapi.laundry-app.example/Api/Hk/delAddress";
    //添加地址
    public static final String ADD_JZ_ADDRESS = "https://appapi.laundry-app.example/Api/Hk/addAddress";
    //设置默认地址
    public static final String ADD_JZ_SETDEFAULT = "https://appapi.laundry-app.example/Api/Hk/setAddressDefault";
    //地址列表
    public static final String ADD_JZ_ADDRESS_LIST = "https://appapi.laundry-app.example/Api/Hk/getAddressList";
    /**
     * 用户行为上报
     */
    public static final String APIINDEX_USERACTION = "https://www.laundry-app.example/index.php/Api/ApiIndex/userAction";
    /**
     * Written as a full literal, yet its value equals BASE_URL + "ApiIndex/getMerchantRecharge"
     * today. Because it is not built from BASE_URL, it will not follow a change to BASE_URL.
     */
    public static final String APIINDEX_GETMERCHANTRECHARGE = "https://www.laundry-app.example/index.php/Api/ApiIndex/getMerchantRecharge";

    /**
     * Equal in value to BASE_URL + "ApiRegisterLog/login", but written out in full.
     * ACCOUNT_LOGIN_URL instead targets RegisterLog/Login, a different controller and a
     * capitalized action.
     */
    public static final String APIREGISTERLOG_USERLOGIN="https://www.laundry-app.example/index.php/Api/ApiRegisterLog/login";

    //对应的流水
    public static final String GETBUDEGNG_RECORD = "http://wechat.laundry-app.example/Api/member/get_porphyrin";
//   检查是否已授权
    public static final String SHOPISAUTHORIZATION ="https://appapi.laundry-app.example/api/Tbk/isAuthorization";
    //发起授权
    public static final String  SHOP_AUTH_URL = "https://api.tbk.dingdanxia.com/tbk/publisher_save_exclusive";

    //点击记录
    public static final String ADD_RECORD = "https://appapi.laundry-app.example/api/Tbk/clickRecord";
    //淘宝客搜索
    public static final String SHOP_TBK_ORDERLIST = "https://appapi.laundry-app.example/api/Tbk/search";
    //淘宝客好货
    public static final String SHOP_TBK_SEARCH = "https://appapi.laundry-app.example/api/Tbk/wellGoods";
    //淘宝客商品
    public static final String SHOP_TB_DATALIST = "https://appapi.laundry-app.example/api/Tbk/shop";
    //是否已领券
    public static final String HAS_GET_COUPON = "https://appapi.laundry-app.example/api/Mall/hadGetCoupon";
    //领券
    public static final String SHOP_GET_COUPON = "https://appapi.laundry-app.example/api/Mall/getCoupon";
    //评论
    public static final String ADD_COMMENT = "https://appapi.laundry-app.example/api/Mall/addComment";
    //评论列表
    public static final String SHOP_COMMENT_LIST = "https://appapi.laundry-app.example/api/Mall/getCommentList";
    //商城列表
    public static final String SHOP_MALL_LIST = "https://appapi.laundry-app.example/api/Mall/getMallList";
    //商品详情
    public static final String SHOP_GOODS_INFO = "https://appapi.laundry-app.example/api/Mall/goodInfo";
    //物流信息
    public static final String SHOP_LOGISTICS = "https://appapi.laundry-app.example/api/Mall/getLogistic";
    //商城订单详情
    public static final String SHOP_ORDERINFO = "https://appapi.laundry-app.example/api/Mall/orderInfo";
    //商城订单列表
    public static final String SHOP_ORDERINFO_LIST = "https://appapi.laundry-app.example/api/Mall/getOrderList";

    //更多页
    //关于我们
    public static final String ABOUT_US = "https://www.laundry-app.example/index.php/Api/Article/aboutUs";
    //联系我们
    public static final String ARTICLE_CONTACT_US = "https://www.laundry-app.example/index.php/Api/Article/contactUs";

    //隐私服务
    public static final String PRIVATE_SERVICE = "https://www.laundry-app.example/index.php/Api/Article/aritclePrivacy";
    //注册协议
    public static final String REGISTER_AGREEMENT_URL = "https://www.laundry-app.example/index.php/Api/Article/registerAgreement";


    //天气预报
    //app参数：weather.today
    public static  final String WEATHER = "https://api.k780.com:88/?app=weather.today&weaid=";

    //我的设备管理
    public static final String MERCHANT_HISTORY_MACHINE = BASE_URL+"ApiIndex/getBindMachineList";
    //选择设备数据
    public static final String MERCHANT_HISTORY_CHOOSE_MACHINE = BASE_URL+"ApiIndex/chooseMachineList";

    //    常见问题
    public static final String  HELP_HELP_LIST =BASE_URL+"ApiHelp/helpList";
    /**
     * Detail counterpart of HELP_HELP_LIST on the ApiHelp controller, also a BASE_URL
     * concatenation.
     */
    public static final String HELP_HELP_INFO=BASE_URL+"ApiHelp/helpInfo";
    //    设备故障报修  获取维修地址
    public static final String TROUBLE_GETREPAIR_URL =BASE_URL + "Trouble/GetRepairUrl";





    //	消息列表
    public static final String MESSAGE_MESSAGELIST = BASE_URL+"Message/messageList";
    /**
     * Message deleteMessage action; MERCHANT_CLEAR_MESSAGE_NEW_INTERFACE_URL below targets the
     * separate deleteMessageNew action.
     */
    public static final String MESSAGE_DELETE_MESSAGE = BASE_URL+"Message/deleteMessage";
    /**
     * Message getPushDetail action under BASE_URL, next to the list and delete actions of the same
     * controller.
     */
    public static final String MESSAGE_GET_PUSH_DETAIL = BASE_URL+"Message/getPushDetail";

    //消息是否有一个红点
    public static final String MERCHANT_MESSAGE_INTERFACE =BASE_URL + "Message/msgHasRed";
    //消息列表
    public static final String MERCHANT_MESSAGE_LIST_NEW_INTERFACE_URL = BASE_URL+"Message/messageListNew";
    //清除消息
    public static final String  MERCHANT_CLEAR_MESSAGE_NEW_INTERFACE_URL =BASE_URL + "Message/deleteMessageNew";

    //	订单列表
    public static final String NEW_MY_ORDER_LIST_API = "https://www.laundry-app.example/index.php/Api/ApiOrder/orderList";
    /**
     * Uses a lowercase trouble segment, as TROUBLE_SUBMIT does, while TROUBLE_GETREPAIR_URL uses
     * Trouble. Keep each case as written, since URI paths are case-sensitive.
     */
    public static final String TROUBLE_INDEX = BASE_URL+"trouble/index";
    //    提交故障
    public static final String TROUBLE_SUBMIT = BASE_URL+"trouble/submit";

    //	商城下单
    public static final String SHOP_CREATE_ORDER = "https://appapi.laundry-app.example/api/Mall/create_mallOrder";
    //统一下单
    public static final String SHOP_CREATE_ORDER1 = "https://www.laundry-app.example/Api/ApiOrder/createOrder_mall";
    //商品价格
    public static final String SHOP_GET_PRICE = "https://appapi.laundry-app.example/api/Mall/getGoodPrice";
    //故障详情
    public static final String FAULTANALYSIS_FAULT_INFO = BASE_URL+"ApiHelp/faultInfo";
    //故障列表
    public static final String FAULTANALYSIS_FAULT_LIST = BASE_URL+"ApiHelp/faultList";
    /**
     * Despite the FAULTANALYSIS prefix, it goes to the ApiHelp controller's solveProblem action,
     * like the fault info and list constants above it.
     */
    public static final String FAULTANALYSIS_SOLVE_PROBLEM = BASE_URL+"ApiHelp/solveProblem";
    //	订单列表
    public static final String ORDER_ORDER_LIST = "https://www.laundry-app.example/index.php/Api/Order/orderList";


    /**
     * Its value equals BASE_URL + "Order/orderDetail", but it is a full literal.
     * NEW_ORDER_DETAIL_API targets ApiOrder/orderDetail, a different controller with the same
     * action name.
     */
    public static final String ORDER_DETAIL = "https://www.laundry-app.example/index.php/Api/Order/orderDetail";
    //查询订单状态
    public static final String ORDER_FIND_STATUS = BASE_URL+"Order/findStatus";

    //	订单支付
    public static final String PAY_ORDER_URL = BASE_URL+"Order/payOrder";

    //支付宝支付回调
    public static final String ORDER_ALIPAYNOTIFY = "https://www.laundry-app.example/index.php/Api/Order/alipayNotify";
    //微信支付回调
    public static final String ORDER_WXINNOTIFY = BASE_URL+"Order/wXinNotify";
}
