/*
 * Carries the indicator's current page across a view state save; the Parcel constructor reads the
 * int that writeToParcel writes after the superclass state, so both must keep that order.
 */
package com.viewpagerindicator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * VortexPageIndicator's saved state: its current page.
 */
final class SavedState extends View.BaseSavedState {
	int currentPage;

	SavedState(Parcelable superState) {
		super(superState);
	}

	private SavedState(Parcel in) {
		super(in);
		currentPage = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeInt(currentPage);
	}

	/**
	 * Android finds this public static CREATOR field by name to rebuild the state from a Parcel.
	 */
	public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
		@Override
		public SavedState createFromParcel(Parcel in) {
			return new SavedState(in);
		}

		@Override
		public SavedState[] newArray(int size) {
			return new SavedState[size];
		}
	};
}
