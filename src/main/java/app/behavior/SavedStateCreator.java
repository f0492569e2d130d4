/*
 * Rebuilds SavedState objects from a Parcel. The one-argument form passes a null class loader to
 * the same constructor, and newArray gives a SavedState array of the requested size.
 */
package app.behavior;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Kind 5: the Creator of app.behavior.SavedState.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        return new SavedState(parcel, loader);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SavedState(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SavedState[size];
    }
}
