/*
 * Fetches a name-to-value statistics map from the server and lists each pair as a row, with
 * pull-to-refresh. onCreate derives the conference id from the "Route" argument. onViewCreated
 * registers the refresh listener and triggers the first load. onRefresh checks the network before
 * loadStatistics posts the request, and the reply switches the screen between the list
 * (showStatistics) and the error text (showError). Every successful load builds a new adapter,
 * which copies the map into parallel arrays of names and values.
 */
package com.selvelor.selvelor_new.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.selvelor.selvelor_new.network.service.AdminService;
import com.selvelor.selvelor_new.utils.ErrorMessageUtils;
import com.selvelor.selvelor_new.utils.PreferenceUtils.PreferenceStore;
import com.versant.tcei.R;

import java.util.Map;
import java.util.WeakHashMap;

public class StatisticFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipe_refresh_layout_statistic)
    SwipeRefreshLayout mSwipeRefreshLayoutStatistic;
    @BindView(R.id.linear_layout_statistic_container)
    LinearLayout mLinearLayoutStatisticContainer;
    @BindView(R.id.recycler_view_statistic)
    RecyclerView mRecyclerViewStatistic;
    @BindView(R.id.text_view_error)
    TextView mTextViewError;
    private Bundle arguments;
    private String route;
    /**
     * Stays 0 unless the route is EventLevelActivity.
     */
    private int conferenceId;
    private StatisticAdapter adapter;
    private DividerItemDecoration itemDecoration;

    public static StatisticFragment newInstance(Bundle arguments) {
        StatisticFragment fragment = new StatisticFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_statistic;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        if (arguments != null) {
            route = arguments.getString("Route");
            // MainActivity sends conference id 0. EventLevelActivity sends the stored id, or 0 if
            // none is stored. Any other route leaves the default 0.
            if (route.equals("MainActivity")) {
                conferenceId = 0;
            } else if (route.equals("EventLevelActivity")) {
                conferenceId = PreferenceStore.getInt("CONFERENCE_ID", 0);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeRefreshLayoutStatistic.setOnRefreshListener(this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        if (isNetworkAvailable(false)) {
            // showStatistics adds a new divider on every successful load. Removing the previous
            // one first keeps dividers from stacking on each refresh.
            mRecyclerViewStatistic.removeItemDecoration(itemDecoration);
            loadStatistics();
        } else {
            showError(getString(R.string.internet_connection_not_available));
        }
    }

    private void loadStatistics() {
        // The spinner is turned on before the isAdded check. Both callbacks, and showError, turn
        // it off again.
        mSwipeRefreshLayoutStatistic.setRefreshing(true);
        if (isAdded()) {
            WeakHashMap<String, String> map = new WeakHashMap<>();
            map.put("UserName", PreferenceStore.getString("USER_NAME", ""));
            map.put("Password", PreferenceStore.getString("PASSWORD", ""));
            // Sent as "0" for the MainActivity route.
            map.put("ConferenceId", String.valueOf(conferenceId));
            AdminService.getApiService(getBaseActivity()).getStatistics(map).enqueue(new Callback<Map<String, String>>() {
                @Override
                public void onResponse(Call<Map<String, String>> call, Response<Map<String, String>> response) {
                    if (response.isSuccessful()) {
                        Log.d("StatisticFragment", response.body().toString());
                        showStatistics(response.body());
                    } else {
                        showError(
                                ErrorMessageUtils.getErrorMessage(response, getContext())
                        );
                    }
                    // Cleared after either branch, so a non-2xx reply also stops the spinner.
                    mSwipeRefreshLayoutStatistic.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<Map<String, String>> call, Throwable t) {
                    showError(t.getMessage());
                    mSwipeRefreshLayoutStatistic.setRefreshing(false);
                }
            });
        }
    }

    /**
     * Rebuilds the layout manager, animator, divider and adapter on each call instead of updating
     * the existing adapter. Does nothing once the fragment is detached.
     */
    private void showStatistics(Map<String, String> stats) {
        if (isAdded()) {
            mTextViewError.setVisibility(View.GONE);
            mRecyclerViewStatistic.setVisibility(View.VISIBLE);
            mRecyclerViewStatistic.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
            mRecyclerViewStatistic.setItemAnimator(new DefaultItemAnimator());
            itemDecoration = new DividerItemDecoration(getBaseActivity(), DividerItemDecoration.VERTICAL);
            mRecyclerViewStatistic.addItemDecoration(itemDecoration);
            // Disables the list's own nested scrolling.
            mRecyclerViewStatistic.setNestedScrollingEnabled(false);
            adapter = new StatisticAdapter(getBaseActivity(), stats);
            mRecyclerViewStatistic.setAdapter(adapter);
        }
    }

    private void showError(String error) {
        if (isAdded()) {
            mRecyclerViewStatistic.setVisibility(View.GONE);
            mTextViewError.setVisibility(View.VISIBLE);
            mTextViewError.setText(error);
            // Also stops the spinner for the offline path from onRefresh, where no request runs to
            // stop it.
            mSwipeRefreshLayoutStatistic.setRefreshing(false);
        }
    }

    public class StatisticAdapter extends RecyclerView.Adapter {
        private String[] names;
        private String[] values;
        private Context context;
        private Map<String, String> statistics;

        public StatisticAdapter(Context context, Map<String, String> stats) {
            this.context = context;
            this.statistics = stats;
            // Row i pairs the i-th key with the i-th value in the map's iteration order.
            this.names = stats.keySet().toArray(new String[stats.size()]);
            this.values = stats.values().toArray(new String[stats.size()]);
        }

        public StatisticAdapter.ViewHolder createHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.recycler_view_statistic_adapter, parent, false);
            return new StatisticAdapter.ViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // Equals both array lengths, since the arrays were sized and filled from the same map.
            return statistics.size();
        }

        public void bindHolder(StatisticAdapter.ViewHolder holder, int position) {
            // Guards against empty arrays; with an empty map the count is 0, so no row is bound.
            if (names != null && names.length > 0 && values != null && values.length > 0) {
                holder.textViewStatsName.setText(names[position]);
                holder.textViewStatsCount.setText(values[position]);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((StatisticAdapter.ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.text_view_stats_name)
            TextView textViewStatsName;
            @BindView(R.id.text_view_stats_count)
            TextView textViewStatsCount;

            /**
             * Views are bound through StatisticFragment$StatisticAdapter$ViewHolder_ViewBinding.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
