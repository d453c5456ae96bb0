/*
 * Builds Firebase component factories that look up an Executor qualified by a Firebase concurrency
 * annotation and wrap it as a coroutine dispatcher. Each instance is fixed to one kind at
 * construction, and create uses that kind to choose the annotation: FIRST maps to Background,
 * SECOND to Lightweight, THIRD to Blocking, and FOURTH to UiThread. The four shared companion
 * instances can be handed to component registration as factories directly.
 */
package app.executor

import com.google.firebase.components.ComponentContainer as p_2
import com.google.firebase.components.Qualified as ComponentContainer
import com.google.firebase.components.ComponentFactory as ComponentFactoryApi
import kotlinx.coroutines.asCoroutineDispatcher as asDispatcher
import java.util.concurrent.Executor
import com.google.firebase.annotations.concurrent.Background as FirstExecutorQualifier
import com.google.firebase.annotations.concurrent.UiThread as FourthExecutorQualifier
import com.google.firebase.annotations.concurrent.Lightweight as SecondExecutorQualifier
import com.google.firebase.annotations.concurrent.Blocking as ThirdExecutorQualifier

class ExecutorProvider(@JvmField val kind: Int) : ComponentFactoryApi<Any> {

    /**
     * The result is typed Any, so whoever reads the component must cast it to the dispatcher type.
     * The cast to Executor throws ClassCastException if the container returns another type for the
     * qualifier.
     */
    override fun create(container: p_2): Any {
        return when (kind) {
            PROVIDER_FIRST -> {
                val qualifier = ComponentContainer(FirstExecutorQualifier::class.java, Executor::class.java)
                val value = container.get(qualifier) as Executor
                value.asDispatcher()
            }

            PROVIDER_SECOND -> {
                val qualifier = ComponentContainer(SecondExecutorQualifier::class.java, Executor::class.java)
                val value = container.get(qualifier) as Executor
                value.asDispatcher()
            }

            PROVIDER_THIRD -> {
                val qualifier = ComponentContainer(ThirdExecutorQualifier::class.java, Executor::class.java)
                val value = container.get(qualifier) as Executor
                value.asDispatcher()
            }

            // PROVIDER_FOURTH and any other kind
            else -> {
                val qualifier = ComponentContainer(FourthExecutorQualifier::class.java, Executor::class.java)
                val value = container.get(qualifier) as Executor
                value.asDispatcher()
            }
        }
    }

    companion object {
        val PROVIDER_FIRST: Int = 0x00
        val PROVIDER_SECOND: Int = 0x01
        val PROVIDER_THIRD: Int = 0x02
        val PROVIDER_FOURTH: Int = 0x03

        @JvmField
        val FIRST = ExecutorProvider(PROVIDER_FIRST)

        @JvmField
        val SECOND = ExecutorProvider(PROVIDER_SECOND)

        @JvmField
        val THIRD = ExecutorProvider(PROVIDER_THIRD)

        @JvmField
        val FOURTH = ExecutorProvider(PROVIDER_FOURTH)
    }

}
