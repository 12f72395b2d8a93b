/*
 * Plain serializable holder for the many values a response payload can carry, such as order, shop,
 * comment, payout, staff and app-update details, with a nested StaffModel for the courier's
 * contact and position. Almost every field is a public, mutable String, so numbers, flags, prices
 * and coordinates arrive as text and each caller must parse them and handle null. Only the fields
 * a given response fills are set, and the rest stay null. Java serialization of an instance
 * succeeds only if every non-null referenced object, such as Member, Order or the list elements,
 * is serializable too.
 */
package com.biz.httputils.mode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every field is public with no accessors, so any holder of an instance can read or replace values
 * directly.
 */
public class Data implements Serializable {
    public String first_youhui;//新用户首单减免
    public List<DiscountInfoBean> youhui;//优惠券
    public String order_youhui;//新用户减用
    public String father;
    /**
     * A list of groups: each inner list is one group of PriceItemModel entries, and the outer list
     * keeps the groups in order.
     */
    public List<List<PriceItemModel>> infos;
    public Member member;
    /**
     * Declared as the concrete ArrayList type rather than List, so any value assigned here must be
     * an ArrayList.
     */
    public ArrayList<String> marks;
    public ArrayList<String> refuse;
    public String wmbizurl;
    public String have_dinein;
    public String contact;
    public String open_daofu;
    public String is_push;

    public String siteurl;
    public String freight;
    public String neworders;
    public String is_new;
    public String apk_biz_packname;
    public String apk_biz_version;
    public String apk_biz_download;

    public String apk_biz_intro;

    public String apk_biz_force_update;
    public String is_ziti;
    public StaffModel staff;//送达信息
    /**
     * Both keys and counts are Strings, so a count must be parsed before any arithmetic is done on
     * it.
     */
    public HashMap<String, String> count_obj;//订单待办消息统计
    /**
     * A String-to-String map, so a flag for each button is read by its key and compared as text.
     */
    public HashMap<String, String> show_btn; //订单按钮
    public String tip;                      // 提示语
    public String reply;                     // 回复内容
    public String reply_time;

    public String comment_id;                   //评论ID
    public Comment comment_info;

    public String package_price;

    public String dateline;

    public String total_count;
    public String complete_count;
    public String qiang_order_url;
    public String qiang_bills_url;
    public String cancel_count;
    public String dine_intro_link;
    public Logs log;

    public String log_link; //订单日志链接

    public Bank my_bank;
    /**
     * Shares the element type BasketInfo with product_list below, but the two are separate fields
     * and are filled independently.
     */
    public List<BasketInfo> products;


    public List<String> bank_list;

    public String yuji_price;
    public String cui_count;
    public String is_daofu;
    public String manadd;
    public String photo;
    public String odrmsg_count;

    public List<OrderLogs> logs;
    public Waimai waimai;
    public Order order;
    public Custom custom;
    public String yy_status;
    public String yuyue_day;
    public String day_num;
    public String addr;
    /**
     * Uses the same PeiTime element type as business_hours, so both time lists can be read with
     * the same code.
     */
    public List<PeiTime> yy_peitime;
    public List<PeiTime> business_hours;
    public String bussiness_id;
    public String xy_url;
    public String ser_url;

    public String order_id;
    public String p_order_id; //订单总ID
    public String pay_status;
    public String pay_code;
    public String pei_amount;
    public String cate_id;
    public String order_status;
    public String delcare;

    public String house;

    //订单收入相关
    public String coupon;
    public String hongbao;
    public String amount;
    public String refund_status;
    public String intro;
    public String cate_str;
    public String logo;
    public String sms_code;
    public String info;
    public String content;

    public Verify verify;

    public List<ProductInfo> product;
    public String score;
    public String money;
    public String code;
    public List<BasketInfo> product_list;
    public String total_price;

    public String order_status_label;


    public String title;//商品属性
    public String product_name;//商品名称
    public String img;

    public String today_amount;
    public String today_order;

    public String url;
    public String attachurl;
    public List<String> photo_list;//商品图片

    public String is_verify;

    public String sysmsg_count;
    public String pijmsg_count;
    public String tsumsg_count;



    public String shop_title;
    /**
     * Latitude and longitude are kept as text, so they must be parsed to numbers before any
     * distance or map use.
     */
    public String lat;
    public String lng;
    public String redirect_url;
    public String msg;
    public String token;

    public String pei_time;
    public String pei_time_label;

    public String pei_type;
    public String mobile;
    public String phone;

    public String face;


    public String zero_ziti;
    public String online_pay;


    public String min_pei;

    public String juli;
    public String tmpl_type;

    public List<Item> items;


    /**
     * Static nested class, so it can be created and serialized on its own without an enclosing
     * Data instance; unlike Data, its fields are private and reached only through the getters and
     * setters below.
     */
    public static class StaffModel implements Serializable {

        private String staff_id;
        private String name;
        private String mobile;
        /**
         * The coordinates are Strings here too, so callers parse them before use.
         */
        private String lat;
        private String lng;

        public String getStaff_id() {
            return staff_id;
        }

        public void setStaff_id(String staff_id) {
            this.staff_id = staff_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }
}
