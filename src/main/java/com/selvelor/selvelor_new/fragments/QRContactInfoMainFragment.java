/*
 * Hosts the QR pages from QrPagerAdapter in a ViewPager linked to a tab strip, and lets other code
 * switch pages through selectTab.
 */
package com.selvelor.selvelor_new.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selvelor.selvelor_new.adapters.QrPagerAdapter;
import com.versant.tcei.R;

/**
 * The event's QR section: scan, my QR and the third page, in tabs.
 */
public class QRContactInfoMainFragment extends BaseFragment {
    private ViewPager mViewPager;

    public static QRContactInfoMainFragment newInstance() {
        return new QRContactInfoMainFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qr_contact_info_main;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = view.findViewById(R.id.view_pager_qr);
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        mViewPager.setAdapter(new QrPagerAdapter(getBaseActivity(), getChildFragmentManager()));
        ((TabLayout) view.findViewById(R.id.tab_layout_qr)).setupWithViewPager(mViewPager);
    }

    /**
     * Works only after onViewCreated has set mViewPager. Positions follow QrPagerAdapter's page
     * order.
     */
    public void selectTab(int position) {
        mViewPager.setCurrentItem(position);
    }
}
