/*
 * Stand-in for the data-binding runtime, which no reachable registry serves: the type of the
 * layout-to-binding lookup that the generated com.seldetix.baselibrary.DataBinderMapperImpl fills.
 */
package android.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
