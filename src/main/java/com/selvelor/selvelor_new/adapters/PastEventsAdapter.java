/*
 * Shows past events from an ordered Realm collection as tappable cards. Each card has an
 * alternating gradient background, the event name, start date, place, logo and a registration
 * indicator. RealmRecyclerViewAdapter holds the data and, when autoUpdate is true, refreshes the
 * list as the collection changes. A tap goes from the card through its holder to the
 * ItemClickListener set with setItemClickListener, along with the row's adapter position.
 */
package com.selvelor.selvelor_new.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvelor.selvelor_new.interfaces.ItemClickListener;
import com.selvelor.selvelor_new.network.response.PastEventsModel;
import com.selvelor.selvelor_new.utils.AppUtils;
import com.versant.tcei.R;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class PastEventsAdapter extends RealmRecyclerViewAdapter {

    private Context context;
    private ItemClickListener itemClickListener;

    public PastEventsAdapter(Context context, @Nullable OrderedRealmCollection<PastEventsModel> eventsData, boolean autoUpdate) {
        super(eventsData, autoUpdate);
        this.context = context;
    }

    @NonNull
    public PastEventViewHolder createPastEventViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_past_menu, parent, false);
        return new PastEventViewHolder(view);
    }

    public void bindPastEventViewHolder(@NonNull PastEventViewHolder holder, int position) {

        // getData() is untyped in this raw subclass, hence the cast; every element is expected to
        // be a PastEventsModel.
        PastEventsModel pastEventsModel = (PastEventsModel) getData().get(position);

        // Even positions get the first gradient and odd positions the second, so rows 0, 1 and 2
        // get one, two and one; the colour follows the position, not the event.
        if (position % 2 == 0) {
            holder.cardLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_past_menu_card_one));
        } else {
            holder.cardLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_past_menu_card_two));
        }

        // Every row shows the same label and tick icon, whatever the event.
        holder.registeredText.setText("Registered");
        holder.greenIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_green_tick));

        // The indicator shows only for events flagged as the user's own event or community.
        if (pastEventsModel.isIsMyEventOrCommunity()) {
            holder.registrationIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.registrationIndicator.setVisibility(View.GONE);
        }

        if (!AppUtils.isNullOrEmpty(pastEventsModel.getConferenceName())) {
            holder.eventNameText.setText(pastEventsModel.getConferenceName());
        }
        if (!AppUtils.isNullOrEmpty(pastEventsModel.getStartDate())) {
            holder.eventDateText.setText(pastEventsModel.getStartDate());
        }
        // Visibility is reset to VISIBLE first because a recycled row may have been hidden. Place
        // then falls back from city to location: an empty city with location "Hall B" shows "Hall
        // B", and with neither set the line is hidden.
        holder.eventPlaceText.setVisibility(View.VISIBLE);
        if (!AppUtils.isNullOrEmpty(pastEventsModel.getCity())) {
            holder.eventPlaceText.setText(pastEventsModel.getCity());
        } else if (!AppUtils.isNullOrEmpty(pastEventsModel.getLocation())) {
            holder.eventPlaceText.setText(pastEventsModel.getLocation());
        } else {
            holder.eventPlaceText.setVisibility(View.GONE);
        }

        // Without a small logo the image view is hidden, so a recycled row does not show another
        // event's logo.
        if (!AppUtils.isNullOrEmpty(pastEventsModel.getConferenceLogoSmall())) {
            holder.eventLogo.setVisibility(View.VISIBLE);
            AppUtils.loadImage(context, AppUtils.getImageUrl(pastEventsModel.getConferenceLogoSmall()), holder.eventLogo, 0, 0, false);
        } else {
            holder.eventLogo.setVisibility(View.GONE);
        }
    }

    /**
     * Inner holder, so its click handler reads the adapter's current itemClickListener at tap
     * time, even if the listener is set after rows exist.
     */
    public class PastEventViewHolder extends RecyclerView.ViewHolder {

        public TextView eventNameText;
        public TextView registeredText;
        public TextView eventDateText;
        public TextView eventPlaceText;
        public ImageView greenIcon;
        public ImageView eventLogo;
        public RelativeLayout cardLayout;
        public CardView cardView;
        private LinearLayout registrationIndicator;

        public PastEventViewHolder(View itemView) {
            super(itemView);

            registeredText = itemView.findViewById(R.id.text_view_registered);
            eventNameText = itemView.findViewById(R.id.text_view_event_name);
            // A TextView must be selected for a marquee ellipsize to scroll, which lets long names
            // move across the card.
            eventNameText.setSelected(true);
            eventDateText = itemView.findViewById(R.id.text_view_event_date);
            eventPlaceText = itemView.findViewById(R.id.text_view_event_place);
            greenIcon = itemView.findViewById(R.id.image_view_green_icon);
            eventLogo = itemView.findViewById(R.id.image_view_event_logo);
            cardLayout = itemView.findViewById(R.id.relative_layout);
            registrationIndicator = itemView.findViewById(R.id.registration_indicator_view);
            cardView = itemView.findViewById(R.id.card_view_past);

            // Only the CardView takes clicks, and onItemClick handles them as a method reference.
            cardView.setClickable(true);
            cardView.setOnClickListener(this::onItemClick);
        }

        /**
         * Does nothing until a listener is set; the position passed is the holder's current
         * adapter position, which RecyclerView reports as NO_POSITION while the row is being
         * removed.
         */
        public void onItemClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemAction(view, getAdapterPosition());
            }
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the Realm collection held by the base adapter.
        return getData().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates PastEventViewHolder.
        bindPastEventViewHolder((PastEventViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPastEventViewHolder(parent, viewType);
    }

}
