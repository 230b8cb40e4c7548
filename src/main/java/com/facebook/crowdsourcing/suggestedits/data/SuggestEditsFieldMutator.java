/*
 * Builds edited copies of suggest-edits fields and headers from their generated immutable models
 * instead of changing them in place. Methods copy their input into a model with from or
 * fromInterface, rebuild the nested layers (field, user values, edge, node) with builders, and
 * return the newly built object. Value edits go through withEdges, which swaps in a new edge list.
 * appendEdge and withoutValueAt keep the existing edges and add or drop one, while withNode and
 * the node-editing methods leave exactly one edge. When no user values or node can be extracted,
 * those methods return the field they were given.
 */
package com.facebook.crowdsourcing.suggestedits.data;

import com.facebook.crowdsourcing.protocol.graphql.ExtractValuesHelper;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$CrowdsourcedField$UserValues;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsField;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsInterfaces$SuggestEditsHeader;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedAddressModel$CityModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedAddressModel$CityModel$Builder;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel$Builder;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedCategoryModel$PageModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedCategoryModel$PageModel$Builder;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedFieldModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedFieldModel$Builder;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$Builder;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$Builder;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$Builder;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel$Builder;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$SuggestEditsFieldModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$SuggestEditsFieldModel$Builder;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$SuggestEditsHeaderModel;
import com.facebook.crowdsourcing.protocol.graphql.SuggestEditsModels$SuggestEditsHeaderModel$Builder;
import com.facebook.graphql.enums.GraphQLSuggestEditsFieldOptionType;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.ipc.model.PageTopic;
import com.google.common.collect.ImmutableList;

/**
 * Holds only static helpers and keeps no state between calls.
 */
public class SuggestEditsFieldMutator {

  /**
   * Copies every property of field into a new model and replaces only the selected option, leaving
   * the edges as they are.
   */
  public static SuggestEditsInterfaces$SuggestEditsField withFieldOptionType(
      SuggestEditsInterfaces$SuggestEditsField field,
      GraphQLSuggestEditsFieldOptionType type) {
    return new SuggestEditsModels$SuggestEditsFieldModel$Builder()
        .from(SuggestEditsModels$SuggestEditsFieldModel.from(field))
        .setSelectedOption(type)
        .build();
  }

  /**
   * Adds the topic as one more value. The topic's numeric id becomes a decimal string on a page
   * model (id 42 gives "42"), which is wrapped in a node and an edge and appended after the
   * existing edges. If the field has no user values, appendEdge returns the field unchanged.
   */
  public static SuggestEditsInterfaces$SuggestEditsField withPageTopic(
      SuggestEditsInterfaces$SuggestEditsField field,
      PageTopic topic) {
    SuggestEditsModels$CrowdsourcedCategoryModel$PageModel topicPageModel =
        new SuggestEditsModels$CrowdsourcedCategoryModel$PageModel$Builder()
            .setId(Long.toString(topic.id))
            .setName(topic.displayName)
            .build();

    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel nodeModel =
        new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder()
            .setPage(topicPageModel)
            .build();

    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel edgeModel =
        new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$Builder()
            .setNode(nodeModel)
            .build();

    return appendEdge(field, edgeModel);
  }

  /**
   * Drops the value at index and keeps the rest in order, so edges [a, b, c] with index 1 give [a,
   * c]. An index equal to or past the size, or missing user values, returns field itself. A
   * negative index passes the size check but matches no position, so it returns a rebuilt field
   * with all edges.
   */
  public static SuggestEditsInterfaces$SuggestEditsField withoutValueAt(
      SuggestEditsInterfaces$SuggestEditsField field,
      int index) {
    SuggestEditsInterfaces$CrowdsourcedField$UserValues userValues =
        ExtractValuesHelper.extractUserValues(field);
    if (userValues != null
        && userValues.getEdges().size() > index) {
      SuggestEditsModels$SuggestEditsFieldModel fieldWithValueRemoved =
          SuggestEditsModels$SuggestEditsFieldModel.from(field);
      return withEdges(
          fieldWithValueRemoved,
          removeFromEdgeList(
              fieldWithValueRemoved.getCrowdsourcedFieldModel().getUserValuesModel().getEdges(),
              index));
    }

    return field;
  }

