package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a {@link SuggestEditsModels$CrowdsourcedFieldModel} from a Parcel.
 */
final class SuggestEditsModels$CrowdsourcedFieldModel$1 implements Parcelable.Creator<SuggestEditsModels$CrowdsourcedFieldModel> {
    @Override
    public SuggestEditsModels$CrowdsourcedFieldModel createFromParcel(Parcel parcel) {
        return new SuggestEditsModels$CrowdsourcedFieldModel(parcel, (byte) 0);
    }

    @Override
    public SuggestEditsModels$CrowdsourcedFieldModel[] newArray(int size) {
        return new SuggestEditsModels$CrowdsourcedFieldModel[size];
    }
}
