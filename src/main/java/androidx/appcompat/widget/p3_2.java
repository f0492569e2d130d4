package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.behavior.SavedState;

/**
 * Kind 5: the Creator of app.behavior.SavedState.
 */
public final class p3_2 implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public p3_2(int kind) {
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
