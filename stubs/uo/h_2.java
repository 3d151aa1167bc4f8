// Stand-in for the Kotlin runtime's suspend-lambda base class under this name: its arity and completion.
package uo;

import so.d_2;

public abstract class h_2 implements d_2 {
    public final int arity;
    public final d_2 completion;

    protected h_2(int arity, d_2 completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract d_2 create(Object value, d_2 completion);

    public abstract Object invokeSuspend(Object outcome);
}
