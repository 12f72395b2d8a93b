/*
 * Hosts a three-tab order list: a TabLayout over a ViewPager whose pages are ToOrderFragment,
 * CompletedFragment and CancelFragment, labelled by titles in the same order. Views are bound in
 * onCreateView and the pager is filled in onActivityCreated, so that order matters. When the
 * fragment is shown again it posts a RefreshEvent for the selected tab. The filter button starts
 * FilterActivity and, on an OK result, opens OrderDateSearch.
 */
package com.dorronor.shbbiz.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dorronor.shbbiz.activity.FilterActivity;
import com.dorronor.shbbiz.activity.OrderDateSearch;
import com.dorronor.shbbiz.activity.OrderSearchActivity;
import com.dorronor.shbbiz.adapter.OrderListFragmentAdapter;
import com.dorronor.shbbiz.model.RefreshEvent;
import com.xiaodd.waimaibiz.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderListFragment extends BaseFragment {

    @BindView(R.id.tableLayout)
    TabLayout tableLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private OrderListFragmentAdapter mAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Holds one label per page, indexed the same as mFragmentList.
     */
    CharSequence[] titles = {"进行中", "已完成", "已取消"};

    int year, month, day;

    private static final int REQUEST_CODE_FILTER = 18;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.dorronor.shbbiz.R.layout.fragment_order_list, null);
        // Fields must be bound here, before onActivityCreated calls initData, because initData
        // dereferences tableLayout and viewPager.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }


    private void initData() {
        mFragmentList.add(new ToOrderFragment());
        mFragmentList.add(new CompletedFragment());
        mFragmentList.add(new CancelFragment());
        mAdapter = new OrderListFragmentAdapter(getChildFragmentManager(), titles, mFragmentList);
        viewPager.setAdapter(mAdapter);
        // With three pages, a limit of 2 keeps every page alive once it is created, so switching
        // tabs does not tear a page down.
        viewPager.setOffscreenPageLimit(2);
        // TabLayout builds one tab per adapter page from the adapter's page titles and keeps tab
        // selection and page selection in step.
        tableLayout.setupWithViewPager(viewPager);
        tableLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            int position=tableLayout.getSelectedTabPosition();
            // The selected tab index is prefixed with "l"; with the second tab selected, the event
            // carries "l1".
            EventBus.getDefault().post(new RefreshEvent("l"+position));
        }
    }

    @OnClick({R.id.tv_order_num, R.id.tv_filter})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_order_num:
                intent.setClass(getActivity(), OrderSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_filter:
                // The request code ties this launch to the branch in onActivityResult.
                startActivityForResult(new Intent(getContext(), FilterActivity.class), REQUEST_CODE_FILTER);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the filter launch continues, and its "date" string extra is
        // passed on unchanged to OrderDateSearch.
        if (requestCode == REQUEST_CODE_FILTER && resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(getContext(), OrderDateSearch.class).putExtra("date", data.getStringExtra("date")));
        }
    }
}
