package androidx.appcompat.widget;

import com.zennovik.puzzlematematika.PuzzleActivity;

import admob.RewardListener;
import app.ads.AdManager;
import db.QueryWrapper;
import sql.SqlQuery;

/**
 * Kind 29: the reward listener of AdManager.showRewarded, which gives the player 8 more hints.
 * Otherwise: the plain SqlQuery of SqliteDatabaseWrapper.rawQuery, its SQL with nothing to bind.
 */
public final class b0_2 implements RewardListener, SqlQuery {
    public final int kind;
    public final Object owner;
    public final Object target;

    public b0_2(AdManager owner, PuzzleActivity target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    public b0_2(String sql) {
        this.kind = 0;
        this.owner = sql;
        this.target = null;
    }

    @Override
    public final void onUserEarnedReward(int amount) {
        PuzzleActivity activity = (PuzzleActivity) target;
        int hints = activity.board.getHintCount() + 8;
        activity.board.setHintCount(hints);
        activity.hintText.setText(String.valueOf(hints));
    }

    @Override
    public final String getSql() {
        return (String) owner;
    }

    @Override
    public final void bind(QueryWrapper query) {
    }
}
