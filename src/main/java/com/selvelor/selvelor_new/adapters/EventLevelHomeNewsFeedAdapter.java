/*
 * Shows at most six news feed entries on an event home page, each with the author's photo, name,
 * formatted time, HTML message and like and comment counts. Binding reads every field from the
 * ServiceFeedsBean at the row's position and hides parts that have nothing to show. Clicks are
 * split by view. The body opens a full-screen feed page, and the author block opens a profile
 * sheet when the first event info record marks the event as the user's own. The menu and share
 * views are handed to the ItemClickListener together with the row position.
 */
package com.selvelor.selvelor_new.adapters;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.selvelor.selvelor_new.activities.BaseActivity;
import com.selvelor.selvelor_new.activities.FullScreenNewsFeedActivity;
import com.selvelor.selvelor_new.fragments.ProfileBottomSheetDialogFragment;
import com.selvelor.selvelor_new.interfaces.ItemClickListener;
import com.selvelor.selvelor_new.network.response.EventInfoModel;
import com.selvelor.selvelor_new.network.response.EventLevelNewsFeedModel;
import com.selvelor.selvelor_new.utils.AppUtils;
import com.versant.tcei.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.RealmResults;

import java.text.ParseException;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringEscapeUtils;

public class EventLevelHomeNewsFeedAdapter extends RecyclerView.Adapter<EventLevelHomeNewsFeedAdapter.ViewHolder> {
    /**
     * The caller's list is kept as is; getItemCount caps how much of it is shown.
     */
    private List<EventLevelNewsFeedModel.ServiceFeedsBean> serviceFeeds;
    private Context context;
    /**
     * Queried once in the constructor; only its first element is read, in onClick, to decide
     * whether a profile may open.
     */
    private RealmResults<EventInfoModel> eventInfoResults;
    private ItemClickListener itemClickListener;

    public EventLevelHomeNewsFeedAdapter(Context context, List<EventLevelNewsFeedModel.ServiceFeedsBean> serviceFeeds, ItemClickListener itemClickListener) {
        this.context = context;
        this.serviceFeeds = serviceFeeds;
        this.itemClickListener = itemClickListener;
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        eventInfoResults = ((BaseActivity) context).getRealmHelper().findAll(EventInfoModel.class);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        populateViewHolder(holder, position);

    }

