/*
 * Flat, parcelable carrier of one event's fields, all strings except the timestamp, written to and
 * read from an Android Parcel.
 */
package com.xiaomi.mistatistic.sdk.data;

import android.os.Parcel;
import android.os.Parcelable;

public class StatEventPojo implements Parcelable {

	public String category;
	public long timestamp;
	public String key;
	public String type;
	public String value;
	public String params;

	@Override
	public String toString() {
		// Timestamp and type are left out of this text.
		return "Event [category=" + category + ",key=" + key + ",value="
				+ value + ",params=" + params + "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Field order here must match the read order in createFromParcel, since a Parcel stores
		// values without names.
		dest.writeString(category);
		dest.writeLong(timestamp);
		dest.writeString(key);
		dest.writeString(type);
		dest.writeString(value);
		dest.writeString(params);
	}

	public static final Parcelable.Creator<StatEventPojo> CREATOR = new Parcelable.Creator<StatEventPojo>() {
        @Override
        public StatEventPojo createFromParcel(Parcel source) {
            // Reads in the same order writeToParcel wrote: category, timestamp, key, type, value,
            // params.
            StatEventPojo pojo = new StatEventPojo();
            pojo.category = source.readString();
            pojo.timestamp = source.readLong();
            pojo.key = source.readString();
            pojo.type = source.readString();
            pojo.value = source.readString();
            pojo.params = source.readString();

            return pojo;
        }

        @Override
        public StatEventPojo[] newArray(int size) {
            return new StatEventPojo[size];
        }
    };
}
