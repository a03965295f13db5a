/*
 * Checks, under Robolectric, that the Koin graph built by the app's own start can produce every
 * definition it holds and covers every concrete view model compiled into the app. BackendUp is a
 * class rule, so the start finds a backend to reach. Koin is stopped after each test so that the
 * next application start can register its graph again. The first test resolves each distinct bean
 * definition in a scope matching it and gathers every failure as text with its cause chain. The
 * second test scans the compiled class files on disk and compares them with the types registered
 * in the graph.
 */
package kz.dorvovik

import androidx.lifecycle.ViewModel
import java.io.File
import org.junit.After
import org.junit.ClassRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.annotation.KoinInternalApi
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.RuntimeEnvironment

/** The app's own start (SimplyApplication from the manifest) builds a Koin graph that resolves whole. */
@OptIn(KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
// the backend stand-in serves TLS with the JDK's provider, which Conscrypt in front breaks
@ConscryptMode(ConscryptMode.Mode.OFF)
class KoinGraphTest {

    /**
     * JUnit 4 reads class rules only from public static members, so the getter sits in a companion
     * with JvmStatic; one backend then serves every test of the class.
     */
    companion object {
        @get:ClassRule @JvmStatic
        val backend = BackendUp()
    }

    /**
     * Each test's application start builds the graph anew, and Koin refuses a second start while a
     * global context is still running.
     */
    @After
    fun koinDown() = stopKoin()

    @Test
    fun everyDefinitionResolves() {
        assertTrue(RuntimeEnvironment.getApplication() is SimplyApplication)
        val koin = GlobalContext.get()
        // Several registry keys can point to one bean definition, so distinct keeps each
        // definition to be resolved once.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // A floor on the count, so that a graph that came up nearly empty cannot pass with little
        // to resolve.
        assertTrue(definitions.size > 100)
        val failures = definitions.mapNotNull { def ->
            try {
                // A definition declared in a named scope can only be got from a scope with that
                // qualifier, so one is created per qualifier and getOrCreateScope reuses it for
                // the later definitions of that scope.
                val root = koin.scopeRegistry.rootScope
                val scope = if (def.scopeQualifier == root.scopeQualifier) root
                else koin.getOrCreateScope("graph-test-${def.scopeQualifier.value}", def.scopeQualifier)
                scope.get<Any>(def.primaryType, def.qualifier) { ParametersHolder() }
                // A null result marks success, so mapNotNull keeps only the failures; catching
                // Throwable also collects errors raised while a definition is built.
                null
            } catch (e: Throwable) {
                "$def: " + generateSequence(e) { it.cause }.joinToString(" <- ") { it.toString() }
            }
        }
        // Comparing with an empty string puts every failing definition, one per line, into the
        // assertion message.
        assertEquals("", failures.joinToString("\n"))
        println("Koin graph: all ${definitions.size} definitions resolve")
    }

    @Test
    fun everyViewModelOfTheAppIsInTheGraph() {
        val koin = GlobalContext.get()
        // Both primary and secondary types count, so a view model bound only under an extra type
        // is still seen as registered.
        val registered = koin.instanceRegistry.instances.values
            .flatMap { listOf(it.beanDefinition.primaryType) + it.beanDefinition.secondaryTypes }
            .map { it.java }.toSet()
        val app = File(SimplyApplication::class.java.classLoader!!.getResource("kz/dorvovik/SimplyApplication.class")!!.toURI())
        // The class file sits in kz/dorvovik, so three parentFile steps lead from the file up to
        // the root where the package path starts.
        val root = app.parentFile.parentFile.parentFile
        // A path such as kz/dorvovik/x/FooViewModel.class relative to the root becomes the class
        // name kz.dorvovik.x.FooViewModel; abstract classes and classes that do not extend
        // ViewModel are dropped.
        val viewModels = File(root, "kz").walk()
            .filter { it.name.endsWith("ViewModel.class") }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .map { Class.forName(it) }
            .filter { ViewModel::class.java.isAssignableFrom(it) && !java.lang.reflect.Modifier.isAbstract(it.modifiers) }
            .toList()
            // the screens' own view models: the open bases that others extend are left out
            .let { all -> all.filter { c -> all.none { it != c && c.isAssignableFrom(it) } } }
        // A scan that found nothing would make the next check pass without testing anything.
        assertTrue(viewModels.isNotEmpty())
        // Listing the names of the missing classes makes the failure say which view models lack a
        // definition.
        assertEquals(emptyList<String>(), viewModels.filter { it !in registered }.map { it.name })
    }
}
