// Stand-in for androidx.fragment's SpecialEffectsController.Operation: page is its fragment;
// completeEffect is called when one of its effects has finished.
package fragment

import androidx.fragment.app.Fragment

class EffectOperation(@JvmField val page: Fragment) {
    fun completeEffect(effect: AnimationEffect) {
    }
}
