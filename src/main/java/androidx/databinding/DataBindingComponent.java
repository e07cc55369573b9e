package androidx.databinding;

/**
 * The component that hands out instance binding adapters. The app's layouts use only static
 * adapters, so it declares none.
 */
public interface DataBindingComponent {
}
