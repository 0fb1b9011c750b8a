/*
 * The outer class only names the nested feed post type. Each post is stored in Realm under its
 * StatusId and is Serializable so it can be passed between screens. Likes, comments and their
 * counts have no setters, so they change only when the post is loaded again.
 */
package com.selvelor.selvelor_new.network.response;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/** Holder of the event's news feed entry type. */
public class EventLevelNewsFeedModel {

    /** One news feed post of the event, as the signed-in person sees it; stored in Realm. */
    public static class ServiceFeedsBean extends RealmObject implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Realm rows are keyed by this id.
         */
        @PrimaryKey
        private int StatusId;
        private int PersonId;
        private String FullName;
        private String PersonPhotoPath;
        /** dd-MM-yyyy hh:mm:ss SSS a */
        private String Date;
        private String Message;
        private boolean IsFeedLiked;
        private boolean IsFeedCommented;
        private int LikesCount;
        private int CommentsCount;

        public int getStatusId() { return StatusId; }
        public int getPersonId() { return PersonId; }
        public String getFullName() { return FullName; }
        public String getPersonPhotoPath() { return PersonPhotoPath; }
        /**
         * Parsing this with the pattern above, including milliseconds, gives a sortable time, and
         * parseDateMillis returns 0 if the pattern does not match.
         */
        public String getDate() { return Date; }
        public String getMessage() { return Message; }
        /**
         * On a managed instance, this must run inside a Realm write transaction.
         */
        public void setMessage(String message) { Message = message; }
        public boolean isIsFeedLiked() { return IsFeedLiked; }
        public boolean isIsFeedCommented() { return IsFeedCommented; }
        public int getLikesCount() { return LikesCount; }
        public int getCommentsCount() { return CommentsCount; }
    }
}
