/*
 * Dispatches on an integer kind to zero-argument factories, each casting the stored target to the
 * type that kind expects and building or looking up one value from it. The largest case builds a
 * navigation controller for a host fragment: it attaches the lifecycle observer, binds the view
 * model from the fragment's store, registers dialog and fragment navigators, restores saved
 * back-stack state, then inflates a graph. Other kinds return an inflater, a deep link, a state
 * flow, classpath roots, a datastore file, a payload size, graph-scoped back-stack entries or
 * fragment arguments. Several kinds call a nested initializer.
 */
package app.navigation

import android.content.Context

import androidx.lifecycle.S_2
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavDeepLink
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment

import androidx.datastore.preferences.preferencesDataStoreFile
import com.google.gson.internal.e_2
import com.callevel.videogen.R
import com.callevel.videogen.ui.generate.GenerateFragment
import com.callevel.videogen.ui.generate.builder.PromptBuilderBottomSheetFragment
import com.callevel.videogen.ui.onboarding.OnboardingFragment
import com.callevel.videogen.ui.onboarding.ReviewFragment
import com.callevel.videogen.ui.onboarding.WelcomeFragment
import com.callevel.videogen.ui.progress.ProgressFragment
import com.callevel.videogen.ui.result.report.ReportBottomSheetFragment
import com.callevel.videogen.ui.settings.LegalFragment
import com.callevel.videogen.ui.settings.SettingsFragment
import com.callevel.videogen.ui.settings.login.LoginBottomSheetFragment
import com.callevel.videogen.ui.settings.managesub.survey.CancelSurveyFragment

import okio.Buffer
import okio.buffer
import kotlinx.coroutines.flow.asStateFlow
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import navfragment.SavedStateCallback
import app.onboarding.OnboardingFragment1
import app.onboarding.OnboardingFragment2
import pathutil.PathConversions
import app.paywall.items.PaywallAccessLambda
import payload.CountingSink
import payload.PayloadWriter
import resourcefs.ClassLoaderFileSystem
import resourcefs.ZipEntryFilter
import resourcefs.ZipFiles
import app.result.ArgumentProvider
import app.preferences.UserSessionManager
import source.DataSource
import viewmodel.EmptyCreationExtras
import wrapper.SourceWrapper

import java.io.File
import java.net.URI
import java.util.Collections

import kotlin.jvm.internal.Lambda

/**
 * The target is untyped, so a kind paired with the wrong target type fails only as a
 * ClassCastException when invoke runs.
 */
