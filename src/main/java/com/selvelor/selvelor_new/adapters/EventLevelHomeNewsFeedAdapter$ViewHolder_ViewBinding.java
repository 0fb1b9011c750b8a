/*
 * Binds the views of a news feed row into the fields of EventLevelHomeNewsFeedAdapter.ViewHolder
 * and sends clicks on four of them to ViewHolder.onClick. The constructor finds each view by id in
 * the row view and casts it to the field's type. It also keeps the four clickable views in fields
 * of this class so that unbind can detach their listeners. unbind may run only once: it drops the
 * holder reference, nulls all eleven bound fields and removes the four listeners.
 */
package com.selvelor.selvelor_new.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.versant.tcei.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EventLevelHomeNewsFeedAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, and that null marks the bindings as
   * already cleared.
   */
  private EventLevelHomeNewsFeedAdapter.ViewHolder target;

  /**
   * This field and the next three keep the clickable views only so that unbind can remove their
   * listeners.
   */
  private View newsFeedView;

  private View userDetailsView;

  private View menuListView;

  private View feedShareView;

  @UiThread
  public EventLevelHomeNewsFeedAdapter$ViewHolder_ViewBinding(final EventLevelHomeNewsFeedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The outer container is bound but gets no click listener.
    target.linearLayoutNewsFeedContainer = Utils.findRequiredViewAsType(source, R.id.linear_layout_news_feed_container, "field 'linearLayoutNewsFeedContainer'", LinearLayout.class);
    // findRequiredView throws if the id is not in the row layout; the description string names the
    // field and the method for that error.
    view = Utils.findRequiredView(source, R.id.linear_layout_news_feed, "field 'linearLayoutNewsFeed' and method 'onClick'");
    target.linearLayoutNewsFeed = Utils.castView(view, R.id.linear_layout_news_feed, "field 'linearLayoutNewsFeed'", LinearLayout.class);
    newsFeedView = view;
    // Each of the four debounced listeners ignores a click that comes in quick succession after
    // another and forwards the rest to the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_feed_user_details, "field 'linearLayoutUserDetails' and method 'onClick'");
    target.linearLayoutUserDetails = Utils.castView(view, R.id.news_feed_user_details, "field 'linearLayoutUserDetails'", LinearLayout.class);
    userDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The cast fails at bind time if the layout declares this id with a type other than
    // CircleImageView.
    target.circleImageViewProfilePic = Utils.findRequiredViewAsType(source, R.id.image_view_feed_profile_pic, "field 'circleImageViewProfilePic'", CircleImageView.class);
    target.textViewFeedName = Utils.findRequiredViewAsType(source, R.id.text_view_feed_name, "field 'textViewFeedName'", TextView.class);
    target.textViewFeedTime = Utils.findRequiredViewAsType(source, R.id.text_view_feed_time, "field 'textViewFeedTime'", TextView.class);
    target.textViewFeedMessage = Utils.findRequiredViewAsType(source, R.id.text_view_feed_message, "field 'textViewFeedMessage'", TextView.class);
    target.textViewLikeCount = Utils.findRequiredViewAsType(source, R.id.text_view_likes_count, "field 'textViewLikeCount'", TextView.class);
    target.textViewCommentCount = Utils.findRequiredViewAsType(source, R.id.text_view_comments_count, "field 'textViewCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_view_menu_list, "field 'imageViewMenuList' and method 'onClick'");
    target.imageViewMenuList = Utils.castView(view, R.id.image_view_menu_list, "field 'imageViewMenuList'", ImageView.class);
    menuListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_view_feed_share, "field 'textViewFeedShare' and method 'onClick'");
    target.textViewFeedShare = Utils.castView(view, R.id.text_view_feed_share, "field 'textViewFeedShare'", TextView.class);
    feedShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EventLevelHomeNewsFeedAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutNewsFeedContainer = null;
    target.linearLayoutNewsFeed = null;
    target.linearLayoutUserDetails = null;
    target.circleImageViewProfilePic = null;
    target.textViewFeedName = null;
    target.textViewFeedTime = null;
    target.textViewFeedMessage = null;
    target.textViewLikeCount = null;
    target.textViewCommentCount = null;
    target.imageViewMenuList = null;
    target.textViewFeedShare = null;

    // Removing the listeners drops their references to the holder.
    newsFeedView.setOnClickListener(null);
    newsFeedView = null;
    userDetailsView.setOnClickListener(null);
    userDetailsView = null;
    menuListView.setOnClickListener(null);
    menuListView = null;
    feedShareView.setOnClickListener(null);
    feedShareView = null;
  }
}
