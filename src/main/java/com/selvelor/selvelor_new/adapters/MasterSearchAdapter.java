/*
 * Fills a RecyclerView of people search results from one of two sources, chosen once at
 * construction by showMeetingDirectory: a meeting-directory list or the people list of a
 * MasterSearchModel. Each row shows a photo or a letter view, the name, job title, company and
 * registration text, and empty fields are hidden. A tap first checks the network and the first
 * stored login record. It then either starts a meeting request in EventLevelActivity (meeting
 * directory) or opens a profile bottom sheet (people list). The hosting context must be a
 * BaseActivity, because every use of it here casts it to one.
 */
package com.selvelor.selvelor_new.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.selvelor.selvelor_new.activities.BaseActivity;
import com.selvelor.selvelor_new.activities.EventLevelActivity;
import com.selvelor.selvelor_new.fragments.ProfileBottomSheetDialogFragment;
import com.selvelor.selvelor_new.network.response.EventLevelDirectoryModel;
import com.selvelor.selvelor_new.network.response.EventLevelSearchMeetingDirectory;
import com.selvelor.selvelor_new.network.response.LoginModel;
import com.selvelor.selvelor_new.network.response.MasterSearchModel;
import com.selvelor.selvelor_new.utils.AppUtils;
import com.versant.tcei.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.RealmResults;

import java.util.ArrayList;

