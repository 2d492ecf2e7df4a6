/*
 * Carries one use-case entry's display data and makes it Parcelable by hand. writeToParcel writes
 * the eight fields in declaration order, and CREATOR.createFromParcel reads them back in that same
 * order, so the two lists must change together.
 */
package ixvelio.app.valvotec.screen.home.service.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HomeServiceUseCaseItem(
    val id: String,
    val title: String,
    val imageUrl: String,
    val showProIcon: Boolean = false,
    val gridCol: String,
    val ratio: String? = null,
    val backgroundColor: String? = null,
    val enableStroke: Boolean = false,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        // Booleans travel as ints: true writes 1 and false writes 0, and reading treats any
        // nonzero value as true.
        parcel.writeInt(if (showProIcon) 1 else 0)
        parcel.writeString(gridCol)
        parcel.writeString(ratio)
        parcel.writeString(backgroundColor)
        parcel.writeInt(if (enableStroke) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeServiceUseCaseItem> {
        override fun createFromParcel(parcel: Parcel): HomeServiceUseCaseItem {
            // Arguments are positional. The four !! reads fail here if id, title, imageUrl or
            // gridCol comes back null, while ratio and backgroundColor may stay null.
            return HomeServiceUseCaseItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HomeServiceUseCaseItem?> {
            return arrayOfNulls(size)
        }
    }
}
