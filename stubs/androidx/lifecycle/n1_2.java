// Stands in for the lifecycle library's new-instance view model factory.
package androidx.lifecycle;

public class n1_2 {
    public l1_2 create(Class<?> modelClass) {
        try {
            return (l1_2) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

    public l1_2 create(Class<?> modelClass, f6.c_2 extras) {
        return create(modelClass);
    }
}
