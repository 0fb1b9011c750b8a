/*
 * Shows the signed-in user's profile and lets the user replace it with data imported from
 * LinkedIn. loadProfile fetches the profile with credentials and a person id read from
 * PreferenceStore, fills the bound views and keeps the result in the profile field, which the
 * click handler reads later. Turning the import switch on starts LinkedInLoginActivity for result;
 * the returned JSON is turned into a form map and posted to updatePersonalProfile, and a
 * successful post calls loadProfile again so the screen shows the saved values. Loading runs only
 * while the fragment is both resumed and visible to the user.
 */
package com.selvelor.selvelor_new.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SwitchCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.selvelor.selvelor_new.activities.CommonWebViewActivity;
import com.selvelor.selvelor_new.activities.EditPersonalProfileActivity;
import com.selvelor.selvelor_new.activities.LinkedInLoginActivity;
import com.selvelor.selvelor_new.network.response.GetProfileModel;
import com.selvelor.selvelor_new.network.response.LeaderBoardSettingsBean;
import com.selvelor.selvelor_new.network.response.LinkedInProfileDataResponse;
import com.selvelor.selvelor_new.network.response.UpdateProfileModel;
import com.selvelor.selvelor_new.network.service.ProfileServices;
import com.selvelor.selvelor_new.utils.AppUtils;
import com.selvelor.selvelor_new.utils.ExpandCollapseTextView;
import com.selvelor.selvelor_new.utils.PreferenceUtils.PreferenceStore;
import com.versant.tcei.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Fragment whose views are bound with ButterKnife annotations against the layout returned by
 * getLayoutId, and whose clicks are routed through clickEvents.
 */
public class PersonalProfileFragment extends BaseFragment {

    @BindView(R.id.circleImageView_person)
    CircleImageView mCircleImageViewPerson;
    @BindView(R.id.textView_person_name)
    TextView mTextViewPersonName;
    @BindView(R.id.textView_designation)
    TextView mTextViewDesignation;
    @BindView(R.id.textView_profile_company)
    TextView mTextViewProfileCompany;
    @BindView(R.id.textView_bio)
    TextView mTextViewBio;
    @BindView(R.id.imageView_circular)
    ImageView mImageViewCircular;
    @BindView(R.id.textView_edit_personal_profile)
    TextView mTextViewEditPersonalProfile;
    @BindView(R.id.textView_header_social_profile)
    TextView mTextViewHeaderSocialProfile;
    @BindView(R.id.textView_header_import_profile)
    TextView mTextViewHeaderImportProfile;
    @BindView(R.id.switchCompat_import_profile_linkedIn)
    SwitchCompat mSwitchCompatImportProfileLinkedIn;
    @BindView(R.id.expand_collapse_button)
    Button mButtonExpandCollapse;
    @BindView(R.id.textView_contact_no)
    TextView mTextViewContactNo;
    @BindView(R.id.textView_personal_city)
    TextView mTextViewPersonalCity;
    @BindView(R.id.textView_email_id)
    TextView mTextViewEmailId;
    @BindView(R.id.textView_interest)
    TextView mTextViewInterest;
    @BindView(R.id.textView_one_liner)
    TextView mTextViewOneLiner;
    @BindView(R.id.imageView_facebook_id)
    ImageView mImageViewFacebook;
    @BindView(R.id.imageView_twitter_id)
    ImageView mImageViewTwitterId;
    @BindView(R.id.imageView_linkedIn_id)
    ImageView mImageViewLinkedIn;
    /**
     * Icon beside the LinkedIn import switch; it is tinted in the LinkedIn colour after a
     * completed import and in the unselected colour when the switch is off or the import request
     * fails.
     */
    @BindView(R.id.imageView_linkedIn_import_profile)
    AppCompatImageView mImageLinkedInImportProfile;


    /**
     * Last successfully fetched profile; it stays null until the first successful response and is
     * replaced on each later one.
     */
    private GetProfileModel profile;

