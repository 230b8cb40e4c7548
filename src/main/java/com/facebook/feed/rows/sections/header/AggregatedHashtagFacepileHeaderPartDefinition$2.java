package com.facebook.feed.rows.sections.header;

import android.net.Uri;
import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.sections.header.ui.AggregatedHashtagFacepileHeaderView;
import com.facebook.graphql.model.GraphQLStory;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

/**
 * Shows the faces of the actors in the parent story's substories, and opens the substories popover
 * on tap.
 */
class AggregatedHashtagFacepileHeaderPartDefinition$2 implements Binder<AggregatedHashtagFacepileHeaderView> {
    final AggregatedHashtagFacepileHeaderPartDefinition definition;
    private ImmutableList<Uri> faceUris;
    private View.OnClickListener clickListener;
    GraphQLStory parentStory;
    final GraphQLStory story;

    AggregatedHashtagFacepileHeaderPartDefinition$2(AggregatedHashtagFacepileHeaderPartDefinition this$0, GraphQLStory graphQLStory) {
        this.definition = this$0;
        this.story = graphQLStory;
    }

    @Override
    public final void prepare(BinderContext binderContext) {
        // The facepile is built from the parent story's substories.
        this.parentStory = this.story.getParent();
        this.clickListener = new AggregatedHashtagFacepileHeaderPartDefinition$2$1(this);
        // A set drops repeated picture URIs, so an actor with several substories appears once, in
        // first-seen order.
        ImmutableSet.Builder<Uri> builder = new ImmutableSet.Builder<Uri>();
        ImmutableList<GraphQLStory> substories = getSubstories(this.parentStory);
        int size = substories.size();
        for (int i = 0; i < size; i++) {
            builder.add(Uri.parse(substories.get(i).getPrimaryActor().getProfilePictureURL()));
        }
        this.faceUris = ImmutableList.copyOf(builder.build());
    }

    @Override
    public final void bind(AggregatedHashtagFacepileHeaderView aggregatedHashtagFacepileHeaderView) {
        aggregatedHashtagFacepileHeaderView.setFaceUrls(this.faceUris);
        aggregatedHashtagFacepileHeaderView.setOnClickListener(this.clickListener);
    }

    @Override
    public final void unbind(AggregatedHashtagFacepileHeaderView aggregatedHashtagFacepileHeaderView) {
        // Clears the listener so a recycled view stops opening this story's popover.
        aggregatedHashtagFacepileHeaderView.setOnClickListener(null);
    }

    /**
     * Null substory nodes give an empty list, which yields an empty facepile.
     */
    private static ImmutableList<GraphQLStory> getSubstories(GraphQLStory graphQLStory) {
        return graphQLStory.getAllSubstories().getNodes() != null ? graphQLStory.getAllSubstories().getNodes() : ImmutableList.<GraphQLStory>of();
    }
}
