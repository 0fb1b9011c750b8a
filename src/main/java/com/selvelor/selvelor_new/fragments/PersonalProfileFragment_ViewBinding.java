/*
 * Connects PersonalProfileFragment's profile views to its fields and sends clicks on six views to
 * its clickEvents method; unbind reverses both steps. Each lookup searches the source view by id
 * and checks the view against the field type, throwing if either is wrong, so the layout must
 * declare every one of these ids with a matching class. Five of the clickable views also get a
 * field, cast from the same looked-up view. The sixth, imageView_personal_profile, only gets a
 * listener. The binding keeps its own references to the six clickable views so their listeners can
 * be removed later.
 */
package com.selvelor.selvelor_new.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.versant.tcei.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalProfileFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind. A null value means the bindings are already gone.
     */
    private PersonalProfileFragment target;

    /**
     * Clickable views, kept only for unbind. Each of their listeners refers to the fragment, so
     * they have to be released there.
     */
    private View viewTextViewEditPersonalProfile;

    private View viewExpandCollapseButton;

    private View viewImageViewFacebookId;

    private View viewImageViewTwitterId;

    private View viewImageViewLinkedInId;

    private View viewImageViewPersonalProfile;

    /**
     * Called on the main thread with the fragment and the root of its inflated layout. Afterwards
     * every bound field is non-null until unbind.
     */
    @UiThread
    public PersonalProfileFragment_ViewBinding(final PersonalProfileFragment target, View source) {
        this.target = target;

        View view;
        // The view with this id must be declared as a CircleImageView in the layout, or the type
        // check throws.
        target.mCircleImageViewPerson = Utils.findRequiredViewAsType(source, R.id.circleImageView_person, "field 'mCircleImageViewPerson'", CircleImageView.class);
        target.mTextViewPersonName = Utils.findRequiredViewAsType(source, R.id.textView_person_name, "field 'mTextViewPersonName'", TextView.class);
        target.mTextViewDesignation = Utils.findRequiredViewAsType(source, R.id.textView_designation, "field 'mTextViewDesignation'", TextView.class);
        target.mTextViewProfileCompany = Utils.findRequiredViewAsType(source, R.id.textView_profile_company, "field 'mTextViewProfileCompany'", TextView.class);
        target.mTextViewBio = Utils.findRequiredViewAsType(source, R.id.textView_bio, "field 'mTextViewBio'", TextView.class);
        target.mImageViewCircular = Utils.findRequiredViewAsType(source, R.id.imageView_circular, "field 'mImageViewCircular'", ImageView.class);
        // The view is read once as a plain View, and castView then checks it as a TextView. The
        // plain reference is the one that gets the listener.
        view = Utils.findRequiredView(source, R.id.textView_edit_personal_profile, "field 'mTextViewEditPersonalProfile' and method 'clickEvents'");
        target.mTextViewEditPersonalProfile = Utils.castView(view, R.id.textView_edit_personal_profile, "field 'mTextViewEditPersonalProfile'", TextView.class);
        viewTextViewEditPersonalProfile = view;
        // A second tap that arrives before the first debounced click has been released is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view goes to clickEvents, so that method must branch on the
                // clicked view.
                target.clickEvents(clickedView);
            }
        });
        target.mTextViewHeaderSocialProfile = Utils.findRequiredViewAsType(source, R.id.textView_header_social_profile, "field 'mTextViewHeaderSocialProfile'", TextView.class);
        target.mTextViewHeaderImportProfile = Utils.findRequiredViewAsType(source, R.id.textView_header_import_profile, "field 'mTextViewHeaderImportProfile'", TextView.class);
        // The switch is bound to its field but gets no listener from this class.
        target.mSwitchCompatImportProfileLinkedIn = Utils.findRequiredViewAsType(source, R.id.switchCompat_import_profile_linkedIn, "field 'mSwitchCompatImportProfileLinkedIn'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.expand_collapse_button, "field 'mButtonExpandCollapse' and method 'clickEvents'");
        target.mButtonExpandCollapse = Utils.castView(view, R.id.expand_collapse_button, "field 'mButtonExpandCollapse'", Button.class);
        viewExpandCollapseButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickEvents(clickedView);
            }
        });
        target.mTextViewContactNo = Utils.findRequiredViewAsType(source, R.id.textView_contact_no, "field 'mTextViewContactNo'", TextView.class);
        target.mTextViewPersonalCity = Utils.findRequiredViewAsType(source, R.id.textView_personal_city, "field 'mTextViewPersonalCity'", TextView.class);
        target.mTextViewEmailId = Utils.findRequiredViewAsType(source, R.id.textView_email_id, "field 'mTextViewEmailId'", TextView.class);
        target.mTextViewInterest = Utils.findRequiredViewAsType(source, R.id.textView_interest, "field 'mTextViewInterest'", TextView.class);
        target.mTextViewOneLiner = Utils.findRequiredViewAsType(source, R.id.textView_one_liner, "field 'mTextViewOneLiner'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imageView_facebook_id, "field 'mImageViewFacebook' and method 'clickEvents'");
        target.mImageViewFacebook = Utils.castView(view, R.id.imageView_facebook_id, "field 'mImageViewFacebook'", ImageView.class);
        viewImageViewFacebookId = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickEvents(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_twitter_id, "field 'mImageViewTwitterId' and method 'clickEvents'");
        target.mImageViewTwitterId = Utils.castView(view, R.id.imageView_twitter_id, "field 'mImageViewTwitterId'", ImageView.class);
        viewImageViewTwitterId = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickEvents(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_linkedIn_id, "field 'mImageViewLinkedIn' and method 'clickEvents'");
        target.mImageViewLinkedIn = Utils.castView(view, R.id.imageView_linkedIn_id, "field 'mImageViewLinkedIn'", ImageView.class);
        viewImageViewLinkedInId = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickEvents(clickedView);
            }
        });
        // Must be an AppCompatImageView or a subclass of it; a narrower type than the other image
        // fields.
        target.mImageLinkedInImportProfile = Utils.findRequiredViewAsType(source, R.id.imageView_linkedIn_import_profile, "field 'mImageLinkedInImportProfile'", AppCompatImageView.class);
        // Only a listener is needed here, so the view is stored without a cast.
        view = Utils.findRequiredView(source, R.id.imageView_personal_profile, "method 'clickEvents'");
        viewImageViewPersonalProfile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.clickEvents(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target goes into a local, is checked, and the field is cleared first. A second call
        // therefore throws IllegalStateException before any view is touched.
        PersonalProfileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view field stops the fragment from holding on to the destroyed view tree.
        target.mCircleImageViewPerson = null;
        target.mTextViewPersonName = null;
        target.mTextViewDesignation = null;
        target.mTextViewProfileCompany = null;
        target.mTextViewBio = null;
        target.mImageViewCircular = null;
        target.mTextViewEditPersonalProfile = null;
        target.mTextViewHeaderSocialProfile = null;
        target.mTextViewHeaderImportProfile = null;
        target.mSwitchCompatImportProfileLinkedIn = null;
        target.mButtonExpandCollapse = null;
        target.mTextViewContactNo = null;
        target.mTextViewPersonalCity = null;
        target.mTextViewEmailId = null;
        target.mTextViewInterest = null;
        target.mTextViewOneLiner = null;
        target.mImageViewFacebook = null;
        target.mImageViewTwitterId = null;
        target.mImageViewLinkedIn = null;
        target.mImageLinkedInImportProfile = null;

        // Detaching the listeners removes these views' links to the fragment. This relies on the
        // constructor having set all six fields.
        viewTextViewEditPersonalProfile.setOnClickListener(null);
        viewTextViewEditPersonalProfile = null;
        viewExpandCollapseButton.setOnClickListener(null);
        viewExpandCollapseButton = null;
        viewImageViewFacebookId.setOnClickListener(null);
        viewImageViewFacebookId = null;
        viewImageViewTwitterId.setOnClickListener(null);
        viewImageViewTwitterId = null;
        viewImageViewLinkedInId.setOnClickListener(null);
        viewImageViewLinkedInId = null;
        viewImageViewPersonalProfile.setOnClickListener(null);
        viewImageViewPersonalProfile = null;
    }
}
