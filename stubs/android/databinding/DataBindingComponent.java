/*
 * Stand-in for the data-binding runtime, which no reachable registry serves: only the members that
 * this library's code calls. No binding adapters are generated here, so the component is empty.
 */
package android.databinding;

public interface DataBindingComponent {
}
