// Small working replacement for the data-binding runtime: the component type that bindings pass along.
package androidx.databinding;

/**
 * Supplies instances of binding adapters that are instance methods. Every adapter this app calls
 * is static, so the component carries no members and the default component is null.
 */
public interface DataBindingComponent {
}
