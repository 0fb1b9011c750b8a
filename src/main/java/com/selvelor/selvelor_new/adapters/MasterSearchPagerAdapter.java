/*
 * Supplies the tab pages of a search screen, creating a MasterSearchTabFragment for each
 * recognised tab name. Each fragment's arguments say which result set and which tab it shows. The
 * first constructor serves a meeting-directory list and the second a search model with a people
 * type flag. Fields the chosen constructor does not set keep their defaults of null or false.
 * FragmentStatePagerAdapter calls getItem only when it needs to create a page, so results are
 * bundled page by page.
 */
package com.selvelor.selvelor_new.adapters;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.selvelor.selvelor_new.fragments.MasterSearchTabFragment;
import com.selvelor.selvelor_new.network.response.EventLevelSearchMeetingDirectory;
import com.selvelor.selvelor_new.network.response.MasterSearchModel;

import java.util.ArrayList;

public class MasterSearchPagerAdapter extends FragmentStatePagerAdapter {

    private MasterSearchModel searchModel;
    private ArrayList<String> tabNames;
    private ArrayList<EventLevelSearchMeetingDirectory> meetingDirectoryList;
    private boolean isMeetingDirectory;
    private boolean peopleType;

    /**
     * isMeetingDirectory only affects the People tab; from this constructor the other four tabs
     * would bundle a null searchModel.
     */
    public MasterSearchPagerAdapter(FragmentManager fm, ArrayList<EventLevelSearchMeetingDirectory> meetingDirectoryList, ArrayList<String> tabNames, boolean isMeetingDirectory) {
        super(fm);
        this.meetingDirectoryList = meetingDirectoryList;
        this.tabNames = tabNames;
        this.isMeetingDirectory = isMeetingDirectory;
    }

    /**
     * isMeetingDirectory stays false here, so the People tab bundles the search model.
     */
    public MasterSearchPagerAdapter(boolean isPeople, FragmentManager fm, MasterSearchModel searchModel, ArrayList<String> tabNames) {
        super(fm);
        this.searchModel = searchModel;
        this.tabNames = tabNames;
        this.peopleType = isPeople;
    }

    @Override
    public int getCount() {
        // Gives one page per tab name, and no pages when the list is null.
        return tabNames != null ? tabNames.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        Fragment fragment = null;

        // The name at position decides which arguments are written. If it is not recognised, the
        // result is null.
        for (String string : tabNames) {
            switch (tabNames.get(position)) {
                // These four tabs share one path: the whole search model plus the tab's own name.
                case "Events":
                case "Agenda":
                case "Sponsors":
                case "Exhibitors":
                    fragment = new MasterSearchTabFragment();
                    bundle.putParcelable("SearchResultsKey", searchModel);
                    bundle.putString("SearchItemsListKey", tabNames.get(position));
                    break;
                // The People tab adds two flags and, for a meeting directory, puts the list as a
                // Serializable under the same key the other tabs use for the Parcelable model.
                case "People":
                    fragment = new MasterSearchTabFragment();
                    if (isMeetingDirectory) {
                        bundle.putSerializable("SearchResultsKey", meetingDirectoryList);
                    } else {
                        bundle.putParcelable("SearchResultsKey", searchModel);
                    }
                    bundle.putString("SearchItemsListKey", tabNames.get(position));
                    bundle.putBoolean("isMeetingDirectoryListFragment", isMeetingDirectory);
                    bundle.putBoolean("Type", peopleType);
                    break;
                default:
                    continue;
            }
            // Arguments are attached before returning, so the fragment can be recreated with them.
            fragment.setArguments(bundle);
            return fragment;
        }
        return null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are the tab names themselves, and a null list gives an empty title.
        return tabNames != null ? tabNames.get(position) : "";
    }
}
