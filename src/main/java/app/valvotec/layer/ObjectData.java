/*
 * Parcelable record of an image Uri, an optional model string, a required origin box and an
 * optional object box. writeToParcel writes the four fields in a fixed order and the nested
 * creator reads them back in that same order, which is what makes the round trip work. equals and
 * hashCode cover all four fields.
 */
package app.valvotec.layer;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectData implements Parcelable {

    public final Uri uri;
    public final String model;
    public final Rect originBox;
    public final Rect objectBox;
    public static final Parcelable.Creator<ObjectData> CREATOR = new ObjectData.ObjectDataCreator();


    public ObjectData(Uri uri, String model, Rect originBox, Rect objectBox) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // Only uri and originBox are checked; model and objectBox may be null, and hashCode and
        // equals handle that.
        Intrinsics.checkNotNullParameter(originBox, "originBox");

        this.uri = uri;
        this.model = model;
        this.originBox = originBox;
        this.objectBox = objectBox;
    }


    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This order is the parcel format (uri, model, originBox, objectBox), and createFromParcel
        // must read in exactly this order.
        out.writeParcelable(this.uri, flags);
        out.writeString(this.model);
        out.writeParcelable(this.originBox, flags);
        out.writeParcelable(this.objectBox, flags);
    }

    @Override
    public final int hashCode() {
        int result = this.uri.hashCode();
        // A null optional field counts as 0, which keeps hashCode consistent with equals, where
        // two nulls compare equal.
        result = result * 31 + (this.model == null ? 0 : this.model.hashCode());
        result = result * 31 + this.originBox.hashCode();
        result = result * 31 + (this.objectBox == null ? 0 : this.objectBox.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "ObjectData(uri=" + this.uri + ", model=" + this.model + ", originBox=" + this.originBox + ", objectBox=" + this.objectBox + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ObjectData)) {
            return false;
        } else {
            ObjectData that = (ObjectData) other;
            if (!Intrinsics.areEqual(this.uri, that.uri)) {
                return false;
            } else if (!Intrinsics.areEqual(this.model, that.model)) {
                return false;
            } else if (!Intrinsics.areEqual(this.originBox, that.originBox)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.objectBox, that.objectBox);
            }
        }
    }

    public static final class ObjectDataCreator implements Creator {



        @Override
        public final ObjectData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so the reads follow the write order. A
            // null uri or originBox read from the parcel fails the constructor's checks.
            return new ObjectData((Uri) parcel.readParcelable(ObjectData.class.getClassLoader()), parcel.readString(), (Rect) parcel.readParcelable(ObjectData.class.getClassLoader()), (Rect) parcel.readParcelable(ObjectData.class.getClassLoader()));
        }

        @Override
        public final ObjectData[] newArray(int size) {
            return new ObjectData[size];
        }
    }
}
