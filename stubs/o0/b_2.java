package o0;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for AndroidX's AbsSavedState: reads the super state first.
 */
public abstract class b_2 implements Parcelable {
    // the super state
    public final Parcelable h;

    public b_2(Parcel parcel, ClassLoader loader) {
        this.h = parcel.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
