// Stand-in for androidx's mutable live data, under its shrunk member names.
package androidx.lifecycle;

public class l0_2<T> extends MutableLiveData<T> {
    public void i(T value) {
        setValue(value);
    }

    public T d() {
        return getValue();
    }
}
