/*
 * What the data-binding build would have generated for this app: the component that hands
 * instance binding adapters to the bindings. No binding class of this app asks it for one.
 */
package android.databinding;

public interface DataBindingComponent {
}
