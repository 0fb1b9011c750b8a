/*
 * Fetches the signed-in person's QR contacts for the current event and shows them in a
 * RecyclerView list. onViewCreated sets up the list, then makes one asynchronous event-level call
 * using the shared event parameters. A successful answer fills the list through the same adapter
 * the people search uses, and any error goes back to the host BaseActivity to show.
 */
package com.selvelor.selvelor_new.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selvelor.selvelor_new.activities.BaseActivity;
import com.selvelor.selvelor_new.activities.EventLevelActivity;
import com.selvelor.selvelor_new.adapters.MasterSearchAdapter;
import com.selvelor.selvelor_new.network.response.MasterSearchModel;
import com.selvelor.selvelor_new.network.service.EventLevelService;
import com.selvelor.selvelor_new.utils.ErrorMessageUtils;
import com.versant.tcei.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in person's QR contacts in this event, loaded each time the page's view is created.
 */
public class QRContactListFragment extends BaseFragment {

    /**
     * Takes no arguments, because the event comes from EventLevelActivity.eventParams() when the
     * view loads.
     */
    public static QRContactListFragment newInstance() {
        return new QRContactListFragment();
    }

    @Override
    public int getLayoutId() {
        // The reused layout must contain recycler_view_search, or the lookup below returns null.
        return R.layout.fragment_master_search_tab;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final BaseActivity activity = getBaseActivity();
        final RecyclerView recyclerView = view.findViewById(R.id.recycler_view_search);
        // The layout manager is set first, so the list can lay out as soon as an adapter arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The list stays empty until the callback runs, and a new request is sent each time the
        // view is created.
        EventLevelService.getEventLevelAPI(activity).getQrContacts(EventLevelActivity.eventParams()).enqueue(new Callback<MasterSearchModel>() {
            @Override
            public void onResponse(Call<MasterSearchModel> call, Response<MasterSearchModel> response) {
                if (response.isSuccessful()) {
                    // The answer has the same shape as the people search, so that search's adapter
                    // can draw it.
                    recyclerView.setAdapter(new MasterSearchAdapter(activity, response.body(), false, false));
                } else {
                    // A non-2xx status lands here, and the message text is built from the error
                    // response.
                    activity.showMessage(ErrorMessageUtils.getErrorMessage(response, activity));
                }
            }

            @Override
            public void onFailure(Call<MasterSearchModel> call, Throwable t) {
                // Retrofit calls this for network or conversion failures, when there is no HTTP
                // answer at all.
                activity.handleRequestFailure();
            }
        });
    }
}
