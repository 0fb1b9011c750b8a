/*
 * Binds the views of an agenda row into the fields of EventLevelHomeAgendaAdapter.ViewHolder and
 * sends clicks on the row container and the check-in icon to ViewHolder.onClick. The constructor
 * finds each view by id in the row view and casts it to the field's type. It also keeps the two
 * clickable views in fields of this class so that unbind can detach their listeners later. unbind
 * may run only once: it drops the holder reference, nulls the eight bound fields and removes both
 * click listeners.
 */
package com.selvelor.selvelor_new.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.versant.tcei.R;

public class EventLevelHomeAgendaAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private EventLevelHomeAgendaAdapter.ViewHolder target;

  /**
   * Held only so that unbind can remove the listener set on the row container.
   */
  private View agendaContainerView;

  private View checkinIconView;

  @UiThread
  public EventLevelHomeAgendaAdapter$ViewHolder_ViewBinding(final EventLevelHomeAgendaAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the row layout, so a missing view fails at bind
    // time rather than at first use; the description string names the field and method for that
    // error.
    view = Utils.findRequiredView(source, R.id.linear_layout_agenda_container, "field 'linearLayoutAgendaContainer' and method 'onClick'");
    target.linearLayoutAgendaContainer = Utils.castView(view, R.id.linear_layout_agenda_container, "field 'linearLayoutAgendaContainer'", LinearLayout.class);
    agendaContainerView = view;
    // The debouncing listener ignores a click that comes in quick succession after another one and
    // forwards the rest to the holder's onClick, which tells the two clickable views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textViewSessionName = Utils.findRequiredViewAsType(source, R.id.text_view_session_name, "field 'textViewSessionName'", TextView.class);
    target.textViewDateTime = Utils.findRequiredViewAsType(source, R.id.text_view_date_time, "field 'textViewDateTime'", TextView.class);
    target.textViewPlace = Utils.findRequiredViewAsType(source, R.id.text_view_place, "field 'textViewPlace'", TextView.class);
    // divider is a plain View, so no cast is needed.
    target.divider = Utils.findRequiredView(source, R.id.view_divider, "field 'divider'");
    target.relativeLayoutAddAgendaContainer = Utils.findRequiredViewAsType(source, R.id.relative_layout_add_agenda_container, "field 'relativeLayoutAddAgendaContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.text_view_checkin_icon, "field 'mTextViewCheckinIcon' and method 'onClick'");
    target.mTextViewCheckinIcon = Utils.castView(view, R.id.text_view_checkin_icon, "field 'mTextViewCheckinIcon'", TextView.class);
    checkinIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.textViewAddAgenda = Utils.findRequiredViewAsType(source, R.id.text_view_add_agenda, "field 'textViewAddAgenda'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventLevelHomeAgendaAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws rather than touching a holder whose fields are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutAgendaContainer = null;
    target.textViewSessionName = null;
    target.textViewDateTime = null;
    target.textViewPlace = null;
    target.divider = null;
    target.relativeLayoutAddAgendaContainer = null;
    target.mTextViewCheckinIcon = null;
    target.textViewAddAgenda = null;

    // Removing the listeners drops their references to the holder, so the views no longer keep it
    // alive.
    agendaContainerView.setOnClickListener(null);
    agendaContainerView = null;
    checkinIconView.setOnClickListener(null);
    checkinIconView = null;
  }
}
