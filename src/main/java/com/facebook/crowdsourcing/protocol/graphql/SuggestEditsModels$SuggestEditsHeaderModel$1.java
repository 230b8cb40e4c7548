package com.facebook.crowdsourcing.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads a {@link SuggestEditsModels$SuggestEditsHeaderModel} from a Parcel.
 */
final class SuggestEditsModels$SuggestEditsHeaderModel$1 implements Parcelable.Creator<SuggestEditsModels$SuggestEditsHeaderModel> {
    @Override
    public SuggestEditsModels$SuggestEditsHeaderModel createFromParcel(Parcel parcel) {
        return new SuggestEditsModels$SuggestEditsHeaderModel(parcel, (byte) 0);
    }

    @Override
    public SuggestEditsModels$SuggestEditsHeaderModel[] newArray(int size) {
        return new SuggestEditsModels$SuggestEditsHeaderModel[size];
    }
}
