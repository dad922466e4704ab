/*
 * Holds only the root view and abstract setVariable.
 */
package android.databinding;

import android.view.View;

/**
 * Stand-in for data binding's ViewDataBinding: the root view of a bound layout. Each generated binding
 * sets its own layout variables.
 */
public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Sets the layout variable of that id; false when the layout has none. */
    public abstract boolean setVariable(int variableId, Object value);
}
