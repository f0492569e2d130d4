package common;

import android.view.View;

import storage.DataStore;

/**
 * The rate prompt's "later" button: closes the prompt.
 */
public final class WaitClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        DataStore.dialog.dismiss();
    }
}