  /**
   * Sets the city of the field's node from the place: the page id as a decimal string, the name,
   * and a location holding the latitude and longitude. The builder's from keeps the node's other
   * properties, but withNode then makes that node the only edge.
   */
  public static SuggestEditsInterfaces$SuggestEditsField withPlace(
      SuggestEditsInterfaces$SuggestEditsField field,
      FacebookPlace facebookPlace) {
    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel nodeModel =
        SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.from(
            ExtractValuesHelper.extractNode(field));

    // When no node model results from the field, nothing can be given a city, so field is returned
    // unchanged.
    if (nodeModel != null) {
      SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel locationModel =
          new SuggestEditsModels$CrowdsourcedAddressModel$CityModel$LocationModel$Builder()
              .setLatitude(facebookPlace.mLatitude)
              .setLongitude(facebookPlace.mLongitude)
              .build();

      SuggestEditsModels$CrowdsourcedAddressModel$CityModel cityModel =
          new SuggestEditsModels$CrowdsourcedAddressModel$CityModel$Builder()
              .setId(Long.toString(facebookPlace.mPageId))
              .setName(facebookPlace.mName)
              .setLocation(locationModel)
              .build();

      nodeModel =
          new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder()
              .from(nodeModel)
              .setCity(cityModel)
              .build();

      field = withNode(field, nodeModel);
    }

    return field;
  }

  /**
   * Sets both value and description on the existing node and keeps its other properties. As with
   * the other node edits, the result holds that one node as its only edge.
   */
  public static SuggestEditsInterfaces$SuggestEditsField withValueAndDescription(
      SuggestEditsInterfaces$SuggestEditsField field,
      String value,
      String valueDescription) {
    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel nodeModel =
        SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.from(
            ExtractValuesHelper.extractNode(field));

    if (nodeModel != null) {
      nodeModel =
          new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder()
              .from(nodeModel)
              .setValue(value)
              .setDescription(valueDescription)
              .build();

      field = withNode(field, nodeModel);
    }

    return field;
  }

  /**
   * Builds a header from scratch whose name field holds a single edge with a node named by the
   * title. Other header properties are left to the builders.
   */
  public static SuggestEditsInterfaces$SuggestEditsHeader createHeader(String suggestEditsTitle) {
    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel nodeModel =
        new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder()
            .setName(suggestEditsTitle)
            .build();

    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel edgeModel =
        new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$Builder()
            .setNode(nodeModel)
            .build();

    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel userValuesModel =
        new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$Builder()
            .setEdges(ImmutableList.of(edgeModel))
            .build();

    SuggestEditsModels$CrowdsourcedFieldModel field =
        new SuggestEditsModels$CrowdsourcedFieldModel$Builder()
            .setUserValues(userValuesModel)
            .withDefaults()
            .build();

    return new SuggestEditsModels$SuggestEditsHeaderModel$Builder()
        .setNameField(field)
        .build();
  }

  /**
   * Renames the field's node, keeps its other properties, and stores it through withNode.
   */
  public static SuggestEditsInterfaces$SuggestEditsField withValueName(
      SuggestEditsInterfaces$SuggestEditsField field,
      String valueName) {
    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel nodeModel =
        SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel.from(
            ExtractValuesHelper.extractNode(field));

    if (nodeModel != null) {
      nodeModel =
          new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder()
              .from(nodeModel)
              .setName(valueName)
              .build();

      field = withNode(field, nodeModel);
    }

    return field;
  }

  /**
   * Replaces the whole edge list with a one-element list, so a field with edges [a, b] ends up
   * with just one edge holding nodeModel. The edge is built fresh, so its node is the only
   * property set on it.
   */
  public static SuggestEditsInterfaces$SuggestEditsField withNode(
      SuggestEditsInterfaces$SuggestEditsField field,
      SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel nodeModel) {
    return withEdges(
        SuggestEditsModels$SuggestEditsFieldModel.from(field),
        ImmutableList.of(new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$Builder()
            .setNode(nodeModel)
            .build()));
  }

  /**
   * Shared step for adding a value. It copies currentField into a model, appends edgeModel after
   * the model's current edges, and stores the longer list with withEdges. With no user values, the
   * field is returned as passed.
   */
  private static SuggestEditsInterfaces$SuggestEditsField appendEdge(
      SuggestEditsInterfaces$SuggestEditsField currentField,
      SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel edgeModel) {
    SuggestEditsInterfaces$CrowdsourcedField$UserValues userValues =
        ExtractValuesHelper.extractUserValues(currentField);
    if (userValues != null) {
      SuggestEditsModels$SuggestEditsFieldModel updatedField =
          SuggestEditsModels$SuggestEditsFieldModel.from(currentField);
      return withEdges(
          updatedField,
          appendToEdgeList(
              updatedField.getCrowdsourcedFieldModel().getUserValuesModel().getEdges(),
              edgeModel));
    }

    return currentField;
  }

