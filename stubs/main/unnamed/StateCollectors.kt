// Stand-in for Compose's StateFlow.collectAsState (renamed: StateCollectors.collectAsState =
// StateCollector.collect): a remembered state that holds the flow's value, kept current by an effect
// that collects the flow while the caller is in the composition.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

object StateCollectors {
    @JvmStatic
    fun collectAsState(flow: StateFlow<*>, composer: Composer): MutableState {
        var remembered = composer.rememberedValue()
        if (remembered === EmptyComposerSlot.EMPTY) {
            remembered = MutableState(flow.value, StatePolicy.DEFAULT)
            composer.updateRememberedValue(remembered)
        }
        val state = remembered as MutableState
        val collect: suspend CoroutineScope.() -> Unit = { flow.collect { state.setValue(it) } }
        EffectHandler.launchedEffect(collect, composer, flow)
        return state
    }
}
