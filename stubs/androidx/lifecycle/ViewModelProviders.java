// Stand-in for androidx.lifecycle.ViewModelProviders: of(fragment) gives the provider of the fragment's view models,
// which make their view models with their no-arg constructor.
package androidx.lifecycle;

public class ViewModelProviders {
    public static ViewModelProvider of(androidx.fragment.app.Fragment fragment) {
        return new ViewModelProvider(fragment.viewModels());
    }
}
