/*
 * A parcelable audio item that carries no fields: writeToParcel writes nothing and CREATOR reads
 * nothing, returning a fresh empty item. Writing and reading therefore stay in step.
 */
package com.mirarix.dev784404.app1071020;

import android.os.Parcel;
import android.os.Parcelable;

/** An item of the audio service, as its status broadcast carries it. */
public class AudioItem implements Parcelable {
    public static final Creator<AudioItem> CREATOR = new Creator<AudioItem>() {
        @Override
        public AudioItem createFromParcel(Parcel in) {
            return new AudioItem();
        }

        @Override
        public AudioItem[] newArray(int size) {
            return new AudioItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
