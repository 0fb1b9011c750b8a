/*
 * Gson fills each field from the JSON key that has exactly the same capitalised name. Any list the
 * answer leaves out stays null.
 */
package com.selvelor.selvelor_new.network.response;

import java.util.List;

/** Answer of the event details call: everything the event level screens store in Realm. */
public class EventDetailsModel {
    private EventInfoModel EventInfo;
    private List<AgendaEventModel> Agenda;
    /**
     * News feed posts reuse the nested ServiceFeedsBean type, so they are stored the same way as
     * feed posts.
     */
    private List<EventLevelNewsFeedModel.ServiceFeedsBean> ServiceFeeds;
    private List<LeaderBoardSettingsBean> LeaderBoardSettings;
    private List<FeatureOptionsBean> FeatureOptions;

    public EventInfoModel getEventInfo() { return EventInfo; }
    public List<AgendaEventModel> getAgenda() { return Agenda; }
    public List<EventLevelNewsFeedModel.ServiceFeedsBean> getServiceFeeds() { return ServiceFeeds; }
    public List<LeaderBoardSettingsBean> getLeaderBoardSettings() { return LeaderBoardSettings; }
    public List<FeatureOptionsBean> getFeatureOptions() { return FeatureOptions; }
}
