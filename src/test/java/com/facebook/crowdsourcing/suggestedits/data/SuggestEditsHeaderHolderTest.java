/*
 * Checks that the header holder reports a change only while its current header differs from the
 * one it was built with. The holder starts unchanged, becomes changed after a new image, stays
 * changed for a title-only header with the same name but no photo, and becomes unchanged again
 * once the first header is passed back.
 */
package com.facebook.crowdsourcing.suggestedits.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.crowdsourcing.enums.SuggestEditsInputType;
import com.facebook.crowdsourcing.enums.SuggestEditsListViewType;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsHeaderModelTest;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$SuggestEditsHeaderModel;
import com.facebook.crowdsourcing.suggestedits.listener.SuggestEditsFieldChangedListener;
import com.facebook.crowdsourcing.suggestedits.view.factory.SuggestEditsViewFactoriesManager;
import com.facebook.crowdsourcing.suggestedits.view.factory.SuggestEditsViewFactory;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.ImmutableSet;

import org.junit.Test;

public class SuggestEditsHeaderHolderTest {
    @Test
    public void photoCountsAsChangedOnlyWhileItDiffersFromTheFirst() throws Exception {
        var header = new ObjectMapper().readValue(SuggestEditsHeaderModelTest.HEADER, SuggestEditsModels$SuggestEditsHeaderModel.class);
        // A stub factory that only reports the PAGE_HEADER list view type, so the manager has a
        // factory for header rows; it creates null views and binds nothing, because the test never
        // draws.
        var headerFactory = new SuggestEditsViewFactory<View, Object>() {
            public SuggestEditsListViewType getListViewType() { return SuggestEditsListViewType.PAGE_HEADER; }
            public View createView(ViewGroup parent) { return null; }
            public void bindView(View view, Object model, SuggestEditsFieldChangedListener listener) { }
            public void bindViewForInput(View view, Object model, SuggestEditsFieldChangedListener listener,
                    SuggestEditsInputType inputType, Fragment fragment) { }
        };
        // The two leading nulls and the nulls given to the manager go unused by every call this
        // test makes.
        var holder = new SuggestEditsHeaderHolder(null, null, header,
                new SuggestEditsViewFactoriesManager(ImmutableSet.of(headerFactory), null, null));
        assertFalse(holder.hasChanged());
        holder.onFieldChanged(SuggestEditsFieldMutator.withHeaderImage(header, "file:///b.jpg"));
        assertTrue(holder.hasChanged());
        // Same page name as the fixture but no photo, which still differs from the first header.
        holder.onFieldChanged(SuggestEditsFieldMutator.createHeader("Blue Cafe"));
        assertTrue(holder.hasChanged());
        // The first header itself, so the holder counts as unchanged again.
        holder.onFieldChanged(header);
        assertFalse(holder.hasChanged());
    }
}
