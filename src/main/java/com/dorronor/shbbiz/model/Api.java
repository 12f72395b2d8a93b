/*
 * Holds the app's network configuration as static fields. These are the scheme and host that make
 * up BASE_URL, and mutable session values such as the request and upload tokens. There are also
 * web page URLs filled in by appInfo, and constant relative endpoint paths that request code
 * passes along with its parameters, as the payment presenter does with API_IMPRESS.
 */
package com.dorronor.shbbiz.model;

public class Api {

    //协议
    public static String SCHEME = "https://";

    /**
     * 主机域名
     */
    public static       String BASE_URL_NOHTTP = "shop-api.example";


    public static       String BASE_URL = SCHEME + BASE_URL_NOHTTP + "/api.php";

    public static final String CLIENT_API = "BIZ";

    public static final String CITY_ID = "0551";

    /**
     * 网络请求token
     */
    public static String TOKEN = "";


    /**
     * 上传文件的token
     */
    public static String UPLOAD_TOKEN = "";

    /**
     * 系统标志
     */
    public static final String CLIENT_OS = "ANDROID";
    /**
     * 接口版本
     */
    public static final String CLIENT_VER = "1.0";


    /**
     * 配送方式的判断字段
     */
    public static String GAODE = "GAODE";

    public static String GOOGLE = "GOOGLE";

    /**
     * 商家身份认证
     */


    public static    String IDENTIFY;

    /**
     * Like IDENTIFY, these static Strings stay null until appInfo runs, so anything that opens one
     * of these pages must run after appInfo.
     */
    public static    String RECONCILIATION;

    public static    String ACTIVITYCENTER;
    public static    String DISTRIBUTIONCOOPERATION;

    public static final               String BASE_PIC_URL  = "";

    /**
     *
     * 推送注册ID
     *
     * */
    public static String REGISTRATION_ID;




    public static void appInfo(String bussiness_id,String xy_url, String ser_url) {
        Api.IDENTIFY = xy_url + "/webview/index";
        Api.RECONCILIATION = xy_url + "/webview/bills/bills";
        Api.ACTIVITYCENTER = xy_url + "/webview/huodong/index";
        Api.DISTRIBUTIONCOOPERATION = xy_url + "/webview/hezuo";
    }

    //标准
    public static final String API_SHOP_INFO = "biz/shop/shop/info";
    //基础设置
    public static final String API_BASIC_SHOP_INFO = "biz/shop/shop/index";
    /**
     * Endpoint paths are relative and have no leading slash; they are passed as the path argument
     * of model requests, as API_IMPRESS is in the payment presenter, rather than used as full
     * URLs.
     */
    public static final String API_ORDER_LIST = "biz/waimai/order/items";
    public static final String API_WAI_MAI_ORDER_LIST = "biz/waimai/order/items";
    public static final String API_WAI_MAI_ORDER_VERIFY_CODE = "biz/quan/get";
    public static final String API_WAI_MAI_ORDER_BEGIN_DELIVERY = "biz/waimai/order/pei";
    public static final String API_WAI_MAI_ORDER_APPLY_DELIVERY = "biz/waimai/order/apply_delivery";
    public static final String API_WAI_MAI_ORDER_REFUND = "biz/waimai/order/refund";
    public static final String API_WAI_MAI_ORDER_REFUSE_REFUND = "biz/waimai/order/refund_refused";
    public static final String API_WAI_MAI_ORDER_YU_DING = "biz/waimai/order/yuding";
    public static final String API_WAI_MAI_ORDER_CANCEL = "biz/waimai/order/cancel";
    public static final String API_WAI_MAI_ORDER_DELIVERED = "biz/waimai/order/delivered";
    public static final String API_HISTORY_ORDER_LIST = "biz/order/items";
    /**
     * The web payment presenter posts a JSON body with code and amount here and reads a signed
     * order from the response.
     */
    public static final String API_IMPRESS = "biz/payment/deliver";
    public static final String API_POST_PRODUCT_CREATE = "biz/waimai/product/product/create";
    public static final String API_POST_PRODUCT_UPDATE = "biz/waimai/product/product/update";
    public static final String API_POST_PRODUCT_DELETE = "biz/waimai/product/delete";
    public static final String API_WAI_MAI_ORDER_RECEIVE = "biz/waimai/order/jiedan";
    public static final String API_GOODS_LIST = "biz/product/product/items";
    public static final String API_POST_CLASSIFY_DELETE = "biz/waimai/product/cate/delete";
    public static final String API_POST_CLASSIFY_CREATE = "biz/waimai/product/cate/create";
    public static final String API_POST_CLASSIFY_UPDATE = "biz/waimai/product/cate/update";
    public static final String API_GET_CLASSIFY_LIST = "biz/waimai/product/cate/all";