    // The home page shows at most six feed entries
    @Override
    public int getItemCount() {
        // Worked example: ten entries give six rows, and four entries give four.
        return serviceFeeds.size() > 6 ? 6 : serviceFeeds.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_newsfeed, parent, false);
        return new ViewHolder(view);
    }


    public void populateViewHolder(ViewHolder holder, int position) {
        // The photo is loaded only when the path is non-null and non-empty; the placeholder shows
        // while loading and on error. The else branch sets the placeholder directly, which also
        // replaces a picture left on a recycled row.
        if (serviceFeeds.get(position).getPersonPhotoPath() != null && !serviceFeeds.get(position).getPersonPhotoPath().isEmpty() && !serviceFeeds.get(position).getPersonPhotoPath().equals(null)) {
            Picasso.with(context).load(AppUtils.getImageUrl(serviceFeeds.get(position).getPersonPhotoPath()))
                    .placeholder(R.mipmap.ic_user_placeholder)
                    .error(R.mipmap.ic_user_placeholder)
                    .into(holder.circleImageViewProfilePic);
        } else {
            holder.circleImageViewProfilePic.setImageResource(R.mipmap.ic_user_placeholder);
        }

        holder.textViewFeedName.setText(serviceFeeds.get(position).getFullName());
        try {
            // The date is formatted with the pattern "dd-MM-yyyy hh:mm:ss SSS a" in the English
            // locale. On a ParseException the stack trace is printed and the time view keeps the
            // text it already had.
            holder.textViewFeedTime.setText(AppUtils.formatDate(serviceFeeds.get(position).getDate(), "dd-MM-yyyy hh:mm:ss SSS a", Locale.ENGLISH));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // getMessage() is expected to be non-null, since isEmpty is called on it directly.
        if (!serviceFeeds.get(position).getMessage().isEmpty()) {
            String message = serviceFeeds.get(position).getMessage();

            holder.textViewFeedMessage.setVisibility(View.VISIBLE);
            // API 24 and later take the overload with flags, and FROM_HTML_MODE_LEGACY gives the
            // same result as the older one-argument call used below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Only the first "<br/>" is removed before unescapeHtml4 and HTML parsing.
                holder.textViewFeedMessage.setText(Html.fromHtml((StringEscapeUtils.unescapeHtml4(message.replaceFirst("<br/>", ""))), Html.FROM_HTML_MODE_LEGACY));
            } else {
                // The message is unescaped before parsing, so entity-encoded markup becomes real
                // tags: "&lt;b&gt;Hi&lt;/b&gt;" becomes "<b>Hi</b>" and shows Hi in bold.
                holder.textViewFeedMessage.setText(Html.fromHtml((StringEscapeUtils.unescapeHtml4(message.replaceFirst("<br/>", "")))));

            }
        } else {
            holder.textViewFeedMessage.setVisibility(View.GONE);
        }

        // Liked entries tint the like icon with the colorFacebook resource, and others with
        // icon_unselected_Color; both branches set a tint so recycled rows get the right one.
        if (serviceFeeds.get(position).isIsFeedLiked()) {
            AppUtils.setIconTint(holder.textViewLikeCount, R.color.colorFacebook, context);
        } else {
            AppUtils.setIconTint(holder.textViewLikeCount, R.color.icon_unselected_Color, context);
        }
        if (serviceFeeds.get(position).isIsFeedCommented()) {

        } else {

        }
        // The comment icon always gets the unselected tint, whatever isIsFeedCommented returns.
        AppUtils.setIconTint(holder.textViewCommentCount, R.color.icon_unselected_Color, context);


        // A count of zero hides its view, so an entry with no likes or comments shows no number.
        if (serviceFeeds.get(position).getLikesCount() > 0) {
            holder.textViewLikeCount.setVisibility(View.VISIBLE);
            holder.textViewLikeCount.setText(String.valueOf(serviceFeeds.get(position).getLikesCount()));
        } else {
            holder.textViewLikeCount.setVisibility(View.GONE);
        }
        if (serviceFeeds.get(position).getCommentsCount() > 0) {
            holder.textViewCommentCount.setVisibility(View.VISIBLE);
            holder.textViewCommentCount.setText(String.valueOf(serviceFeeds.get(position).getCommentsCount()));
        } else {
            holder.textViewCommentCount.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_layout_news_feed_container)
        LinearLayout linearLayoutNewsFeedContainer;
        @BindView(R.id.linear_layout_news_feed)
        LinearLayout linearLayoutNewsFeed;
        @BindView(R.id.news_feed_user_details)
        LinearLayout linearLayoutUserDetails;
        @BindView(R.id.image_view_feed_profile_pic)
        CircleImageView circleImageViewProfilePic;
        @BindView(R.id.text_view_feed_name)
        TextView textViewFeedName;
        @BindView(R.id.text_view_feed_time)
        TextView textViewFeedTime;
        @BindView(R.id.text_view_feed_message)
        TextView textViewFeedMessage;
        @BindView(R.id.text_view_likes_count)
        TextView textViewLikeCount;
        @BindView(R.id.text_view_comments_count)
        TextView textViewCommentCount;
        @BindView(R.id.image_view_menu_list)
        ImageView imageViewMenuList;
        @BindView(R.id.text_view_feed_share)
        TextView textViewFeedShare;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.linear_layout_news_feed, R.id.news_feed_user_details, R.id.image_view_menu_list, R.id.text_view_feed_share})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.linear_layout_news_feed:
                    // The extras name the calling route, flag a launch from the event home page
                    // and carry the entry's status id, looked up with getAdapterPosition at click
                    // time.
                    context.startActivity(FullScreenNewsFeedActivity.newIntent(context)
                            .putExtra("Route", "EventLevelActivity")
                            .putExtra("isEventHomePageLaunch", true)
                            .putExtra("NewsFeedId", serviceFeeds.get(getAdapterPosition()).getStatusId()));
                    break;
                case R.id.news_feed_user_details:
                    // Profiles can only be opened for the user's own events or communities
                    if (eventInfoResults.get(0).isIsMyEventOrCommunity()) {
                        Bundle bundle = new Bundle();
                        // The profile sheet receives the author's person id under "PersonId".
                        bundle.putInt("PersonId", serviceFeeds.get(getAdapterPosition()).getPersonId());
                        ProfileBottomSheetDialogFragment profileBottomSheetDialogFragment = new ProfileBottomSheetDialogFragment();
                        profileBottomSheetDialogFragment.setArguments(bundle);
                        profileBottomSheetDialogFragment.show(((BaseActivity) context).getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
                    } else {
                        ((BaseActivity) context).showMessage(((BaseActivity) context).getResourceString(R.string.restrction_message));
                    }
                    break;
                case R.id.image_view_menu_list:
                // Menu and share both reach the listener with the row position; the listener tells
                // them apart by the id of v.
                case R.id.text_view_feed_share:
                    itemClickListener.onItemAction(v, getAdapterPosition());
                    break;
            }
        }
    }
}
