/*
 * Records a view at construction: the view itself, its id and the layout params it had then.
 * currentView starts as that same view, visibility starts at 0, and startView and parentView start
 * null.
 */
package android.app;

import android.view.View;
import android.view.ViewGroup;

public class ViewHolder {
    public final View view;
    public final int viewId;
    public int visibility = 0;
    public final ViewGroup.LayoutParams originalLayoutParams;
    public View currentView, startView;
    public ViewGroup parentView;
    public ViewHolder(View layoutRes) {
        view = layoutRes;
        originalLayoutParams = layoutRes.getLayoutParams();
        currentView = layoutRes;
        viewId = layoutRes.getId();
    }


}
