// Stand-in for data binding's DataBindingUtil: inflates a layout and makes its binding class.
package android.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The binding of layout res/layout/some_name.xml (in package p) is the class
 * p.databinding.SomeNameBinding, made through its constructor (View root).
 */
public class DataBindingUtil {
    private static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, false);
        Resources res = inflater.getContext().getResources();
        String name = res.getResourceEntryName(layoutId);
        StringBuilder cls = new StringBuilder(res.getResourcePackageName(layoutId)).append(".databinding.");
        for (String part : name.split("_")) {
            if (!part.isEmpty()) cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        cls.append("Binding");
        T binding;
        try {
            // The binding class is found by its name and built from the root view alone, whereas
            // the library gets it from its generated mapper, so nothing in the layout file is
            // read.
            Constructor<?> c = Class.forName(cls.toString()).getDeclaredConstructor(View.class);
            c.setAccessible(true);
            binding = (T) c.newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no binding class " + cls + " for layout " + name, e);
        }
        synchronized (BINDINGS) {
            BINDINGS.put(root, binding);
        }
        if (attachToParent && parent != null) parent.addView(root);
        return binding;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        synchronized (BINDINGS) {
            return (T) BINDINGS.get(view);
        }
    }
}