    //店铺设置
    public static final String API_GET_TIME = "biz/common/getTime";
    public static final String API_REGIST = "biz/account/setmobile";
    public static final String API_UPDATE_PS_TIME = "biz/shop/shop/update_ps_time";// 更新配送时间
    public static final String API_YUE_CHONGZHI = "biz/shop/shop/update_ps_time";// 更新配送时间
    /**
     * Each reservation setting has its own update action under biz/shop/shop, so changing one
     * field does not resend the others.
     */
    public static final String API_UPDATE_YY_PEITIME = "biz/shop/shop/update_yy_peitime";// 预约配送时间
    public static final String API_UPDATE_YY_DAY = "biz/shop/shop/update_yuyue_day";//预约天数

    //外卖评论
    public static final String API_COMMENT_DETAIL = "biz/waimai/comment/detail";
    public static final String API_COMMENT_REPLY = "biz/waimai/comment/reply";

    /**
     * Marking items sold out uses the reset action on the waimai product path; the dine-in
     * counterpart further down uses batch_reset under biz/dinein.
     */
    public static final String API_GUQING_GOODS = "biz/waimai/product/product/reset";// 沽清
    public static final String API_PRODUCT_UNIT = "biz/common/get_unit_and_stetime";// 获取单位 时间参数

    //三方接单
    public static final String API_SAN_FANG_ORDER_LIST = "biz/other/order/items";// 获取三方订单
    /**
     * API_GET_SCHOOL and API_GET_BUSINESS share the get_business action but sit under biz/account
     * and biz/shop/shop, so they are different endpoints.
     */
    public static final String API_GET_SCHOOL = "biz/account/get_business";// 获取学校id
    public static final String API_GET_BUSINESS = "biz/shop/shop/get_business";// 获取配送地址
    /**
     * Delivery address create, list, edit and delete each have their own action under
     * biz/shop/addr.
     */
    public static final String API_SANFANG_CREATE_ADDRESS = "biz/shop/addr/create";// 创建配送地址
    public static final String API_SANFANG_ADDRESS_LIST = "biz/shop/addr/items";// 配送地址列表
    public static final String API_SANFANG_EDIT_ADDRESS = "biz/shop/addr/edit";// 修改配送地址
    public static final String API_SANFANG_DELETE_ADDRESS = "biz/shop/addr/del";// 删除配送地址
    /**
     * Every third-party order action from here through API_SANFANG_ORDER_ADD_TIP is a single
     * action segment under biz/other/order.
     */
    public static final String API_SANFANG_ORDER_GENERATE = "biz/other/order/fadan";// 发单
    public static final String API_SANFANG_ORDER_DETAIL = "biz/other/order/detail";// 订单详情
    public static final String API_SANFANG_ORDER_APPLY_DELIVERY = "biz/other/order/setpei";// 发出配送请求
    public static final String API_SANFANG_ORDER_MARKS = "biz/other/order/intro";// 三方下单 商家备注
    public static final String API_SANFANG_ORDER_CANCLE_DELIVERY = "biz/other/order/cancelpei";// 取消发出配送请求
    public static final String API_SANFANG_ORDER_CANCLE = "biz/other/order/cancel";// 取消三方订单
    public static final String API_SANFANG_ORDER_AGREE_REFUND = "biz/other/order/agree";// 同意退款
    public static final String API_SANFANG_ORDER_CONFIRM_DELIVERY_COMPLETE = "biz/other/order/setconfirm";// 确认送达
    public static final String API_SANFANG_ORDER_GET_DELIVERY_AMOUNT = "biz/other/order/get_minpei";// 可配送的最低配送费
    public static final String API_SANFANG_ORDER_DISAGREE_REFUND = "biz/other/order/refuse";// 拒绝退款
    public static final String API_SANFANG_ORDER_ACCEPT = "biz/other/order/jiedan";// 三方订单接单
    public static final String API_SANFANG_ORDER_ADD_TIP = "biz/other/order/addtip";// 三方订单加小费