    public PersonalProfileFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty, because the fragment reads everything it needs from
     * PreferenceStore when it loads.
     */
    public static PersonalProfileFragment newInstance() {
        Bundle args = new Bundle();
        PersonalProfileFragment fragment = new PersonalProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.personal_profile_fragment;
    }

    /**
     * Handles the edit link, the bio expand button, the three social icons and the back image.
     */
    @OnClick({R.id.textView_edit_personal_profile, R.id.expand_collapse_button, R.id.imageView_facebook_id,
            R.id.imageView_twitter_id, R.id.imageView_linkedIn_id, R.id.imageView_personal_profile})
    void clickEvents(View view) {
        // Only the social cases fill this, and only when the matching URL is non-blank, so a blank
        // URL makes the tap do nothing; the edit and back cases act directly and leave it null.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.textView_edit_personal_profile:
                getBaseActivity().startActivity(new Intent(getBaseActivity(), EditPersonalProfileActivity.class));
                break;
            case R.id.expand_collapse_button:
                ExpandCollapseTextView.toggleExpanded(mTextViewBio, mButtonExpandCollapse);
                break;
            case R.id.imageView_facebook_id:
                if (!AppUtils.isBlank(profile.getFaceBookUrl())) {
                    intent = new Intent(getActivity(), CommonWebViewActivity.class);
                    intent.putExtra("WebURL", profile.getFaceBookUrl());
                }
                break;
            case R.id.imageView_twitter_id:
                if (!AppUtils.isBlank(profile.getTwitter())) {
                    intent = new Intent(getActivity(), CommonWebViewActivity.class);
                    intent.putExtra("WebURL", profile.getTwitter());
                }

                break;
            case R.id.imageView_linkedIn_id:
                if (profile != null && !AppUtils.isBlank(profile.getLinkedIn())) {
                    intent = new Intent(getActivity(), CommonWebViewActivity.class);
                    intent.putExtra("WebURL", profile.getLinkedIn());

                }
                break;
            case R.id.imageView_personal_profile:
                getBaseActivity().onBackPressed();
                break;
        }
        // A single launch point serves all three social links, each opening CommonWebViewActivity
        // with the URL under the "WebURL" extra.
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
        // A resumed but hidden fragment skips the request; setUserVisibleHint calls onResume again
        // once it becomes visible.
        if (!getUserVisibleHint()) {
            return;
        }

