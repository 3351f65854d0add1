package androidx.databinding;

/**
 * The component a data-binding build generates for the app. The app's binding adapters are all
 * static, so it asks for no instance adapters and has no members.
 */
public interface DataBindingComponent {
}
