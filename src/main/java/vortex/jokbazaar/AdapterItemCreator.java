/*
 * Rebuilds AdapterItem objects from a Parcel through AdapterItem's Parcel constructor, and makes
 * empty arrays for Parcelable arrays.
 */
package vortex.jokbazaar;

import android.os.Parcel;
import android.os.Parcelable;

final class AdapterItemCreator implements Parcelable.Creator<AdapterItem> {
	@Override
	public final AdapterItem createFromParcel(Parcel source) {
		return new AdapterItem(source);
	}

	@Override
	public final AdapterItem[] newArray(int size) {
		return new AdapterItem[size];
	}
}
