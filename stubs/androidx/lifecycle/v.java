// Stand-in for androidx.lifecycle.ViewModelProviders (obfuscated name v) and the ViewModelProvider it returns:
// v.a(fragment, factory).a(Class) gives the fragment's view model of that class, made once with its no-arg
// constructor and kept while the fragment lives, across a configuration change (see androidx.f.a.d.viewModels()).
package androidx.lifecycle;

import java.util.Map;

public class v {
    private final Map<Class<?>, Object> store;

    private v(Map<Class<?>, Object> store) {
        this.store = store;
    }

    /** of(fragment, factory); a null factory makes view models with their no-arg constructor. */
    public static v a(androidx.f.a.d fragment, Object factory) {
        return new v(fragment.viewModels());
    }

    /** get(modelClass) */
    public <T> T a(Class<T> modelClass) {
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
