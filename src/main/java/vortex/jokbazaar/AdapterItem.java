package vortex.jokbazaar;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable list entry holding a name, label, count, optional extra and two enum-like tags.
 */
public class AdapterItem implements Parcelable
{
	String name;
	String label;
	ContentType category;

	int count;
	String extra;
	CountMode type;

	/**
	 * Create a new AdapterItem.
	 *
	 * @param theName Name of this AdapterItem.
	 * @param theLabel Label for this AdapterItem.
	 * @param theType Type of this AdapterItem.
	 * @param theCount Count stored with this AdapterItem.
	 * @param theCategory Category of this AdapterItem.
	 */
	AdapterItem(final String theName, final String theLabel,
		final CountMode theType, final int theCount, final ContentType theCategory)
	{
		name = theName;
		label = theLabel;
		category = theCategory;
		count = theCount;
		// The extra starts as null; writeString and readString carry the null through a parcel.
		extra = null;
		type = theType;
	}

	/**
	 * Create a new AdapterItem from a parcel.
	 *
	 * @param source Parcel to restore AdapterItem from.
	 */
	@SuppressWarnings("unchecked")
	public AdapterItem(final Parcel source)
	{
		// Fields must be read in the exact order writeToParcel writes them: name, label, count,
		// extra, category, type. Changing either side alone corrupts every later field.
		name = source.readString();
		label = source.readString();
		count = source.readInt();
		extra = source.readString();
		// readValue returns null when null was written, so category and type can come back null.
		category = (ContentType)source.readValue(ContentType.class.getClassLoader());
		type = (CountMode)source.readValue(CountMode.class.getClassLoader());
	}

	/** {@inheritDoc} */
	public int describeContents()
	{
		return 0;
	}

	/** {@inheritDoc} */
	public void writeToParcel(final Parcel dest, final int flags)
	{
		dest.writeString(name);
		dest.writeString(label);
		dest.writeInt(count);
		dest.writeString(extra);
		dest.writeValue(category);
		dest.writeValue(type);
	}

	/**
	 * Create an instance from a Parcel object, giving it access with a
	 * Parcelable interface.
	 */
	public static final Parcelable.Creator<AdapterItem> CREATOR = new AdapterItemCreator();

	/**
	 * Get the name of this AdapterItem.
	 *
	 * @return Name of this AdapterItem.
	 */
	public final String getName()
	{
		return name;
	}

	/**
	 * Get the label of this AdapterItem.
	 *
	 * @return Label of this AdapterItem.
	 */
	public final String getLabel()
	{
		return label;
	}
}
