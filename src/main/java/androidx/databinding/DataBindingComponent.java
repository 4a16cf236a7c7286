package androidx.databinding;

/**
 * The per-app binding component the data-binding compiler writes. Every binding adapter of this
 * app is static, so the component hands out no adapter instances.
 */
public interface DataBindingComponent {
}
