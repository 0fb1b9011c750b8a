/*
 * Runs a people search against the event service, or loads the event's meeting directory, and
 * shows the result in a pager with one tab. The "isMeetingDirectory" argument decides the mode in
 * onViewCreated: directory mode hides the search bar and sends its request at once, while search
 * mode waits for the button. Both requests send the stored user name, password and conference id.
 * On success each callback replaces the pager adapter; on an HTTP error it shows the server's
 * error message; on a network failure it hands over to the activity. Once the fragment is no
 * longer added, neither callback does anything.
 */
package com.selvelor.selvelor_new.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.selvelor.selvelor_new.adapters.MasterSearchPagerAdapter;
import com.selvelor.selvelor_new.network.response.EventLevelSearchMeetingDirectory;
import com.selvelor.selvelor_new.network.response.MasterSearchModel;
import com.selvelor.selvelor_new.network.service.EventLevelService;
import com.selvelor.selvelor_new.utils.ErrorMessageUtils;
import com.selvelor.selvelor_new.utils.PreferenceUtils.PreferenceStore;
import com.versant.tcei.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.WeakHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * People search, or with "isMeetingDirectory" the event's meeting directory, in a pager of one
 * People tab.
 */
public class MasterSearchFragment extends BaseFragment {
    /**
     * Its adapter is replaced with a new one after each successful response.
     */
    private ViewPager mViewPager;
    private EditText mEditTextSearch;

    public static MasterSearchFragment newInstance(boolean isMeetingDirectory) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("isMeetingDirectory", isMeetingDirectory);
        MasterSearchFragment fragment = new MasterSearchFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_master_search;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = view.findViewById(R.id.view_pager_search);
        mEditTextSearch = view.findViewById(R.id.edit_text_search);
        // getArguments must be set, as newInstance does; a fragment created without arguments
        // throws here.
        if (getArguments().getBoolean("isMeetingDirectory")) {
            view.findViewById(R.id.linear_layout_search_bar).setVisibility(View.GONE);
            loadMeetingDirectory();
        } else {
            view.findViewById(R.id.button_search).setOnClickListener(button -> search());
        }
    }

    /**
     * Builds a new map on every call, so search text from an earlier request is never sent again.
     * A missing stored value is sent as an empty string.
     */
    private WeakHashMap<String, String> credentials() {
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("UserName", PreferenceStore.getString("USER_NAME", ""));
        map.put("Password", PreferenceStore.getString("PASSWORD", ""));
        return map;
    }

    /**
     * A fresh mutable list holding the single tab title, so the pager has exactly one page.
     */
    private ArrayList<String> peopleTab() {
        return new ArrayList<>(Collections.singletonList("People"));
    }

    private void search() {
        WeakHashMap<String, String> map = credentials();
        // The typed text is trimmed, so "  ann " is sent as "ann". An empty box still sends a
        // request, with empty text.
        map.put("SearchText", mEditTextSearch.getText().toString().trim());
        // An unset conference id is sent as "0".
        map.put("ConferenceId", String.valueOf(PreferenceStore.getInt("CONFERENCE_ID", 0)));
        EventLevelService.getEventLevelAPI(getBaseActivity()).masterSearch(map).enqueue(new Callback<MasterSearchModel>() {
            @Override
            public void onResponse(Call<MasterSearchModel> call, Response<MasterSearchModel> response) {
                // The response can arrive after the fragment is detached. At that point
                // getChildFragmentManager and getContext are not usable, so the result is dropped.
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful()) {
                    // The two MasterSearchPagerAdapter constructors take their arguments in
                    // different orders. This one gets the search model; the one below gets the
                    // directory list.
                    mViewPager.setAdapter(new MasterSearchPagerAdapter(true, getChildFragmentManager(), response.body(), peopleTab()));
                } else {
                    showErrorMessage(ErrorMessageUtils.getErrorMessage(response, getContext()));
                }
            }

            @Override
            public void onFailure(Call<MasterSearchModel> call, Throwable t) {
                if (isAdded()) {
                    getBaseActivity().handleRequestFailure();
                }
            }
        });
    }

    private void loadMeetingDirectory() {
        WeakHashMap<String, String> map = credentials();
        map.put("ConferenceId", String.valueOf(PreferenceStore.getInt("CONFERENCE_ID", 0)));
        EventLevelService.getEventLevelAPI(getBaseActivity()).getMeetingDirectory(map).enqueue(new Callback<List<EventLevelSearchMeetingDirectory>>() {
            @Override
            public void onResponse(Call<List<EventLevelSearchMeetingDirectory>> call, Response<List<EventLevelSearchMeetingDirectory>> response) {
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful()) {
                    // The body is copied into an ArrayList, the type that MasterSearchTabFragment
                    // casts its serialized results back to.
                    mViewPager.setAdapter(new MasterSearchPagerAdapter(getChildFragmentManager(),
                            new ArrayList<>(response.body()), peopleTab(), true));
                } else {
                    showErrorMessage(ErrorMessageUtils.getErrorMessage(response, getContext()));
                }
            }

            @Override
            public void onFailure(Call<List<EventLevelSearchMeetingDirectory>> call, Throwable t) {
                // A failure reaches the activity only while the fragment is attached.
                if (isAdded()) {
                    getBaseActivity().handleRequestFailure();
                }
            }
        });
    }
}
