// Stand-in for the androidx.databinding runtime (the parts databinding-common lacks): only the members this app calls.
package androidx.databinding;

public interface DataBindingComponent {
}
