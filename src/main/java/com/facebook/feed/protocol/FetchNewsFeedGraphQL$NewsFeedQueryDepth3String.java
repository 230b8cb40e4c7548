/*
 * Describes one named GraphQL query that reads the viewer's news feed connection, built on
 * GraphQlQueryString. The constructor gives the superclass everything fixed about the query: its
 * name, its text with angle-bracket placeholders, two identifier strings, an empty set from
 * Guava's ImmutableSet.of(), and the full list of variable names. getFragments then returns the
 * fragment strings that go with the query, built by static calls on several fragment holder
 * classes. The class adds no fields of its own, so every instance is constructed from the same
 * constants.
 */
package com.facebook.feed.protocol;

import com.facebook.api.graphql.ApiSharedFragmentsGraphQL;
import com.facebook.api.graphql.FeedbackDefaultsGraphQL;
import com.facebook.api.graphql.NewsFeedDefaultsGraphQL;
import com.facebook.api.graphql.NewsFeedExplicitPlaceFieldsGraphQL;
import com.facebook.api.graphql.SaveDefaultsGraphQL;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQL;
import com.facebook.friends.protocol.FetchPaginatedPeopleYouMayKnowGraphQL;
import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.GraphQlQueryString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQL;
import com.facebook.photos.data.protocol.PhotosDefaultsGraphQL;
import com.facebook.privacy.protocol.FetchComposerPrivacyOptions;
import com.google.common.collect.ImmutableSet;

/**
 * The class is not final, but getFragments is, so a subclass can inherit this query yet cannot
 * replace its fragment list.
 */
public class FetchNewsFeedGraphQL$NewsFeedQueryDepth3String extends GraphQlQueryString {
    /**
     * Takes no arguments, so the query name, text and variable list are identical for every
     * instance and nothing here can vary them.
     */
    public FetchNewsFeedGraphQL$NewsFeedQueryDepth3String() {
        // The text starts at viewer and asks for news_feed with environment fixed to android and
        // eleven arguments filled from placeholders, then selects edges, page_info and debug_info,
        // with before, after and first in the usual cursor paging form. The placeholders, from
        // client_query_id to first_home_story_param, match the first eleven names of the array one
        // for one and in order. Later names such as image_low_width or discovery_image_size do not
        // appear in this text, and the text names @NewsFeedEdge and @DefaultPageInfoFields without
        // defining them. When adding or renaming a placeholder, keep the text and the array
        // matching.
        super("NewsFeedQueryDepth3", "Query NewsFeedQueryDepth3 {viewer(){news_feed.environment(android).client_query_id(<client_query_id>).battery_context(<battery_context>).connection_class(<connection_class>).device_id(<device_id>).view_mode(<view_mode_param>).recent_vpvs(<recent_vpvs>).refresh_mode(<refresh_mode_param>).orderby(<orderby_home_story_param>).before(<before_home_story_param>).after(<after_home_story_param>).first(<first_home_story_param>){edges{@NewsFeedEdge},page_info{@DefaultPageInfoFields},debug_info}}}", "a5745a84f9cbe631c38cb9d4608cb2dc", "10153262650046729", ImmutableSet.of(), new String[]{"client_query_id", "battery_context", "connection_class", "device_id", "view_mode_param", "recent_vpvs", "refresh_mode_param", "orderby_home_story_param", "before_home_story_param", "after_home_story_param", "first_home_story_param", "image_low_width", "media_type", "image_medium_width", "image_high_width", "image_large_aspect_width", "image_large_aspect_height", "enable_hd", "preferred_codec", "angora_attachment_cover_image_size", "num_faceboxes_and_tags", "friends_nearby_profile_pic_size_param", "celebrations_profile_pic_size_param", "collections_rating_pic_size_param", "page_review_cover_photo_size_param", "angora_attachment_profile_image_size", "pyml_size_param", "cover_image_size_landscape", "ad_media_type", "creative_med_img_size", "profile_image_size", "profile_pic_media_type", "enable_comment_replies", "default_image_scale", "friends_locations_profile_pic_size_param", "greeting_card_image_size_large", "greeting_card_image_size_medium", "gysj_size_param", "gysj_facepile_count_param", "gysj_facepile_size_param", "dont_load_templates", "mobile_zero_upsell_size_param", "action_location", "story_reaction_surface", "debug_mode", "prefetch_chaining_enabled_param", "fetch_interesting_comments_enabled", "adaptive_image_quality", "creative_low_img_size", "creative_high_img_size", "profile_pic_swipe_size_param", "pymk_size_param", "place_star_survey_item_size_param", "presence_profile_pic_size_param", "quick_promotion_image_size_param", "saved_item_pic_width", "saved_item_pic_height", "image_tiny_width", "image_tiny_height", "size_style", "image_low_height", "image_medium_height", "image_high_height", "discovery_image_size"});
    }

