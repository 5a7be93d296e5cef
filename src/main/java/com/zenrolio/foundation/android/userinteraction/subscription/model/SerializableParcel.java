/*
 * Gives each subscription model class Parcelable behaviour by writing the whole object with Java
 * serialization and reading it back through a creator built for each class.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** Parcels the subscription model values through Java serialization, so each needs only a CREATOR line. */
public abstract class SerializableParcel implements Parcelable, Serializable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field reachable from this object must itself be serializable, or the write fails.
        dest.writeSerializable(this);
    }

    public static <T extends SerializableParcel> Parcelable.Creator<T> creator(Class<T> type) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                // type.cast throws ClassCastException if the parcel holds an object of another
                // class.
                return type.cast(in.readSerializable());
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(int size) {
                // Array.newInstance builds an array of the real element type, which makes the
                // unchecked cast hold.
                return (T[]) java.lang.reflect.Array.newInstance(type, size);
            }
        };
    }
}
