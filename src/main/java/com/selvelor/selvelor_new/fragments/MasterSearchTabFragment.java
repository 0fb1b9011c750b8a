/*
 * Shows one page of search results in a vertical list, rebuilt from the fragment arguments each
 * time the view is created. "isMeetingDirectoryListFragment" selects how "SearchResultsKey" is
 * read: either as a serialized ArrayList of directory entries or as a parcelable
 * MasterSearchModel.
 */
package com.selvelor.selvelor_new.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvelor.selvelor_new.adapters.MasterSearchAdapter;
import com.selvelor.selvelor_new.network.response.EventLevelSearchMeetingDirectory;
import com.selvelor.selvelor_new.network.response.MasterSearchModel;
import com.versant.tcei.R;

import java.util.ArrayList;

/**
 * One tab of MasterSearchPagerAdapter: the people its arguments carry, in MasterSearchAdapter.
 */
public class MasterSearchTabFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_master_search_tab;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        boolean typeFlag = arguments.getBoolean("Type");
        // A value of another type under SearchResultsKey throws ClassCastException here. The
        // generic element type of the list is not checked. "Type" is passed to the adapter
        // unchanged.
        MasterSearchAdapter adapter = arguments.getBoolean("isMeetingDirectoryListFragment")
                ? new MasterSearchAdapter(getBaseActivity(), (ArrayList<EventLevelSearchMeetingDirectory>) arguments.getSerializable("SearchResultsKey"), true, typeFlag)
                : new MasterSearchAdapter(getBaseActivity(), (MasterSearchModel) arguments.getParcelable("SearchResultsKey"), false, typeFlag);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_search);
        recyclerView.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        recyclerView.setAdapter(adapter);
    }
}
