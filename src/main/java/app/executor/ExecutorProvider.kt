package app.executor

import com.google.crypto.tink.internal.p_2
import components.ComponentContainer
import components.ComponentFactoryApi
import dispatchers.asDispatcher
import java.util.concurrent.Executor
import qualifiers.FirstExecutorQualifier
import qualifiers.FourthExecutorQualifier
import qualifiers.SecondExecutorQualifier
import qualifiers.ThirdExecutorQualifier

/**
 * Creates a dispatcher from one of four Executor bindings, chosen by kind (0 to 3), each keyed by
 * its qualifier annotation.
 */
class ExecutorProvider(@JvmField val kind: Int) : ComponentFactoryApi {

    override fun create(container: p_2): Any {
        // Any kind outside 0, 1 and 2 takes the fourth qualifier, so an unknown kind never throws
        // here.
        return when (kind) {
            PROVIDER_FIRST -> {
                val qualifier = ComponentContainer(FirstExecutorQualifier::class.java, Executor::class.java)
                // Throws ClassCastException if the container returns something other than an
                // Executor.
                val value = container.e(qualifier) as Executor
                value.asDispatcher()
            }

            PROVIDER_SECOND -> {
                val qualifier = ComponentContainer(SecondExecutorQualifier::class.java, Executor::class.java)
                val value = container.e(qualifier) as Executor
                value.asDispatcher()
            }

            PROVIDER_THIRD -> {
                val qualifier = ComponentContainer(ThirdExecutorQualifier::class.java, Executor::class.java)
                val value = container.e(qualifier) as Executor
                value.asDispatcher()
            }

            // PROVIDER_FOURTH and any other kind
            else -> {
                val qualifier = ComponentContainer(FourthExecutorQualifier::class.java, Executor::class.java)
                val value = container.e(qualifier) as Executor
                value.asDispatcher()
            }
        }
    }

    companion object {
        val PROVIDER_FIRST: Int = 0x00
        val PROVIDER_SECOND: Int = 0x01
        val PROVIDER_THIRD: Int = 0x02
        val PROVIDER_FOURTH: Int = 0x03

        /**
         * One shared instance per kind, exposed to Java as static fields.
         */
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
