// Stand-in for Compose's disposer of a composition strategy, holding what it undoes.
package a1;

public final class s_2 {
    public final j3.a_2 view;
    public final p.f_2 listener;
    public final app.util2.ComposeViewPoolingListener poolingListener;

    public s_2(j3.a_2 view, p.f_2 listener, app.util2.ComposeViewPoolingListener poolingListener, int kind) {
        this.view = view;
        this.listener = listener;
        this.poolingListener = poolingListener;
    }
}
