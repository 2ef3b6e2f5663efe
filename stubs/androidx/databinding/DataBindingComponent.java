// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler generates for a build
// (it is in no served artifact). No binding adapters are declared here, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
