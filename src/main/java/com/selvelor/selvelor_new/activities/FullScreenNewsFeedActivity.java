/*
 * Shows one news feed's author name and HTML message, taking the feed object from the intent when
 * the caller passed it whole and otherwise looking it up in the Realm copy that EventLevelActivity
 * stores.
 */
package com.selvelor.selvelor_new.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.selvelor.selvelor_new.network.response.EventLevelNewsFeedModel.ServiceFeedsBean;
import com.versant.tcei.R;

/**
 * One news feed: the "PARCELABLE_OBJECT" extra, or the stored feed whose id is "NewsFeedId".
 */
public class FullScreenNewsFeedActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, FullScreenNewsFeedActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_news_feed);
        ServiceFeedsBean feed = (ServiceFeedsBean) getIntent().getSerializableExtra("PARCELABLE_OBJECT");
        // Fallback for callers that only pass an id: it is matched against StatusId and needs the
        // event details to be stored already, since findFirst returns null when no row matches.
        if (feed == null) {
            feed = getRealm().where(ServiceFeedsBean.class)
                    .equalTo("StatusId", getIntent().getIntExtra("NewsFeedId", 0)).findFirst();
        }
        ((TextView) findViewById(R.id.text_view_feed_name)).setText(feed.getFullName());
        ((TextView) findViewById(R.id.text_view_feed_message)).setText(Html.fromHtml(feed.getMessage()));
    }
}
