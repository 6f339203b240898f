// Stand-in for androidx.lifecycle.ViewModelProvider: get(Class) gives the fragment's view model of that class, made
// once with its no-arg constructor and kept while the fragment lives, across a configuration change (see
// androidx.fragment.app.Fragment.viewModels()).
package androidx.lifecycle;

import java.util.Map;

public class ViewModelProvider {
    private final Map<Class<?>, Object> store;

    ViewModelProvider(Map<Class<?>, Object> store) {
        this.store = store;
    }

    /**
     * Accepts any class, unlike the library, which takes only ViewModel subclasses.
     */
    public <T> T get(Class<T> modelClass) {
        Object model = store.get(modelClass);
        if (model == null) {
            try {
                model = modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            store.put(modelClass, model);
        }
        return modelClass.cast(model);
    }
}
