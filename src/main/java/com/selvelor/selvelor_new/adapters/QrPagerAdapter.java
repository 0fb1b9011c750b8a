/*
 * Supplies three fixed QR tabs: scanning, the user's own QR code and a third list page. For each
 * page, the app name string resource chooses between two variants. When it matches one of three
 * fixed names, page three is a checked-ins list and the titles come from string resources through
 * BaseActivity. Any other name gets a contact list and fixed English titles. For the
 * resource-backed titles, the context must be a BaseActivity.
 */
package com.selvelor.selvelor_new.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.selvelor.selvelor_new.activities.BaseActivity;
import com.selvelor.selvelor_new.fragments.EventLevelCheckedInsFragment;
import com.selvelor.selvelor_new.fragments.MyQRFragment;
import com.selvelor.selvelor_new.fragments.QRContactListFragment;
import com.selvelor.selvelor_new.fragments.ScanFragment;
import com.versant.tcei.R;

public class QrPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;

    public QrPagerAdapter(Context context,FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Always three pages, matching positions 0 to 2 in getItem and getPageTitle.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return ScanFragment.newInstance();
            case 1:
                return MyQRFragment.newInstance();
            case 2:
                // Uses the same app-name test as getPageTitle, so the third tab's title matches
                // its page.
                if (context.getString(R.string.appName).equals("Partners Meet 19") || context.getString(R.string.appName).equals("Contoso Learning") || context.getString(R.string.appName).equals("Contoso")) {
                    return EventLevelCheckedInsFragment.newInstance();
                } else {
                    return QRContactListFragment.newInstance();
                }
        }
        // Positions outside 0 to 2 give null, and getCount keeps the pager from asking for them.
        return null;
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                // The title comes from a string resource only for the matching app names;
                // otherwise a fixed literal is used.
                if (context.getString(R.string.appName).equals("Partners Meet 19") || context.getString(R.string.appName).equals("Contoso Learning") || context.getString(R.string.appName).equals("Contoso")) {
                    return ((BaseActivity) context).getResourceString(R.string.scan);
                } else {
                    return "Scan";
                }

            case 1:
                if (context.getString(R.string.appName).equals("Partners Meet 19") || context.getString(R.string.appName).equals("Contoso Learning") || context.getString(R.string.appName).equals("Contoso")) {
                    return ((BaseActivity) context).getResourceString(R.string.my_qr);
                } else {
                    return "My QR";
                }

            case 2:
                if (context.getString(R.string.appName).equals("Partners Meet 19") || context.getString(R.string.appName).equals("Contoso Learning") || context.getString(R.string.appName).equals("Contoso")) {
                    return ((BaseActivity) context).getResourceString(R.string.qr_contacts);
                } else {
                    return "Contacts";
                }
        }
        // Any other position falls back to the base class title.
        return super.getPageTitle(position);
    }
}
