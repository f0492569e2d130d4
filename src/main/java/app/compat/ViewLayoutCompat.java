package app.compat;

import android.view.View;

public final class ViewLayoutCompat {
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
