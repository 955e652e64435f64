package com.mobmatrix.mobmatrixappwall.AppWall;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Plain stand-in for the MobMatrix app-wall service, which is not served: it reaches no server, and
 * layout_recycle gives the empty strip that StartPage adds to its app-wall slot.
 */
public class MobMatrixAppWall
{
    public void MobMatrixAppWall(Context context, String key) {
    }

    public LinearLayout layout_recycle(Context context) {
        return new LinearLayout(context);
    }
}
