package android.databinding;

import android.view.View;

/**
 * Stand-in for data binding's ViewDataBinding: the root view of a bound layout. Each generated binding
 * sets its own layout variables.
 */
public abstract class ViewDataBinding {
    /** the root view */
    public final View d;

    protected ViewDataBinding(View root) {
        d = root;
    }

    /** setVariable: sets the layout variable of that id; false when the layout has none. */
    public abstract boolean a(int variableId, Object value);
}
