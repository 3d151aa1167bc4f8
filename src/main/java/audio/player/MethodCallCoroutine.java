/*
 * Runs one method-call handler as a coroutine body. create makes a fresh instance bound to a
 * completion, invoke creates one and runs it at once, and invokeSuspend passes the call and result
 * to handler. An Exception from the handler is reported to result as an error with code
 * "Unexpected AndroidAudioError" instead of propagating.
 */
package audio.player;

import kotlin.ResultKt;

import lp.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import so.d_2;

import xl.n_2;
import xl.q_2;

public final class MethodCallCoroutine extends uo.h_2 implements Function2 {
    public final Function2 handler;
    public final n_2 call;
    public final q_2 result;

    public MethodCallCoroutine(Function2 handler, n_2 call, q_2 result,
            d_2 completion) {
        super(2, completion);
        this.handler = handler;
        this.call = call;
        this.result = result;
    }

    @Override
    public final d_2 create(Object value, d_2 completion) {
        return new MethodCallCoroutine(this.handler, this.call, this.result, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MethodCallCoroutine) this.create((c0_2) scope, (d_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // A failed incoming outcome is rethrown before the handler is reached.
        ResultKt.throwOnFailure(outcome);
        try {
            this.handler.invoke(this.call, this.result);
        } catch (Exception exc) {
            this.result.error("Unexpected AndroidAudioError", exc.getMessage(), exc);
        }
        return Unit.INSTANCE;
    }
}