    /**
     * Each call returns a newly built array, because the body creates it with new. A caller that
     * changes the returned array therefore does not affect later calls.
     */
    @Override // com.facebook.graphql.query.GraphQlQueryString
    protected final GraphQlFragmentString[] getFragments() {
        // Each element is whatever its static method returns at the moment getFragments runs, so a
        // change to one of those methods reaches this query without an edit here. The calls span
        // thirteen imported classes. The same short name can come from different classes, such as
        // J on both NewsFeedDefaultsGraphQL and FetchNewsFeedGraphQL, so keep the class prefix
        // when editing an entry. The order matches the section feed query's list entry for entry,
        // and the two lists are separate arrays, so an edit here does not carry over to that one.
        return new GraphQlFragmentString[]{NewsFeedDefaultsGraphQL.M(), NewsFeedDefaultsGraphQL.N(), NewsFeedDefaultsGraphQL.z(), FetchNewsFeedGraphQL.J(), FetchNewsFeedGraphQL.k(), FeedbackDefaultsGraphQL.b(), FetchNewsFeedGraphQL.ah(), FetchNewsFeedGraphQL.n(), FetchNewsFeedGraphQL.af(), FetchNewsFeedGraphQL.s(), NewsFeedDefaultsGraphQL.J(), FetchComposerPrivacyOptions.g(), ConvertibleGraphQL.b(), ConvertibleGraphQL.c(), FetchNewsFeedGraphQL.ae(), FetchNewsFeedGraphQL.A(), NewsFeedDefaultsGraphQL.a(), NewsFeedDefaultsGraphQL.aq(), FetchNewsFeedGraphQL.e(), CommonGraphQL2.a(), CommonGraphQL.c(), NewsFeedDefaultsGraphQL.ar(), CommonGraphQL.b(), CommonGraphQL2.g(), CommonGraphQL2.f(), CommonGraphQL2.c(), NewsFeedDefaultsGraphQL.f(), NewsFeedDefaultsGraphQL.c(), SaveDefaultsGraphQL.a(), SaveDefaultsGraphQL.b(), NewsFeedDefaultsGraphQL.aQ(), NewsFeedDefaultsGraphQL.d(), NewsFeedDefaultsGraphQL.e(), CommonGraphQL2.d(), CommonGraphQL2.e(), ApiSharedFragmentsGraphQL.a(), FetchNewsFeedGraphQL.f(), NewsFeedDefaultsGraphQL.j(), NewsFeedDefaultsGraphQL.aa(), NewsFeedDefaultsGraphQL.F(), NewsFeedDefaultsGraphQL.D(), NewsFeedDefaultsGraphQL.R(), NewsFeedDefaultsGraphQL.Q(), NewsFeedDefaultsGraphQL.P(), NewsFeedDefaultsGraphQL.O(), FetchNewsFeedGraphQL.V(), FetchNewsFeedGraphQL.C(), NewsFeedDefaultsGraphQL.A(), FetchNewsFeedGraphQL.l(), FetchNewsFeedGraphQL.K(), FetchNewsFeedGraphQL.H(), FetchNewsFeedGraphQL.i(), NewsFeedDefaultsGraphQL.B(), FetchNewsFeedGraphQL.w(), NewsFeedDefaultsGraphQL.C(), FetchNewsFeedGraphQL.ad(), FetchNewsFeedGraphQL.D(), FetchNewsFeedGraphQL.v(), NewsFeedDefaultsGraphQL.t(), FetchNewsFeedGraphQL.W(), FetchNewsFeedGraphQL.o(), MinutiaeDefaultsGraphQL.a(), MinutiaeDefaultsGraphQL.b(), FetchNewsFeedGraphQL.ak(), FetchNewsFeedGraphQL.E(), FetchNewsFeedGraphQL.I(), FetchNewsFeedGraphQL.j(), NewsFeedDefaultsGraphQL.Z(), NewsFeedDefaultsGraphQL.ao(), NewsFeedDefaultsGraphQL.ap(), NewsFeedDefaultsGraphQL.u(), NewsFeedDefaultsGraphQL.an(), NewsFeedDefaultsGraphQL.al(), NewsFeedDefaultsGraphQL.am(), NewsFeedDefaultsGraphQL.aE(), NewsFeedDefaultsGraphQL.aF(), NewsFeedDefaultsGraphQL.aH(), NewsFeedDefaultsGraphQL.l(), NewsFeedDefaultsGraphQL.az(), NewsFeedDefaultsGraphQL.aw(), NewsFeedDefaultsGraphQL.ax(), NewsFeedExplicitPlaceFieldsGraphQL.b(), NewsFeedDefaultsGraphQL.ak(), NewsFeedDefaultsGraphQL.ai(), NewsFeedDefaultsGraphQL.ae(), NewsFeedDefaultsGraphQL.af(), NewsFeedDefaultsGraphQL.q(), NewsFeedDefaultsGraphQL.ag(), NewsFeedDefaultsGraphQL.p(), FetchNewsFeedGraphQL.d(), NewsFeedExplicitPlaceFieldsGraphQL.a(), NewsFeedDefaultsGraphQL.aS(), NewsFeedDefaultsGraphQL.v(), NewsFeedDefaultsGraphQL.H(), NewsFeedDefaultsGraphQL.I(), FetchNewsFeedGraphQL.ai(), FetchNewsFeedGraphQL.B(), FetchNewsFeedGraphQL.ac(), FetchNewsFeedGraphQL.y(), FetchNewsFeedGraphQL.Y(), FetchPaginatedPeopleYouMayKnowGraphQL.a(), FetchNewsFeedGraphQL.X(), FetchNewsFeedGraphQL.p(), FetchNewsFeedGraphQL.aj(), FetchNewsFeedGraphQL.r(), FetchNewsFeedGraphQL.q(), FetchNewsFeedGraphQL.z(), FetchNewsFeedGraphQL.Z(), FetchNewsFeedGraphQL.h(), FetchComposerPrivacyOptions.d(), FetchComposerPrivacyOptions.f(), FetchComposerPrivacyOptions.c(), NewsFeedDefaultsGraphQL.ad(), FetchComposerPrivacyOptions.i(), NewsFeedDefaultsGraphQL.E(), FetchNewsFeedGraphQL.P(), FetchNewsFeedGraphQL.O(), FetchNewsFeedGraphQL.L(), FetchNewsFeedGraphQL.M(), FetchNewsFeedGraphQL.N(), FetchNewsFeedGraphQL.ab(), FetchNewsFeedGraphQL.m(), FetchNewsFeedGraphQL.Q(), FetchNewsFeedGraphQL.S(), FetchNewsFeedGraphQL.R(), NewsFeedDefaultsGraphQL.ab(), SaveDefaultsGraphQL.d(), SaveDefaultsGraphQL.c(), FetchNewsFeedGraphQL.al(), FetchNewsFeedGraphQL.u(), FetchNewsFeedGraphQL.t(), FeedbackDefaultsGraphQL.a(), PhotosDefaultsGraphQL.a(), FetchNewsFeedGraphQL.ag(), FetchNewsFeedGraphQL.x(), NewsFeedDefaultsGraphQL.k(), NewsFeedDefaultsGraphQL.y(), NewsFeedDefaultsGraphQL.x(), NewsFeedDefaultsGraphQL.w(), NewsFeedDefaultsGraphQL.T(), NewsFeedDefaultsGraphQL.U(), NewsFeedDefaultsGraphQL.K(), FetchNewsFeedGraphQL.am(), NewsFeedDefaultsGraphQL.at(), FetchNewsFeedGraphQL.G(), FetchNewsFeedGraphQL.F(), NewsFeedDefaultsGraphQL.ac(), NewsFeedDefaultsGraphQL.h(), NewsFeedDefaultsGraphQL.g(), NewsFeedDefaultsGraphQL.i(), NewsFeedDefaultsGraphQL.as(), FetchNewsFeedGraphQL.U(), FetchNewsFeedGraphQL.aa(), FetchNewsFeedGraphQL.g(), NewsFeedDefaultsGraphQL.G(), FetchNewsFeedGraphQL.T()};
    }
}