  /**
   * Adds an edge model to the end of a list of edge models
   */
  private static ImmutableList<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel>
  appendToEdgeList(
      ImmutableList<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> origEdges,
      SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel newEdge) {
    // ImmutableList.Builder keeps insertion order, so adding the old edges first puts newEdge
    // last: [a, b] plus c gives [a, b, c].
    ImmutableList.Builder<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> newEdges =
        new ImmutableList.Builder<>();

    newEdges.addAll(origEdges);
    newEdges.add(newEdge);

    return newEdges.build();
  }

  /**
   * Returns a copy of the list of edge models without the edge at the specified index.
   */
  private static ImmutableList<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel>
  removeFromEdgeList(
      ImmutableList<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> edges,
      int index) {
    ImmutableList.Builder<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> newEdges =
        new ImmutableList.Builder<>();

    // Copies every position except index, so an index outside 0 to size-1 gives a full copy, while
    // [a, b, c] with index 2 gives [a, b].
    for (int i = 0; i < edges.size(); i++) {
      if (i != index) {
        newEdges.add(edges.get(i));
      }
    }

    return newEdges.build();
  }

  /**
   * Puts imageUri on the header's photo field. The URI goes into an image, then a photo, then a
   * node holding only that photo, then a single edge that replaces all edges of the photo field's
   * user values. The user values, the photo field and the header are each copied with from before
   * that one property is replaced, so the name field and other header data carry over.
   */
  public static SuggestEditsInterfaces$SuggestEditsHeader withHeaderImage(
      SuggestEditsInterfaces$SuggestEditsHeader suggestEditsHeader,
      String imageUri) {
    SuggestEditsModels$CrowdsourcedFieldModel field =
        SuggestEditsModels$CrowdsourcedFieldModel.fromInterface(suggestEditsHeader.getPhoto());

    SuggestEditsModels$SuggestEditsHeaderModel headerModel =
        SuggestEditsModels$SuggestEditsHeaderModel.fromInterface(suggestEditsHeader);

    SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel imageModel =
        new SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$ImageModel$Builder()
            .setUri(imageUri)
            .build();
    SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel photoModel =
        new SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$Builder()
            .setImage(imageModel)
            .build();

    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel nodeModelWithPhoto =
        new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel$Builder()
            .setPhoto(photoModel)
            .build();

    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel edgeModelWithPhoto =
        new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$Builder()
            .setNode(nodeModelWithPhoto)
            .build();

    // Unlike withEdges, this step keeps the other user-values properties by copying them first and
    // only then swapping in the new edges.
    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel userValuesModelWithPhoto =
        new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$Builder()
            .from(field.getUserValuesModel())
            .setEdges(ImmutableList.of(edgeModelWithPhoto))
            .build();

    SuggestEditsModels$CrowdsourcedFieldModel fieldWithNodePhoto =
        new SuggestEditsModels$CrowdsourcedFieldModel$Builder()
            .from(field)
            .setUserValues(userValuesModelWithPhoto)
            .build();

    return new SuggestEditsModels$SuggestEditsHeaderModel$Builder()
        .from(headerModel)
        .setPhotoField(fieldWithNodePhoto)
        .build();
  }

  /**
   * Rebuilds the field from the inside out. It makes a new user-values model holding only edges,
   * then a crowdsourced field copied from the current one with those user values, then the outer
   * field copied with that crowdsourced field. Because the user values are built fresh, no other
   * user-values property of the old field carries over.
   */
  private static SuggestEditsModels$SuggestEditsFieldModel withEdges(
      SuggestEditsModels$SuggestEditsFieldModel suggestEditsModel,
      ImmutableList<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> edges) {
    SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel userValuesModel =
        new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$Builder()
            .setEdges(edges)
            .build();

    SuggestEditsModels$CrowdsourcedFieldModel crowdsourcedFieldModel =
        new SuggestEditsModels$CrowdsourcedFieldModel$Builder()
            .from(suggestEditsModel.getCrowdsourcedFieldModel())
            .setUserValues(userValuesModel)
            .build();

    return new SuggestEditsModels$SuggestEditsFieldModel$Builder()
        .from(suggestEditsModel)
        .setCrowdsourcedField(crowdsourcedFieldModel)
        .build();
  }
}
