/*
 * Shows at most three agenda sessions on an event home page, filling each row from an
 * AgendaEventModel and wiring a bookmark toggle and a check-in action. Binding decides visibility
 * field by field: text fields are hidden when their value is null or empty, the bookmark label
 * depends on the first event feature option for 40, and the check-in label is enabled only while
 * the session is running. Tapping the bookmark label calls toggleAgendaBookmark. It posts the
 * change to the server, writes the returned flag to both the in-memory list and the Realm record,
 * and then redraws the rows. Row and check-in clicks go to the ItemClickListener passed in.
 */
package com.selvelor.selvelor_new.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvelor.selvelor_new.activities.BaseActivity;
import com.selvelor.selvelor_new.activities.EventLevelActivity;
import com.selvelor.selvelor_new.interfaces.ItemClickListener;
import com.selvelor.selvelor_new.network.response.AgendaEventModel;
import com.selvelor.selvelor_new.network.response.CommonResponseModel;
import com.selvelor.selvelor_new.network.response.EventInfoModel;
import com.selvelor.selvelor_new.network.service.EventLevelService;
import com.selvelor.selvelor_new.utils.AppUtils;
import com.selvelor.selvelor_new.utils.DialogManager;
import com.selvelor.selvelor_new.utils.PreferenceUtils.PreferenceStore;
import com.versant.tcei.R;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventLevelHomeAgendaAdapter extends RecyclerView.Adapter<EventLevelHomeAgendaAdapter.ViewHolder> {
    /**
     * The caller's list is kept as is; getItemCount caps what is shown, and toggleAgendaBookmark
     * writes the new bookmark flag back into it by position.
     */
    private List<AgendaEventModel> agendaList;
    private Context context;
    private ItemClickListener itemClickListener;
    /**
     * Queried once in the constructor; toggleAgendaBookmark reads only its first element to decide
     * whether the user may bookmark.
     */
    private RealmResults<EventInfoModel> eventInfoResults;

    public EventLevelHomeAgendaAdapter(Context context, List<AgendaEventModel> agendaList, ItemClickListener itemClickListener) {
        this.context = context;
        this.agendaList = agendaList;
        this.itemClickListener = itemClickListener;
        // The context must be a BaseActivity, or this cast throws ClassCastException; the same
        // cast is used later for the Realm instance, refreshSession and the feature options.
        eventInfoResults = ((BaseActivity) context).getRealmHelper().findAll(EventInfoModel.class);
    }

    // Bookmarking is only allowed for the user's own events or communities
    private void toggleAgendaBookmark(final int sessionId, final int position, ProgressBar progressBar, final TextView textViewAddAgenda) {
        // The spinner is hidden first, so when bookmarking is refused only the dialog appears.
        progressBar.setVisibility(View.GONE);
        // An empty result set counts as not a member and leads to the dialog branch.
        if (eventInfoResults.size() > 0 && eventInfoResults.get(0).isIsMyEventOrCommunity()) {
            // The text and the spinner trade places here. They trade back in onFailure and after any
            // response.
            textViewAddAgenda.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // PreferenceStore.get falls back to an empty user name and password and to conference
            // id 0 when nothing is stored, and those values are sent unchanged.
            EventLevelService.EventLevelAPI apiService = EventLevelService.getEventLevelAPI(context);
            ((BaseActivity) context).refreshSession();
            String userName = PreferenceStore.get("USER_NAME", "");
            String password = PreferenceStore.get("PASSWORD", "");
            Call<CommonResponseModel> call = apiService.addRemoveMyAgenda(
                    userName,
                    password,
                    PreferenceStore.get("CONFERENCE_ID", 0),
                    sessionId);
            // enqueue returns at once; Retrofit runs the request off the main thread and on
            // Android delivers the callbacks on it, which is why they can change views directly.
            call.enqueue(new Callback<CommonResponseModel>() {
                @Override
                public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                    // A reply that is not successful changes no data; the label and the spinner
                    // are still swapped back below.
                    if (response.isSuccessful()) {
                        final CommonResponseModel commonResponseModel = response.body();

                        // The reply's isResponseCode() becomes the new bookmark flag. position is
                        // the value captured when the row was bound, so tapping the second row
                        // updates agendaList.get(1).
                        agendaList.get(position).setIsInPersonalAgenda(commonResponseModel.isResponseCode());
                        ((BaseActivity) context).getRealm().executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // The Realm record is found by SessionId rather than by position,
                                // and it gets the same flag as the list entry so that both copies
                                // agree.
                                AgendaEventModel agendaEventModel = realm.where(AgendaEventModel.class).equalTo("SessionId", sessionId).findFirst();
                                agendaEventModel.setIsInPersonalAgenda(commonResponseModel.isResponseCode());
                                realm.copyToRealmOrUpdate(agendaEventModel);
                            }
                        });

                        // Rebinds every row, and populateViewHolder then picks the label text from
                        // the updated flag.
                        notifyDataSetChanged();
                    }
                    // Runs after every response, successful or not, so the label is never left
                    // hidden.
                    textViewAddAgenda.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                    textViewAddAgenda.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            // The user may not bookmark: a dialog is shown and no request is made.
            DialogManager.getInstance().showNotMemberDialog(context);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        populateViewHolder(holder, position);
    }

    // The home page shows at most three sessions
    @Override
    public int getItemCount() {
        // Worked example: five sessions give three rows, two sessions give two, and an empty list
        // gives none.
        return agendaList.size() > 3 ? 3 : agendaList.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_event_level_home_agenda, parent, false);
        return new ViewHolder(view);
    }

    public void populateViewHolder(final ViewHolder holder, final int position) {
        // Each text field below is set to GONE when its value is empty, so the row closes up
        // instead of leaving a blank line.
        final AgendaEventModel agendaEvent = agendaList.get(position);
        if (!AppUtils.isNullOrEmpty(agendaEvent.getSessionName())) {
            holder.textViewSessionName.setVisibility(View.VISIBLE);
            holder.textViewSessionName.setText(agendaEvent.getSessionName());
        } else {
            holder.textViewSessionName.setVisibility(View.GONE);
        }

        if (!AppUtils.isNullOrEmpty(agendaEvent.getDuration())) {
            holder.textViewDateTime.setVisibility(View.VISIBLE);
            holder.textViewDateTime.setText(agendaEvent.getDuration());
            // Puts an icon, drawn from a string resource at size 14, to the left of the text.
            holder.textViewDateTime.setCompoundDrawablesWithIntrinsicBounds(AppUtils.getIconDrawable(context, context.getString(R.string.string_date_time), 14, android.R.color.tab_indicator_text), null, null, null);
        } else {
            holder.textViewDateTime.setVisibility(View.GONE);
        }

        if (!AppUtils.isNullOrEmpty(agendaEvent.getLocation())) {
            holder.textViewPlace.setVisibility(View.VISIBLE);
            holder.textViewPlace.setText(agendaEvent.getLocation());
            holder.textViewPlace.setCompoundDrawablesWithIntrinsicBounds(AppUtils.getIconDrawable(context, context.getString(R.string.string_venue), 14, android.R.color.tab_indicator_text), null, null, null);
        } else {
            holder.textViewPlace.setVisibility(View.GONE);
        }

        // The option list for 40 is fetched again for each check. The label is shown only when
        // that list is non-empty and its first entry is both a menu feature and set to show. Every
        // other case sets GONE, so a recycled row never keeps an old label.
        if (((BaseActivity) context).getEventFeatureOptions(40).size() > 0) {
            if (((BaseActivity) context).getEventFeatureOptions(40).get(0).isIsMenuFeature()) {
                if (((BaseActivity) context).getEventFeatureOptions(40).get(0).isIsShow()) {
                    holder.textViewAddAgenda.setVisibility(View.VISIBLE);
                    // The label text follows the stored flag; after a toggle, notifyDataSetChanged
                    // rebinds the row and this line reads the new value.
                    if (agendaEvent.isIsInPersonalAgenda()) {
                        holder.textViewAddAgenda.setText(context.getString(R.string.string_bookmark_selected));
                    } else {
                        holder.textViewAddAgenda.setText(context.getString(R.string.string_bookmark_unselected));
                    }
                } else {
                    holder.textViewAddAgenda.setVisibility(View.GONE);
                }
            } else {
                holder.textViewAddAgenda.setVisibility(View.GONE);
            }
        } else {
            holder.textViewAddAgenda.setVisibility(View.GONE);
        }

        // The divider is hidden under the last row shown. With five sessions getItemCount is 3, so
        // the row at position 2 hides it. INVISIBLE keeps the divider's space in the layout.
        if (position == getItemCount() - 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // The check-in icon is visible only for two specific values of R.string.appName and is
        // GONE for all others; the enabled state and text below are still set in every case.
        if (context.getString(R.string.appName).equals("Partners Meet 19") || context.getString(R.string.appName).equals("Northwind Forum")) {
            holder.mTextViewCheckinIcon.setVisibility(View.VISIBLE);

        } else {
            holder.mTextViewCheckinIcon.setVisibility(View.GONE);
        }


        // Each timestamp joins a time, a space and the session date, for example "10:00 AM"
        // followed by the date, and parses the result with the pattern "hh:mm a dd-MM-yyyy".
        long startMillis = AppUtils.parseDateMillis(agendaEvent.getStartTime() + " " + agendaEvent.getSessionDate(), "hh:mm a dd-MM-yyyy");
        long endMillis = AppUtils.parseDateMillis(agendaEvent.getEndTime() + " " + agendaEvent.getSessionDate(), "hh:mm a dd-MM-yyyy");
        long currentTimeMillis = System.currentTimeMillis();

        // Check-in is only possible while the session is running and not yet checked in
        if (currentTimeMillis >= startMillis && currentTimeMillis < endMillis) {
            if (!agendaEvent.isCheckedIn()) {
                holder.mTextViewCheckinIcon.setEnabled(true);
                // Each branch sets both the enabled state and the style, so a recycled row does
                // not carry over the previous session's state.
                holder.mTextViewCheckinIcon.setTypeface(holder.mTextViewCheckinIcon.getTypeface(), Typeface.BOLD);

            } else {
                holder.mTextViewCheckinIcon.setTypeface(holder.mTextViewCheckinIcon.getTypeface(), Typeface.NORMAL);
                holder.mTextViewCheckinIcon.setEnabled(false);
            }
        } else {
            holder.mTextViewCheckinIcon.setTypeface(holder.mTextViewCheckinIcon.getTypeface(), Typeface.NORMAL);
            holder.mTextViewCheckinIcon.setEnabled(false);
        }


        // The text and the tick depend only on isCheckedIn, separately from the enabled state
        // above; checked-in rows show a green tick on the right, and the others clear all compound
        // drawables.
        if (agendaEvent.isCheckedIn()) {
            holder.mTextViewCheckinIcon.setText("Checked-In");
            holder.mTextViewCheckinIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, AppUtils.getIconDrawable(context, context.getString(R.string.string_tick_icon), 16, R.color.applozic_green_color), null);

        } else {
            holder.mTextViewCheckinIcon.setText("Check-In");
            holder.mTextViewCheckinIcon.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        }

        // A new listener is set on each bind and replaces the one from a recycled row; it captures
        // this row's agendaEvent and bind-time position.
        holder.textViewAddAgenda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner for the add-agenda container is fetched on each tap and handed to
                // toggleAgendaBookmark, which swaps it with the label while the request runs.
                ProgressBar progressBar = AppUtils.getProgressBar(context, holder.relativeLayoutAddAgendaContainer, 2);
                toggleAgendaBookmark(agendaEvent.getSessionId(),
                        position,
                        progressBar,
                        holder.textViewAddAgenda);
            }
        });
    }

    /**
     * An inner, non-static class, so that onClick can reach the adapter's itemClickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_layout_agenda_container)
        LinearLayout linearLayoutAgendaContainer;
        @BindView(R.id.text_view_session_name)
        TextView textViewSessionName;
        @BindView(R.id.text_view_date_time)
        TextView textViewDateTime;
        @BindView(R.id.text_view_place)
        TextView textViewPlace;
        @BindView(R.id.view_divider)
        View divider;
        @BindView(R.id.relative_layout_add_agenda_container)
        RelativeLayout relativeLayoutAddAgendaContainer;
        @BindView(R.id.text_view_checkin_icon)
        TextView mTextViewCheckinIcon;
        @BindView(R.id.text_view_add_agenda)
        TextView textViewAddAgenda;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields and attaches listeners for the @OnClick
            // ids.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.linear_layout_agenda_container, R.id.text_view_checkin_icon})
        public void onClick(View v) {
            // Without a listener, clicks on either view are ignored.
            if (itemClickListener != null) {

                // Check-in clicks are reported with the fixed position 49
                if (v.getId() == R.id.text_view_checkin_icon) {
                    // The listener gets EventLevelActivity.CHECK_IN in place of a row position, so
                    // it must tell this case apart by that value; the row itself can be found only
                    // through v.
                    itemClickListener.onItemAction(v, EventLevelActivity.CHECK_IN);

                } else {
                    // getAdapterPosition is read at click time and can be RecyclerView.NO_POSITION
                    // (-1) during a layout change; it is passed on unchanged.
                    itemClickListener.onItemAction(v, getAdapterPosition());

                }

            }
        }
    }
}
