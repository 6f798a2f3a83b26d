package vortex.jokbazaar;

import java.util.concurrent.Callable;

/**
 * Callable task that keeps the parameters it was started with.
 * 
 * @param <Params>
 *            type of the parameters held in {@link #params}.
 * @param <Result>
 *            type returned by {@link #call()}.
 */
abstract class ParamTask<Params, Result> implements Callable<Result> {
    /**
     * Arguments the task was started with; the array is stored as is, and it may be null until
     * something assigns it.
     */
    Params[] params;

    
}
