// Stand-in for a reader that holds its stream holder.
package readers;

public class ReaderHolder {
    public Object holder;

    public ReaderHolder(Object holder) {
        this.holder = holder;
    }
}
