package androidx.databinding;

/**
 * The app's binding component. It declares no getters: every binding adapter the layouts use is
 * a static function (ui/BindingUtils.kt, androidx.databinding.adapters), called directly.
 */
public interface DataBindingComponent {
}
