package androidx.customview.view;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for AndroidX's AbsSavedState: reads the super state first.
 */
public abstract class AbsSavedState implements Parcelable {
    public final Parcelable superState;

    public AbsSavedState(Parcel parcel, ClassLoader loader) {
        this.superState = parcel.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
