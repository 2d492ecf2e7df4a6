/*
 * Parcelable value object that carries one background colour string, so it can travel as an Intent
 * extra. writeToParcel writes that single string and the nested creator reads it back. equals and
 * hashCode compare only that string.
 */
package app.valvotec.layer;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundExtra implements Parcelable {

    public final String color;
    /**
     * Android finds this static CREATOR field by name when it unparcels, so it must stay public
     * and non-null.
     */
    public static final Parcelable.Creator<BackgroundExtra> CREATOR = new BackgroundExtra.BackgroundExtraCreator();

    public BackgroundExtra(String color) {
        this.color = color;
    }


    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.color);
    }

    @Override
    public final String toString() {
        return "BackgroundExtra(color=" + this.color + ')';
    }

    @Override
    public final int hashCode() {
        // A null colour hashes to 0, which matches equals, since two null colours compare equal
        // there.
        return this.color == null ? 0 : this.color.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BackgroundExtra)) {
            return false;
        } else {
            BackgroundExtra that = (BackgroundExtra) other;
            return Intrinsics.areEqual(this.color, that.color);
        }
    }

    public static final class BackgroundExtraCreator implements Creator {

        @Override
        public final BackgroundExtra createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads back the one string that writeToParcel wrote; a null colour round-trips as
            // null.
            return new BackgroundExtra(parcel.readString());
        }

        @Override
        public final BackgroundExtra[] newArray(int size) {
            return new BackgroundExtra[size];
        }
    }
}
