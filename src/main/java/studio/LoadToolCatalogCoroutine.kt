/*
 * Fills the studio UI state with tool categories. It first asks the remote config holder to fetch
 * tools, then reads the registry's groups, and if they are still empty adds three bundled
 * categories before publishing them. A fetch failure is reported to Crashlytics and does not stop
 * the load. The result goes through mutableUiState.update, so the credit and subscription fields
 * that StudioViewModel's session collector writes are kept.
 */
package studio

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.base.LoadState
import kotlinx.coroutines.flow.update
import app.model.ToolCategory
import app.model.Tool as ToolDef
import app.model.ToolType

/**
 * Suspends during the fetch, so it must be called from a coroutine; every call repeats the fetch
 * and republishes the state.
 */
internal suspend fun StudioViewModel.loadToolCatalog() {
    try {
        // A failed fetch is only recorded, and loading continues with whatever the registry
        // already holds.
        remoteConfigToolsRepository.fetchTools()
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    // The fallback below adds into the collection that toolGroups returns, and an empty result is
    // the only case that triggers it.
    val groups = exploreRepository.toolGroups

    // Fall back to the bundled catalog when nothing has been loaded yet
    if (groups.isEmpty()) {
        // Paths point at files packaged in the app's assets: videoPath is a .webm clip and gifPath
        // is a .webp preview that ToolAdapter loads into each row.
        val shareLove = ToolCategory("Share Love", listOf(
            ToolDef(name = "Hugging", prompt = "two person facing the camera, they turn to each other and hug.", type = ToolType.DUAL_IMAGE,
                        videoPath = "file:///android_asset/hugging.webm",
                        gifPath = "file:///android_asset/hugging_sampled.webp"),

            ToolDef(name = "Kissing", prompt = "two person faced to camera, they turn each other and kiss", type = ToolType.DUAL_IMAGE, isFeatured = true, featuredOrder = 2,
                videoPath = "file:///android_asset/kiss.webm",
                gifPath = "file:///android_asset/kiss_sampled.webp")
        ))

        // Featured tools are numbered across categories, not within one: Muscle Up 1, Kissing 2,
        // Squish it 3, Cake-ify it 4. Tools without isFeatured keep the ToolDef defaults.
        val coolEffects = ToolCategory("Cool Effects", listOf(
            ToolDef(name = "Muscle Up", prompt = "Generate a dynamic video sequence starting with a portrait of a muscular male subject. The individual, initially wearing a shirt, grabs the hem at the bottom and lifts it upwards in a fluid motion, gradually revealing an impressive, well-defined muscular physique. The camera angle remains focused on the subject's upper body and face, capturing the intensity of the shout and the display of strength.",
                type = ToolType.SINGLE_IMAGE, isFeatured = true, featuredOrder = 1,
                videoPath = "file:///android_asset/muscle-up.webm",
                gifPath = "file:///android_asset/muscle-up.webp"),

            ToolDef(name = "Dissolve it", prompt = "Dissolve it", type = ToolType.SINGLE_IMAGE,
                videoPath = "file:///android_asset/dissolve.webm",
                gifPath = "file:///android_asset/dissolve_sampled.webp"),
            ToolDef(name = "Squish it", prompt = "Squish it", type = ToolType.SINGLE_IMAGE, isFeatured = true, featuredOrder = 3,
                videoPath = "file:///android_asset/squish.webm",
                gifPath = "file:///android_asset/squish_sampled.webp"),
            ToolDef(name = "Cake-ify it", prompt = "Cake-ify it", type = ToolType.SINGLE_IMAGE, isFeatured = true, featuredOrder = 4,
                videoPath = "file:///android_asset/cakeify.webm",
                gifPath = "file:///android_asset/cakeify_sampled.webp"),
            ToolDef(name = "Inflate it", prompt = "Inflate it", type = ToolType.SINGLE_IMAGE,
                videoPath = "file:///android_asset/inflate.webm",
                gifPath = "file:///android_asset/inflate_sampled.webp"),
            ToolDef(name = "Crumble it", prompt = "Crumble it", type = ToolType.SINGLE_IMAGE,
                videoPath = "file:///android_asset/crumble.webm",
                gifPath = "file:///android_asset/crumble_sampled.webp"),
            ToolDef(name = "Decapitate it", prompt = "Decapitate it", type = ToolType.SINGLE_IMAGE,
                videoPath = "file:///android_asset/decapitate.webm",
                gifPath = "file:///android_asset/decapitate_sampled.webp"),
            ToolDef(name = "Crush it", prompt = "Crush it", type = ToolType.SINGLE_IMAGE,
                videoPath = "file:///android_asset/crush.webm",
                gifPath = "file:///android_asset/crush_sampled.webp"),
            ToolDef(name = "Explode it", prompt = "Explode it", type = ToolType.SINGLE_IMAGE,
                videoPath = "file:///android_asset/explode.webm",
                gifPath = "file:///android_asset/explode_sampled.webp"),
            ToolDef(name = "Melt it", prompt = "Melt it", type = ToolType.SINGLE_IMAGE,
                videoPath = "file:///android_asset/melt.webm",
                gifPath = "file:///android_asset/melt_sampled.webp"),
            ToolDef(name = "Eye-Pop it", prompt = "Eye-Pop it", type = ToolType.SINGLE_IMAGE,
                videoPath = "file:///android_asset/eyepop.webm",
                gifPath = "file:///android_asset/eyepop_sampled.webp"),
            ToolDef(name = "Deflate it", prompt = "Deflate it", type = ToolType.SINGLE_IMAGE,
                videoPath = "file:///android_asset/deflate.webm",
                gifPath = "file:///android_asset/deflate_sampled.webp"),

            ToolDef(name = "Ta-da it", prompt = "Ta-da it", type = ToolType.SINGLE_IMAGE,
                videoPath = "file:///android_asset/tada.webm",
                gifPath = "file:///android_asset/tada_sampled.webp")
        ))

        // These GUIDED_TEXT2VID tools leave prompt empty and supply one to three templates in
        // prompts instead. Each template has two placeholders, marked %1<____> and %2<____>.
        val textToVideo = ToolCategory("Text to Video", listOf(
            ToolDef(name = "Video Transition", prompt = "", prompts = listOf("An ultra-fast first-person POV hyper-lapse rapidly speeding through a %1<____> into a %2<____>",
                                        "An ultra-fast snorriCam dynamic motion rapidly speeding through a %1<____> into a %2<____>"
            ), type = ToolType.GUIDED_TEXT2VID,
            videoPath = "file:///android_asset/transition.webm",
            gifPath = "file:///android_asset/transition_sampled.webp"),
            ToolDef(name = "Cinematic Track", prompt = "", prompts = listOf("A cinematic behind-the-back following shot of a %1<____> walking away from us through a %2<____>."
            ), type = ToolType.GUIDED_TEXT2VID,
            videoPath = "file:///android_asset/cinematic_track.webm",
            gifPath = "file:///android_asset/cinematic_track_sampled.webp"),
            ToolDef(name = "Object Morphing", prompt = "", prompts = listOf("A cinematic first person POV shot of a hand holding a %1<____> morphing into a %2<____>",
                "A dynamic motion shot of a %1<____> morphing into a %2<____>.",
                "A straight on art directed shot of a %1<____> running across a desk in a 1980s cubicle and transforming into a %2<____>.",
            ), type = ToolType.GUIDED_TEXT2VID,
            videoPath = "file:///android_asset/morphing.webm",
            gifPath = "file:///android_asset/morphing_sampled.webp")
        ))

        // Categories are added in this order, which is the order StudioData receives them.
        groups.addAll(listOf(shareLove, coolEffects, textToVideo))
    }

    val errorMessage = Result.success(groups).exceptionOrNull()
    // update applies the change to the current state, and copy keeps creditBalance and
    // hasActiveSub. On success the groups are wrapped in StudioData and state becomes
    // LoadState.Success.
    mutableUiState.update { oldState ->
        if (errorMessage == null) {
            oldState.copy(data = StudioData(groups), state = LoadState.Success)
        } else {
            // This branch clears data and stores the Throwable in error.
            oldState.copy(data = null, state = LoadState.Error, error = errorMessage)
        }
    }
}
