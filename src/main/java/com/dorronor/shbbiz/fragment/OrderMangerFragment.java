/*
 * Shows an order-management screen in which five category rows with live counts sit above a
 * NoSlideViewPager whose five pages are WaiMaiOrderListFragment instances. Tapping a row switches
 * the pager without animation, and checked keeps the matching row selected for positions 0 to 4.
 * currentPage records the last selected page for the RefreshEvent posted when the fragment is
 * shown again. Counts arrive as a HashMap posted on the default EventBus, which the fragment is
 * registered with between onCreateView and onDestroyView. The title-bar icon opens
 * ScanOrderActivity and the second right text opens AdvanceOrderActivity.
 */
package com.dorronor.shbbiz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorronor.shbbiz.R;
import com.dorronor.shbbiz.activity.AdvanceOrderActivity;
import com.dorronor.shbbiz.activity.ScanOrderActivity;
import com.dorronor.shbbiz.adapter.OrderFragmentAdapter;
import com.dorronor.shbbiz.model.RefreshEvent;
import com.dorronor.shbbiz.utils.Utils;
import com.dorronor.shbbiz.widget.NoSlideViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderMangerFragment extends BaseFragment {
    @BindView(com.xiaodd.waimaibiz.R.id.title_name)
    TextView              titleName;
    @BindView(R.id.ll_receive_order)
    LinearLayout          llReceiveOrder;
    @BindView(R.id.ll_send_order)
    LinearLayout          llSendOrder;
    @BindView(R.id.ll_take_order)
    LinearLayout          llTakeOrder;
    @BindView(R.id.ll_reminder_order)
    LinearLayout          llReminderOrder;
    @BindView(R.id.ll_back_order)
    LinearLayout          llBackOrder;
    @BindView(R.id.view_page)
    NoSlideViewPager      viewPage;
    @BindView(com.xiaodd.waimaibiz.R.id.title_back)
    ImageView             ivScan;
    @BindView(com.xiaodd.waimaibiz.R.id.right_tv)
    TextView              rightTv;
    @BindView(R.id.right_second_tv)
    TextView              rightSecondTv;
    @BindView(R.id.tv_receive_num)
    TextView              tvReceiveNum;
    @BindView(R.id.tv_send_order_num)
    TextView              tvSendOrderNum;
    @BindView(R.id.tv_take_order_num)
    TextView              tvTakeOrderNum;
    @BindView(R.id.tv_reminder_order_num)
    TextView              tvReminderOrderNum;
    @BindView(R.id.tv_back_order_num)
    TextView              tvBackOrderNum;
    @BindView(R.id.iv_read_point)
    ImageView             ivReadPoint;
    private OrderFragmentAdapter mFragmentAdapter;
    /**
     * Holds the value returned by ButterKnife.bind, which is released in onDestroyView.
     */
    private Unbinder             unbinder;
    /**
     * Updated only from onPageSelected; it starts at 0 to match the first page shown.
     */
    int currentPage=0 ;

    /**
     * Returns the list itself, not a copy, so callers see the pager's current pages.
     */
    public List<Fragment> getmFragmentList() {
        return mFragmentList;
    }

    public NoSlideViewPager getViewPage() {
        return viewPage;
    }

    public void setViewPage(NoSlideViewPager viewPage) {
        this.viewPage = viewPage;
    }

    private List<Fragment> mFragmentList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_manager, null);
        // Binding happens before the EventBus registration so the count labels are set before any
        // count event can be delivered.
        unbinder = ButterKnife.bind(this, view);
        // Registration is tied to the view's lifetime and undone in onDestroyView, so each new
        // view registers once.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * With no thread mode given, EventBus delivers on the posting thread, and any HashMap<String,
     * String> posted to the default bus reaches this method.
     */
    @Subscribe
    public void onOrderCountChange(HashMap<String, String> data) {
        // A missing or empty key shows "0" instead; for example, a map without "cui" leaves the
        // reminder count at "0".
        tvReceiveNum.setText(validateOrderCount(data.get("wait_jiedan")));
        tvSendOrderNum.setText(validateOrderCount(data.get("wait_pei")));
        tvTakeOrderNum.setText(validateOrderCount(data.get("wait_ziti")));
        tvReminderOrderNum.setText(validateOrderCount(data.get("cui")));
        tvBackOrderNum.setText(validateOrderCount(data.get("refund")));
        // The read point is shown only when the parsed "yuding" value is above zero, and unlike
        // the other counts this one is not displayed as text.
        Integer newCountAdvanceOrder = Utils.parseInt(data.get("yuding"));
        ivReadPoint.setVisibility(newCountAdvanceOrder > 0 ? View.VISIBLE : View.GONE);
    }

    private String validateOrderCount(String count) {
        return TextUtils.isEmpty(count) ? "0" : count;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        ivScan.setImageResource(R.mipmap.ic_scan);
        rightTv.setText(R.string.录单);
        titleName.setText(R.string.订单管理);
        rightSecondTv.setText("预订单");
        rightSecondTv.setVisibility(View.VISIBLE);
        // List order fixes page positions 0–4 and must match checked and the onClick cases. A
        // rebuilt view starts from an empty list.
        mFragmentList.clear();
        mFragmentList.add(WaiMaiOrderListFragment.newInstance(18, null, null));
        mFragmentList.add(WaiMaiOrderListFragment.newInstance(19, null, null));
        mFragmentList.add(WaiMaiOrderListFragment.newInstance(20, null, null));
        mFragmentList.add(WaiMaiOrderListFragment.newInstance(21, null, null));
        mFragmentList.add(WaiMaiOrderListFragment.newInstance(22, null, null));
        mFragmentAdapter = new OrderFragmentAdapter(getChildFragmentManager(), mFragmentList);
        viewPage.setAdapter(mFragmentAdapter);
        // A limit of 4 with five pages keeps every page in memory, so switching rows does not
        // recreate the lists.
        viewPage.setOffscreenPageLimit(4);
                // Page changes made through setCurrentItem arrive here and update currentPage and
                // the row highlight.
                viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage =position ;
                checked(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPage.setCurrentItem(0, false);
        // checked(0) is called directly so the first row is highlighted even if the pager reports
        // no change because it is already on page 0.
        checked(0);
    }

    /**
     * Marks the row for position as selected and clears the others. For example, position 3
     * selects only llReminderOrder, and a value outside 0 to 4 selects none.
     */
    public void checked(int position) {
        llReceiveOrder.setSelected(position == 0);
        llSendOrder.setSelected(position == 1);
        llTakeOrder.setSelected(position == 2);
        llReminderOrder.setSelected(position == 3);
        llBackOrder.setSelected(position == 4);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Posts the page index as a plain string, for example "3" while the reminder page is
            // shown.
            EventBus.getDefault().post(new RefreshEvent(""+currentPage));
        }
    }

    @OnClick({R.id.ll_back_order, R.id.ll_receive_order, R.id.ll_reminder_order, R.id.ll_send_order, R.id.ll_take_order, com.xiaodd.waimaibiz.R.id.title_back, R.id.right_second_tv})
    public void onClick(View view) {
        Intent intent = new Intent();
        // Each row case sets the page and then repeats checked. This also covers tapping the row
        // of the page already shown, where ViewPager returns early and onPageSelected does not
        // fire.
        switch (view.getId()) {
            case R.id.ll_back_order:
                // The page numbers follow mFragmentList's order, not the order of these cases.
                viewPage.setCurrentItem(4, false);
                checked(4);
                break;
            case R.id.ll_receive_order:
                viewPage.setCurrentItem(0, false);
                checked(0);
                break;
            case R.id.ll_reminder_order:
                viewPage.setCurrentItem(3, false);
                checked(3);
                break;
            case R.id.ll_send_order:
                viewPage.setCurrentItem(1, false);
                checked(1);
                break;
            case R.id.ll_take_order:
                viewPage.setCurrentItem(2, false);
                checked(2);
                break;
            case com.xiaodd.waimaibiz.R.id.title_back://扫码
                intent.setClass(getActivity(), ScanOrderActivity.class);
                startActivity(intent);
                break;
            // Both launch cases use the Intent created before the switch; row taps leave it
            // unused.
            case R.id.right_second_tv:
                intent.setClass(getActivity(), AdvanceOrderActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding means no count event can arrive after the labels are
        // nulled.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
