/*
 * Carries a visible flag, an enabled flag, a selected index, a progress value and a pending flag
 * through a Parcel, on top of the superclass state. The parcel is read back by position, so the
 * constructor and writeToParcel must keep the same field order and types.
 */
package app.behavior;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(5);
    public boolean visible;
    public boolean enabled;
    public int selectedIndex;
    public float progress;
    public boolean pending;

    public SavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // Booleans travel as single bytes, and any nonzero byte reads back as true.
        visible = parcel.readByte() != 0;
        enabled = parcel.readByte() != 0;
        selectedIndex = parcel.readInt();
        progress = parcel.readFloat();
        pending = parcel.readByte() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The super state goes first, matching the constructor, which hands the parcel to the
        // superclass before reading any field.
        parcel.writeParcelable(superState, flags);
        parcel.writeByte((byte) (visible ? 1 : 0));
        parcel.writeByte((byte) (enabled ? 1 : 0));
        parcel.writeInt(selectedIndex);
        parcel.writeFloat(progress);
        parcel.writeByte((byte) (pending ? 1 : 0));
    }
}
