/*
 * Shows the event's stored agenda sessions or stored news feed posts as a plain text list and
 * opens the tapped item in a detail screen. The "Agenda" argument set in newInstance picks the
 * mode. onViewCreated fills exactly one of the two result fields and builds one row per record, in
 * result order. onListItemClick then uses whichever field is non-null to decide what to open and
 * uses the list position as the index.
 */
package com.selvelor.selvelor_new.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.selvelor.selvelor_new.activities.AgendaDetailActivity;
import com.selvelor.selvelor_new.activities.BaseActivity;
import com.selvelor.selvelor_new.activities.FullScreenNewsFeedActivity;
import com.selvelor.selvelor_new.network.response.AgendaEventModel;
import com.selvelor.selvelor_new.network.response.EventLevelNewsFeedModel.ServiceFeedsBean;
import com.versant.tcei.R;

import io.realm.RealmResults;

import org.apache.commons.lang3.StringEscapeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The event's Agenda page (every stored session) or News feed page (every stored feed); a row opens it.
 */
public class EventLevelListFragment extends ListFragment {
    /**
     * Non-null only in agenda mode, while feeds is non-null only in feed mode.
     */
    private RealmResults<AgendaEventModel> sessions;
    private RealmResults<ServiceFeedsBean> feeds;

    public static EventLevelListFragment newInstance(boolean agenda) {
        EventLevelListFragment fragment = new EventLevelListFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("Agenda", agenda);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be a BaseActivity, which supplies the Realm helper; any other host throws
        // ClassCastException here.
        BaseActivity activity = (BaseActivity) getActivity();
        List<CharSequence> rows = new ArrayList<>();
        if (getArguments().getBoolean("Agenda")) {
            sessions = activity.getRealmHelper().findAll(AgendaEventModel.class);
            for (AgendaEventModel session : sessions) {
                // A row has three lines. For example, a session named Keynote in Hall A gives
                // Keynote, then the time text from string_session_time, then Hall A.
                rows.add(session.getSessionName() + "\n" + getString(R.string.string_session_time, session.getSessionDate(),
                        session.getStartTime(), session.getEndTime()) + "\n" + session.getLocation());
            }
        } else {
            feeds = activity.getRealmHelper().findAll(ServiceFeedsBean.class);
            for (ServiceFeedsBean feed : feeds) {
                // Only the first <br/> is removed. The message is then HTML-unescaped, so
                // &lt;b&gt; becomes <b>, and parsed into styled text, which concat joins to the
                // plain name line without losing its styling.
                rows.add(TextUtils.concat(feed.getFullName() + "\n", Html.fromHtml(StringEscapeUtils.unescapeHtml4(
                        feed.getMessage().replaceFirst("<br/>", "")))));
            }
        }
        setListAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        // The row at a position was built from the record at the same index, so the index carries
        // over. Agenda rows pass the session object itself; feed rows pass only its status id.
        startActivity(sessions != null
                ? new Intent(getActivity(), AgendaDetailActivity.class).putExtra("Id", sessions.get(position))
                : FullScreenNewsFeedActivity.newIntent(getActivity()).putExtra("NewsFeedId", feeds.get(position).getStatusId()));
    }
}