class ViewModelInitializer(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Nothing is cached, so kinds that construct objects build a new one on every call.
     */
    override fun invoke(): Any? {
        val target = this.target
        return when (kind) {
            0 -> {
                val navController = target as NavController2
                // The inflater shares the controller's context and navigator provider.
                NavInflater(navController.context, navController.navigatorProvider)
            }
            1 -> NavDeepLink(target as String)
            2 -> {
                val fragment = target as NavHostFragment
                // Throws if the fragment is not yet attached, so this kind must run after
                // attachment.
                val context = fragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val navController: NavController2 = NavHostController(context)
                val navigatorProvider = navController.navigatorProvider
                // Attach the controller to the fragment's lifecycle
                if (fragment != navController.lifecycleOwner) {
                    val owner = navController.lifecycleOwner
                    val observer = navController.lifecycleObserver
                    // Any earlier owner's registration is dropped first, so the observer is never
                    // left on two lifecycles.
                    if (owner != null) {
                        owner.lifecycle.removeObserver(observer)
                    }
                    navController.lifecycleOwner = fragment
                    fragment.lifecycle.addObserver(observer)
                }
                // Bind the controller's view model to the fragment's store
                val viewModelStore = fragment.viewModelStore
                val currentViewModel = navController.viewModel
                val factory = NavControllerViewModel.FACTORY
                val extras = EmptyCreationExtras.INSTANCE
                val provider = e_2(viewModelStore, factory, extras)
                val modelClass = NavControllerViewModel::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key is the default-key prefix followed by the class's qualified name; a
                // result different from the controller's current view model means it must be
                // rebound.
                if (currentViewModel != provider.v(modelClass,
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(qualifiedName)) as NavControllerViewModel) {
                    // Rebinding is allowed only while the back queue is empty, that is before any
                    // graph is set; otherwise this throws.
                    if (!navController.backQueue.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    val newProvider = e_2(viewModelStore, factory, extras)
                    val newModelClass = NavControllerViewModel::class
                    val newQualifiedName = newModelClass.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    navController.viewModel = newProvider.v(newModelClass,
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(newQualifiedName)) as NavControllerViewModel
                }
                val dialogContext = fragment.requireContext()
                val dialogFragmentManager = fragment.childFragmentManager
                // Both navigators use the child fragment manager, so destinations are hosted
                // inside this fragment.
                navigatorProvider.addNavigator(DialogFragmentNavigator(dialogContext, dialogFragmentManager))
                val fragmentContext = fragment.requireContext()
                val childFragmentManager = fragment.childFragmentManager
                val id = fragment.id
                // Fall back to the default container id when the fragment has none
                val containerId = if (id == 0 || id == -1) R.id.nav_host_fragment_container else id
                navigatorProvider.addNavigator(FragmentNavigator(fragmentContext, childFragmentManager, containerId))
                // Consuming removes the bundle from the registry, so it is read once; the fields
                // filled below are set before setGraph runs.
                val navState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (navState != null) {
                    // Set before reading parcelables so the saved entry classes can be
                    // unmarshalled.
                    navState.classLoader = context.classLoader
                    navController.navigatorStateToRestore = navState.getBundle("android-support-nav:controller:navigatorState")
                    navController.backStackToRestore = navState.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = navController.backStackStates
                    // Cleared first so leftover states are not mixed with restored ones.
                    backStackStates.clear()
                    val intArray = navState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val stringArrayList = navState.getStringArrayList("android-support-nav:controller:backStackIds")
                    // The arrays pair by position: ids [5, 9] with ["a", "b"] map 5 to "a" and 9
                    // to "b"; a repeated id keeps the last string.
                    if (intArray != null && stringArrayList != null) {
                        var index = 0
                        for (destId in intArray) {
                            navController.backStackMap.put(destId, stringArrayList.get(index))
                            index++
                        }
                    }
                    // Each state id has its own array under a key suffixed with that id; ids
                    // without an array are skipped, and entries keep their saved order.
                    val stateIds = navState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (stateId in stateIds) {
                            val parcelableArray = navState.getParcelableArray("android-support-nav:controller:backStackStates:$stateId")
                            if (parcelableArray != null) {
                                val arrayDeque = ArrayDeque<BackStackEntryState>(parcelableArray.size)
                                for (parcelable in parcelableArray) {
                                    arrayDeque.addLast(parcelable as BackStackEntryState)
                                }
                                backStackStates.put(stateId, arrayDeque)
                            }
                        }
                    }
                    navController.deepLinkHandled = navState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // Registered after restoring, so the next save writes current state under the key
                // just consumed.
                fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", SavedStateCallback(0, navController))
                val graphState = fragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                // A restored graph id replaces the fragment's stored value before the graph is
                // chosen below.
                if (graphState != null) {
                    fragment.q0 = graphState.getInt("android-support-nav:fragment:graphId")
                }
                fragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", SavedStateCallback(1, fragment))
                val graphId = fragment.q0
                val navGraphLazy = navController.navGraphLazy
                // A nonzero stored id wins; only when it is 0 are the arguments read, e.g. stored
                // 0 and argument 42 inflates graph 42 with the start arguments. If both are 0, the
                // controller is returned without a graph.
                if (graphId != 0) {
                    navController.setGraph((navGraphLazy.value as NavInflater).inflate(graphId), null)
                } else {
                    val arguments = fragment.arguments
                    val argumentsGraphId = if (arguments != null) arguments.getInt("android-support-nav:fragment:graphId") else 0
                    val startArgs = if (arguments != null) arguments.getBundle("android-support-nav:fragment:startDestinationArgs") else null
                    if (argumentsGraphId != 0) {
                        navController.setGraph((navGraphLazy.value as NavInflater).inflate(argumentsGraphId), startArgs)
                    }
                }
                navController
            }
            // Exposes the session store as a read-only StateFlow.
            3 -> (target as UserSessionManager).getStore().asStateFlow()
            4 -> {
                val fileSystem = target as ClassLoaderFileSystem
                val classLoader = fileSystem.classLoader
                // An empty name lists the classpath directory roots; only file: URLs are kept.
                val resources = Collections.list(classLoader.getResources(""))
                val systemFileSystem = fileSystem.systemFileSystem
                val fileRoots = ArrayList<Pair<Any?, Any?>>()
                for (url in resources) {
                    val pair = if (url.protocol != "file") {
                        null
                    } else {
                        Pair(systemFileSystem, PathConversions.toPath(File(url.toURI())))
                    }
                    if (pair != null) {
                        fileRoots.add(pair)
                    }
                }
                val manifests = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                val jarRoots = ArrayList<Pair<Any?, Any?>>()
                for (url in manifests) {
                    val text = url.toString()
                    // Jar URLs look like "jar:file:<path>!<entry>"
                    val bangIndex = if (text.startsWith("jar:file:", false)) text.lastIndexOf("!") else -1
                    val pair = if (bangIndex != -1) {
                        val jarPath = PathConversions.toPath(File(URI.create(text.substring(4, bangIndex))))
                        // Each jar is opened as a zip filesystem and paired with
                        // ClassLoaderFileSystem.ROOT.
                        Pair(ZipFiles.openZip(jarPath, systemFileSystem, ZipEntryFilter.INSTANCE), ClassLoaderFileSystem.ROOT)
                    } else {
                        null
                    }
                    if (pair != null) {
                        jarRoots.add(pair)
                    }
                }
                // Directory roots come before jar roots.
                fileRoots + jarRoots
            }
            5 -> (target as Context).preferencesDataStoreFile("com.callevel.videogen")
            6 -> {
                val buffer = Buffer()
                // The writer writes into a counting sink over a scratch buffer, so bytes are
                // counted, not kept.
                val countingSink = CountingSink(buffer)
                val bufferedSink = countingSink.buffer()
                val writer = target as PayloadWriter
                writer.write(bufferedSink, false)
                // The flush pushes buffered bytes through the counter so the count is complete.
                bufferedSink.flush()
                val written = countingSink.bytesWritten
                var entriesSize = 0L
                for (entry in writer.entries.values) {
                    entriesSize += entry.size
                }
                // Total is written bytes plus each entry's size, e.g. 120 written with entries of
                // 1000 and 24 gives 1144.
                written + entriesSize
            }
            // Kinds 7 and 8 resolve the same generateFragment entry; getBackStackEntry throws if
            // that destination is not on the back stack.
            7 -> NavHostFragment.findNavController(target as GenerateFragment).getBackStackEntry(R.id.generateFragment)
            8 -> NavHostFragment.findNavController(target as PromptBuilderBottomSheetFragment).getBackStackEntry(R.id.generateFragment)
            // The cast throws if the nested initializer returns something that is not a
            // ViewModelStoreOwner.
            9 -> (target as ViewModelInitializer).invoke() as ViewModelStoreOwner
            // Kinds 10 through 14 all resolve the onboarding_graph entry, so these screens share
            // one graph-scoped entry.
            10 -> NavHostFragment.findNavController(target as OnboardingFragment).getBackStackEntry(R.id.onboarding_graph)
            11 -> NavHostFragment.findNavController(target as OnboardingFragment1).getBackStackEntry(R.id.onboarding_graph)
            12 -> NavHostFragment.findNavController(target as OnboardingFragment2).getBackStackEntry(R.id.onboarding_graph)
            13 -> NavHostFragment.findNavController(target as ReviewFragment).getBackStackEntry(R.id.onboarding_graph)
            14 -> NavHostFragment.findNavController(target as WelcomeFragment).getBackStackEntry(R.id.onboarding_graph)
            15 -> (target as ViewModelInitializer).invoke() as ViewModelStoreOwner
            16 -> (target as PaywallAccessLambda).invoke() as ViewModelStoreOwner
            17 -> {
                val fragment = target as ProgressFragment
                // Throws when no arguments were supplied; kind 23 does the same for the legal
                // screen.
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            18 -> SourceWrapper(target as DataSource)
            19 -> (target as ArgumentProvider).invoke() as ViewModelStoreOwner
            20 -> S_2.g(target as ViewModelStoreOwner)
            21 -> target as ReportBottomSheetFragment
            // This kind delegates to another initializer and expects its result to be a ViewModelStoreOwner.
            22 -> (target as ViewModelInitializer).invoke() as ViewModelStoreOwner
            23 -> {
                val fragment = target as LegalFragment
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            24 -> target as SettingsFragment
            25 -> (target as ViewModelInitializer).invoke() as ViewModelStoreOwner
            26 -> target as LoginBottomSheetFragment
            27 -> (target as ViewModelInitializer).invoke() as ViewModelStoreOwner
            // Resolves the cancelSubscriptionFragment entry rather than the survey's own
            // destination.
            28 -> NavHostFragment.findNavController(target as CancelSurveyFragment).getBackStackEntry(R.id.cancelSubscriptionFragment)
            else -> (target as ViewModelInitializer).invoke() as ViewModelStoreOwner
        }
    }
}
