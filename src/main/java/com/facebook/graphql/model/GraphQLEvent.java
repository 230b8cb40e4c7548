/*
 * Holds one event record and converts it between three forms: JSON through the Jackson
 * deserializer and serializer named in the annotations, an Android Parcel, and a flatbuffer table
 * that pack() builds and init() reads back. Each of the 71 persisted values has one slot number
 * from 0 to 70. pack() adds the values in ascending slot order, and writeToParcel() and the Parcel
 * constructor use that same order, so the nth Parcel value, counting from 0, belongs to slot n.
 * pack(), writeToParcel() and accept() read every value through the getters, so a buffer-backed
 * instance is loaded value by value as they run. accept() passes the event to a visitor, then each
 * nested model it holds.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLEventGuestStatus;
import com.facebook.graphql.enums.GraphQLEventType;
import com.facebook.graphql.enums.GraphQLEventVisibility;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPlaceType;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * GraphQL Event model that can be filled in three ways: by the Jackson deserializer, from a
 * Parcel, or from a flatbuffer through init(). When it is backed by a flatbuffer, object, string,
 * enum and list fields are read from the buffer on their first getter call. Scalar fields are read
 * once, in init(). The flatbuffer slot numbers used in the getters, init() and pack() must agree.
 * So must the field order in the Parcel constructor and writeToParcel().
 */
