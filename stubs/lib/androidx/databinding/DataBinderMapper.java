// Stand-in for the androidx.databinding runtime (the parts databinding-common lacks): only the members this app calls.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);
}