public class MasterSearchAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Set only by the first constructor and read only when showMeetingDirectory is false.
     */
    private MasterSearchModel searchModel;
    /**
     * Set only by the second constructor and read only when showMeetingDirectory is true; if the
     * flag and constructor disagree, getItemCount finds a null source and reports zero rows.
     */
    private ArrayList<EventLevelSearchMeetingDirectory> meetingDirectoryList;
    /**
     * Selects the data source for counting, binding and tap behaviour, and stays fixed for the
     * adapter's life.
     */
    private boolean showMeetingDirectory;
    /**
     * Queried once per adapter; at tap time only the first element's restricted flag is read, and
     * an empty result gets the same alert as a restricted user.
     */
    private RealmResults<LoginModel> loginResults;
    /**
     * Has no effect on binding; it is only passed to the profile bottom sheet under the Type key.
     */
    private boolean typeFlag;
    /**
     * Uses GONE rather than INVISIBLE, so a hidden title or company line takes no space in the
     * row.
     */
    ViewVisibility.VisibilityToggle visibilityToggle = (view, visible) -> {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    };

    /**
     * Constructor for the people list of a search model; the cast throws ClassCastException unless
     * the context is a BaseActivity.
     */
    public MasterSearchAdapter(Context context, MasterSearchModel searchModel, boolean showMeetingDirectory, boolean typeFlag) {
        this.context = context;
        this.searchModel = searchModel;
        loginResults = ((BaseActivity) context).getRealmHelper().findAll(LoginModel.class);
        this.showMeetingDirectory = showMeetingDirectory;
        this.typeFlag = typeFlag;
    }

    /**
     * Constructor for a meeting-directory list; searchModel stays null, so rows only appear when
     * showMeetingDirectory is true.
     */
    public MasterSearchAdapter(Context context, ArrayList<EventLevelSearchMeetingDirectory> meetingDirectoryList, boolean showMeetingDirectory, boolean typeFlag) {
        this.context = context;
        this.meetingDirectoryList = meetingDirectoryList;
        loginResults = ((BaseActivity) context).getRealmHelper().findAll(LoginModel.class);
        this.showMeetingDirectory = showMeetingDirectory;
        this.typeFlag = typeFlag;
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    @NonNull
    public DirectoryViewHolder createDirectoryViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_master_search_people, parent, false);
        return new DirectoryViewHolder(view);
    }

    /**
     * Binds the row at position from whichever source showMeetingDirectory selects; each view's
     * visibility is set on every bind because holders are recycled between rows.
     */
    public void bindDirectoryViewHolder(@NonNull DirectoryViewHolder holder, int position) {
        if (showMeetingDirectory) {
            EventLevelSearchMeetingDirectory person = meetingDirectoryList.get(position);

            // No photo is shown when the path is null, empty or exactly the fixed string here, and
            // the letter view takes the photo's place.
            if ((AppUtils.isNullOrEmpty(person.getPhotoPath()) || person.getPhotoPath().equals("eventapp.example/UploadFiles/"))) {
                holder.profileImage.setVisibility(View.GONE);
                holder.profileLetter.setVisibility(View.VISIBLE);
            } else {
                holder.profileImage.setVisibility(View.VISIBLE);
                holder.profileLetter.setVisibility(View.GONE);
                // fit() waits until the image view is measured and resizes to it; the placeholder
                // shows while loading and again on any load error.
                Picasso.with(context)
                        .load(AppUtils.isNullOrEmpty(AppUtils.getImageUrl(person.getPhotoPath())) ? String.valueOf(R.mipmap.ic_user_placeholder) : AppUtils.getImageUrl(person.getPhotoPath()))
                        .fit()
                        .placeholder(R.mipmap.ic_user_placeholder)
                        .error(R.mipmap.ic_user_placeholder)
                        .centerCrop()
                        .into(holder.profileImage);
            }

            holder.nameText.setText(person.getFullName());

            // The title line is shown only for a non-null, non-empty title, and is hidden
            // otherwise so a recycled row does not keep another person's title.
            if (person.getJobTitle() != null && !person.getJobTitle().isEmpty()) {
                visibilityToggle.setVisible(holder.designationText, true);
                holder.designationText.setText(person.getJobTitle());
            } else {
                visibilityToggle.setVisible(holder.designationText, false);
            }
            if (person.getCompanyName() != null && !person.getCompanyName().isEmpty()) {
                visibilityToggle.setVisible(holder.companyText, true);
                holder.companyText.setText(person.getCompanyName());
            } else {
                visibilityToggle.setVisible(holder.companyText, false);
            }

            // Label and number are joined with no separator added here; for example, label "Seat "
            // and number "12" give "Seat 12".
            if (!AppUtils.isNullOrEmpty(person.getRegistrationNo())) {
                holder.seatText.setVisibility(View.VISIBLE);
                holder.seatText.setText(person.getRegistrationText() + person.getRegistrationNo());
            } else {
                holder.seatText.setVisibility(View.GONE);
            }

            // The anonymous listener captures this bind's person, so a tap acts on whoever was
            // bound last to the holder.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Taps do nothing while the activity reports no network.
                    if (((BaseActivity) context).isNetworkAvailable(true)) {

                        if (loginResults.size() > 0) {
                            if (loginResults.get(0).isIsRestricted()) {
                                ((BaseActivity) context).showAlert(((BaseActivity) context).getResourceString(R.string.restrction_message));
                            } else {
                                // Only when the person's privacy settings allow meeting requests
                                // does the tap leave this screen; otherwise a toast is shown.
                                if (person.getConferencePrivacySettings().isCanRequestMeeting()) {
                                    ((BaseActivity) context).finish();

                                    // The bean carries photo, name, job title and id; the company
                                    // name is not copied into it.
                                    EventLevelDirectoryModel.PersonDetailsBean personDetailsBean = new EventLevelDirectoryModel.PersonDetailsBean();
                                    personDetailsBean.setPhotoPath(person.getPhotoPath());
                                    personDetailsBean.setFullName(person.getFullName());
                                    personDetailsBean.setJobTitle(person.getJobTitle());
                                    personDetailsBean.setPersonId(person.getPersonId());

                                    // The current activity has already been finished above;
                                    // setFlags replaces any earlier flags with CLEAR_TOP, then
                                    // CLEAR_TASK is ORed in.
                                    context.startActivity(new Intent(context, EventLevelActivity.class)
                                            .putExtra("isMeetingRequest", true)
                                            .putExtra("PersonDetails", personDetailsBean)
                                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                } else {
                                    ((BaseActivity) context).showToast("Meeting request has been disabled by User");
                                }
                            }
                        } else {
                            ((BaseActivity) context).showAlert(((BaseActivity) context).getResourceString(R.string.restrction_message));
                        }
                    }
                }
            });
        } else {
            // Position indexes the model's people list directly, and getItemCount uses that same
            // list's size, so both stay in step.
            MasterSearchModel.PeopleModel person = searchModel.getPeople().get(position);

            if ((AppUtils.isNullOrEmpty(person.getPhotoPath()) || person.getPhotoPath().equals("eventapp.example/UploadFiles/"))) {
                holder.profileImage.setVisibility(View.GONE);
                holder.profileLetter.setVisibility(View.VISIBLE);
            } else {
                holder.profileImage.setVisibility(View.VISIBLE);
                holder.profileLetter.setVisibility(View.GONE);
                Picasso.with(context)
                        .load(AppUtils.isNullOrEmpty(AppUtils.getImageUrl(person.getPhotoPath())) ? String.valueOf(R.mipmap.ic_user_placeholder) : AppUtils.getImageUrl(person.getPhotoPath()))
                        .fit()
                        .placeholder(R.mipmap.ic_user_placeholder)
                        .error(R.mipmap.ic_user_placeholder)
                        .centerCrop()
                        .into(holder.profileImage);
            }

            // Unlike the meeting branch, this branch trims the name, title and company before
            // showing them.
            holder.nameText.setText(person.getFullName().trim());

            if (person.getJobTitle() != null && !person.getJobTitle().isEmpty()) {
                visibilityToggle.setVisible(holder.designationText, true);
                holder.designationText.setText(person.getJobTitle().trim());
            } else {
                visibilityToggle.setVisible(holder.designationText, false);
            }
            if (person.getCompanyName() != null && !person.getCompanyName().isEmpty()) {
                visibilityToggle.setVisible(holder.companyText, true);
                holder.companyText.setText(person.getCompanyName().trim());
            } else {
                visibilityToggle.setVisible(holder.companyText, false);
            }

            if (!AppUtils.isNullOrEmpty(person.getRegistrationNo())) {
                holder.seatText.setVisibility(View.VISIBLE);
                holder.seatText.setText(person.getRegistrationText() + person.getRegistrationNo());
            } else {
                holder.seatText.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (((BaseActivity) context).isNetworkAvailable(true)) {

                        if (loginResults.size() > 0) {

                            if (loginResults.get(0).isIsRestricted()) {
                                ((BaseActivity) context).showAlert(((BaseActivity) context).getResourceString(R.string.restrction_message));
                            } else {
                                // The bottom sheet gets the person id and typeFlag in its
                                // arguments, stored under the PersonId and Type keys.
                                Bundle bundle = new Bundle();
                                bundle.putInt("PersonId", person.getPersonId());
                                bundle.putBoolean("Type", typeFlag);
                                ProfileBottomSheetDialogFragment profileBottomSheetDialogFragment = new ProfileBottomSheetDialogFragment();
                                profileBottomSheetDialogFragment.setArguments(bundle);
                                // Shown through the activity's support fragment manager with a
                                // fixed tag.
                                profileBottomSheetDialogFragment.show(((BaseActivity) context).getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
                            }
                        } else {
                            ((BaseActivity) context).showAlert(((BaseActivity) context).getResourceString(R.string.restrction_message));
                        }
                    }
                }
            });
        }
    }

    /**
     * Inner holder class; its six view lookups run once per inflated row, not on every bind.
     */
    public class DirectoryViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView profileImage;
        private ImageView profileLetter;
        private TextView nameText;
        private TextView designationText;
        private TextView companyText;
        private TextView seatText;

        public DirectoryViewHolder(View itemView) {
            super(itemView);

            profileImage = itemView.findViewById(R.id.directory_profile_image);
            profileLetter = itemView.findViewById(R.id.directory_profile_image_letter);
            nameText = itemView.findViewById(R.id.directory_textview_name);
            designationText = itemView.findViewById(R.id.directory_textview_designation);
            companyText = itemView.findViewById(R.id.directory_textview_company_name);
            seatText = itemView.findViewById(R.id.directory_textview_seat_no);
        }
    }


    @Override
    public int getItemCount() {
        // The count comes from the same source that bind uses, and a null source gives zero rows.
        if (showMeetingDirectory) {
            return meetingDirectoryList != null ? meetingDirectoryList.size() : 0;
        } else {
            return searchModel != null ? searchModel.getPeople().size() : 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates DirectoryViewHolder.
        bindDirectoryViewHolder((DirectoryViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDirectoryViewHolder(parent, viewType);
    }

}
