/*
 * Pre-fills an editor with the "Message" extra, and on save posts the event credentials plus the
 * feed id and new text through EventNewsFeedService. On success it returns the new text and the
 * caller's "POSITION" extra in the result intent and closes; an HTTP error shows the server's
 * message, and a transport failure shows the generic error.
 */
package com.selvelor.selvelor_new.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.selvelor.selvelor_new.network.response.APIError;
import com.selvelor.selvelor_new.network.service.EventNewsFeedService;
import com.selvelor.selvelor_new.utils.ErrorMessageUtils;
import com.versant.tcei.R;

import java.util.WeakHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the message of the feed "NewsFeedId" and answers RESULT_OK once the server has it.
 */
public class EditNewsFeedActivity extends BaseActivity {
    private EditText mEditTextMessage;

    /**
     * Returns a bare intent; callers add NewsFeedId, Message and POSITION themselves, since the
     * activity reads them from this intent.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, EditNewsFeedActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_news_feed);
        mEditTextMessage = findViewById(R.id.edit_text_message);
        mEditTextMessage.setText(getIntent().getStringExtra("Message"));
        findViewById(R.id.button_save).setOnClickListener(view -> save());
    }

    private void save() {
        // Captured as final before the call, so the result carries exactly the text that was sent
        // even if the field changes while the request is in flight.
        final String message = mEditTextMessage.getText().toString();
        // Starts from the shared credentials and ConferenceId map, so the edit is sent for the
        // currently selected event.
        WeakHashMap<String, String> map = EventLevelActivity.eventParams();
        // A missing extra sends id "0".
        map.put("NewsFeedId", String.valueOf(getIntent().getIntExtra("NewsFeedId", 0)));
        map.put("Message", message);
        EventNewsFeedService.getApi(this).editNewsFeed(map).enqueue(new Callback<APIError>() {
            @Override
            public void onResponse(Call<APIError> call, Response<APIError> response) {
                if (response.isSuccessful()) {
                    setResult(RESULT_OK, new Intent().putExtra("Message", message)
                            .putExtra("POSITION", getIntent().getIntExtra("POSITION", 0)));
                    finish();
                } else {
                    showMessage(ErrorMessageUtils.getErrorMessage(response, EditNewsFeedActivity.this));
                }
            }

            @Override
            public void onFailure(Call<APIError> call, Throwable t) {
                handleRequestFailure();
            }
        });
    }
}
