// Stand-in for androidx.fragment's DefaultSpecialEffectsController animation effect (DispatchRunnable
// mode 11): effectInfo.operation is the fragment operation it animates.
package fragment

class AnimationEffect(@JvmField val effectInfo: EffectInfo) {
    class EffectInfo(@JvmField val operation: Any?)
}
