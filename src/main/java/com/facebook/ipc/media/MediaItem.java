/*
 * Carries a photo or video across a Parcel as its id, its URI as a string, its type's name, then a
 * count of face boxes followed by four floats for each box. createFromParcel reads these back in
 * exactly the order writeToParcel writes them, so any change to one must be made to the other.
 */
package com.facebook.ipc.media;

import android.graphics.RectF;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.photos.base.tagging.FaceBox;
import com.google.common.collect.ImmutableList;

/**
 * A photo or video on the device, by its id and URI, with the faces found in it.
 */
public class MediaItem implements Parcelable {
    public enum Type {
        PHOTO,
        VIDEO
    }

    private final long mediaId;
    private final Uri uri;
    private final Type type;
    private final ImmutableList<FaceBox> faceBoxes;
    public static final Parcelable.Creator<MediaItem> CREATOR = new Parcelable.Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel parcel) {
            long mediaId = parcel.readLong();
            Uri uri = Uri.parse(parcel.readString());
            // Type.name() on write and Type.valueOf on read round-trip. A name that is not in the
            // enum makes valueOf throw IllegalArgumentException.
            Type type = Type.valueOf(parcel.readString());
            ImmutableList.Builder<FaceBox> faceBoxes = ImmutableList.builder();
            // Counts down from the size written before the boxes. For example, a count of 2 reads
            // 8 floats, and a count of 0 gives an empty list.
            for (int i = parcel.readInt(); i > 0; i--) {
                // The floats come in the order left, top, right, bottom, which is both the RectF
                // constructor's order and the order writeToParcel writes them.
                faceBoxes.add(new FaceBox(new RectF(parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat())));
            }
            return new MediaItem(mediaId, uri, type, faceBoxes.build());
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    public MediaItem(long mediaId, Uri uri, Type type, ImmutableList<FaceBox> faceBoxes) {
        this.mediaId = mediaId;
        this.uri = uri;
        this.type = type;
        this.faceBoxes = faceBoxes;
    }

    public long getMediaId() {
        return mediaId;
    }

    public Uri getUri() {
        return uri;
    }

    public Type getType() {
        return type;
    }

    public ImmutableList<FaceBox> getFaceBoxes() {
        return faceBoxes;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(mediaId);
        // The uri must be non-null here, since toString is called on it directly.
        parcel.writeString(uri.toString());
        parcel.writeString(type.name());
        // The size goes ahead of the boxes so the reader knows how many groups of four floats
        // follow.
        parcel.writeInt(faceBoxes.size());
        for (FaceBox faceBox : faceBoxes) {
            parcel.writeFloat(faceBox.box.left);
            parcel.writeFloat(faceBox.box.top);
            parcel.writeFloat(faceBox.box.right);
            parcel.writeFloat(faceBox.box.bottom);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