@JsonDeserialize(using = GraphQLEventDeserializer.class)
@JsonSerialize(using = GraphQLEventSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLEvent implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
    /**
     * Deprecated fields still use their flatbuffer slot (0 here) and their place in the Parcel
     * order. Removing one would shift both layouts.
     */
    @JsonProperty("away_team_score")
    @Deprecated
    private int awayTeamScore;
    /**
     * Slot 1, and likewise Parcel position 1. pack() writes it as a child object reference.
     */
    @JsonProperty("big_picture_url")
    @Nullable
    private GraphQLImage bigPictureUrl;
    /**
     * Slot 2, kept as a single byte in the table. init() reads it at once, not on demand.
     */
    @JsonProperty("can_guests_invite_friends")
    private boolean canGuestsInviteFriends;
    /**
     * Slot 3, one byte, read by init() along with the other flags.
     */
    @JsonProperty("can_view_members")
    private boolean canViewMembers;
    /**
     * Slot 4, one byte. pack() writes 1 for true and 0 for false.
     */
    @JsonProperty("can_viewer_join")
    private boolean canViewerJoin;
    /**
     * Slot 5, the last of the four consecutive flag bytes that start at slot 2.
     */
    @JsonProperty("can_viewer_post")
    private boolean canViewerPost;
    /**
     * Slot 6. Slots 7 and 11 hold the same connection type, so if a getter used the wrong one of
     * these numbers the code would still compile and return another connection.
     */
    @JsonProperty("context_item_info_cards")
    @Nullable
    private GraphQLEntityCardContextItemsConnection contextItemInfoCards;
    /**
     * Slot 7, an entity card connection read on the first getter call.
     */
    @JsonProperty("context_item_rows")
    @Nullable
    private GraphQLEntityCardContextItemsConnection contextItemRows;
    /**
     * Slot 8, a string reference. The Parcel carries it with writeString() and readString().
     */
    @JsonProperty("contextual_name")
    @Nullable
    private String contextualName;
    /**
     * Slot 9, a focused photo. Slots 14 and 26 hold the same type.
     */
    @JsonProperty("cover_photo")
    @Nullable
    private GraphQLFocusedPhoto coverPhoto;
    /**
     * Slot 10, an eight-byte long that init() reads at once.
     */
    @JsonProperty("creation_time")
    private long creationTime;
    @Nullable
    private GraphQLEntity entity;
    /**
     * Slot 11, the third connection of this type after slots 6 and 7.
     */
    @JsonProperty("entity_card_context_items")
    @Nullable
    private GraphQLEntityCardContextItemsConnection entityCardContextItems;
    /**
     * Slot 12, a string. The Java name ends in String but the JSON key given in the annotation
     * does not.
     */
    @JsonProperty("event_buy_ticket_display_url")
    @Nullable
    private String eventBuyTicketDisplayUrlString;
    /**
     * Slot 13, a string read on the first getter call.
     */
    @JsonProperty("event_buy_ticket_url")
    @Nullable
    private String eventBuyTicketUrlString;
    /**
     * Slot 14. pack() and writeToParcel() still write it and accept() still visits it.
     */
    @JsonProperty("event_cover_photo")
    @Nullable
    @Deprecated
    private GraphQLFocusedPhoto eventCoverPhoto;
    /**
     * Slot 15, a single actor. The list of actors in viewerInviters is a separate value in slot
     * 67.
     */
    @JsonProperty("event_creator")
    @Nullable
    private GraphQLActor eventCreator;
    /**
     * Slot 16, text with entities. Slots 58 and 59 hold the same type.
     */
    @JsonProperty("event_description")
    @Nullable
    private GraphQLTextWithEntities eventDescription;
    /**
     * Slot 17. Members connections also sit in slots 24, 25 and 43, each under its own JSON key.
     */
    @JsonProperty("event_members")
    @Nullable
    private GraphQLEventMembersConnection eventMembers;
    /**
     * Slot 18, read from the buffer as a GraphQLPlace object.
     */
    @JsonProperty("event_place")
    @Nullable
    private GraphQLPlace eventPlace;
    /**
     * Slot 19, an enum. It can hold null until getEventType() replaces null with the unset value.
     */
    @JsonProperty("event_type")
    private GraphQLEventType eventType;
    /**
     * Slot 20, an enum that its getter defaults in the same way as eventType.
     */
    @JsonProperty("event_visibility")
    private GraphQLEventVisibility eventVisibility;
    /**
     * Slot 21. The three facepile images take slots 21 to 23 in the order large, single, small.
     */
    @JsonProperty("facepile_large")
    @Nullable
    private GraphQLImage facepileLarge;
    /**
     * Slot 22, an image read on the first getter call.
     */
    @JsonProperty("facepile_single")
    @Nullable
    private GraphQLImage facepileSingle;
    /**
     * Slot 23, the last of the three facepile images.
     */
    @JsonProperty("facepile_small")
    @Nullable
    private GraphQLImage facepileSmall;
    /**
     * Slot 24. Its JSON key is written in camelCase, unlike most keys here, and incoming JSON must
     * use that exact spelling to reach this field.
     */
    @JsonProperty("friendEventMembers")
    @Nullable
    private GraphQLEventMembersConnection friendEventMembers;
    /**
     * Slot 25, another members connection under its own camelCase JSON key.
     */
    @JsonProperty("friendEventMembersFirst5")
    @Nullable
    private GraphQLEventMembersConnection friendEventMembersFirst5;
    /**
     * Slot 26, the third focused photo after slots 9 and 14.
     */
    @JsonProperty("group_item_cover_photo")
    @Nullable
    private GraphQLFocusedPhoto groupItemCoverPhoto;
    /**
     * Slot 27, one byte that init() reads at once.
     */
    @JsonProperty("has_viewer_saved")
    @Deprecated
    private boolean hasViewerSaved;
    /**
     * Slot 28, an int read by init(). Only slots 0, 28 and 40 hold ints.
     */
    @JsonProperty("home_team_score")
    @Deprecated
    private int homeTeamScore;
    /**
     * Slot 29, an image read on the first getter call.
     */
    @JsonProperty("huge_picture_url")
    @Nullable
    private GraphQLImage hugePictureUrl;
    /**
     * Slot 30, a string. getPrimaryKey() returns it, so it also serves as this node's primary key.
     */
    @JsonProperty("id")
    @Nullable
    private String id;
    /**
     * Slot 31, a connection. The single activity in slot 32 is a separate field with its own slot.
     */
    @JsonProperty("inline_activities")
    @Nullable
    @Deprecated
    private GraphQLInlineActivitiesConnection inlineActivities;
    /**
     * Slot 32, read from the buffer on the first getter call.
     */
    @JsonProperty("inline_activity")
    @Nullable
    private GraphQLInlineActivity inlineActivity;
    /**
     * Slot 33. Slots 33 to 35 hold three consecutive flag bytes.
     */
    @JsonProperty("is_all_day")
    private boolean isAllDay;
    /**
     * Slot 34, one byte read by init().
     */
    @JsonProperty("is_canceled")
    private boolean isCanceled;
    /**
     * Slot 35, one byte read by init().
     */
    @JsonProperty("is_scheduled")
    private boolean isScheduled;
    /**
     * Slot 36, a page object read on the first getter call.
     */
    @JsonProperty("live_page")
    @Nullable
    private GraphQLPage livePage;
    /**
     * Slot 37, a string.
     */
    @JsonProperty("live_permalink_time_range_sentence")
    @Nullable
    private String livePermalinkTimeRangeSentence;
    /**
     * Slot 38, a string. pack() and the Parcel both place it directly after the sentence in slot
     * 37.
     */
    @JsonProperty("live_permalink_time_range_subtitle")
    @Nullable
    private String livePermalinkTimeRangeSubtitle;
    /**
     * Slot 39, read from the buffer as a location object.
     */
    @JsonProperty("location")
    @Nullable
    private GraphQLLocation location;
    /**
     * Slot 40, an int read by init().
     */
    @JsonProperty("map_zoom_level")
    private int mapZoomLevel;
    /**
     * Slot 41, a string read on the first getter call.
     */
    @JsonProperty("name")
    @Nullable
    private String name;
    /**
     * Slot 42, a vector of string references. It is the only list of strings here; the other three
     * lists hold objects.
     */
    @JsonProperty("name_search_tokens")
    @Nullable
    private ImmutableList<String> nameSearchTokens;
    /**
     * Slot 43, another members connection under a camelCase JSON key.
     */
    @JsonProperty("otherEventMembers")
    @Nullable
    private GraphQLEventMembersConnection otherEventMembers;
    /**
     * Slot 44, a group object read on the first getter call.
     */
    @JsonProperty("parent_group")
    @Nullable
    private GraphQLGroup parentGroup;
    /**
     * Slot 45, an enum that getPlaceType() defaults like the other enums.
     */
    @JsonProperty("place_type")
    private GraphQLPlaceType placeType;
    /**
     * Slot 46. Privacy scopes occupy slots 46 and 48.
     */
    @JsonProperty("posted_item_privacy_scope")
    @Nullable
    private GraphQLPrivacyScope postedItemPrivacyScope;
    /**
     * Slot 47, an image.
     */
    @JsonProperty("preliminary_profile_picture")
    @Nullable
    private GraphQLImage preliminaryProfilePicture;
    /**
     * Slot 48, the second privacy scope.
     */
    @JsonProperty("privacy_scope")
    @Nullable
    private GraphQLPrivacyScope privacyScope;
    @Nullable
    private GraphQLProfile profile;
    /**
     * Slot 49. The profile images and pictures run through slots 49 to 53, with the photo object
     * at 51.
     */
    @JsonProperty("profile_image_large")
    @Nullable
    private GraphQLImage profileImageLarge;
    /**
     * Slot 50, an image.
     */
    @JsonProperty("profile_image_small")
    @Nullable
    private GraphQLImage profileImageSmall;
    /**
     * Slot 51, read as a GraphQLPhoto rather than a GraphQLImage.
     */
    @JsonProperty("profile_photo")
    @Nullable
    private GraphQLPhoto profilePhoto;
    /**
     * Slot 52, an image.
     */
    @JsonProperty("profile_picture")
    @Nullable
    private GraphQLImage profilePicture;
    /**
     * Slot 53, an image.
     */
    @JsonProperty("profile_picture_high_res")
    @Nullable
    private GraphQLImage profilePictureHighRes;
    /**
     * Slot 54, one byte read by init().
     */
    @JsonProperty("profile_picture_is_silhouette")
    private boolean profilePictureIsSilhouette;
    /**
     * Slot 55, read from the buffer on the first getter call.
     */
    @JsonProperty("report_info")
    @Nullable
    private GraphQLReportInfo reportInfo;
    /**
     * Slot 56, a single collection. Lists of the same type use slots 69 and 70.
     */
    @JsonProperty("saved_collection")
    @Nullable
    private GraphQLTimelineAppCollection savedCollection;
    /**
     * Slot 57, an image.
     */
    @JsonProperty("small_picture_url")
    @Nullable
    private GraphQLImage smallPictureUrl;
    /**
     * Slot 58, text with entities.
     */
    @JsonProperty("social_context")
    @Nullable
    private GraphQLTextWithEntities socialContext;
    /**
     * Slot 59, text with entities.
     */
    @JsonProperty("suggested_event_context_sentence")
    @Nullable
    private GraphQLTextWithEntities suggestedEventContextSentence;
    /**
     * Slot 60, one byte. It is the highest boolean slot that init() reads.
     */
    @JsonProperty("supports_event_stories")
    private boolean supportsEventStories;
    /**
     * Slot 61, read from the buffer as a time range object.
     */
    @JsonProperty("time_range")
    @Nullable
    private GraphQLEventTimeRange timeRange;
    /**
     * Slot 62, a string.
     */
    @JsonProperty("time_range_sentence")
    @Nullable
    private String timeRangeSentence;
    /**
     * trackingId is not written to JSON, to the Parcel or to the flatbuffer. It starts at 0 in
     * both constructors, so it never survives a round trip.
     */
    public int trackingId;
    /**
     * Slot 63, a long that init() reads.
     */
    @JsonProperty("updated_time")
    private long updatedTime;
    /**
     * Slot 64. The JSON key in the annotation is url, not the Java name.
     */
    @JsonProperty("url")
    @Nullable
    private String urlString;
    /**
     * Slot 65, a string that pack() and writeToParcel() still write even though it is deprecated.
     */
    @JsonProperty("username")
    @Deprecated
    @Nullable
    private String username;
    /**
     * Slot 66, an enum defaulted by its getter.
     */
    @JsonProperty("viewer_guest_status")
    private GraphQLEventGuestStatus viewerGuestStatus;
    @JsonProperty("viewer_inviters")
    @Nullable
    private ImmutableList<GraphQLActor> viewerInviters;
    /**
     * Slot 68, an enum defaulted by its getter.
     */
    @JsonProperty("viewer_saved_state")
    private GraphQLSavedState viewerSavedState;
    /**
     * Slot 69, a vector of collection references.
     */
    @JsonProperty("viewer_timeline_collections_containing")
    @Nullable
    private ImmutableList<GraphQLTimelineAppCollection> viewerTimelineCollectionsContaining;
    /**
     * Slot 70, the last value both in pack() and in the Parcel.
     */
    @JsonProperty("viewer_timeline_collections_supported")
    @Nullable
    private ImmutableList<GraphQLTimelineAppCollection> viewerTimelineCollectionsSupported;
    @Nullable
    private GraphQLNode node = null;
    @Nullable
    private GraphQLPlace place = null;
    /**
     * buffer and offset are set only by init(). While buffer is null, each getter returns its
     * field as it is and reads nothing.
     */
    private ByteBuffer buffer;
    /**
     * Position of this event's table inside buffer. Every FlatBuffer read passes it together with
     * a slot number, and clone() copies it unchanged.
     */
    private int offset;
    /**
     * Parcel entry point, through the private Parcel constructor.
     */
    public static final Parcelable.Creator<GraphQLEvent> CREATOR = new Parcelable.Creator<GraphQLEvent>() {
        @Override
        public final GraphQLEvent createFromParcel(Parcel parcel) {
            // The result has no buffer. Every value it holds came from the Parcel, so its getters
            // never need a flatbuffer.
            return new GraphQLEvent(parcel);
        }

        @Override
        public final GraphQLEvent[] newArray(int size) {
            // A new array holds size null entries. No events are created here.
            return new GraphQLEvent[size];
        }
    };

    /**
     * Scalar getters such as this one never touch the buffer. Their fields are filled eagerly by
     * init(), the Parcel constructor or the deserializer.
     */
    @JsonGetter("away_team_score")
    public final int getAwayTeamScore() {
        return this.awayTeamScore;
    }

    /**
     * Object getters like this one store what they read in the field, so later calls return that
     * same instance. A caller that keeps the result shares it with any later call, including those
     * made by pack() and writeToParcel().
     */
    @Nullable
    @JsonGetter("big_picture_url")
    public final GraphQLImage getBigPictureUrl() {
        // Lazy read from slot 1, cached in the field. If the slot holds no object, the field stays
        // null and every later call reads the buffer again.
        if (this.buffer != null && this.bigPictureUrl == null) {
            this.bigPictureUrl = FlatBuffer.readObject(this.buffer, this.offset, 1, GraphQLImage.class);
        }
        return this.bigPictureUrl;
    }

    /**
     * Boolean getters return what init(), the Parcel constructor or the deserializer stored.
     * Java's default of false applies when none of them set a value.
     */
    @JsonGetter("can_guests_invite_friends")
    public final boolean getCanGuestsInviteFriends() {
        return this.canGuestsInviteFriends;
    }

    @JsonGetter("can_view_members")
    public final boolean getCanViewMembers() {
        return this.canViewMembers;
    }

    @JsonGetter("can_viewer_join")
    public final boolean getCanViewerJoin() {
        return this.canViewerJoin;
    }

    @JsonGetter("can_viewer_post")
    public final boolean getCanViewerPost() {
        return this.canViewerPost;
    }

    @Nullable
    @JsonGetter("context_item_info_cards")
    public final GraphQLEntityCardContextItemsConnection getContextItemInfoCards() {
        if (this.buffer != null && this.contextItemInfoCards == null) {
            this.contextItemInfoCards = FlatBuffer.readObject(this.buffer, this.offset, 6, GraphQLEntityCardContextItemsConnection.class);
        }
        return this.contextItemInfoCards;
    }

    @Nullable
    @JsonGetter("context_item_rows")
    public final GraphQLEntityCardContextItemsConnection getContextItemRows() {
        if (this.buffer != null && this.contextItemRows == null) {
            this.contextItemRows = FlatBuffer.readObject(this.buffer, this.offset, 7, GraphQLEntityCardContextItemsConnection.class);
        }
        return this.contextItemRows;
    }

    @Nullable
    @JsonGetter("contextual_name")
    public final String getContextualName() {
        // Strings follow the same lazy pattern. A string that is absent in the buffer is looked up
        // again on each call.
        if (this.buffer != null && this.contextualName == null) {
            this.contextualName = FlatBuffer.readString(this.buffer, this.offset, 8);
        }
        return this.contextualName;
    }

    @Nullable
    @JsonGetter("cover_photo")
    public final GraphQLFocusedPhoto getCoverPhoto() {
        if (this.buffer != null && this.coverPhoto == null) {
            this.coverPhoto = FlatBuffer.readObject(this.buffer, this.offset, 9, GraphQLFocusedPhoto.class);
        }
        return this.coverPhoto;
    }

    @JsonGetter("creation_time")
    public final long getCreationTime() {
        return this.creationTime;
    }

    @Nullable
    @JsonGetter("entity_card_context_items")
    public final GraphQLEntityCardContextItemsConnection getEntityCardContextItems() {
        if (this.buffer != null && this.entityCardContextItems == null) {
            this.entityCardContextItems = FlatBuffer.readObject(this.buffer, this.offset, 11, GraphQLEntityCardContextItemsConnection.class);
        }
        return this.entityCardContextItems;
    }

    @Nullable
    @JsonGetter("event_buy_ticket_display_url")
    public final String getEventBuyTicketDisplayUrlString() {
        if (this.buffer != null && this.eventBuyTicketDisplayUrlString == null) {
            this.eventBuyTicketDisplayUrlString = FlatBuffer.readString(this.buffer, this.offset, 12);
        }
        return this.eventBuyTicketDisplayUrlString;
    }

    @Nullable
    @JsonGetter("event_buy_ticket_url")
    public final String getEventBuyTicketUrlString() {
        if (this.buffer != null && this.eventBuyTicketUrlString == null) {
            this.eventBuyTicketUrlString = FlatBuffer.readString(this.buffer, this.offset, 13);
        }
        return this.eventBuyTicketUrlString;
    }

    @Nullable
    @JsonGetter("event_cover_photo")
    public final GraphQLFocusedPhoto getEventCoverPhoto() {
        if (this.buffer != null && this.eventCoverPhoto == null) {
            this.eventCoverPhoto = FlatBuffer.readObject(this.buffer, this.offset, 14, GraphQLFocusedPhoto.class);
        }
        return this.eventCoverPhoto;
    }

    @Nullable
    @JsonGetter("event_creator")
    public final GraphQLActor getEventCreator() {
        if (this.buffer != null && this.eventCreator == null) {
            this.eventCreator = FlatBuffer.readObject(this.buffer, this.offset, 15, GraphQLActor.class);
        }
        return this.eventCreator;
    }

    @Nullable
    @JsonGetter("event_description")
    public final GraphQLTextWithEntities getEventDescription() {
        if (this.buffer != null && this.eventDescription == null) {
            this.eventDescription = FlatBuffer.readObject(this.buffer, this.offset, 16, GraphQLTextWithEntities.class);
        }
        return this.eventDescription;
    }

    @Nullable
    @JsonGetter("event_members")
    public final GraphQLEventMembersConnection getEventMembers() {
        if (this.buffer != null && this.eventMembers == null) {
            this.eventMembers = FlatBuffer.readObject(this.buffer, this.offset, 17, GraphQLEventMembersConnection.class);
        }
        return this.eventMembers;
    }

    @Nullable
    @JsonGetter("event_place")
    public final GraphQLPlace getEventPlace() {
        if (this.buffer != null && this.eventPlace == null) {
            this.eventPlace = FlatBuffer.readObject(this.buffer, this.offset, 18, GraphQLPlace.class);
        }
        return this.eventPlace;
    }

    @JsonGetter("event_type")
    public final GraphQLEventType getEventType() {
        // Enum getters never return null. A value missing from both the field and the buffer
        // becomes UNSET_OR_UNRECOGNIZED_ENUM_VALUE, and that default is cached in the field.
        if (this.buffer != null && this.eventType == null) {
            this.eventType = FlatBuffer.readEnum(this.buffer, this.offset, 19, GraphQLEventType.class);
        }
        // This fallback also covers instances that have no buffer. Enums that were never set, or
        // that were parceled as null, still read as UNSET_OR_UNRECOGNIZED_ENUM_VALUE.
        if (this.eventType == null) {
            this.eventType = GraphQLEventType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.eventType;
    }

    @JsonGetter("event_visibility")
    public final GraphQLEventVisibility getEventVisibility() {
        if (this.buffer != null && this.eventVisibility == null) {
            this.eventVisibility = FlatBuffer.readEnum(this.buffer, this.offset, 20, GraphQLEventVisibility.class);
        }
        if (this.eventVisibility == null) {
            this.eventVisibility = GraphQLEventVisibility.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.eventVisibility;
    }

    @Nullable
    @JsonGetter("facepile_large")
    public final GraphQLImage getFacepileLarge() {
        if (this.buffer != null && this.facepileLarge == null) {
            this.facepileLarge = FlatBuffer.readObject(this.buffer, this.offset, 21, GraphQLImage.class);
        }
        return this.facepileLarge;
    }

    @Nullable
    @JsonGetter("facepile_single")
    public final GraphQLImage getFacepileSingle() {
        if (this.buffer != null && this.facepileSingle == null) {
            this.facepileSingle = FlatBuffer.readObject(this.buffer, this.offset, 22, GraphQLImage.class);
        }
        return this.facepileSingle;
    }

    @Nullable
    @JsonGetter("facepile_small")
    public final GraphQLImage getFacepileSmall() {
        if (this.buffer != null && this.facepileSmall == null) {
            this.facepileSmall = FlatBuffer.readObject(this.buffer, this.offset, 23, GraphQLImage.class);
        }
        return this.facepileSmall;
    }

    @Nullable
    @JsonGetter("friendEventMembers")
    public final GraphQLEventMembersConnection getFriendEventMembers() {
        if (this.buffer != null && this.friendEventMembers == null) {
            this.friendEventMembers = FlatBuffer.readObject(this.buffer, this.offset, 24, GraphQLEventMembersConnection.class);
        }
        return this.friendEventMembers;
    }

    @Nullable
    @JsonGetter("friendEventMembersFirst5")
    public final GraphQLEventMembersConnection getFriendEventMembersFirst5() {
        if (this.buffer != null && this.friendEventMembersFirst5 == null) {
            this.friendEventMembersFirst5 = FlatBuffer.readObject(this.buffer, this.offset, 25, GraphQLEventMembersConnection.class);
        }
        return this.friendEventMembersFirst5;
    }

    @Nullable
    @JsonGetter("group_item_cover_photo")
    public final GraphQLFocusedPhoto getGroupItemCoverPhoto() {
        if (this.buffer != null && this.groupItemCoverPhoto == null) {
            this.groupItemCoverPhoto = FlatBuffer.readObject(this.buffer, this.offset, 26, GraphQLFocusedPhoto.class);
        }
        return this.groupItemCoverPhoto;
    }

    @JsonGetter("has_viewer_saved")
    public final boolean getHasViewerSaved() {
        return this.hasViewerSaved;
    }

    @JsonGetter("home_team_score")
    public final int getHomeTeamScore() {
        return this.homeTeamScore;
    }

    @Nullable
    @JsonGetter("huge_picture_url")
    public final GraphQLImage getHugePictureUrl() {
        if (this.buffer != null && this.hugePictureUrl == null) {
            this.hugePictureUrl = FlatBuffer.readObject(this.buffer, this.offset, 29, GraphQLImage.class);
        }
        return this.hugePictureUrl;
    }

    /**
     * getPrimaryKey() and pack() both come through this getter. On a buffer-backed event,
     * whichever of them runs first loads the id from slot 30, and later calls reuse it.
     */
    @Nullable
    @JsonGetter("id")
    public final String getId() {
        if (this.buffer != null && this.id == null) {
            this.id = FlatBuffer.readString(this.buffer, this.offset, 30);
        }
        return this.id;
    }

    @Nullable
    @JsonGetter("inline_activities")
    public final GraphQLInlineActivitiesConnection getInlineActivities() {
        if (this.buffer != null && this.inlineActivities == null) {
            this.inlineActivities = FlatBuffer.readObject(this.buffer, this.offset, 31, GraphQLInlineActivitiesConnection.class);
        }
        return this.inlineActivities;
    }

    @Nullable
    @JsonGetter("inline_activity")
    public final GraphQLInlineActivity getInlineActivity() {
        if (this.buffer != null && this.inlineActivity == null) {
            this.inlineActivity = FlatBuffer.readObject(this.buffer, this.offset, 32, GraphQLInlineActivity.class);
        }
        return this.inlineActivity;
    }

    @JsonGetter("is_all_day")
    public final boolean getIsAllDay() {
        return this.isAllDay;
    }

    @JsonGetter("is_canceled")
    public final boolean getIsCanceled() {
        return this.isCanceled;
    }

    @JsonGetter("is_scheduled")
    public final boolean getIsScheduled() {
        return this.isScheduled;
    }

    @Nullable
    @JsonGetter("live_page")
    public final GraphQLPage getLivePage() {
        if (this.buffer != null && this.livePage == null) {
            this.livePage = FlatBuffer.readObject(this.buffer, this.offset, 36, GraphQLPage.class);
        }
        return this.livePage;
    }

    @Nullable
    @JsonGetter("live_permalink_time_range_sentence")
    public final String getLivePermalinkTimeRangeSentence() {
        if (this.buffer != null && this.livePermalinkTimeRangeSentence == null) {
            this.livePermalinkTimeRangeSentence = FlatBuffer.readString(this.buffer, this.offset, 37);
        }
        return this.livePermalinkTimeRangeSentence;
    }

    @Nullable
    @JsonGetter("live_permalink_time_range_subtitle")
    public final String getLivePermalinkTimeRangeSubtitle() {
        if (this.buffer != null && this.livePermalinkTimeRangeSubtitle == null) {
            this.livePermalinkTimeRangeSubtitle = FlatBuffer.readString(this.buffer, this.offset, 38);
        }
        return this.livePermalinkTimeRangeSubtitle;
    }

    @Nullable
    @JsonGetter("location")
    public final GraphQLLocation getLocation() {
        if (this.buffer != null && this.location == null) {
            this.location = FlatBuffer.readObject(this.buffer, this.offset, 39, GraphQLLocation.class);
        }
        return this.location;
    }

    @JsonGetter("map_zoom_level")
    public final int getMapZoomLevel() {
        return this.mapZoomLevel;
    }

    @Nullable
    @JsonGetter("name")
    public final String getName() {
        if (this.buffer != null && this.name == null) {
            this.name = FlatBuffer.readString(this.buffer, this.offset, 41);
        }
        return this.name;
    }

    @Nullable
    @JsonGetter("name_search_tokens")
    public final ImmutableList<String> getNameSearchTokens() {
        // List getters convert the flatbuffer list to an ImmutableList once. If the buffer has no
        // list, the next check stores an empty list, so this getter never returns null.
        if (this.buffer != null && this.nameSearchTokens == null) {
            this.nameSearchTokens = ImmutableListHelper.toImmutableList(FlatBuffer.readStringList(this.buffer, this.offset, 42));
        }
        if (this.nameSearchTokens == null) {
            this.nameSearchTokens = ImmutableList.of();
        }
        return this.nameSearchTokens;
    }

    @Nullable
    @JsonGetter("otherEventMembers")
    public final GraphQLEventMembersConnection getOtherEventMembers() {
        if (this.buffer != null && this.otherEventMembers == null) {
            this.otherEventMembers = FlatBuffer.readObject(this.buffer, this.offset, 43, GraphQLEventMembersConnection.class);
        }
        return this.otherEventMembers;
    }

    @Nullable
    @JsonGetter("parent_group")
    public final GraphQLGroup getParentGroup() {
        if (this.buffer != null && this.parentGroup == null) {
            this.parentGroup = FlatBuffer.readObject(this.buffer, this.offset, 44, GraphQLGroup.class);
        }
        return this.parentGroup;
    }

    @JsonGetter("place_type")
    public final GraphQLPlaceType getPlaceType() {
        if (this.buffer != null && this.placeType == null) {
            this.placeType = FlatBuffer.readEnum(this.buffer, this.offset, 45, GraphQLPlaceType.class);
        }
        if (this.placeType == null) {
            this.placeType = GraphQLPlaceType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.placeType;
    }

    @Nullable
    @JsonGetter("posted_item_privacy_scope")
    public final GraphQLPrivacyScope getPostedItemPrivacyScope() {
        if (this.buffer != null && this.postedItemPrivacyScope == null) {
            this.postedItemPrivacyScope = FlatBuffer.readObject(this.buffer, this.offset, 46, GraphQLPrivacyScope.class);
        }
        return this.postedItemPrivacyScope;
    }

    @Nullable
    @JsonGetter("preliminary_profile_picture")
    public final GraphQLImage getPreliminaryProfilePicture() {
        if (this.buffer != null && this.preliminaryProfilePicture == null) {
            this.preliminaryProfilePicture = FlatBuffer.readObject(this.buffer, this.offset, 47, GraphQLImage.class);
        }
        return this.preliminaryProfilePicture;
    }

    @Nullable
    @JsonGetter("privacy_scope")
    public final GraphQLPrivacyScope getPrivacyScope() {
        if (this.buffer != null && this.privacyScope == null) {
            this.privacyScope = FlatBuffer.readObject(this.buffer, this.offset, 48, GraphQLPrivacyScope.class);
        }
        return this.privacyScope;
    }

    @Nullable
    @JsonGetter("profile_image_large")
    public final GraphQLImage getProfileImageLarge() {
        if (this.buffer != null && this.profileImageLarge == null) {
            this.profileImageLarge = FlatBuffer.readObject(this.buffer, this.offset, 49, GraphQLImage.class);
        }
        return this.profileImageLarge;
    }

    @Nullable
    @JsonGetter("profile_image_small")
    public final GraphQLImage getProfileImageSmall() {
        if (this.buffer != null && this.profileImageSmall == null) {
            this.profileImageSmall = FlatBuffer.readObject(this.buffer, this.offset, 50, GraphQLImage.class);
        }
        return this.profileImageSmall;
    }

    @Nullable
    @JsonGetter("profile_photo")
    public final GraphQLPhoto getProfilePhoto() {
        if (this.buffer != null && this.profilePhoto == null) {
            this.profilePhoto = FlatBuffer.readObject(this.buffer, this.offset, 51, GraphQLPhoto.class);
        }
        return this.profilePhoto;
    }

    @Nullable
    @JsonGetter("profile_picture")
    public final GraphQLImage getProfilePicture() {
        if (this.buffer != null && this.profilePicture == null) {
            this.profilePicture = FlatBuffer.readObject(this.buffer, this.offset, 52, GraphQLImage.class);
        }
        return this.profilePicture;
    }

    @Nullable
    @JsonGetter("profile_picture_high_res")
    public final GraphQLImage getProfilePictureHighRes() {
        if (this.buffer != null && this.profilePictureHighRes == null) {
            this.profilePictureHighRes = FlatBuffer.readObject(this.buffer, this.offset, 53, GraphQLImage.class);
        }
        return this.profilePictureHighRes;
    }

    @JsonGetter("profile_picture_is_silhouette")
    public final boolean getProfilePictureIsSilhouette() {
        return this.profilePictureIsSilhouette;
    }

    @Nullable
    @JsonGetter("report_info")
    public final GraphQLReportInfo getReportInfo() {
        if (this.buffer != null && this.reportInfo == null) {
            this.reportInfo = FlatBuffer.readObject(this.buffer, this.offset, 55, GraphQLReportInfo.class);
        }
        return this.reportInfo;
    }

    @Nullable
    @JsonGetter("saved_collection")
    public final GraphQLTimelineAppCollection getSavedCollection() {
        if (this.buffer != null && this.savedCollection == null) {
            this.savedCollection = FlatBuffer.readObject(this.buffer, this.offset, 56, GraphQLTimelineAppCollection.class);
        }
        return this.savedCollection;
    }

    @Nullable
    @JsonGetter("small_picture_url")
    public final GraphQLImage getSmallPictureUrl() {
        if (this.buffer != null && this.smallPictureUrl == null) {
            this.smallPictureUrl = FlatBuffer.readObject(this.buffer, this.offset, 57, GraphQLImage.class);
        }
        return this.smallPictureUrl;
    }

    @Nullable
    @JsonGetter("social_context")
    public final GraphQLTextWithEntities getSocialContext() {
        if (this.buffer != null && this.socialContext == null) {
            this.socialContext = FlatBuffer.readObject(this.buffer, this.offset, 58, GraphQLTextWithEntities.class);
        }
        return this.socialContext;
    }

    @Nullable
    @JsonGetter("suggested_event_context_sentence")
    public final GraphQLTextWithEntities getSuggestedEventContextSentence() {
        if (this.buffer != null && this.suggestedEventContextSentence == null) {
            this.suggestedEventContextSentence = FlatBuffer.readObject(this.buffer, this.offset, 59, GraphQLTextWithEntities.class);
        }
        return this.suggestedEventContextSentence;
    }

    @JsonGetter("supports_event_stories")
    public final boolean getSupportsEventStories() {
        return this.supportsEventStories;
    }

    @Nullable
    @JsonGetter("time_range")
    public final GraphQLEventTimeRange getTimeRange() {
        if (this.buffer != null && this.timeRange == null) {
            this.timeRange = FlatBuffer.readObject(this.buffer, this.offset, 61, GraphQLEventTimeRange.class);
        }
        return this.timeRange;
    }

    @Nullable
    @JsonGetter("time_range_sentence")
    public final String getTimeRangeSentence() {
        if (this.buffer != null && this.timeRangeSentence == null) {
            this.timeRangeSentence = FlatBuffer.readString(this.buffer, this.offset, 62);
        }
        return this.timeRangeSentence;
    }

    @JsonGetter("updated_time")
    public final long getUpdatedTime() {
        return this.updatedTime;
    }

    @Nullable
    @JsonGetter("url")
    public final String getUrlString() {
        if (this.buffer != null && this.urlString == null) {
            this.urlString = FlatBuffer.readString(this.buffer, this.offset, 64);
        }
        return this.urlString;
    }

    @Nullable
    @JsonGetter("username")
    public final String getUsername() {
        if (this.buffer != null && this.username == null) {
            this.username = FlatBuffer.readString(this.buffer, this.offset, 65);
        }
        return this.username;
    }

    @JsonGetter("viewer_guest_status")
    public final GraphQLEventGuestStatus getViewerGuestStatus() {
        if (this.buffer != null && this.viewerGuestStatus == null) {
            this.viewerGuestStatus = FlatBuffer.readEnum(this.buffer, this.offset, 66, GraphQLEventGuestStatus.class);
        }
        if (this.viewerGuestStatus == null) {
            this.viewerGuestStatus = GraphQLEventGuestStatus.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.viewerGuestStatus;
    }

    /**
     * Each element is read as a GraphQLActor from the vector in slot 67 and then wrapped by
     * ImmutableListHelper. A list the deserializer already set, even an empty one, is not null, so
     * in that case the buffer is not read.
     */
    @Nullable
    @JsonGetter("viewer_inviters")
    public final ImmutableList<GraphQLActor> getViewerInviters() {
        if (this.buffer != null && this.viewerInviters == null) {
            this.viewerInviters = ImmutableListHelper.toImmutableList(FlatBuffer.readObjectList(this.buffer, this.offset, 67, GraphQLActor.class));
        }
        if (this.viewerInviters == null) {
            this.viewerInviters = ImmutableList.of();
        }
        return this.viewerInviters;
    }

    @JsonGetter("viewer_saved_state")
    public final GraphQLSavedState getViewerSavedState() {
        if (this.buffer != null && this.viewerSavedState == null) {
            this.viewerSavedState = FlatBuffer.readEnum(this.buffer, this.offset, 68, GraphQLSavedState.class);
        }
        if (this.viewerSavedState == null) {
            this.viewerSavedState = GraphQLSavedState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        }
        return this.viewerSavedState;
    }

    @Nullable
    @JsonGetter("viewer_timeline_collections_containing")
    public final ImmutableList<GraphQLTimelineAppCollection> getViewerTimelineCollectionsContaining() {
        if (this.buffer != null && this.viewerTimelineCollectionsContaining == null) {
            this.viewerTimelineCollectionsContaining = ImmutableListHelper.toImmutableList(FlatBuffer.readObjectList(this.buffer, this.offset, 69, GraphQLTimelineAppCollection.class));
        }
        if (this.viewerTimelineCollectionsContaining == null) {
            this.viewerTimelineCollectionsContaining = ImmutableList.of();
        }
        return this.viewerTimelineCollectionsContaining;
    }

    @Nullable
    @JsonGetter("viewer_timeline_collections_supported")
    public final ImmutableList<GraphQLTimelineAppCollection> getViewerTimelineCollectionsSupported() {
        if (this.buffer != null && this.viewerTimelineCollectionsSupported == null) {
            this.viewerTimelineCollectionsSupported = ImmutableListHelper.toImmutableList(FlatBuffer.readObjectList(this.buffer, this.offset, 70, GraphQLTimelineAppCollection.class));
        }
        if (this.viewerTimelineCollectionsSupported == null) {
            this.viewerTimelineCollectionsSupported = ImmutableList.of();
        }
        return this.viewerTimelineCollectionsSupported;
    }

    /**
     * Returns 0 unless other code has assigned the public field, because both constructors set it
     * to 0.
     */
    public final int getTrackingId() {
        return this.trackingId;
    }

    /**
     * The primary key is the event id. It is null when no id was set and the buffer has none.
     */
    @Nullable
    public final String getPrimaryKey() {
        return getId();
    }

    /**
     * This returns the deserializer's static map itself, shared by every instance.
     */
    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return GraphQLEventDeserializer.fieldNameToJsonFieldMap;
    }

    /**
     * Every instance returns the Event tag, whether it was filled from JSON, a Parcel or a buffer.
     */
    public final GraphQLObjectType.ObjectType getGraphQLType() {
        return GraphQLObjectType.ObjectType.Event;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // If visit() returns false, no child is visited. Each getter call here can trigger a lazy
        // buffer read, so a full traversal loads every nested object. Strings, scalars and enums
        // are not visited.
        if (graphQLModelVisitor.visit(this)) {
            // Nested objects are visited in ascending slot order, from slot 1 to slot 61, and then
            // the lists in slots 67, 69 and 70. When a value is present its getter runs twice: the
            // first call reads and caches it, and the second returns the cached instance.
            if (getBigPictureUrl() != null) {
                getBigPictureUrl().accept(graphQLModelVisitor);
            }
            if (getContextItemInfoCards() != null) {
                getContextItemInfoCards().accept(graphQLModelVisitor);
            }
            if (getContextItemRows() != null) {
                getContextItemRows().accept(graphQLModelVisitor);
            }
            if (getCoverPhoto() != null) {
                getCoverPhoto().accept(graphQLModelVisitor);
            }
            if (getEntityCardContextItems() != null) {
                getEntityCardContextItems().accept(graphQLModelVisitor);
            }
            if (getEventCoverPhoto() != null) {
                getEventCoverPhoto().accept(graphQLModelVisitor);
            }
            if (getEventCreator() != null) {
                getEventCreator().accept(graphQLModelVisitor);
            }
            if (getEventDescription() != null) {
                getEventDescription().accept(graphQLModelVisitor);
            }
            if (getEventMembers() != null) {
                getEventMembers().accept(graphQLModelVisitor);
            }
            if (getEventPlace() != null) {
                getEventPlace().accept(graphQLModelVisitor);
            }
            if (getFacepileLarge() != null) {
                getFacepileLarge().accept(graphQLModelVisitor);
            }
            if (getFacepileSingle() != null) {
                getFacepileSingle().accept(graphQLModelVisitor);
            }
            if (getFacepileSmall() != null) {
                getFacepileSmall().accept(graphQLModelVisitor);
            }
            if (getFriendEventMembers() != null) {
                getFriendEventMembers().accept(graphQLModelVisitor);
            }
            if (getFriendEventMembersFirst5() != null) {
                getFriendEventMembersFirst5().accept(graphQLModelVisitor);
            }
            if (getGroupItemCoverPhoto() != null) {
                getGroupItemCoverPhoto().accept(graphQLModelVisitor);
            }
            if (getHugePictureUrl() != null) {
                getHugePictureUrl().accept(graphQLModelVisitor);
            }
            // Both the activities connection in slot 31 and the single activity in slot 32 are
            // visited when present. The deprecated connection is not skipped.
            if (getInlineActivities() != null) {
                getInlineActivities().accept(graphQLModelVisitor);
            }
            if (getInlineActivity() != null) {
                getInlineActivity().accept(graphQLModelVisitor);
            }
            if (getLivePage() != null) {
                getLivePage().accept(graphQLModelVisitor);
            }
            if (getLocation() != null) {
                getLocation().accept(graphQLModelVisitor);
            }
            if (getOtherEventMembers() != null) {
                getOtherEventMembers().accept(graphQLModelVisitor);
            }
            if (getParentGroup() != null) {
                getParentGroup().accept(graphQLModelVisitor);
            }
            if (getPostedItemPrivacyScope() != null) {
                getPostedItemPrivacyScope().accept(graphQLModelVisitor);
            }
            if (getPreliminaryProfilePicture() != null) {
                getPreliminaryProfilePicture().accept(graphQLModelVisitor);
            }
            if (getPrivacyScope() != null) {
                getPrivacyScope().accept(graphQLModelVisitor);
            }
            if (getProfileImageLarge() != null) {
                getProfileImageLarge().accept(graphQLModelVisitor);
            }
            if (getProfileImageSmall() != null) {
                getProfileImageSmall().accept(graphQLModelVisitor);
            }
            if (getProfilePhoto() != null) {
                getProfilePhoto().accept(graphQLModelVisitor);
            }
            if (getProfilePicture() != null) {
                getProfilePicture().accept(graphQLModelVisitor);
            }
            if (getProfilePictureHighRes() != null) {
                getProfilePictureHighRes().accept(graphQLModelVisitor);
            }
            if (getReportInfo() != null) {
                getReportInfo().accept(graphQLModelVisitor);
            }
            if (getSavedCollection() != null) {
                getSavedCollection().accept(graphQLModelVisitor);
            }
            if (getSmallPictureUrl() != null) {
                getSmallPictureUrl().accept(graphQLModelVisitor);
            }
            if (getSocialContext() != null) {
                getSocialContext().accept(graphQLModelVisitor);
            }
            if (getSuggestedEventContextSentence() != null) {
                getSuggestedEventContextSentence().accept(graphQLModelVisitor);
            }
            if (getTimeRange() != null) {
                getTimeRange().accept(graphQLModelVisitor);
            }
            // The list getters never return null, so these loops run whenever the lists are
            // non-empty. Each element is visited in list order.
            if (getViewerInviters() != null) {
                for (GraphQLActor inviter : getViewerInviters()) {
                    inviter.accept(graphQLModelVisitor);
                }
            }
            if (getViewerTimelineCollectionsContaining() != null) {
                for (GraphQLTimelineAppCollection collection : getViewerTimelineCollectionsContaining()) {
                    collection.accept(graphQLModelVisitor);
                }
            }
            if (getViewerTimelineCollectionsSupported() != null) {
                for (GraphQLTimelineAppCollection collection : getViewerTimelineCollectionsSupported()) {
                    collection.accept(graphQLModelVisitor);
                }
            }
        }
    }

    /**
     * Used by the Jackson deserializer. All other fields keep their Java defaults until it sets
     * them.
     */
    public GraphQLEvent() {
        // buffer stays null, so the getters return whatever the deserializer stores. The enum and
        // list getters still replace null with their defaults.
        this.trackingId = 0;
    }

    /**
     * This is a shallow copy. The clone shares the same buffer, offset and any nested objects
     * already cached. Because the class implements Cloneable, super.clone() is expected to
     * succeed. Anything it does throw is rethrown unchecked.
     */
    @Override
    public final Object clone() {
        try {
            // Object.clone() copies each field value, including buffer, offset and every cached
            // reference. A later lazy read in the clone fills only the clone's own field, while
            // objects cached before cloning are shared by both.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Only scalar slots are read here. Object, string, enum and list slots are left for the
     * getters to read on demand from the stored buffer and offset. Both longs default to 0L when
     * their slot is absent.
     */
    @Override
    public final void init(ByteBuffer byteBuffer, int position) {
        // The reads below use the parameters, not these two fields, so their order relative to
        // these lines does not matter. Object, string, enum and list fields that already hold
        // values are kept, because the getters read the buffer only while a field is null.
        this.buffer = byteBuffer;
        this.offset = position;
        // Slot 0 holds the first of the three int values. If addInt in pack() and readInt here
        // used different slots, scores and zoom level would be swapped silently.
        this.awayTeamScore = FlatBuffer.readInt(byteBuffer, position, 0);
        // Booleans are stored as one byte. Only the value 1 reads as true; any other byte reads as
        // false.
        this.canGuestsInviteFriends = FlatBuffer.readByte(byteBuffer, position, 2) == 1;
        this.canViewMembers = FlatBuffer.readByte(byteBuffer, position, 3) == 1;
        this.canViewerJoin = FlatBuffer.readByte(byteBuffer, position, 4) == 1;
        this.canViewerPost = FlatBuffer.readByte(byteBuffer, position, 5) == 1;
        this.creationTime = FlatBuffer.readLong(byteBuffer, position, 10, 0L);
        this.hasViewerSaved = FlatBuffer.readByte(byteBuffer, position, 27) == 1;
        // homeTeamScore sits in slot 28, far from awayTeamScore in slot 0, because the slots run
        // in the declaration order of the persisted fields, not by meaning.
        this.homeTeamScore = FlatBuffer.readInt(byteBuffer, position, 28);
        this.isAllDay = FlatBuffer.readByte(byteBuffer, position, 33) == 1;
        this.isCanceled = FlatBuffer.readByte(byteBuffer, position, 34) == 1;
        this.isScheduled = FlatBuffer.readByte(byteBuffer, position, 35) == 1;
        // Slot 40 is the last int slot. getMapZoomLevel() later returns this value without
        // touching the buffer.
        this.mapZoomLevel = FlatBuffer.readInt(byteBuffer, position, 40);
        this.profilePictureIsSilhouette = FlatBuffer.readByte(byteBuffer, position, 54) == 1;
        this.supportsEventStories = FlatBuffer.readByte(byteBuffer, position, 60) == 1;
        // Slot 63 is the last scalar read. Slots 64 to 70 hold only strings, enums and lists,
        // which the getters read.
        this.updatedTime = FlatBuffer.readLong(byteBuffer, position, 63, 0L);
    }

    /**
     * Every child object, string and list is written before startObject(). A flatbuffer table can
     * only point to data that already exists in the builder. Each getter call here may first load
     * its value from this instance's own buffer.
     */
    @Override
    public final int pack(FlatBufferBuilder flatBufferBuilder) {
        // Every child is created before startObject(). These calls follow slot order, but only the
        // slot numbers passed to addReference below decide where each reference goes in the table.
        int bigPictureUrlRef = flatBufferBuilder.createObject(getBigPictureUrl());
        int contextItemInfoCardsRef = flatBufferBuilder.createObject(getContextItemInfoCards());
        int contextItemRowsRef = flatBufferBuilder.createObject(getContextItemRows());
        int contextualNameRef = flatBufferBuilder.createString(getContextualName());
        int coverPhotoRef = flatBufferBuilder.createObject(getCoverPhoto());
        int entityCardContextItemsRef = flatBufferBuilder.createObject(getEntityCardContextItems());
        int eventBuyTicketDisplayUrlRef = flatBufferBuilder.createString(getEventBuyTicketDisplayUrlString());
        int eventBuyTicketUrlRef = flatBufferBuilder.createString(getEventBuyTicketUrlString());
        int eventCoverPhotoRef = flatBufferBuilder.createObject(getEventCoverPhoto());
        int eventCreatorRef = flatBufferBuilder.createObject(getEventCreator());
        int eventDescriptionRef = flatBufferBuilder.createObject(getEventDescription());
        int eventMembersRef = flatBufferBuilder.createObject(getEventMembers());
        int eventPlaceRef = flatBufferBuilder.createObject(getEventPlace());
        int facepileLargeRef = flatBufferBuilder.createObject(getFacepileLarge());
        int facepileSingleRef = flatBufferBuilder.createObject(getFacepileSingle());
        int facepileSmallRef = flatBufferBuilder.createObject(getFacepileSmall());
        int friendEventMembersRef = flatBufferBuilder.createObject(getFriendEventMembers());
        int friendEventMembersFirst5Ref = flatBufferBuilder.createObject(getFriendEventMembersFirst5());
        int groupItemCoverPhotoRef = flatBufferBuilder.createObject(getGroupItemCoverPhoto());
        int hugePictureUrlRef = flatBufferBuilder.createObject(getHugePictureUrl());
        // On a buffer-backed event, the id is copied from the old buffer into the new builder
        // through getId().
        int idRef = flatBufferBuilder.createString(getId());
        int inlineActivitiesRef = flatBufferBuilder.createObject(getInlineActivities());
        int inlineActivityRef = flatBufferBuilder.createObject(getInlineActivity());
        int livePageRef = flatBufferBuilder.createObject(getLivePage());
        int livePermalinkTimeRangeSentenceRef = flatBufferBuilder.createString(getLivePermalinkTimeRangeSentence());
        int livePermalinkTimeRangeSubtitleRef = flatBufferBuilder.createString(getLivePermalinkTimeRangeSubtitle());
        int locationRef = flatBufferBuilder.createObject(getLocation());
        int nameRef = flatBufferBuilder.createString(getName());
        // createStrings and createObjects return one reference per element. addReferences later
        // stores them as a vector in a single slot.
        int[] nameSearchTokensRefs = flatBufferBuilder.createStrings(getNameSearchTokens());
        int otherEventMembersRef = flatBufferBuilder.createObject(getOtherEventMembers());
        int parentGroupRef = flatBufferBuilder.createObject(getParentGroup());
        int postedItemPrivacyScopeRef = flatBufferBuilder.createObject(getPostedItemPrivacyScope());
        int preliminaryProfilePictureRef = flatBufferBuilder.createObject(getPreliminaryProfilePicture());
        int privacyScopeRef = flatBufferBuilder.createObject(getPrivacyScope());
        int profileImageLargeRef = flatBufferBuilder.createObject(getProfileImageLarge());
        int profileImageSmallRef = flatBufferBuilder.createObject(getProfileImageSmall());
        int profilePhotoRef = flatBufferBuilder.createObject(getProfilePhoto());
        int profilePictureRef = flatBufferBuilder.createObject(getProfilePicture());
        int profilePictureHighResRef = flatBufferBuilder.createObject(getProfilePictureHighRes());
        int reportInfoRef = flatBufferBuilder.createObject(getReportInfo());
        int savedCollectionRef = flatBufferBuilder.createObject(getSavedCollection());
        int smallPictureUrlRef = flatBufferBuilder.createObject(getSmallPictureUrl());
        int socialContextRef = flatBufferBuilder.createObject(getSocialContext());
        int suggestedEventContextSentenceRef = flatBufferBuilder.createObject(getSuggestedEventContextSentence());
        int timeRangeRef = flatBufferBuilder.createObject(getTimeRange());
        int timeRangeSentenceRef = flatBufferBuilder.createString(getTimeRangeSentence());
        int urlRef = flatBufferBuilder.createString(getUrlString());
        int usernameRef = flatBufferBuilder.createString(getUsername());
        int[] viewerInvitersRefs = flatBufferBuilder.createObjects(getViewerInviters());
        int[] collectionsContainingRefs = flatBufferBuilder.createObjects(getViewerTimelineCollectionsContaining());
        // The two collection lists come from different getters and go to different slots, 69 and
        // 70. Swapping these two arrays would swap the lists when they are read back.
        int[] collectionsSupportedRefs = flatBufferBuilder.createObjects(getViewerTimelineCollectionsSupported());
        // 71 slots: the highest slot index used below is 70, so the table needs 70 + 1 fields.
        // Adding a field means raising this count and giving it a new slot in init() and its
        // getter as well.
        flatBufferBuilder.startObject(71);
        // From here on, each add call names its slot, and the calls run in ascending order from 0
        // to 70, so a missing or repeated slot shows up as a gap or a repeat in the sequence.
        flatBufferBuilder.addInt(0, getAwayTeamScore());
        flatBufferBuilder.addReference(1, bigPictureUrlRef);
        // true goes out as byte 1 and false as 0. init() compares with 1, so a packed true reads
        // back as true.
        flatBufferBuilder.addByte(2, (byte) (getCanGuestsInviteFriends() ? 1 : 0));
        flatBufferBuilder.addByte(3, (byte) (getCanViewMembers() ? 1 : 0));
        flatBufferBuilder.addByte(4, (byte) (getCanViewerJoin() ? 1 : 0));
        flatBufferBuilder.addByte(5, (byte) (getCanViewerPost() ? 1 : 0));
        flatBufferBuilder.addReference(6, contextItemInfoCardsRef);
        flatBufferBuilder.addReference(7, contextItemRowsRef);
        flatBufferBuilder.addReference(8, contextualNameRef);
        flatBufferBuilder.addReference(9, coverPhotoRef);
        // The 0L default matches the default init() reads with. A creation time of 0 therefore
        // round-trips as 0.
        flatBufferBuilder.addLong(10, getCreationTime(), 0L);
        flatBufferBuilder.addReference(11, entityCardContextItemsRef);
        flatBufferBuilder.addReference(12, eventBuyTicketDisplayUrlRef);
        flatBufferBuilder.addReference(13, eventBuyTicketUrlRef);
        flatBufferBuilder.addReference(14, eventCoverPhotoRef);
        flatBufferBuilder.addReference(15, eventCreatorRef);
        flatBufferBuilder.addReference(16, eventDescriptionRef);
        flatBufferBuilder.addReference(17, eventMembersRef);
        flatBufferBuilder.addReference(18, eventPlaceRef);
        // Enums are written through their getters. A missing value is stored as
        // UNSET_OR_UNRECOGNIZED_ENUM_VALUE, not left empty.
        flatBufferBuilder.addEnum(19, getEventType());
        flatBufferBuilder.addEnum(20, getEventVisibility());
        flatBufferBuilder.addReference(21, facepileLargeRef);
        flatBufferBuilder.addReference(22, facepileSingleRef);
        flatBufferBuilder.addReference(23, facepileSmallRef);
        flatBufferBuilder.addReference(24, friendEventMembersRef);
        flatBufferBuilder.addReference(25, friendEventMembersFirst5Ref);
        flatBufferBuilder.addReference(26, groupItemCoverPhotoRef);
        flatBufferBuilder.addByte(27, (byte) (getHasViewerSaved() ? 1 : 0));
        flatBufferBuilder.addInt(28, getHomeTeamScore());
        flatBufferBuilder.addReference(29, hugePictureUrlRef);
        // The id reference lands in slot 30, the slot getId() reads when this table is later
        // loaded through init().
        flatBufferBuilder.addReference(30, idRef);
        flatBufferBuilder.addReference(31, inlineActivitiesRef);
        flatBufferBuilder.addReference(32, inlineActivityRef);
        flatBufferBuilder.addByte(33, (byte) (getIsAllDay() ? 1 : 0));
        flatBufferBuilder.addByte(34, (byte) (getIsCanceled() ? 1 : 0));
        flatBufferBuilder.addByte(35, (byte) (getIsScheduled() ? 1 : 0));
        flatBufferBuilder.addReference(36, livePageRef);
        flatBufferBuilder.addReference(37, livePermalinkTimeRangeSentenceRef);
        flatBufferBuilder.addReference(38, livePermalinkTimeRangeSubtitleRef);
        flatBufferBuilder.addReference(39, locationRef);
        flatBufferBuilder.addInt(40, getMapZoomLevel());
        flatBufferBuilder.addReference(41, nameRef);
        // Slot 42 receives the whole string vector, and getNameSearchTokens() reads it back with
        // readStringList().
        flatBufferBuilder.addReferences(42, nameSearchTokensRefs);
        flatBufferBuilder.addReference(43, otherEventMembersRef);
        flatBufferBuilder.addReference(44, parentGroupRef);
        // The enum slots are 19, 20, 45, 66 and 68. Each one pairs with a readEnum() of the same
        // enum class in its getter.
        flatBufferBuilder.addEnum(45, getPlaceType());
        flatBufferBuilder.addReference(46, postedItemPrivacyScopeRef);
        flatBufferBuilder.addReference(47, preliminaryProfilePictureRef);
        flatBufferBuilder.addReference(48, privacyScopeRef);
        flatBufferBuilder.addReference(49, profileImageLargeRef);
        flatBufferBuilder.addReference(50, profileImageSmallRef);
        flatBufferBuilder.addReference(51, profilePhotoRef);
        flatBufferBuilder.addReference(52, profilePictureRef);
        flatBufferBuilder.addReference(53, profilePictureHighResRef);
        flatBufferBuilder.addByte(54, (byte) (getProfilePictureIsSilhouette() ? 1 : 0));
        flatBufferBuilder.addReference(55, reportInfoRef);
        flatBufferBuilder.addReference(56, savedCollectionRef);
        flatBufferBuilder.addReference(57, smallPictureUrlRef);
        flatBufferBuilder.addReference(58, socialContextRef);
        flatBufferBuilder.addReference(59, suggestedEventContextSentenceRef);
        flatBufferBuilder.addByte(60, (byte) (getSupportsEventStories() ? 1 : 0));
        flatBufferBuilder.addReference(61, timeRangeRef);
        flatBufferBuilder.addReference(62, timeRangeSentenceRef);
        flatBufferBuilder.addLong(63, getUpdatedTime(), 0L);
        flatBufferBuilder.addReference(64, urlRef);
        flatBufferBuilder.addReference(65, usernameRef);
        flatBufferBuilder.addEnum(66, getViewerGuestStatus());
        flatBufferBuilder.addReferences(67, viewerInvitersRefs);
        flatBufferBuilder.addEnum(68, getViewerSavedState());
        flatBufferBuilder.addReferences(69, collectionsContainingRefs);
        flatBufferBuilder.addReferences(70, collectionsSupportedRefs);
        // endObject() closes the table and returns its reference. That int is the result of
        // pack(), used the same way as the child references passed to addReference above.
        return flatBufferBuilder.endObject();
    }

    /**
     * The read order must match writeToParcel() exactly. Parcel fields have no names, so a single
     * reordering shifts every later value. buffer stays null, so the getters return these fields
     * without further reads.
     */
    private GraphQLEvent(Parcel parcel) {
        this.trackingId = 0;
        // Position 0 in the Parcel, as in the flatbuffer: the int that writeToParcel() writes
        // first.
        this.awayTeamScore = parcel.readInt();
        // readParcelable() returns null when writeParcelable() was given null, so an absent image
        // stays null. The class loader lets the Parcel find the GraphQLImage class.
        this.bigPictureUrl = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        // This reads the byte written for getCanGuestsInviteFriends(). The sequence so far is one
        // int, one Parcelable, then four bytes for slots 2 to 5.
        this.canGuestsInviteFriends = parcel.readByte() == 1;
        this.canViewMembers = parcel.readByte() == 1;
        this.canViewerJoin = parcel.readByte() == 1;
        this.canViewerPost = parcel.readByte() == 1;
        this.contextItemInfoCards = (GraphQLEntityCardContextItemsConnection) parcel.readParcelable(GraphQLEntityCardContextItemsConnection.class.getClassLoader());
        this.contextItemRows = (GraphQLEntityCardContextItemsConnection) parcel.readParcelable(GraphQLEntityCardContextItemsConnection.class.getClassLoader());
        this.contextualName = parcel.readString();
        this.coverPhoto = (GraphQLFocusedPhoto) parcel.readParcelable(GraphQLFocusedPhoto.class.getClassLoader());
        // Parcel position 10, which pairs with writeLong(getCreationTime()). Reading any other
        // type here would shift every value that follows.
        this.creationTime = parcel.readLong();
        this.entityCardContextItems = (GraphQLEntityCardContextItemsConnection) parcel.readParcelable(GraphQLEntityCardContextItemsConnection.class.getClassLoader());
        this.eventBuyTicketDisplayUrlString = parcel.readString();
        this.eventBuyTicketUrlString = parcel.readString();
        this.eventCoverPhoto = (GraphQLFocusedPhoto) parcel.readParcelable(GraphQLFocusedPhoto.class.getClassLoader());
        this.eventCreator = (GraphQLActor) parcel.readParcelable(GraphQLActor.class.getClassLoader());
        this.eventDescription = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.eventMembers = (GraphQLEventMembersConnection) parcel.readParcelable(GraphQLEventMembersConnection.class.getClassLoader());
        this.eventPlace = (GraphQLPlace) parcel.readParcelable(GraphQLPlace.class.getClassLoader());
        // Enums travel as Serializable. Because writeToParcel() writes the getters' values, they
        // are never null here unless the Parcel was written by other code.
        this.eventType = (GraphQLEventType) parcel.readSerializable();
        this.eventVisibility = (GraphQLEventVisibility) parcel.readSerializable();
        this.facepileLarge = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.facepileSingle = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.facepileSmall = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.friendEventMembers = (GraphQLEventMembersConnection) parcel.readParcelable(GraphQLEventMembersConnection.class.getClassLoader());
        this.friendEventMembersFirst5 = (GraphQLEventMembersConnection) parcel.readParcelable(GraphQLEventMembersConnection.class.getClassLoader());
        this.groupItemCoverPhoto = (GraphQLFocusedPhoto) parcel.readParcelable(GraphQLFocusedPhoto.class.getClassLoader());
        this.hasViewerSaved = parcel.readByte() == 1;
        this.homeTeamScore = parcel.readInt();
        this.hugePictureUrl = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        // A null id written by writeString() comes back as null. The new instance has no buffer to
        // fall back on, so its getPrimaryKey() returns null as well.
        this.id = parcel.readString();
        this.inlineActivities = (GraphQLInlineActivitiesConnection) parcel.readParcelable(GraphQLInlineActivitiesConnection.class.getClassLoader());
        this.inlineActivity = (GraphQLInlineActivity) parcel.readParcelable(GraphQLInlineActivity.class.getClassLoader());
        this.isAllDay = parcel.readByte() == 1;
        this.isCanceled = parcel.readByte() == 1;
        this.isScheduled = parcel.readByte() == 1;
        this.livePage = (GraphQLPage) parcel.readParcelable(GraphQLPage.class.getClassLoader());
        this.livePermalinkTimeRangeSentence = parcel.readString();
        this.livePermalinkTimeRangeSubtitle = parcel.readString();
        this.location = (GraphQLLocation) parcel.readParcelable(GraphQLLocation.class.getClassLoader());
        this.mapZoomLevel = parcel.readInt();
        this.name = parcel.readString();
        // Lists come back as ArrayLists loaded with the element class's loader and are converted
        // to ImmutableLists. A list written as empty comes back empty, not null.
        this.nameSearchTokens = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
        this.otherEventMembers = (GraphQLEventMembersConnection) parcel.readParcelable(GraphQLEventMembersConnection.class.getClassLoader());
        this.parentGroup = (GraphQLGroup) parcel.readParcelable(GraphQLGroup.class.getClassLoader());
        // Parcel position 45, between parentGroup and postedItemPrivacyScope, the same place the
        // enum has among the slots.
        this.placeType = (GraphQLPlaceType) parcel.readSerializable();
        this.postedItemPrivacyScope = (GraphQLPrivacyScope) parcel.readParcelable(GraphQLPrivacyScope.class.getClassLoader());
        this.preliminaryProfilePicture = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.privacyScope = (GraphQLPrivacyScope) parcel.readParcelable(GraphQLPrivacyScope.class.getClassLoader());
        this.profileImageLarge = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.profileImageSmall = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.profilePhoto = (GraphQLPhoto) parcel.readParcelable(GraphQLPhoto.class.getClassLoader());
        this.profilePicture = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.profilePictureHighRes = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.profilePictureIsSilhouette = parcel.readByte() == 1;
        this.reportInfo = (GraphQLReportInfo) parcel.readParcelable(GraphQLReportInfo.class.getClassLoader());
        this.savedCollection = (GraphQLTimelineAppCollection) parcel.readParcelable(GraphQLTimelineAppCollection.class.getClassLoader());
        this.smallPictureUrl = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.socialContext = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.suggestedEventContextSentence = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.supportsEventStories = parcel.readByte() == 1;
        this.timeRange = (GraphQLEventTimeRange) parcel.readParcelable(GraphQLEventTimeRange.class.getClassLoader());
        this.timeRangeSentence = parcel.readString();
        this.updatedTime = parcel.readLong();
        this.urlString = parcel.readString();
        this.username = parcel.readString();
        this.viewerGuestStatus = (GraphQLEventGuestStatus) parcel.readSerializable();
        // Position 67. The actors come back through readArrayList() and are wrapped as an
        // ImmutableList. The reads at 42, 69 and 70 follow the same pattern with a different
        // element class loader.
        this.viewerInviters = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLActor.class.getClassLoader()));
        this.viewerSavedState = (GraphQLSavedState) parcel.readSerializable();
        this.viewerTimelineCollectionsContaining = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTimelineAppCollection.class.getClassLoader()));
        // The last read, position 70. Nothing is read after it, so any data that follows this
        // event in the Parcel is left for the caller.
        this.viewerTimelineCollectionsSupported = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLTimelineAppCollection.class.getClassLoader()));
    }

    /**
     * Every value is written through its getter. A buffer-backed instance is therefore fully
     * loaded into the Parcel, and the receiving side needs no buffer. Booleans use the same 1/0
     * byte encoding the constructor reads.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Values go out in slot order 0 to 70, one write per slot. A new field needs its write
        // here and its read in the Parcel constructor at the same relative position.
        parcel.writeInt(getAwayTeamScore());
        // flags is passed to each nested Parcelable, so nested models receive the same flags as
        // this event.
        parcel.writeParcelable(getBigPictureUrl(), flags);
        // true is written as byte 1 and false as 0. The constructor's comparison with 1 restores
        // the boolean.
        parcel.writeByte((byte) (getCanGuestsInviteFriends() ? 1 : 0));
        parcel.writeByte((byte) (getCanViewMembers() ? 1 : 0));
        parcel.writeByte((byte) (getCanViewerJoin() ? 1 : 0));
        parcel.writeByte((byte) (getCanViewerPost() ? 1 : 0));
        parcel.writeParcelable(getContextItemInfoCards(), flags);
        parcel.writeParcelable(getContextItemRows(), flags);
        parcel.writeString(getContextualName());
        parcel.writeParcelable(getCoverPhoto(), flags);
        // creationTime is written as a full long at position 10. The constructor reads it back
        // with readLong().
        parcel.writeLong(getCreationTime());
        parcel.writeParcelable(getEntityCardContextItems(), flags);
        parcel.writeString(getEventBuyTicketDisplayUrlString());
        parcel.writeString(getEventBuyTicketUrlString());
        parcel.writeParcelable(getEventCoverPhoto(), flags);
        parcel.writeParcelable(getEventCreator(), flags);
        parcel.writeParcelable(getEventDescription(), flags);
        parcel.writeParcelable(getEventMembers(), flags);
        parcel.writeParcelable(getEventPlace(), flags);
        // The getters replace a null enum with UNSET_OR_UNRECOGNIZED_ENUM_VALUE. After a round
        // trip, an unset enum holds that value instead of null.
        parcel.writeSerializable(getEventType());
        parcel.writeSerializable(getEventVisibility());
        parcel.writeParcelable(getFacepileLarge(), flags);
        parcel.writeParcelable(getFacepileSingle(), flags);
        parcel.writeParcelable(getFacepileSmall(), flags);
        parcel.writeParcelable(getFriendEventMembers(), flags);
        parcel.writeParcelable(getFriendEventMembersFirst5(), flags);
        parcel.writeParcelable(getGroupItemCoverPhoto(), flags);
        parcel.writeByte((byte) (getHasViewerSaved() ? 1 : 0));
        parcel.writeInt(getHomeTeamScore());
        parcel.writeParcelable(getHugePictureUrl(), flags);
        // getId() may trigger the lazy read of slot 30 here. The string written is whatever it
        // returns, possibly null.
        parcel.writeString(getId());
        parcel.writeParcelable(getInlineActivities(), flags);
        parcel.writeParcelable(getInlineActivity(), flags);
        parcel.writeByte((byte) (getIsAllDay() ? 1 : 0));
        parcel.writeByte((byte) (getIsCanceled() ? 1 : 0));
        parcel.writeByte((byte) (getIsScheduled() ? 1 : 0));
        parcel.writeParcelable(getLivePage(), flags);
        parcel.writeString(getLivePermalinkTimeRangeSentence());
        parcel.writeString(getLivePermalinkTimeRangeSubtitle());
        parcel.writeParcelable(getLocation(), flags);
        parcel.writeInt(getMapZoomLevel());
        parcel.writeString(getName());
        // The list getters replace null with an empty list. A missing list is therefore written,
        // and read back, as empty.
        parcel.writeList(getNameSearchTokens());
        parcel.writeParcelable(getOtherEventMembers(), flags);
        parcel.writeParcelable(getParentGroup(), flags);
        // placeType goes out already defaulted, because getPlaceType() replaces null before
        // returning.
        parcel.writeSerializable(getPlaceType());
        parcel.writeParcelable(getPostedItemPrivacyScope(), flags);
        parcel.writeParcelable(getPreliminaryProfilePicture(), flags);
        parcel.writeParcelable(getPrivacyScope(), flags);
        parcel.writeParcelable(getProfileImageLarge(), flags);
        parcel.writeParcelable(getProfileImageSmall(), flags);
        parcel.writeParcelable(getProfilePhoto(), flags);
        parcel.writeParcelable(getProfilePicture(), flags);
        parcel.writeParcelable(getProfilePictureHighRes(), flags);
        parcel.writeByte((byte) (getProfilePictureIsSilhouette() ? 1 : 0));
        parcel.writeParcelable(getReportInfo(), flags);
        parcel.writeParcelable(getSavedCollection(), flags);
        parcel.writeParcelable(getSmallPictureUrl(), flags);
        parcel.writeParcelable(getSocialContext(), flags);
        parcel.writeParcelable(getSuggestedEventContextSentence(), flags);
        parcel.writeByte((byte) (getSupportsEventStories() ? 1 : 0));
        parcel.writeParcelable(getTimeRange(), flags);
        parcel.writeString(getTimeRangeSentence());
        parcel.writeLong(getUpdatedTime());
        parcel.writeString(getUrlString());
        parcel.writeString(getUsername());
        parcel.writeSerializable(getViewerGuestStatus());
        // The list comes from getViewerInviters(), which replaces null with an empty list. The
        // constructor's readArrayList() loads the elements with the actor class loader.
        parcel.writeList(getViewerInviters());
        parcel.writeSerializable(getViewerSavedState());
        parcel.writeList(getViewerTimelineCollectionsContaining());
        // The final write at position 70, which pairs with the last read in the Parcel
        // constructor.
        parcel.writeList(getViewerTimelineCollectionsSupported());
    }

    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    // Rethrows any throwable unchecked, so clone() need not declare CloneNotSupportedException.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime. The original throwable, checked or
        // not, is thrown unchanged. The declared RuntimeException return only lets callers write
        // "throw sneakyThrow(...)"; this method never returns.
        throw (T) thrown;
    }
}
