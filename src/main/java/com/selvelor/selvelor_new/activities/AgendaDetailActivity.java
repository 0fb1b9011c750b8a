/*
 * Reads the serialized session from the intent after BaseActivity has set up Realm and
 * preferences, then fills three text views from it in one pass; nothing is fetched from the
 * network or Realm.
 */
package com.selvelor.selvelor_new.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.selvelor.selvelor_new.network.response.AgendaEventModel;
import com.versant.tcei.R;

/**
 * One session, given as the "Id" extra: its name, time and place.
 */
public class AgendaDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agenda_detail);
        // The caller must put an AgendaEventModel under "Id"; without it session is null and the
        // first getter below throws.
        AgendaEventModel session = (AgendaEventModel) getIntent().getSerializableExtra("Id");
        ((TextView) findViewById(R.id.text_view_session_name)).setText(session.getSessionName());
        ((TextView) findViewById(R.id.text_view_date_time)).setText(getString(R.string.string_session_time,
                session.getSessionDate(), session.getStartTime(), session.getEndTime()));
        ((TextView) findViewById(R.id.text_view_place)).setText(session.getLocation());
    }
}