    //商品分类
    public static final String API_CATE_SORT = "biz/product/cate/sort";//排序
    /**
     * Category paths for the general catalog live under biz/product/cate, separate from the
     * waimai-only category paths above under biz/waimai/product/cate.
     */
    public static final String API_CATE_CREATE = "biz/product/cate/create";//商品分类添加
    public static final String API_CATE_EDIT = "biz/product/cate/edit";//商品分类修改
    public static final String API_CATE_DELETE = "biz/product/cate/delete";//商品分类删除
    public static final String API_CATE_ITEMS = "biz/product/cate/items";//商品分类列表
    //商品的个管理
    public static final String API_PRODUCT_DETAIL = "biz/product/product/detail";//商品详情
    public static final String API_PRODUCT_DELETE = "biz/product/product/delete";//商品删除
    public static final String API_SORT_GOODS = "biz/product/product/sort";//商品排序
    public static final String API_GOODS_MANAGER_LIST = "biz/product/product/get_product_cate";//商品选项列表
    public static final String API_PRODUCT_EDIT = "biz/product/product/edit";//商品修改
    public static final String API_PRODUCT_CREATE = "biz/product/product/create";//添加商品
    public static final String API_CHANGE_GOODS_STATUS = "biz/product/product/batch_status";//修改商品售卖状态
    /**
     * Product images are uploaded through their own action rather than with the create or edit
     * request.
     */
    public static final String API_UPLOAD_PHOTO = "biz/product/product/upload_product_img";//图片上传

    //正常订单（堂食
    public static final String API_TANG_SHI_ORDER_LIST = "biz/dinein/order/items";// 正常订单列表（堂食）
    /**
     * Dine-in paths all sit under biz/dinein, split into order and product groups that mirror the
     * general ones.
     */
    public static final String API_TANG_SHI_CATE_LIST = "biz/dinein/product/get_product_cate";// 商品分类（堂食）
    public static final String API_TANG_SHI_ORDER_DETAIL = "biz/dinein/order/detail";// 获取订单详情（堂食）
    public static final String API_TANG_SHI_PRODUCT_SEARCH = "biz/dinein/product/items";// 商品列表（堂食）
    public static final String API_TANG_SHI_PRODUCT_DETAIL = "biz/dinein/product/detail";// 获取商品详情（堂食）
    public static final String API_TANG_SHI_ORDER_PAY = "biz/dinein/order/setpay";// 设置已支付（堂食）
    public static final String API_TANG_SHI_ORDER_CANCEL = "biz/dinein/order/cancel";// 堂食订单取消（堂食）
    public static final String API_TANG_SHI_PRODUCT_GU_QING = "biz/dinein/product/batch_reset";// 堂食商品沽清（堂食）
    public static final String API_TANG_SHI_PRODUCT_STOCK_CHANGE = "biz/dinein/product/batch_stock";// 堂食商品库存变更（堂食）
    public static final String API_TANG_SHI_PRODUCT_EDIT = "biz/dinein/product/edit";// 堂食商品修改（堂食）
    public static final String API_TANG_SHI_PRODUCT_STATUS_CHANGE = "biz/dinein/product/batch_status";// 堂食售卖状态（堂食）

    public static final String API_TANG_SHI_ORDER_RECEIVE = "biz/dinein/order/jiedan";// 堂食接单

    /**
     * Stock is set through batch_stock in two places: here for the general catalog and through
     * API_TANG_SHI_PRODUCT_STOCK_CHANGE for dine-in products.
     */
    public static final String API_SET_GOODS_STOCK = "biz/product/product/batch_stock";   // 设置库存
}
