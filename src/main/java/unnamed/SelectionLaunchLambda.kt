package unnamed

import com.beltetec.ioliving.ui.SelectionActivityCompose
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that dispatches a SelectionLaunchBody, built from the activity and nine selection
 * states, onto Dispatchers2.dispatcher.
 */
class SelectionLaunchLambda(
    private val activity: SelectionActivityCompose,
    private val selectionStateA: MutableState,
    private val selectionStateB: MutableState,
    private val selectionStateC: MutableState,
    private val selectionStateD: MutableState,
    private val selectionStateE: MutableState,
    private val selectionStateF: MutableState,
    private val selectionStateG: MutableState,
    private val selectionStateH: MutableState,
    private val selectionStateI: MutableState,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Always reports suspension, since the work continues on the dispatcher.
     */
    override fun invoke(corScope: CoroutineScope, corContinuation: Continuation<Unit>): Any? {
        val f = create(corContinuation, corScope) as SelectionLaunchLambda
        f.invokeSuspend(Unit)
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }

    /**
     * Copies every captured state into a fresh instance, so each invoke starts from an unused
     * body.
     */
    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        return SelectionLaunchLambda(
            activity,
            selectionStateA,
            selectionStateB,
            selectionStateC,
            selectionStateD,
            selectionStateE,
            selectionStateF,
            selectionStateG,
            selectionStateH,
            selectionStateI,
            completion as Continuation<Any?>?
        )
    }

    private var invoked: Boolean = false

    override fun invokeSuspend(result: Any?): Any? {
        if (invoked) {
            // Resumed after suspending: the result is turned into an exception.
            throw ResumeErrors.fromResult(result)
        }
        val dispatcher = Dispatchers2.dispatcher
        val body = SelectionLaunchBody(
            activity,
            selectionStateA,
            selectionStateB,
            selectionStateC,
            selectionStateD,
            selectionStateE,
            selectionStateF,
            selectionStateG,
            selectionStateH,
            selectionStateI
        )
        // The flag is set before dispatching, so a resumption arriving during dispatch takes the
        // resume branch instead of dispatching a second time.
        invoked = true
        CoroutineDispatcher2.dispatch(dispatcher, body, this)
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }
}
