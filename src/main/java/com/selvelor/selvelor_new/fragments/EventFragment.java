/*
 * Lists the signed-in person's past events from a live Realm query and refreshes that table from
 * the server each time the view is created. The adapter is bound to the RealmResults before the
 * request, so stored events can show at once and the same results object reflects the rows the
 * response's transaction writes. Tapping an event stores its ConferenceId in PreferenceStore and
 * starts EventLevelActivity, which sends that key with its event calls.
 */
package com.selvelor.selvelor_new.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvelor.selvelor_new.activities.EventLevelActivity;
import com.selvelor.selvelor_new.adapters.PastEventsAdapter;
import com.selvelor.selvelor_new.interfaces.ItemClickListener;
import com.selvelor.selvelor_new.network.response.PastEventsModel;
import com.selvelor.selvelor_new.network.service.EventLevelService;
import com.selvelor.selvelor_new.utils.ErrorMessageUtils;
import com.selvelor.selvelor_new.utils.PreferenceUtils.PreferenceStore;
import com.versant.tcei.R;

import io.realm.RealmResults;

import java.util.List;
import java.util.WeakHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in person's events. Only past events are served, so the upcoming and trending
 * sections stay hidden.
 */
public class EventFragment extends BaseFragment implements ItemClickListener {
    /**
     * Filled by ButterKnife in BaseFragment.onCreateView; each id must exist in fragment_event, or
     * binding throws.
     */
    @BindView(R.id.recycler_view_upcoming)
    RecyclerView mRecyclerViewUpcoming;
    @BindView(R.id.recycler_view_trending)
    RecyclerView mRecyclerViewTrending;
    @BindView(R.id.recycler_view_past)
    RecyclerView mRecyclerViewPast;
    @BindView(R.id.image_view_back_button)
    ImageView mImageViewBack;
    @BindView(R.id.linear_layout_trending)
    ViewGroup mViewGroupTrending;
    @BindView(R.id.events_navigation_layout)
    ViewGroup mViewGroupNavLayout;
    @BindView(R.id.linear_layout_upcoming)
    LinearLayout mLinearLayoutUpComingEvents;
    @BindView(R.id.linear_layout_past)
    LinearLayout mLinearLayoutPastEvents;
    @BindView(R.id.linear_layout_event_main_container)
    LinearLayout mLinearLayoutEventMainContainer;
    @BindView(R.id.linear_layout_event_container)
    LinearLayout mLinearLayoutEventContainer;
    @BindView(R.id.nested_scroll_view_event_container)
    NestedScrollView mNestedScrollViewEventContainer;
    @BindView(R.id.text_view_no_events)
    TextView mTextViewNoEvents;
    @BindView(R.id.text_view_activity_name)
    TextView mTextViewActivityName;
    @BindView(R.id.text_view_upcoming_events)
    TextView mTextViewUpcomingEvents;
    @BindView(R.id.text_view_past_events)
    TextView mTextViewPastEvents;

    /**
     * Kept for the view's lifetime: the empty check after the request reads these live results
     * rather than the response, and onItemAction indexes into them.
     */
    private RealmResults<PastEventsModel> pastEvents;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_event;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLinearLayoutUpComingEvents.setVisibility(View.GONE);
        mViewGroupTrending.setVisibility(View.GONE);
        // Queried before the network call, so events stored by an earlier load are available
        // straight away, even offline.
        pastEvents = getRealmHelper().findAll(PastEventsModel.class);
        PastEventsAdapter adapter = new PastEventsAdapter(getBaseActivity(), pastEvents, true);
        adapter.setItemClickListener(this);
        mRecyclerViewPast.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        mRecyclerViewPast.setAdapter(adapter);
        loadPastEvents();
    }

    private void loadPastEvents() {
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("UserName", PreferenceStore.getString("USER_NAME", ""));
        map.put("Password", PreferenceStore.getString("PASSWORD", ""));
        // Only the stored credentials are sent, not the eventParams map, which would add a
        // ConferenceId.
        EventLevelService.getEventLevelAPI(getBaseActivity()).getPastEvents(map).enqueue(new Callback<List<PastEventsModel>>() {
            @Override
            public void onResponse(Call<List<PastEventsModel>> call, Response<List<PastEventsModel>> response) {
                // The response can arrive after the fragment was removed; getBaseActivity and the
                // bound views would then be unusable, so it is dropped.
                if (!isAdded()) {
                    return;
                }
                if (response.isSuccessful()) {
                    // Delete then copy, so events the server no longer returns are removed instead
                    // of kept beside the new ones.
                    getBaseActivity().getRealm().executeTransaction(realm -> {
                        realm.delete(PastEventsModel.class);
                        realm.copyToRealmOrUpdate(response.body());
                    });
                } else {
                    showErrorMessage(ErrorMessageUtils.getErrorMessage(response, getContext()));
                }
                // Runs after both outcomes, so on an HTTP error the notice still reflects the
                // events stored from an earlier load.
                mTextViewNoEvents.setVisibility(pastEvents.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<List<PastEventsModel>> call, Throwable t) {
                // Same guard as onResponse: a detached fragment has no BaseActivity to report
                // through.
                if (isAdded()) {
                    getBaseActivity().handleRequestFailure();
                }
            }
        });
    }

    @Override
    public void onItemAction(View view, int position) {
        // The adapter was given pastEvents, so position indexes into it; the stored ConferenceId
        // is what eventParams sends from EventLevelActivity on.
        PreferenceStore.put("CONFERENCE_ID", pastEvents.get(position).getConferenceId());
        startActivity(new Intent(getBaseActivity(), EventLevelActivity.class));
    }
}
