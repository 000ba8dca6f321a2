package androidx.databinding;

/** What the data-binding compiler generates for an app without instance binding adapters (not part of databinding-runtime). */
public interface DataBindingComponent {
}