        loadProfile();
    }

    private void loadProfile() {
        // The progress indicator shown here is hidden in both callbacks, but only while the
        // fragment is still added, because the reply can arrive after it has been detached.
        ProfileServices.ProfileAPI api = ProfileServices.createApi(getBaseActivity());

        showProgress();
        // Missing preferences fall back to an empty string and to person id 0, and the request is
        // still sent with those values.
        String userName = PreferenceStore.get("USER_NAME", "");
        String password = PreferenceStore.get("PASSWORD", "");
        int personId = PreferenceStore.get("PERSON_ID", 0);

        // The stored person id is passed as both of the two id arguments; Integer.valueOf throws
        // NumberFormatException if the white-labeled id config value is not an integer.
        api.getProfileData(userName, password,
                personId, PreferenceStore.get("PERSON_ID", 0),
                Integer.valueOf(getConfigValue(R.string.white_labeled_id))).enqueue(new Callback<GetProfileModel>() {
            @Override
            public void onResponse(Call<GetProfileModel> call, Response<GetProfileModel> response) {

                // Views are touched only if the fragment is still added, since the callback can
                // run after the view is gone.
                if (response.isSuccessful() && isAdded()) {
                    profile = response.body();


                    // Each of the three social checks sets the shared header's visibility, so the
                    // LinkedIn check, which runs last, decides whether the header is finally
                    // shown.
                    if (!AppUtils.isBlank(profile.getFaceBookUrl())) {
                        mTextViewHeaderSocialProfile.setVisibility(View.VISIBLE);
                        AppUtils.tintIcon(mImageViewFacebook, getBaseActivity(), R.color.colorFacebook);
                        mImageViewFacebook.setVisibility(View.VISIBLE);
                    } else {
                        mTextViewHeaderSocialProfile.setVisibility(View.GONE);
                        mImageViewFacebook.setVisibility(View.GONE);
                    }
                    if (!AppUtils.isBlank(profile.getTwitter())) {
                        mTextViewHeaderSocialProfile.setVisibility(View.VISIBLE);
                        AppUtils.tintIcon(mImageViewTwitterId, getBaseActivity(), R.color.colorTwitter);
                        mImageViewTwitterId.setVisibility(View.VISIBLE);
                    } else {
                        mTextViewHeaderSocialProfile.setVisibility(View.GONE);
                        mImageViewTwitterId.setVisibility(View.GONE);
                    }


                    // The switch listener is removed while the social views are refreshed and a
                    // new one is attached below, so each load leaves one listener in place.
                    mSwitchCompatImportProfileLinkedIn.setOnCheckedChangeListener(null);

                    if (!AppUtils.isBlank(profile.getLinkedIn())) {
                        mTextViewHeaderSocialProfile.setVisibility(View.VISIBLE);
                        mImageViewLinkedIn.setVisibility(View.VISIBLE);
                        AppUtils.tintIcon(mImageViewLinkedIn, getBaseActivity(), R.color.colorLinkedin);
                    } else {
                        mTextViewHeaderSocialProfile.setVisibility(View.GONE);
                        mImageViewLinkedIn.setVisibility(View.GONE);
                        AppUtils.tintIcon(mImageViewLinkedIn, getBaseActivity(), R.color.icon_unselected_Color);
                    }

                    // Turning the switch on opens the LinkedIn login; turning it off only resets
                    // the import icon's tint and sends nothing to the server.
                    mSwitchCompatImportProfileLinkedIn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) {
                            startLinkedInLogin();
                        } else {
                            mSwitchCompatImportProfileLinkedIn.setChecked(false);
                            AppUtils.tintIcon(mImageLinkedInImportProfile, getBaseActivity(), R.color.icon_unselected_Color);
                        }
                    });

                    if (!TextUtils.isEmpty(profile.getFirstName())) {
                        // The name is built from the string_full_name resource with a trimmed
                        // first name and the last name as received; nothing is set when the first
                        // name is empty.
                        mTextViewPersonName.setText(getActivity().getString(R.string.string_full_name, profile.getFirstName().trim(), profile.getLastName()));
                    }

                    if (!TextUtils.isEmpty(profile.getJobTitle())) {
                        // Selecting the view is what lets a marquee-style TextView scroll long
                        // text; the value is also written to preferences, only when it is
                        // non-empty, so an empty job title keeps the previously stored one.
                        mTextViewDesignation.setSelected(true);
                        mTextViewDesignation.setVisibility(View.VISIBLE);
                        mTextViewDesignation.setText(profile.getJobTitle());
                        PreferenceStore.put("DESIGNATION", profile.getJobTitle());
                    } else {
                        mTextViewDesignation.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(profile.getCompanyName())) {
                        mTextViewProfileCompany.setSelected(true);
                        mTextViewProfileCompany.setVisibility(View.VISIBLE);
                        mTextViewProfileCompany.setText(profile.getCompanyName());
                        PreferenceStore.put("COMPANY_NAME", profile.getCompanyName());
                    } else {
                        mTextViewProfileCompany.setVisibility(View.GONE);
                    }


                    // The image URL comes from AppUtils.getImageUrl when that result is non-blank;
                    // the placeholder is shown while loading and on error, and the raw photo path
                    // is cached in preferences.
                    if (profile.getPhotoPath() != null && !TextUtils.isEmpty((profile.getPhotoPath()))) {
                        Picasso.with(getActivity())
                                .load(!AppUtils.isBlank(AppUtils.getImageUrl(profile.getPhotoPath())) ? AppUtils.getImageUrl(profile.getPhotoPath()) : String.valueOf(R.mipmap.ic_user_placeholder))
                                .fit()
                                .placeholder(R.mipmap.ic_user_placeholder)
                                .error(R.mipmap.ic_user_placeholder)
                                .centerCrop()
                                .into(mCircleImageViewPerson);


                        PreferenceStore.put("PHOTO_PATH", profile.getPhotoPath());
                    }

                    if (!TextUtils.isEmpty(profile.getPersonalProfile())) {
                        // From API 24 (N) the two-argument fromHtml with compact mode is used;
                        // older devices only have the one-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            mTextViewBio.setText(Html.fromHtml(profile.getPersonalProfile(), Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            mTextViewBio.setText(Html.fromHtml(profile.getPersonalProfile()));
                        }
                        // The bio shows three lines, and the check runs in post so that it happens
                        // after layout, when getLineCount reflects the wrapped text; a bio that
                        // wraps to five lines shows the expand button, and one of three lines or
                        // fewer hides it.
                        mTextViewBio.setLines(3);
                        mTextViewBio.post(() -> {
                            if (mTextViewBio.getLineCount() > 3) {
                                mButtonExpandCollapse.setVisibility(View.VISIBLE);
                            } else {
                                mButtonExpandCollapse.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        mButtonExpandCollapse.setVisibility(View.GONE);
                    }

                    // The contact fields below are set only when non-blank, so a blank value
                    // leaves whatever the view already shows from the layout or an earlier load.
                    if (!AppUtils.isBlank(profile.getEmail())) {
                        mTextViewEmailId.setText(profile.getEmail());
                    }
                    if (!AppUtils.isBlank(profile.getPhone())) {
                        mTextViewContactNo.setText(profile.getPhone());
                    }
                    if (!AppUtils.isBlank(profile.getCity())) {
                        mTextViewPersonalCity.setText(profile.getCity());
                    }
                    if (!AppUtils.isBlank(profile.getInterests())) {
                        mTextViewInterest.setText(profile.getInterests());
                    }
                    if (!AppUtils.isBlank(profile.getOneLiner())) {
                        mTextViewOneLiner.setText(profile.getOneLiner());

                    }
                }
                // This runs whether or not the response was successful, so the progress indicator
                // is hidden on a server error as well.
                if (isAdded()) {
                    getBaseActivity().hideProgress();
                }
            }

            @Override
            public void onFailure(Call<GetProfileModel> call, Throwable t) {
                if (isAdded())
                    getBaseActivity().hideProgress();
            }
        });
    }

    /**
     * Request code 301 ties the LinkedIn login's result back to onActivityResult; because the
     * fragment's own startActivityForResult is used, the result is delivered to this fragment.
     */
    private void startLinkedInLogin() {
        startActivityForResult(new Intent(getBaseActivity(), LinkedInLoginActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                301);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This reloads the profile when the fragment becomes visible while already resumed, which
        // onResume alone would not notice.
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 301:
                // The listener is removed first so the setChecked calls below do not start another
                // login; loadProfile attaches a new one on its next successful response.
                mSwitchCompatImportProfileLinkedIn.setOnCheckedChangeListener(null);
                // Any non-null data intent is treated as a completed login; resultCode is not
                // consulted.
                if (data != null) {
                    importLinkedInProfile(data);
                    mSwitchCompatImportProfileLinkedIn.setChecked(true);
                    AppUtils.tintIcon(mImageLinkedInImportProfile, getBaseActivity(), R.color.colorLinkedin);
                } else {
                    mSwitchCompatImportProfileLinkedIn.setChecked(false);
                    AppUtils.tintIcon(mImageLinkedInImportProfile, getBaseActivity(), R.color.icon_unselected_Color);
                }
                break;
            default:
                break;
        }
    }

    private void importLinkedInProfile(Intent data) {
        // The login activity returns the LinkedIn profile as JSON in the "jsonData" extra, which
        // Gson maps onto LinkedInProfileDataResponse.
        LinkedInProfileDataResponse userProfile = new Gson().fromJson(data.getStringExtra("jsonData"), LinkedInProfileDataResponse.class);
        // The map becomes the body of updatePersonalProfile; each key is the field name the
        // endpoint receives, so the keys must be kept exactly as spelled.
        Map<String, Object> map = new WeakHashMap<>();
        map.put("UserName", PreferenceStore.get("USER_NAME", ""));
        map.put("Password", PreferenceStore.get("PASSWORD", ""));
        // The person id is sent as a string, not as an int.
        map.put("PersonId", String.valueOf(PreferenceStore.get("PERSON_ID", 0)));
        map.put("FirstName", userProfile.getFirstName());
        map.put("LastName", userProfile.getLastName());
        // Designation always comes from the first listed position, and CompanyName is added only
        // when that same position is marked current.
        map.put("Designation", userProfile.getPositions().getValues().get(0).getTitle());
        if (userProfile.getPositions().getValues().get(0).isIsCurrent()) {
            map.put("CompanyName", userProfile.getPositions().getValues().get(0).getCompany().getName());
        }
        map.put("Description", userProfile.getSummary());
        map.put("Addressline1", userProfile.getLocation().getName());
        map.put("LinkediIn", userProfile.getPublicProfileUrl());

        // With a picture URL, the stored photo path is set to the URL minus its first eight
        // characters, the image is shown at once without the memory cache, and the picture bytes
        // are sent Base64-encoded with a fixed filename.
        if (userProfile.getPictureUrl() != null) {
            PreferenceStore.put("PHOTO_PATH", userProfile.getPictureUrl().substring(8));
            Picasso.with(getBaseActivity()).load(userProfile.getPictureUrl()).memoryPolicy(MemoryPolicy.NO_CACHE).placeholder(R.drawable.person_placeholder).centerCrop().into(mCircleImageViewPerson);
            map.put("filename", "ProfilePic.jpg");
            // If the download fails, fetchPictureAsBase64 returns null, so the filestream entry is
            // null.
            map.put("filestream", fetchPictureAsBase64(userProfile.getPictureUrl()));
        }

        // Only the keys are logged, the values include the password
        Log.d("PersonalProfileFragment", "map :" + map.keySet());

        // The update request is sent right after the picture download above completes, because
        // that download runs synchronously on the calling thread.
        ProfileServices.createApi(getBaseActivity()).updatePersonalProfile(map).enqueue(new Callback<UpdateProfileModel>() {
            @Override
            public void onResponse(Call<UpdateProfileModel> call, Response<UpdateProfileModel> response) {
                if (isAdded() && response.isSuccessful()) {
                    // Leaderboard settings for 1 decide the message: when there is at least one
                    // entry, the first entry's points go into the reward message, otherwise a
                    // plain toast is shown; either way the profile is reloaded so the screen shows
                    // the saved data.
                    if (getBaseActivity().getLeaderBoardSettings(1).size() > 0) {
                        showRewardMessage(getString(R.string.string_reward_points_message, getBaseActivity().getLeaderBoardSettings(1).get(0).getPoints()));
                    } else
                        showToast("Profile has been updated");
                    loadProfile();
                } else if (isAdded()) {
                    showToast("Please try again");
                }
            }

            // Only a network failure resets the switch and the icon; an unsuccessful HTTP response
            // shows a retry toast and leaves the switch on.
            @Override
            public void onFailure(Call<UpdateProfileModel> call, Throwable t) {
                if (isAdded()) {
                    mSwitchCompatImportProfileLinkedIn.setChecked(false);
                    AppUtils.tintIcon(mImageLinkedInImportProfile, getBaseActivity(), R.color.icon_unselected_Color);
                    getBaseActivity().handleRequestFailure();
                }
            }
        });
    }

    /**
     * The stream is read in chunks of up to 1024 bytes until read returns -1; a 2500-byte picture
     * read in full chunks takes 1024, 1024 and then 452 bytes.
     */
    private String fetchPictureAsBase64(String profileUrl) {
        try {
            InputStream is = new URL(profileUrl).openConnection().getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();

            int nRead;
            byte[] data = new byte[1024];

            while ((nRead = is.read(data, 0, data.length)) != -1) {
                buffer.write(data, 0, nRead);
            }
            buffer.flush();
            is.close();
            // Base64.DEFAULT inserts line breaks into long output, and the server receives the
            // text exactly as encoded here.
            return Base64.encodeToString(buffer.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            Log.d("Error", e.toString());
            return null;
        }
    }
}
